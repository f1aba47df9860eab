/*
 * Checks MainActivity after login. Requests fill in the counts, and the sub-accounts and settings
 * land in AppConfig2's static fields. Each tile must start its screen, a sub-account gets
 * permission toasts, and two back presses exit. A version check downloads a newer package and
 * hands it to the installer through a FileProvider content URI. The static fields are cleared
 * first, so the wait sees this login's values and not ones left by an earlier test.
 */
package com.qualaro.homedecoration;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import com.qualaro.homedecoration.Activity.AbnormalRegistrationActivity;
import com.qualaro.homedecoration.Activity.AppointmentManagementActivity;
import com.qualaro.homedecoration.Activity.CapitalManagementActivity1;
import com.qualaro.homedecoration.Activity.CompanyListActivity;
import com.qualaro.homedecoration.Activity.FenDanStatisticalActivity;
import com.qualaro.homedecoration.Activity.MainActivity;
import com.qualaro.homedecoration.Activity.PersonalCenterActivity;
import com.qualaro.homedecoration.Activity.WaybillManagementActivity;
import com.qualaro.homedecoration.Activity.WorkerFenDanActivity;
import com.qualaro.homedecoration.Widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import app.common.AppConfig2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen (MainActivity) and its version check, against the stand-in. */
public class HomeScreenTest extends AppTestBase {

    /** Clicks a tile and answers the screen it started. */
    private static Intent tile(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // Idling the main looper runs whatever the click posted. getNextStartedActivity is null
        // when the tile started nothing, which the permission test relies on.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void homeShowsCountsLoadsAccountsAndSettingsAndOpensEachTile() throws Exception {
        AppConfig2.childAccounts = null;
        AppConfig2.getInstance().arg = null;
        final MainActivity main = open(loginAs("10001", "admin", "123456"));
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Counts, accounts and settings come from separate requests, so all three must be
                // in before any assertion.
                return text(main, R.id.labShifuzhipaifendan).startsWith("共")
                        && AppConfig2.childAccounts != null && AppConfig2.getInstance().arg != null;
            }
        });
        assertEquals("王师傅", text(main, R.id.labUserName));
        assertEquals("共2单记录", text(main, R.id.labReceiptManagementNum));
        assertEquals("共1单记录", text(main, R.id.labTakeDeliveryManagementNum));
        assertEquals("共3单记录", text(main, R.id.labDistributionInstallationNum));
        assertEquals("共2单记录", text(main, R.id.labConfirmReceiptNum));
        assertEquals("共3单记录", text(main, R.id.labShifuzhipaifendan));
        assertEquals(2, AppConfig2.childAccounts.size());
        assertEquals("zhang", AppConfig2.childAccounts.get(0).getUserid());
        assertEquals("送货上门,自提", AppConfig2.getInstance().arg.getTransneedsort());

        assertOpens(PersonalCenterActivity.class, tile(main, R.id.rlMoreSetting));
        assertOpens(CapitalManagementActivity1.class, tile(main, R.id.llBillManagement));
        assertOpens(AbnormalRegistrationActivity.class, tile(main, R.id.llAbnormalManagement));
        assertOpens(AppointmentManagementActivity.class, tile(main, R.id.llAppointmentManagement));
        assertOpens(WorkerFenDanActivity.class, tile(main, R.id.llShifuzhipaifendan));
        assertOpens(FenDanStatisticalActivity.class, tile(main, R.id.llFendantongjibiao));
        int[] stages = {R.id.llReceiptManagement, R.id.llTakeDeliveryManagement,
                R.id.llDistributionInstallation, R.id.llConfirmReceipt};
        // The four stage tiles open the same screen and differ only by the "type" extra, 0 to 3 in
        // array order.
        for (int type = 0; type < stages.length; type++) {
            Intent waybills = tile(main, stages[type]);
            assertOpens(WaybillManagementActivity.class, waybills);
            assertEquals(type, waybills.getIntExtra("type", -1));
        }
        ((CustomTitleBar) main.findViewById(R.id.mCustomTitleBar)).getTv_left_Title().performClick();
        assertOpens(CompanyListActivity.class, shadowOf(main).getNextStartedActivity());

        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only toasts and leaves the activity running; the second finishes
        // it.
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void subAccountGetsNoPermissionForDispatchAndSubAccounts() throws Exception {
        MainActivity main = open(loginAs("10001", "zhang", "123456"));
        assertNull(AppConfig2.childAccounts);
        for (int id : new int[]{R.id.llShifuzhipaifendan, R.id.llFendantongjibiao}) {
            ShadowToast.reset();
            // A null intent means the tile started nothing; the toast says there is no permission.
            assertNull(tile(main, id));
            assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
        }
        PersonalCenterActivity center = open(tile(main, R.id.rlMoreSetting));
        ShadowToast.reset();
        // The 子账号 entry of the personal center is refused the same way.
        assertNull(PersonalCenterTest.tapMenu(center, "子账号"));
        assertEquals("暂无权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void newerCompanyVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        new File(AppConfig2.imageDir).mkdirs();
        final MainActivity main = open(loginAs("10003", "admin", "123456"));
        // Polls until an activity has been started, which here is the installer once the download
        // is saved.
        Intent install = waitFor(new Callable<Intent>() {
            @Override
            public Intent call() {
                return shadowOf(main).getNextStartedActivity();
            }
        });
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        Uri uri = install.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("com.qualaro.homedecoration.fileprovider", uri.getAuthority());
        // The read grant lets the installer open a content URI it does not own.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] served = (byte[]) server.query("SELECT data FROM stored_file WHERE path = ?",
                "download/HomeApp_10003.apk").get(0).get("data");
        byte[] saved = Files.readAllBytes(new File(AppConfig2.externalDir, "homedecoration.apk").toPath());
        // The bytes the server holds for the company's package must match the saved
        // homedecoration.apk byte for byte.
        assertArrayEquals(served, saved);
        assertTrue(uri.getPath().endsWith("homedecoration.apk"));
    }
}
