/*
 * Logs in as a company admin, opens 账单管理 from its tile and picks the 前三日 preset in the dialog
 * shown on opening. It checks the totals: two bills worth 155.0, of which 45.0 is settled and
 * 110.0 unsettled, plus 40.0 abnormal, one bill each. Tapping the abnormal box then narrows the
 * RecyclerView to that one bill, whose phone opens the dialer.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.CapitalManagementActivity1;
import com.qualaro.homedecoration.Activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Funds (账单管理) from the home tile against the stand-in. */
public class FundsTest extends AppTestBase {

    @Test
    public void lastThreeDaysFillTheFourTabsAndThePhoneDials() throws Exception {
        MainActivity main = open(loginAs("10001", "admin", "123456"));
        main.findViewById(R.id.llBillManagement).performClick();
        CapitalManagementActivity1 funds = open(nextScreen(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        GridView presets = (GridView) dialog.findViewById(R.id.gv_menu);
        // Position 2 is 前三日; its child view is passed too, alongside the position and id.
        presets.performItemClick(presets.getChildAt(2), 2, 2);   // 前三日

        RecyclerView list = (RecyclerView) funds.findViewById(R.id.lvData);
        // The wait also needs laid-out children, since getChildCount counts only rows the
        // RecyclerView has drawn.
        waitFor(() -> text(funds, R.id.labAllNum).equals("2（单）") && list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("155.0", text(funds, R.id.labTotalMoney));
        assertEquals("45.0", text(funds, R.id.labSettlement));
        assertEquals("110.0", text(funds, R.id.labUnsettled));
        assertEquals("40.0", text(funds, R.id.labAbnormal));
        assertEquals("1（单）", text(funds, R.id.tvSettlementNum));
        assertEquals("1（单）", text(funds, R.id.tvUnsettledNUm));
        assertEquals("1（单）", text(funds, R.id.tvAbnormalNum));

        funds.findViewById(R.id.llAbnormal).performClick();
        // The item count and the child count must both drop to 1 before getChildAt(0) is the
        // abnormal bill.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("¥40.0", ((TextView) list.getChildAt(0).findViewById(R.id.labPrice)).getText().toString());
        list.getChildAt(0).findViewById(R.id.labConsigneeMb).performClick();
        Intent dial = shadowOf(funds).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13633334444", dial.getDataString());
    }
}
