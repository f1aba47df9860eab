/*
 * Robolectric tests for the abnormal registration screen, reached from the main screen's abnormal
 * management tile. One searches a waybill, enters a cause and a photo, and saves. It then runs the
 * upload service by hand and checks the server tables. Others cover the no-data message for an
 * unknown number, the photo selector path with the camera permission denied, date-range and text
 * filtering of the records list, and drag, pinch and tap on the full-size photo preview.
 */
package com.qualaro.homedecoration;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinevel.imageselected.photo.SelectPhotoActivity;
import com.qualaro.homedecoration.Activity.AbnormalRecordActivity;
import com.qualaro.homedecoration.Activity.AbnormalRegistrationActivity;
import com.qualaro.homedecoration.Activity.MainActivity;
import com.qualaro.homedecoration.Service.UpdateImageService;
import com.qualaro.homedecoration.Widget.CustomTitleBar;
import com.qualaro.homedecoration.Widget.ImagePreviewDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering an abnormal (异常) with photos, its records, and the full-size photo preview. */
public class AbnormalRegistrationTest extends WaybillScreensTestBase {

    private AbnormalRegistrationActivity openFromTile(MainActivity main) throws Exception {
        // The tile click is what starts the registration screen, which is then read back as the
        // next started activity.
        main.findViewById(R.id.llAbnormalManagement).performClick();
        return open(nextScreen(main));
    }

    @Test
    public void aSearchedWaybillIsRegisteredWithCauseAndPhotosUploadedUnderItsGuid() throws Exception {
        final AbnormalRegistrationActivity registration = openFromTile(startAndLogin("10001"));
        ((EditText) registration.findViewById(R.id.tbSearch)).setText("U100104");
        registration.findViewById(R.id.labSearch).performClick();
        // Search results arrive asynchronously, so the test waits for the waybill label before
        // checking the consignee.
        waitFor(() -> text(registration, R.id.labWaybillNo).equals("U100104"));
        assertEquals("吴女士", text(registration, R.id.labConsignee));
        ((EditText) registration.findViewById(R.id.tbAbnormalCause)).setText("台面运输破损");
        pick(registration, (GridView) registration.findViewById(R.id.gvPic), image("damage.png"));

        registration.findViewById(R.id.labPreservation).performClick();
        // Saving must start UpdateImageService and finish the screen with RESULT_OK; Robolectric
        // only records the service Intent.
        Intent service = waitFor(() -> shadowOf(registration).getNextStartedService());
        assertTrue(registration.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(registration).getResultCode());
        // The recorded Intent is run by hand with flags 0 and start id 1, so the upload actually
        // reaches the server.
        Robolectric.buildService(UpdateImageService.class, service).create().startCommand(0, 1);
        waitFor(() -> !server.query("SELECT * FROM pics WHERE unit = 'U100104'").isEmpty());

        // The abnormal row's guid must equal the guid of the single pics row, whose type is 三包异常,
        // which ties the photo to the record.
        Map<String, Object> record = server.query("SELECT guid, sfman FROM abnormal WHERE unit = 'U100104' AND condition = '台面运输破损'").get(0);
        assertEquals("王师傅", record.get("sfman"));
        assertEquals("[{type=三包异常, guid=" + record.get("guid") + "}]",
                server.query("SELECT type, guid FROM pics WHERE unit = 'U100104'").toString());
    }

    @Test
    public void anUnknownWaybillNumberSaysThereIsNone() throws Exception {
        final AbnormalRegistrationActivity registration = openFromTile(open(loginAs("10001", "admin", "123456")));
        ((EditText) registration.findViewById(R.id.tbSearch)).setText("U999999");
        registration.findViewById(R.id.labSearch).performClick();
        // The dialog may appear before its message is filled, so the test waits first for the
        // dialog and then for non-empty text.
        final TextView message = waitFor(() -> latestDialog() == null ? null : latestDialog().findViewById(R.id.txt_msg));
        waitFor(() -> message.getText().length() > 0);
        assertEquals("暂无数据", message.getText().toString());
        // The waybill label must stay empty when nothing is found.
        assertEquals("", text(registration, R.id.labWaybillNo));
    }

    @Test
    public void withoutTheCameraPermissionThePhotoSelectorsPicksReachTheGrid() throws Exception {
        final AbnormalRegistrationActivity registration = openFromTile(startAndLogin("10001"));
        // The camera permission is denied before the first grid cell is tapped, yet the photo
        // selector must still be started.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        GridView grid = registration.findViewById(R.id.gvPic);
        grid.performItemClick(null, 0, 0);
        grantAsked(registration);

        Intent selector = shadowOf(registration).getNextStartedActivity();
        assertEquals(SelectPhotoActivity.class.getName(), selector.getComponent().getClassName());
        ArrayList<String> chosen = new ArrayList<>();
        chosen.add(image("a.png").getPath());
        chosen.add(image("b.png").getPath());
        // The selector hands back the chosen paths in the resultdata extra.
        shadowOf(registration).receiveResult(selector, Activity.RESULT_OK, new Intent().putExtra("resultdata", chosen));
        // Two chosen photos give three grid entries, and entry 1 is the second path, so the picks
        // keep their order.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(chosen.get(1), grid.getAdapter().getItem(1));
    }

    @Test
    public void theRecordsOfADateRangeShowTheirStateAndFilter() throws Exception {
        AbnormalRegistrationActivity registration = openFromTile(open(loginAs("10001", "admin", "123456")));
        ((CustomTitleBar) registration.findViewById(R.id.mCustomTitleBar)).getTv_right_Title().performClick();
        AbnormalRecordActivity records = open(nextScreen(registration));
        ((GridView) latestDialog().findViewById(R.id.gv_menu)).performItemClick(null, 2, 2);   // 前三日
        final ListView list = records.findViewById(R.id.lvData);
        waitFor(() -> count(list) == 1);
        ImageView badge = list.getAdapter().getView(0, null, list).findViewById(R.id.ivState);
        // The state badge is identified by the drawable resource it was created from.
        assertEquals(R.drawable.pic_list_yishnehe, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals("总共记录:1条", text(records, R.id.labTotal));

        ((EditText) records.findViewById(R.id.tbSearch)).setText("裂纹");
        // Typing filters at once without waiting: 裂纹 keeps the one record, while 漏水 matches
        // nothing and the total drops to 0.
        assertEquals(1, count(list));
        ((EditText) records.findViewById(R.id.tbSearch)).setText("漏水");
        assertEquals(0, count(list));
        assertEquals("总共记录:0条", text(records, R.id.labTotal));
    }

    /**
     * Builds a MotionEvent with one finger per x,y pair and pointer ids 0, 1 and so on.
     * touch(ACTION_MOVE, 50, 100, 250, 100) gives two pointers, at (50,100) and (250,100). Times,
     * meta state and flags are 0, and precision is 1.
     */
    private static MotionEvent touch(int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        return MotionEvent.obtain(0, 0, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void aTappedPhotoOpensFullSizeWithDragAndPinch() throws Exception {
        AbnormalRegistrationActivity registration = openFromTile(startAndLogin("10001"));
        GridView grid = registration.findViewById(R.id.gvPic);
        pick(registration, grid, image("photo.png"));
        grid.performItemClick(null, 0, 0);
        Dialog preview = latestDialog();
        assertTrue(preview instanceof ImagePreviewDialog);
        final ImageView image = preview.findViewById(R.id.iv_Src);
        waitFor(() -> image.getDrawable() != null);

        float[] shown = new float[9];
        image.getImageMatrix().getValues(shown);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 200, 150));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 200, 150));
        float[] dragged = new float[9];
        image.getImageMatrix().getValues(dragged);
        // Dragging from (100,100) to (200,150) must move the matrix translation by exactly (100,
        // 50).
        assertEquals(100f, dragged[Matrix.MTRANS_X] - shown[Matrix.MTRANS_X], 0.01f);
        assertEquals(50f, dragged[Matrix.MTRANS_Y] - shown[Matrix.MTRANS_Y], 0.01f);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        // Pointer index 1 is shifted into the action so that the second finger is the one going
        // down.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        // The fingers start 100 px apart and end 200 px apart, so the scale must double.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 50, 100, 250, 100));
        float[] pinched = new float[9];
        image.getImageMatrix().getValues(pinched);
        assertEquals(2f * dragged[Matrix.MSCALE_X], pinched[Matrix.MSCALE_X], 0.01f);
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 100, 250, 100));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 50, 100));
        // Drag and pinch gestures must leave the preview open.
        assertTrue(preview.isShowing());

        // A tap without movement closes the preview.
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100, 100));
        image.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100, 100));
        assertFalse(preview.isShowing());
    }
}
