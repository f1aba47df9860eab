package com.qualaro.homedecoration.fragement.ym;

import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.Widget.AccountPicker;
import com.qualaro.homedecoration.Widget.CommonAlertDialog;

/**
 * Handles the picked account: it asks for confirmation and shows the account's name and id before
 * assigning. position is the displayList index captured when the split action was chosen.
 */
class AccountSelectHandler implements AccountPicker.OnAccountPickedListener {
    final ErrorOrderFragment fragment;
    final int position;

    AccountSelectHandler(ErrorOrderFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onAccountPicked(final ChildAccound account, final int showCost) {
        CommonAlertDialog dialog = new CommonAlertDialog(fragment.getActivity());
        dialog.build();
        dialog.setMessage("已选择" + account.getUsername() + " " + account.getUserid());
        // The assignment request is sent only from the confirm button; cancel sends nothing.
        dialog.setPositiveButton("确认", new ConfirmClickListener(this, account, showCost));
        dialog.setNegativeButton("取消", null);
        dialog.show();

    }
}
