/*
 * Shows a short toast whenever a broadcast arrives and NetworkUtil reports no usable network. If
 * the network is available, onReceive does nothing.
 */
package com.qualaro.homedecoration.Receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import app.common.NetworkUtil;

/**
 * 网络状态变化（android.net.conn.CONNECTIVITY_CHANGE）：断开时提示
 */
public class NetReceiver extends BroadcastReceiver {

    public NetReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Checks the current network state, not the intent's extras, so any broadcast delivered
        // here triggers the check.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(context, "网络连接已经断开，请检查您的网络", Toast.LENGTH_SHORT).show();
        }
    }
}
