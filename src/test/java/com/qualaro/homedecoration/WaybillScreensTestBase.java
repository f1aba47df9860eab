package com.qualaro.homedecoration;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.qualaro.homedecoration.Activity.MainActivity;
import com.qualaro.homedecoration.Activity.WelcomeActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.robolectric.Shadows.shadowOf;

/** What the waybill, signing and abnormal screens' tests share: the start, photos, lists and dialogs. */
public abstract class WaybillScreensTestBase extends AppTestBase {

    /** Starts the app as the device does (the user grants its permissions: the local picture table is made), then logs in. */
    protected MainActivity startAndLogin(String company) throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        shadowOf(welcome).getNextStartedActivity(); // the system's permission dialog
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        nextScreen(welcome); // the login screen, 3 s later
        return open(loginAs(company, "admin", "123456"));
    }

    /** The next screen started for a result with this action (the gallery, the camera). */
    protected static Intent startedFor(Activity activity, String action) {
        ShadowActivity.IntentForResult started;
        while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (action.equals(started.intent.getAction())) {
                return started.intent;
            }
        }
        return null;
    }

    /** An image file on the device, as the gallery holds it. */
    protected Uri image(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the grid's add cell and picks the images in the gallery the picker opens. */
    protected void pickPhotos(Activity activity, GridView grid, Uri... images) {
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent gallery = startedFor(activity, Intent.ACTION_GET_CONTENT);
        ClipData clip = ClipData.newRawUri("", images[0]);
        for (int i = 1; i < images.length; i++) {
            clip.addItem(new ClipData.Item(images[i]));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(gallery, Activity.RESULT_OK, picked);
    }

    /** The page of one stage tab (its fragment's "type"). */
    protected static View tabPage(FragmentActivity activity, int type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getArguments() != null && fragment.getArguments().getInt("type") == type) {
                return fragment.getView();
            }
        }
        return null;
    }

    protected static ListView tabList(FragmentActivity activity, int type) {
        return tabPage(activity, type).findViewById(R.id.lvData);
    }

    protected static int count(ListView list) {
        return list.getAdapter().getCount();
    }

    /** Clicks the confirm button of the dialog on top. */
    protected static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
