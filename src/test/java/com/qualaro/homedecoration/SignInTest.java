/*
 * Drives the signing flow end to end. openSigning goes from the home screen's confirm-receipt tile
 * to the list screen, finds the row whose waybill number matches, and opens the signing screen
 * from that row's button. Each test then fills in the recipient, adds photos by picking or with
 * the camera, and calls submit. submit taps save and runs the upload service the screen starts.
 * The tests then query the server's tables to check the stage, the recipient fields and the stored
 * pictures.
 */
package com.qualaro.homedecoration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.FillSignInActivity;
import com.qualaro.homedecoration.Activity.MainActivity;
import com.qualaro.homedecoration.Activity.WaybillManagementActivity;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.Service.UpdateImageService;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing a waybill from the 确认签收 tab: recipient, photos, upload, then the sign request and its broadcast. */
public class SignInTest extends WaybillScreensTestBase {
    /**
     * Set by openSigning to the list screen the signing screen was opened from, so a test can
     * bring it back to the front after signing and see its tabs reload.
     */
    private WaybillManagementActivity waybills;

    /** Taps 签收 on the row of this waybill in the 确认签收 tab and opens the signing screen. */
    private FillSignInActivity openSigning(MainActivity main, String unit) throws Exception {
        main.findViewById(R.id.llConfirmReceipt).performClick();
        WaybillManagementActivity w = waybills = open(nextScreen(main));
        // Type 3 is the 确认签收 stage tab; its rows arrive after the screen opens, so the loop waits
        // for the two rows this company has before searching by unit.
        final ListView list = tabList(w, 3);
        waitFor(() -> count(list) == 2);
        for (int i = 0; i < count(list); i++) {
            if (((WaybillMangeModel) list.getAdapter().getItem(i)).getUnit().equals(unit)) {
                // A fresh row view is built from the adapter for the matching position and its 签收
                // button is clicked, so the signing screen's intent becomes the list screen's next
                // started activity.
                list.getAdapter().getView(i, null, list).findViewById(R.id.labSignIn).performClick();
            }
        }
        return open(nextScreen(w));
    }

    /** Submits and runs the upload service the screen starts, as the system does. */
    private void submit(final FillSignInActivity signing) throws Exception {
        signing.findViewById(R.id.labPreservation).performClick();
        // The screen only starts UpdateImageService, and under Robolectric a started service does
        // not run by itself, so the intent is awaited and the service is built from it and given
        // one start command.
        Intent service = waitFor(() -> shadowOf(signing).getNextStartedService());
        Robolectric.buildService(UpdateImageService.class, service).create().startCommand(0, 1);
    }

    /**
     * Pictures waiting for upload are kept in the local PicPath table, so a count of zero means
     * the service has uploaded and removed all of them.
     */
    private int localPictures() {
        return AppConfig2.getInstance().dataRepo.query("SELECT * FROM PicPath").getCount();
    }

    @Test
    public void theRecipientAndTwoPickedPhotosSignTheOrderAndCloseTheScreen() throws Exception {
        final FillSignInActivity signing = openSigning(startAndLogin("10001"), "U100106");
        assertEquals("U100106", ((TextView) signing.findViewById(R.id.labNo)).getText().toString());
        ((EditText) signing.findViewById(R.id.etRecipient)).setText("冯女士");
        ((EditText) signing.findViewById(R.id.etCertificates)).setText("110101199202023456");
        // Two gallery images go into the photo grid; the second test turns picking off and uses
        // the camera instead.
        pick(signing, (GridView) signing.findViewById(R.id.gvPic), image("front.png"), image("back.png"));
        submit(signing);
        // The progress dialog is shown while the sign request and the upload are running.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);

        waitFor(() -> signing.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(signing).getResultCode());
        assertEquals("签收成功", ShadowToast.getTextOfLatestToast());
        // Stage 4 is the signed stage on the server, and the name and ID number typed above are
        // stored as qsman and qsmancode.
        assertEquals("[{stage=4, qsman=冯女士, qsmancode=110101199202023456}]",
                server.query("SELECT stage, qsman, qsmancode FROM waybill WHERE unit = 'U100106'").toString());
        // Both picked photos are registered under one type for this order, so the group count is
        // 2.
        assertEquals("[{type=三包签收, n=2}]", server.query("SELECT type, COUNT(*) AS n FROM pics WHERE unit = 'U100106' GROUP BY type").toString());
        waitFor(() -> localPictures() == 0);

        // Restarting the list screen makes it load again; with U100106 now signed, the 確认签收 tab
        // drops from two rows to one.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(waybills);   // back on the list
        waitFor(() -> count(tabList(waybills, 3)) == 1);
    }

    @Test
    public void aCameraUserTakesThePhotosAndARefusedSignIsShown() throws Exception {
        // Clearing isselectphoto for this user makes the grid's add cell start the camera instead
        // of the picker.
        server.query("UPDATE users SET isselectphoto = '0' WHERE companyid = '10001' AND userid = 'admin'");
        // Storage is marked mounted because the photo file below is written under the external
        // storage directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final FillSignInActivity signing = openSigning(startAndLogin("10001"), "U100107");
        GridView grid = signing.findViewById(R.id.gvPic);
        for (String shot : new String[]{"first", "second"}) {
            // The last grid cell is the add cell; each tap starts an image capture intent, which
            // is answered at the end of the loop.
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
            Intent camera = startedFor(signing, MediaStore.ACTION_IMAGE_CAPTURE);
            // the camera writes the photo where the app's FileProvider Uri points (external/ = external storage)
            Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // Removing the "/external/" prefix leaves the path relative to the storage directory;
            // for example, /external/Pictures/a.jpg becomes Pictures/a.jpg under it.
            File photo = new File(Environment.getExternalStorageDirectory(), output.getPath().substring("/external/".length()));
            try (FileOutputStream out = new FileOutputStream(photo)) {
                // A small 64×48 JPEG is enough for the screen to read the file as a photo.
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            // The camera returns RESULT_OK with no data because it wrote to EXTRA_OUTPUT, so the
            // screen reads the file it named.
            shadowOf(signing).receiveResult(camera, Activity.RESULT_OK, null);
        }
        // Two photos plus the add cell make three grid items.
        assertEquals(3, grid.getAdapter().getCount());
        ((EditText) signing.findViewById(R.id.etRecipient)).setText("何先生");

        server.query("UPDATE waybill SET stage = 4 WHERE unit = 'U100107'"); // signed meanwhile at the office
        submit(signing);
        // The refusal comes back as a message dialog; its text is set after the dialog appears, so
        // the text is awaited separately.
        final View message = waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg));
        waitFor(() -> ((TextView) message).getText().length() > 0);
        assertEquals("签收失败:签收失败！", ((TextView) message).getText().toString());
        // A refused sign leaves the screen open with the message showing.
        assertFalse(signing.isFinishing());
    }
}
