/*
 * Dispatches a waybill to a sub-account from the home tile of company 10001. The test checks the
 * total and the local search, dispatches the top row with the amount box left unticked, then
 * checks that the row leaves the list and that the server holds the sub-account and the isshowcost
 * flag. Last it taps refresh and waits for the list to be rebuilt from the server.
 */
package com.qualaro.homedecoration;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.MainActivity;
import com.qualaro.homedecoration.Activity.WorkerFenDanActivity;
import com.qualaro.homedecoration.Widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;

/** Dispatch to a sub-account (师傅分单) from the home tile against the stand-in. */
public class DispatchTest extends AppTestBase {

    @Test
    public void searchDispatchToASubAccountAndRefresh() throws Exception {
        // The sub-account cache is cleared so the wait below sees the list loaded for this login.
        AppConfig2.childAccounts = null;
        MainActivity main = open(loginAs("10001", "admin", "123456"));
        waitFor(() -> AppConfig2.childAccounts != null);
        main.findViewById(R.id.llShifuzhipaifendan).performClick();
        WorkerFenDanActivity screen = open(nextScreen(main));
        ListView list = (ListView) screen.findViewById(R.id.lvData);
        // The list must hold all three waybills and have laid out rows before they are read.
        waitFor(() -> list.getAdapter().getCount() == 3 && list.getChildCount() > 0);
        assertEquals("总共记录:3条", ((TextView) screen.findViewById(R.id.labTotal)).getText().toString());
        EditText search = (EditText) screen.findViewById(R.id.tbSearch);
        search.setText("郑先生");
        // The search filters at once, with no wait, so the match is made on the device; one of the
        // three waybills matches.
        assertEquals(1, list.getAdapter().getCount());
        search.setText("");

        // After the search is cleared the rows are laid out again before one is clicked.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("U100103", ((TextView) list.getChildAt(0).findViewById(R.id.labBillNo)).getText().toString());
        list.getChildAt(0).findViewById(R.id.labFendan).performClick();
        ListView accounts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvData);   // 显示金额 left unticked
        // The picker lists the two sub-accounts of this company.
        waitFor(() -> accounts.getChildCount() == 2);
        accounts.performItemClick(accounts.getChildAt(0), 0, 0);   // 张小工 zhang
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitFor(() -> "分单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The dispatched waybill leaves the list, so 3 becomes 2.
        assertEquals(2, list.getAdapter().getCount());
        Map<String, Object> row = server.query("SELECT usbtel, usbname, isshowcost FROM waybill WHERE unit = 'U100103'").get(0);
        assertEquals("zhang", row.get("usbtel"));
        assertEquals("张小工", row.get("usbname"));
        // "0" is what the unticked amount box leaves in isshowcost.
        assertEquals("0", row.get("isshowcost"));

        // Refresh is judged by object identity: a reloaded list holds new item objects, while the
        // count stays at 2.
        Object before = list.getAdapter().getItem(0);
        ((CustomTitleBar) screen.findViewById(R.id.mCustomTitleBar)).getTv_right_Title().performClick();   // 刷新
        waitFor(() -> list.getAdapter().getItem(0) != before);
        assertEquals(2, list.getAdapter().getCount());
    }
}
