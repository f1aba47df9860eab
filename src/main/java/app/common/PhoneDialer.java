/*
 * Opens the dialer with the number filled in but not dialed; NEW_TASK lets a non-activity context
 * start it.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * 打开拨号界面并填好号码
 */
public class PhoneDialer {

    public static void call(String phone, Context context) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
