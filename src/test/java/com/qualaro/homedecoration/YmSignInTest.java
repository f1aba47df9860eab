package com.qualaro.homedecoration;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.qualaro.homedecoration.Activity.WelcomeActivity;
import com.qualaro.homedecoration.Activity.ym.FillSignInActivity;
import com.qualaro.homedecoration.Activity.ym.SignatureActivity;
import com.qualaro.homedecoration.Activity.ym.WaybillManagementActivity;
import com.qualaro.homedecoration.Service.ym.UpdateImageService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Signing a waybill (ym) from its row: can-sign check, handwritten signature on the electronic bill, pictures, submit and upload. */
public class YmSignInTest extends AppTestBase {

    /** Starts the app as the device does, the user granting its permissions (this opens the local database), up to the login screen. */
    static void startApp() throws Exception {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        shadowOf(welcome).getNextStartedActivity();   // the system's permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] granted = new int[request.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        welcome.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        nextScreen(welcome);   // the login screen, 3 s later
    }

    /** An image file as the gallery holds it. */
    static Uri image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    /** Taps the grid's add cell and picks the images in the gallery the picker opens. */
    static void pick(Activity screen, GridView grid, Uri... uris) {
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        ClipData clip = ClipData.newRawUri("", uris[0]);
        for (int i = 1; i < uris.length; i++) {
            clip.addItem(new ClipData.Item(uris[i]));
        }
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, picked);
    }

    /** Runs the upload service the screen started, as the system does. */
    static void runUpload(Activity screen) throws Exception {
        Intent service = waitFor(() -> shadowOf(screen).getNextStartedService());
        Robolectric.buildService(UpdateImageService.class, service).create().startCommand(0, 1);
    }

    @Test
    public void signWithHandwrittenSignatureOnTheBillAndPictures() throws Exception {
        startApp();
        WaybillManagementActivity sign = YmWaybillTest.page(R.id.llConfirmReceipt);
        ListView unsigned = YmWaybillTest.tab(sign, 1, "Y699007", "Y699004", "Y699003");
        YmWaybillTest.row(unsigned, "Y699004").findViewById(R.id.labSignIn).performClick();
        FillSignInActivity fill = open(nextScreen(sign));

        fill.findViewById(R.id.ivAutograph).performClick();
        ShadowActivity.IntentForResult forSignature = shadowOf(fill).getNextStartedActivityForResult();
        SignatureActivity signature = open(forSignature.intent);
        android.view.View pad = signature.findViewById(R.id.signbiew);
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 120, 20, 0));
        signature.findViewById(R.id.btnOK).performClick();
        shadowOf(fill).receiveResult(forSignature.intent, shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());

        GridView grid = fill.findViewById(R.id.gvPic);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        Bitmap bill = BitmapFactory.decodeFile((String) grid.getAdapter().getItem(0));
        assertEquals(320, bill.getWidth());   // the electronic bill image with the signature drawn on it
        assertEquals("手写", ((EditText) fill.findViewById(R.id.etRecipient)).getText().toString());
        pick(fill, grid, image("a.png"), image("b.png"));
        ((EditText) fill.findViewById(R.id.etCertificates)).setText("440101199202021234");
        fill.findViewById(R.id.labPreservation).performClick();

        runUpload(fill);
        waitFor(() -> fill.isFinishing() && server.query("SELECT * FROM pics WHERE unit = 'Y699004' AND type = '三包签收'").size() == 3);
        Map<String, Object> signed = server.query("SELECT stage, qsman, qsmancode FROM waybill WHERE unit = 'Y699004'").get(0);
        assertEquals(4, signed.get("stage"));
        assertEquals("手写", signed.get("qsman"));
        assertEquals("440101199202021234", signed.get("qsmancode"));
    }
}
