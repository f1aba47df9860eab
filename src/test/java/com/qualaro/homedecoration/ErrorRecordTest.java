/*
 * Checks the worker's abnormal-records screen opened from the home tile. Four records load, a name
 * search narrows them locally, and the 前三日 preset reloads three. Revoking a record asks for
 * confirmation, writes badstate "3" on the server and redraws the row as 已撤销. It reuses
 * ErrorOrderTest's helpers but compares sets, since this screen's order is not asserted.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.ym.ErrorOrderRecordActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;

/** The worker's abnormal records (异常记录) from the ym home screen: search, date range, revoke. */
public class ErrorRecordTest extends AppTestBase {

    static ErrorOrderRecordActivity openRecords() throws Exception {
        return openYmTile(R.id.llAppointmentManagement);
    }

    static void waitForUnitSet(final ListView list, String... units) throws Exception {
        // A HashSet drops order and duplicates, so a list showing one waybill twice would still
        // match.
        final HashSet<String> expected = new HashSet<>(Arrays.asList(units));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return expected.equals(new HashSet<>(ErrorOrderTest.units(list))) && !ErrorOrderTest.loading();
            }
        });
    }

    @Test
    public void searchDateRangeAndRevokeAfterTheConfirm() throws Exception {
        ErrorOrderRecordActivity screen = openRecords();
        ListView list = (ListView) screen.findViewById(R.id.lvData);
        waitForUnitSet(list, "Y699003", "Y699004", "Y699001", "Y699005");
        // Y699001 arrives already revoked, so the 前三日 list below counts it among its three.
        assertEquals("已撤销", ErrorOrderTest.stateOf(list, "Y699001"));

        EditText search = (EditText) screen.findViewById(R.id.tbSearch);
        search.setText("萧先生");
        assertEquals(Arrays.asList("Y699003"), ErrorOrderTest.units(list));
        assertEquals("总共记录:1条", ((TextView) screen.findViewById(R.id.labTotal)).getText().toString());
        search.setText("");

        screen.titleBar.getIvSearch().performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_menu)).performItemClick(null, 2, 2); // 前三日
        waitForUnitSet(list, "Y699003", "Y699004", "Y699001");

        ErrorOrderTest.row(list, "Y699003").findViewById(R.id.labRevocation).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("是否撤销", ((TextView) confirm.findViewById(R.id.txt_msg)).getText().toString());
        confirm.findViewById(R.id.btn_pos).performClick();
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The server row must hold badstate "3" before the list is checked.
                return "3".equals(server.query("SELECT badstate FROM abnormal WHERE unit = 'Y699003'").get(0).get("badstate"));
            }
        });
        final ListView shown = list;
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // stateOf is null while the reload has emptied the list, so this wait spans the
                // whole reload.
                return "已撤销".equals(ErrorOrderTest.stateOf(shown, "Y699003"));
            }
        });
        assertEquals(3, list.getAdapter().getCount()); // the reload keeps the chosen range
    }
}
