/*
 * Connects ValueEncryptor's callback to a loading dialog and a view. The dialog is shown when the
 * request starts and dismissed on either outcome. On failure the view gets its original text back;
 * on success ValueViewUpdater writes the returned value, and both happen on the Activity's UI
 * thread.
 */
package app.common;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

class ValueRequestCallback implements ValueEncryptor.ValueCallback {
    final View view;
    final String text;
    final Activity activity;
    final DialogHandler dialogHandler;
    /**
     * Holds the EncryptionValue list that the request rewrites in place; ValueViewUpdater reads
     * its first element.
     */
    final List values;

    ValueRequestCallback(DialogHandler dialogHandler, View view, String text, Activity activity, List values) {
        this.dialogHandler = dialogHandler;
        this.view = view;
        this.text = text;
        this.activity = activity;
        this.values = values;
    }

    @Override
    public void onError(String msg) {
        this.dialogHandler.dismissDialog();
        // failures are reported off the main thread
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                View view = ValueRequestCallback.this.view;
                if (view instanceof TextView) {
                    ((TextView) view).setText(text);
                } else if (view instanceof EditText) {
                    ((EditText) view).setText(text);
                }
            }
        });
    }

    @Override
    public void onStart() {
        this.dialogHandler.showDialog();
    }

    @Override
    public void onSuccess(String result) {

        this.dialogHandler.dismissDialog();
        // sendEncryptedValues always passes an empty string, so the update is always posted on
        // success.
        if (TextUtils.isEmpty(result)) {
            // Posted to the UI thread because success is reported from OkHttp's thread, or from
            // the caller's thread when nothing was sent.
            this.activity.runOnUiThread(new ValueViewUpdater(this));
        }
    }
}
