/*
 * Binds the three views of CommonProblemWebActivity by id and clears them again on unbind.
 */
package com.qualaro.homedecoration.Activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qualaro.homedecoration.R;

public class CommonProblemWebActivity_ViewBinding implements Unbinder {
    private CommonProblemWebActivity activity;

    public CommonProblemWebActivity_ViewBinding(CommonProblemWebActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType throws if the id is missing or the view has another type, and its
        // message names the field.
        activity.pb = Utils.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
        activity.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
        activity.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CommonProblemWebActivity activity = this.activity;
        // unbind may run once; a second call throws because the activity reference is already
        // cleared.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        activity.pb = null;
        activity.webView = null;
        activity.rlRoot = null;
    }
}
