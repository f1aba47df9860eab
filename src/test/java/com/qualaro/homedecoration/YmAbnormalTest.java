/*
 * Drives the abnormal-registration screen end to end against the test server. The first test
 * starts from row Y699007 in the unsigned tab of the sign tile. It checks the title's records
 * button, then collects pictures: two come from the photo selector once the camera permission is
 * granted, and one comes through pick. It then submits, runs the upload, and checks that the
 * abnormal row and its three pics rows are linked. The second test opens the screen without a
 * waybill, searches an unknown unit, and expects the no-data message with its progress dialog
 * closed.
 */
package com.qualaro.homedecoration;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.prinevel.imageselected.photo.SelectPhotoActivity;
import com.qualaro.homedecoration.Activity.ym.AbnormalRegistrationActivity;
import com.qualaro.homedecoration.Activity.ym.ErrorOrderRecordActivity;
import com.qualaro.homedecoration.Activity.ym.WaybillManagementActivity;
import com.qualaro.homedecoration.Widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Abnormal registration (ym) from a row's 异常: cause, three pictures, submit, upload as 三包异常, and its records button. */
public class YmAbnormalTest extends AppTestBase {

    @Test
    public void registerAnAbnormalWithThreePicturesAfterGrantingTheCamera() throws Exception {
        startApp();
        // The camera is denied up front so that the first add click has to ask for it; grantAsked
        // then answers that request.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        WaybillManagementActivity sign = YmWaybillTest.page(R.id.llConfirmReceipt);
        ListView unsigned = YmWaybillTest.tab(sign, 1, "Y699007", "Y699004", "Y699003");
        YmWaybillTest.row(unsigned, "Y699007").findViewById(R.id.llAbnormal).performClick();
        AbnormalRegistrationActivity screen = open(nextScreen(sign));
        assertEquals("Y699007", ((TextView) screen.findViewById(R.id.labWaybillNo)).getText().toString());
        // The consignee's phone arrives after the screen opens, so the test waits for it instead
        // of reading it straight away.
        waitFor(() -> ((TextView) screen.findViewById(R.id.labConsigneemb)).getText().toString().equals("18600001111"));

        ((CustomTitleBar) screen.findViewById(R.id.mCustomTitleBar)).getTv_right_Title().performClick();
        // The records button only starts ErrorOrderRecordActivity; the test goes on using the
        // registration screen.
        assertEquals(ErrorOrderRecordActivity.class.getName(), nextScreen(screen).getComponent().getClassName());

        GridView grid = screen.findViewById(R.id.gvPic);
        grid.performItemClick(null, 0, 0);   // add: the camera permission is asked first (request code 0)
        grantAsked(screen);
        assertFalse(screen.isFinishing());
        ShadowActivity.IntentForResult selector = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectPhotoActivity.class.getName(), selector.intent.getComponent().getClassName());
        List<String> chosen = new ArrayList<>(Arrays.asList(
                image("d.png").getPath(), image("e.png").getPath()));
        // The paths go back under the "resultdata" extra. The cast to ArrayList lets the list go
        // in as a Serializable extra, which a plain List cannot.
        shadowOf(screen).receiveResult(selector.intent, Activity.RESULT_OK, new Intent().putExtra("resultdata", (ArrayList<String>) chosen));
        pick(screen, grid, image("f.png"));
        // Three pictures were picked (d, e, f), yet the adapter reports four items; the upload
        // check below still expects exactly three pics rows.
        assertEquals(4, grid.getAdapter().getCount());

        ((EditText) screen.findViewById(R.id.tbAbnormalCause)).setText("桌面划痕");
        screen.findViewById(R.id.labPreservation).performClick();
        YmSignInTest.runUpload(screen);
        // Finishing the screen alone is not enough, because the pictures go up through the service
        // that runUpload started; the test also waits for all three rows to reach the server.
        waitFor(() -> screen.isFinishing() && server.query("SELECT * FROM pics WHERE unit = 'Y699007'").size() == 3);
        Map<String, Object> record = server.query("SELECT id, guid, condition, sfman FROM abnormal WHERE unit = 'Y699007'").get(0);
        assertEquals("桌面划痕", record.get("condition"));
        // sfman is the logged-in user's name, the same 刘师傅 the home screen shows for this account.
        assertEquals("刘师傅", record.get("sfman"));
        Map<String, Object> pic = server.query("SELECT type, guid, badid FROM pics WHERE unit = 'Y699007'").get(0);
        assertEquals("三包异常", pic.get("type"));
        // Each picture is tied to its abnormal row twice: by the shared guid, and by badid, which
        // holds the abnormal's id in string form.
        assertEquals(record.get("guid"), pic.get("guid"));
        assertEquals(record.get("id").toString(), pic.get("badid"));
    }

    @Test
    public void aSearchThatFindsNoWaybillSaysThereIsNone() throws Exception {
        loginAs("69903", "admin", "123456");
        AbnormalRegistrationActivity screen = open(new Intent(app, AbnormalRegistrationActivity.class));   // no waybill yet: the search row
        ((EditText) screen.findViewById(R.id.tbSearch)).setText("Y000000");
        screen.findViewById(R.id.labSearch).performClick();
        // The lambda gives null until a dialog exists, so waitFor returns the message view only
        // once the dialog is shown.
        TextView message = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg));
        waitFor(() -> message.getText().length() > 0 && answered());
        assertEquals("暂无数据", message.getText().toString());
        // No waybill was found, so the number label keeps its initial blank.
        assertEquals("", ((TextView) screen.findViewById(R.id.labWaybillNo)).getText().toString());
        assertFalse(ErrorOrderTest.loading());   // the search's progress dialog is closed
    }
}
