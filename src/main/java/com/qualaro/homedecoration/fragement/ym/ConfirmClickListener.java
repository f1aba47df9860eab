package com.qualaro.homedecoration.fragement.ym;

import android.view.View;

import com.qualaro.homedecoration.Model.ChildAccound;

/**
 * Confirm button of the split dialog. It passes the captured position and showCost, which becomes
 * assignToAccount's flag.
 */
class ConfirmClickListener implements View.OnClickListener {
    final AccountSelectHandler handler;
    final ChildAccound account;
    final int showCost;

    ConfirmClickListener(AccountSelectHandler handler, ChildAccound account, int showCost) {
        this.handler = handler;
        this.account = account;
        this.showCost = showCost;
    }

    @Override
    public void onClick(View v) {
        handler.fragment.assignToAccount(account, handler.position, showCost);
    }
}
