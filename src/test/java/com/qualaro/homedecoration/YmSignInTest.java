/*
 * Drives the sign-in screen opened from an unsigned row. runUpload, which the abnormal test also
 * uses, runs the upload service by hand. The first test signs on the pad and hands the result
 * back, which puts the electronic bill into the grid. It then adds two pictures and an ID number,
 * saves, and checks three 三包签收 pics and stage 4 on the server. The other tests cover an empty
 * answer to the camera permission request, and a save refused for lack of pictures under a given
 * user and company setting.
 */
package com.qualaro.homedecoration;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.qualaro.homedecoration.Activity.ym.FillSignInActivity;
import com.qualaro.homedecoration.Activity.ym.SignatureActivity;
import com.qualaro.homedecoration.Activity.ym.WaybillManagementActivity;
import com.qualaro.homedecoration.Service.ym.UpdateImageService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Signing a waybill (ym) from its row: can-sign check, handwritten signature on the electronic bill, pictures, submit and upload. */
public class YmSignInTest extends AppTestBase {

    /** Runs the upload service the screen started for its waybill, as the system does; the home screen's start-up upload is passed over. */
    static void runUpload(Activity screen) throws Exception {
        // getNextStartedService removes the intent it returns, so each poll drops one. An intent
        // with an empty unit, such as the home's start-up upload, is discarded by returning null,
        // and the polling goes on.
        Intent service = waitFor(() -> {
            Intent next = shadowOf(screen).getNextStartedService();
            return next == null || TextUtils.isEmpty(next.getStringExtra("LQ_INTENT_UPDATE_UNIT")) ? null : next;
        });
        // Robolectric only records started services, so the service is built and given one
        // onStartCommand here; the call returns after it runs.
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
        // A single stroke (press, move, lift at times 0, 5 and 9) gives the pad something to save.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 60, 40, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 9, MotionEvent.ACTION_UP, 120, 20, 0));
        signature.findViewById(R.id.btnOK).performClick();
        // Robolectric does not pass results between activities, so the signature's result code and
        // intent are delivered to the fill screen by hand.
        shadowOf(fill).receiveResult(forSignature.intent, shadowOf(signature).getResultCode(), shadowOf(signature).getResultIntent());

        GridView grid = fill.findViewById(R.id.gvPic);
        // The bill image arrives after the result is handled; the grid's first item is its file
        // path.
        waitFor(() -> grid.getAdapter().getCount() == 2);
        Bitmap bill = BitmapFactory.decodeFile((String) grid.getAdapter().getItem(0));
        assertEquals(320, bill.getWidth());   // the electronic bill image with the signature drawn on it
        // Signing by hand also fills the recipient field with 手写.
        assertEquals("手写", ((EditText) fill.findViewById(R.id.etRecipient)).getText().toString());
        // The server should end with three 三包签收 pics: the bill plus a.png and b.png.
        pick(fill, grid, image("a.png"), image("b.png"));
        ((EditText) fill.findViewById(R.id.etCertificates)).setText("440101199202021234");
        fill.findViewById(R.id.labPreservation).performClick();

        runUpload(fill);
        waitFor(() -> fill.isFinishing() && server.query("SELECT * FROM pics WHERE unit = 'Y699004' AND type = '三包签收'").size() == 3);
        Map<String, Object> signed = server.query("SELECT stage, qsman, qsmancode FROM waybill WHERE unit = 'Y699004'").get(0);
        // A signed waybill is stored with stage 4.
        assertEquals(4, signed.get("stage"));
        assertEquals("手写", signed.get("qsman"));
        assertEquals("440101199202021234", signed.get("qsmancode"));
    }

    @Test
    public void anInterruptedCameraPermissionRequestOpensNoCamera() throws Exception {
        WaybillManagementActivity sign = YmWaybillTest.page(R.id.llConfirmReceipt);
        ListView unsigned = YmWaybillTest.tab(sign, 1, "Y699007", "Y699004", "Y699003");
        YmWaybillTest.row(unsigned, "Y699004").findViewById(R.id.labSignIn).performClick();
        FillSignInActivity fill = open(nextScreen(sign));

        fill.onRequestPermissionsResult(276, new String[0], new int[0]);   // the screen's camera request, interrupted: empty answer
        assertNull(startedFor(fill, MediaStore.ACTION_IMAGE_CAPTURE));
    }

    @Test
    public void savingWithoutPicturesWhenTheyGoUpFirstAsksForOne() throws Exception {
        // With these user and company settings, saving with no pictures is refused with a toast
        // instead of going ahead.
        server.query("UPDATE users SET phototype = 1 WHERE companyid = '69903' AND userid = 'admin'");
        server.query("UPDATE settings SET issaveimages_sb = 0 WHERE companyid = '69903'");
        WaybillManagementActivity sign = YmWaybillTest.page(R.id.llConfirmReceipt);
        ListView unsigned = YmWaybillTest.tab(sign, 1, "Y699007", "Y699004", "Y699003");
        YmWaybillTest.row(unsigned, "Y699004").findViewById(R.id.labSignIn).performClick();
        FillSignInActivity fill = open(nextScreen(sign));
        waitFor(() -> answered());   // the can-sign check

        ((EditText) fill.findViewById(R.id.etRecipient)).setText("潘女士");
        fill.findViewById(R.id.labPreservation).performClick();
        // Idling lets the click's handling run so that its toast is shown.
        ShadowLooper.idleMainLooper();
        assertEquals("至少需要一张图片", ShadowToast.getTextOfLatestToast());
    }
}
