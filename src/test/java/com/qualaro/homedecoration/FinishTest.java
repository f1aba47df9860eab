/*
 * Runs the 完结 flow from a row of the abnormal orders to the uploaded pictures. Three gallery
 * pictures are added through one multi-select result. Saving is refused without an operator, then
 * succeeds once one is entered. The result goes back to the list, and UpdateImageService uploads
 * the pictures. Results and the service are driven by hand through the shadows, since Robolectric
 * neither returns a finished activity's result to its caller nor runs started services on its own.
 */
package com.qualaro.homedecoration;

import android.content.ClipData;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.qualaro.homedecoration.Activity.ym.ErrorOrderActivity;
import com.qualaro.homedecoration.Activity.ym.FinishActivity;
import com.qualaro.homedecoration.Service.ym.UpdateImageService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Finishing (完结) an abnormal record from its row: operator, three pictures from the gallery, upload. */
public class FinishTest extends AppTestBase {

    @Test
    public void operatorAndThreePicturesFinishTheRecordAndUploadThePictures() throws Exception {
        startApp();
        ErrorOrderActivity orders = ErrorOrderTest.openAbnormalOrders();
        ListView all = ErrorOrderTest.list(ErrorOrderTest.page(orders, 0));
        ErrorOrderTest.waitForUnits(all, "Y699003", "Y699004", "Y699005");
        ErrorOrderTest.row(all, "Y699003").findViewById(R.id.labEND).performClick();
        // The request is kept so its intent can be matched when the result is handed back.
        ShadowActivity.IntentForResult request = shadowOf(orders).getNextStartedActivityForResult();
        final FinishActivity finish = open(request.intent);

        GridView pictures = (GridView) finish.findViewById(R.id.gvPic);
        pictures.performItemClick(null, 0, 0); // the add cell
        Intent gallery = shadowOf(finish).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.getAction());
        Intent picked = new Intent();
        // An empty label plus two added items gives a ClipData of three URIs, the way a
        // multi-select gallery answers.
        ClipData clip = ClipData.newRawUri("", image("a.jpg"));
        clip.addItem(new ClipData.Item(image("b.jpg")));
        clip.addItem(new ClipData.Item(image("c.jpg")));
        picked.setClipData(clip);
        shadowOf(finish).receiveResult(gallery, FinishActivity.RESULT_OK, picked);
        // 4 is the three pictures plus the add cell.
        assertEquals(4, pictures.getAdapter().getCount());

        finish.findViewById(R.id.labPreservation).performClick();
        // With the operator field empty, saving only toasts and leaves the record alone.
        assertEquals("请填写操作人", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(); // the button takes one tap a frame
        ((EditText) finish.findViewById(R.id.etRecipient)).setText("程先生");
        finish.findViewById(R.id.labPreservation).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return finish.isFinishing();
            }
        });
        // The id is fetched by waybill because the pics rows below are keyed by badid.
        final String id = server.query("SELECT id FROM abnormal WHERE unit = 'Y699003'").get(0).get("id").toString();
        Map<String, Object> record = server.query("SELECT badstate, qsman FROM abnormal WHERE id = ?", id).get(0);
        // After saving, the record must hold badstate "2" and the operator's name in qsman.
        assertEquals("2", record.get("badstate"));
        assertEquals("程先生", record.get("qsman"));
        // FinishActivity's own result code goes back with null data; the list must then reload and
        // show "2" for the row.
        shadowOf(orders).receiveResult(request.intent, shadowOf(finish).getResultCode(), null);
        final ListView shown = all;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "2".equals(ErrorOrderTest.stateOf(shown, "Y699003"));
            }
        });

        Intent upload = shadowOf(app).getNextStartedService(); // the home screen's upload of pending pictures
        // Started services come out in order, and uploads for other waybills can come first, so
        // they are skipped. If no service matches, getNextStartedService yields null and the loop
        // throws.
        while (!"Y699003".equals(upload.getStringExtra("LQ_INTENT_UPDATE_UNIT"))) {
            upload = shadowOf(app).getNextStartedService();
        }
        assertEquals(UpdateImageService.class.getName(), upload.getComponent().getClassName());
        Robolectric.buildService(UpdateImageService.class, upload).create().startCommand(0, 1);
        List<Map<String, Object>> pics = waitFor(new Callable<List<Map<String, Object>>>() {
            @Override
            public List<Map<String, Object>> call() throws Exception {
                List<Map<String, Object>> rows = server.query("SELECT unit FROM pics WHERE type = '三包完结' AND badid = ?", id);
                // Returns null until exactly three 三包完结 rows exist for this record, so waitFor
                // keeps polling.
                return rows.size() == 3 ? rows : null;
            }
        });
        assertEquals("Y699003", pics.get(0).get("unit"));
    }
}
