package app.common;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualaro.homedecoration.Model.EncryptionValue;

class ValueViewUpdater implements Runnable {
    final ValueRequestCallback callback;

    ValueViewUpdater(ValueRequestCallback valueRequestCallback) {
        this.callback = valueRequestCallback;
    }

    @Override
    public void run() {
        ValueRequestCallback valueRequestCallback = this.callback;
        View view = valueRequestCallback.view;
        if (view instanceof TextView) {
            ((TextView) view).setText(((EncryptionValue) valueRequestCallback.values.get(0)).value);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(((EncryptionValue) valueRequestCallback.values.get(0)).value);
        }
    }
}
