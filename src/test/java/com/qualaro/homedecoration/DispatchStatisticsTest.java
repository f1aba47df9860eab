/*
 * Runs the dispatch-statistics screen for a main account whose jz flag allows cancelling a
 * dispatch. The filter dialog the screen opens is used to pick a sub-account and a preset date
 * range, the list is narrowed with the search box, and one dispatch is cancelled through its row.
 * The test then checks both the list left after clearing the search and the server's waybill row.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.FenDanStatisticalActivity;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;
import com.qualaro.homedecoration.Model.WaybillMangeModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;

/** Dispatch statistics (分单统计表) of a main account whose jz flag allows cancelling. */
public class DispatchStatisticsTest extends AppTestBase {

    @Test
    public void filterBySubAccountSearchAndCancelADispatch() throws Exception {
        // The sub-account cache is cleared so the wait after login sees the list loaded for this
        // account.
        AppConfig2.childAccounts = null;
        YMMainActivity home = open(loginAs("10002", "bangbeng", "123456"));
        waitFor(() -> AppConfig2.childAccounts != null);
        home.findViewById(R.id.llFendantongjibiao).performClick();
        FenDanStatisticalActivity screen = open(nextScreen(home));

        // The filter dialog opens with the screen, so it is the latest dialog here.
        Dialog filter = ShadowDialog.getLatestDialog();
        filter.findViewById(R.id.llAccound).performClick();
        ListView accounts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvData);
        // The picker shows three rows: the all-accounts entry first, then the sub-accounts.
        waitFor(() -> accounts.getChildCount() == 3);
        assertEquals(View.GONE, accounts.getChildAt(0).findViewById(R.id.llControl).getVisibility());   // 全部 has no 编辑/删除
        accounts.performItemClick(accounts.getChildAt(1), 1, 1);   // 徐小工 xu (0 is 全部)
        assertEquals("徐小工", ((TextView) filter.findViewById(R.id.tbAccound)).getText().toString());
        GridView presets = (GridView) filter.findViewById(R.id.gv_menu);
        presets.performItemClick(presets.getChildAt(2), 2, 2);   // 前三日

        ListView list = (ListView) screen.findViewById(R.id.lvData);
        // Both the adapter count and the laid-out children must reach 2 before a row can be
        // clicked.
        waitFor(() -> list.getAdapter().getCount() == 2 && list.getChildCount() == 2);
        ((EditText) screen.findViewById(R.id.tbSearch)).setText("U200205");
        waitFor(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.labqxFendan).performClick();
        ViewGroup buttons = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.llbottom);
        // The confirm button is the last child of the bottom bar.
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();   // 确认

        // With the search still applied, the cancelled waybill leaves the list once the server
        // answers.
        waitFor(() -> list.getAdapter().getCount() == 0);
        ((EditText) screen.findViewById(R.id.tbSearch)).setText("");
        // Clearing the search shows the one waybill still dispatched to the chosen sub-account.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("U200204", ((WaybillMangeModel) list.getAdapter().getItem(0)).getUnit());
        // The cancel is recorded on the server as well as in the list.
        assertEquals("", server.query("SELECT usbtel FROM waybill WHERE unit = 'U200205'").get(0).get("usbtel"));
    }
}
