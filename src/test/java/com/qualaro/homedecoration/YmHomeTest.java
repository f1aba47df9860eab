/*
 * Checks the second home screen after login: what it loads, and where each of its buttons leads.
 * The helper opens clicks one view and names the activity that started, using nameOf to append
 * ":page" when the intent carries a page extra. The test clears the cached templates, sub-accounts
 * and arg in AppConfig2 so that their reload can be seen. It then checks the automatic start of
 * waybill page 1 and the start-up upload, the counts, the title buttons and every tile. Last, it
 * checks that a restart refreshes a count after a change on the server.
 */
package com.qualaro.homedecoration;

import android.content.Intent;

import com.qualaro.homedecoration.Activity.CapitalManagementActivity1;
import com.qualaro.homedecoration.Activity.CompanyListActivity;
import com.qualaro.homedecoration.Activity.FenDanStatisticalActivity;
import com.qualaro.homedecoration.Activity.PersonalCenterActivity;
import com.qualaro.homedecoration.Activity.WorkerFenDanActivity;
import com.qualaro.homedecoration.Activity.ym.ErrorOrderActivity;
import com.qualaro.homedecoration.Activity.ym.ErrorOrderRecordActivity;
import com.qualaro.homedecoration.Activity.ym.OperationActivity;
import com.qualaro.homedecoration.Activity.ym.WaybillManagementActivity;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;
import com.qualaro.homedecoration.Service.ym.UpdateImageService;
import com.qualaro.homedecoration.Widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The second home screen (ym): name, counts, templates, sub-accounts, uploads and its tiles. */
public class YmHomeTest extends AppTestBase {

    /**
     * The tiles are clicked one after another in a single frame, which is why the looper is idled
     * before each click.
     */
    private static String opens(YMMainActivity home, android.view.View view) {
        ShadowLooper.idleMainLooper();   // ButterKnife takes one click per frame
        view.performClick();
        return nameOf(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void homeLoadsItsDataAndEachTileOpensItsScreen() throws Exception {
        Intent start = loginAs("69903", "admin", "123456");
        // These fields are shared static and singleton state, so they are cleared first; otherwise
        // the wait below could pass on values left from an earlier test.
        AppConfig2.childAccounts = null;
        AppConfig2.getInstance().smsTemplates = null;
        AppConfig2.getInstance().arg = null;
        ActivityController<YMMainActivity> controller = Robolectric.buildActivity(YMMainActivity.class, start).setup();
        YMMainActivity home = controller.get();
        // On setup, the home screen starts waybill page 1 on its own before any tile is clicked.
        assertEquals(WaybillManagementActivity.class.getName() + ":1", nameOf(shadowOf(home).getNextStartedActivity()));
        Intent upload = shadowOf(home).getNextStartedService();
        assertEquals(UpdateImageService.class.getName(), upload.getComponent().getClassName());
        // The start-up upload carries an empty unit, which is the intent runUpload in YmSignInTest
        // passes over.
        assertEquals("", upload.getStringExtra("LQ_INTENT_UPDATE_UNIT"));
        waitFor(() -> text(home, R.id.labTakeDeliveryManagementNum).equals("共6单记录")
                && AppConfig2.getInstance().smsTemplates != null && AppConfig2.childAccounts != null
                && AppConfig2.getInstance().arg != null);
        assertEquals("刘师傅", text(home, R.id.labUserName));
        assertEquals("共1单记录", text(home, R.id.labReceiptManagementNum));
        assertEquals("共3单记录", text(home, R.id.labConfirmReceiptNum));
        assertEquals("共1单记录", text(home, R.id.labDistributionInstallationNum));
        assertEquals("共5单记录", text(home, R.id.labShifuzhipaifendan));
        assertEquals(2, AppConfig2.getInstance().smsTemplates.size());
        assertEquals("wang", AppConfig2.childAccounts.get(0).getUserid());

        CustomTitleBar bar = home.findViewById(R.id.mCustomTitleBar);
        assertEquals(OperationActivity.class.getName(), opens(home, bar.getTv_right_Title()));
        assertEquals(CompanyListActivity.class.getName(), opens(home, bar.getTv_left_Title()));
        // tiles and screens are paired by index and must keep the same order. The last two tiles
        // open the same activity and differ only in page, 1 versus 3.
        int[] tiles = {R.id.rlMoreSetting, R.id.llBillManagement, R.id.llAbnormalManagement, R.id.llAppointmentManagement,
                R.id.llShifuzhipaifendan, R.id.llFendantongjibiao, R.id.llTakeDeliveryManagement, R.id.llConfirmReceipt};
        String[] screens = {PersonalCenterActivity.class.getName(), CapitalManagementActivity1.class.getName(),
                ErrorOrderActivity.class.getName(), ErrorOrderRecordActivity.class.getName(), WorkerFenDanActivity.class.getName(),
                FenDanStatisticalActivity.class.getName(), WaybillManagementActivity.class.getName() + ":1",
                WaybillManagementActivity.class.getName() + ":3"};
        for (int i = 0; i < tiles.length; i++) {
            assertEquals(screens[i], opens(home, home.findViewById(tiles[i])));
        }

        // Setting Y699001 to stage 2 moves it into the confirm count, so that count should go from
        // 3 to 4.
        server.query("UPDATE waybill SET stage = 2 WHERE unit = 'Y699001'");   // taken on another screen
        // Running the lifecycle through restart makes the home screen load its counts again;
        // without this the label would stay at 3.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> text(home, R.id.labConfirmReceiptNum).equals("共4单记录"));
    }

    private static String nameOf(Intent next) {
        // The -1 default is never used, because the page is only read when hasExtra reports it.
        return next.getComponent().getClassName() + (next.hasExtra("page") ? ":" + next.getIntExtra("page", -1) : "");
    }
}
