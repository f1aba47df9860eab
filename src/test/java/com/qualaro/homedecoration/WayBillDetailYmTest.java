/*
 * Starts the ym WayBillDetailActivity directly with the extras a caller would pass: type 2,
 * dispatch flag YPD02 and a title. Once the list shows its single row, the test books an
 * appointment through the row's dialog and reads the date the picker set. It then waits for the
 * server's waybill row to carry that date. Finally it installs the order, waits for the now empty
 * screen to finish, and checks that the order moved to stage 3.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.ym.WayBillDetailActivity;
import com.qualaro.homedecoration.Model.WayBillDetailModel;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The ym dispatch list (WayBillDetailActivity), which nothing in the app opens yet: booking and installing. */
public class WayBillDetailYmTest extends AppTestBase {

    @Test
    public void listsTheDispatchOfItsTypeThenBooksAndInstalls() throws Exception {
        loginAs("69903", "admin", "123456");
        Intent intent = new Intent(app, WayBillDetailActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("pdflag", "YPD02");
        intent.putExtra("title", "配送安装");
        // setup runs create, start and resume, so the list request is already under way when the
        // wait begins.
        final WayBillDetailActivity screen = Robolectric.buildActivity(WayBillDetailActivity.class, intent).setup().get();
        final ListView list = (ListView) screen.findViewById(R.id.lvData);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter().getCount() == 1;
            }
        });
        assertEquals("Y699003", ((WayBillDetailModel) list.getAdapter().getItem(0)).getUnit());
        // The total line counts the rows of this type and flag only.
        assertEquals("总共记录:1条", ((TextView) screen.findViewById(R.id.labTotal)).getText().toString());

        View row = list.getAdapter().getView(0, null, list);
        row.findViewById(R.id.labappointment).performClick();
        Dialog booking = ShadowDialog.getLatestDialog();
        // Tapping the date field opens a picker dialog on top; confirming it unchanged fills
        // tbDate, which is then read from the booking dialog.
        booking.findViewById(R.id.llDate).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        final String date = ((TextView) booking.findViewById(R.id.tbDate)).getText().toString();
        ((EditText) booking.findViewById(R.id.tbcontent)).setText("周六上午送货");
        booking.findViewById(R.id.btn_pos).performClick();
        Map<String, Object> booked = waitFor(new Callable<Map<String, Object>>() {
            @Override
            public Map<String, Object> call() throws Exception {
                Map<String, Object> w = server.query("SELECT khyydate, khyysjd, khyycontent FROM waybill WHERE unit = 'Y699003'").get(0);
                // The callable returns null until the server row carries the picked date, so
                // polling goes on until the booking has been stored.
                return date.equals(w.get("khyydate")) ? w : null;
            }
        });
        // No time slot was chosen, so the stored slot is 全天.
        assertEquals("全天", booked.get("khyysjd"));
        assertEquals("周六上午送货", booked.get("khyycontent"));

        row.findViewById(R.id.labInstall).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return screen.isFinishing(); // the dispatch has nothing left to install
            }
        });
        // An installed order is at stage 3 on the server.
        assertEquals(3, server.query("SELECT stage FROM waybill WHERE unit = 'Y699003'").get(0).get("stage"));
    }
}
