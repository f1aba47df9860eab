/*
 * Runs on the UI thread after a successful request and replaces the view's original text with the
 * value that sendEncryptedValues wrote back into the first element of the callback's list.
 */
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
        View view = callback.view;
        if (view instanceof TextView) {
            ((TextView) view).setText(((EncryptionValue) callback.values.get(0)).value);
        } else if (view instanceof EditText) {
            ((EditText) view).setText(((EncryptionValue) callback.values.get(0)).value);
        }
    }
}
