package com.qualaro.homedecoration.Activity;

class UpdateNameRunnable implements Runnable {

    final ModifyNameCallback callback;

    UpdateNameRunnable(ModifyNameCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.labUsereName.setText(callback.username);
    }
}
