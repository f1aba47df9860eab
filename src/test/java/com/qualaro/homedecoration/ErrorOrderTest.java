/*
 * Drives the abnormal-orders screen under Robolectric, using the server from the base class, which
 * must hold waybills Y699003 to Y699005. The screen's four tab pages, search box, date-preset menu
 * and every row action are covered. Small static helpers reach into the ViewPager's fragments and
 * their ListView adapters, so tests read waybill numbers and row views without any layout; the
 * other test classes reuse them. Every check of a list polls through waitFor until the expected
 * waybills show and no progress dialog remains, because loading runs off the main thread. The
 * later tests hold the main message queue's lock so that a reply lands only after the screen is
 * left.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.ym.ErrorDetailsActivity;
import com.qualaro.homedecoration.Activity.ym.ErrorOrderActivity;
import com.qualaro.homedecoration.Activity.ym.FinishActivity;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;
import com.qualaro.homedecoration.Model.ym.AbnormalRecordModel;
import com.qualaro.homedecoration.fragement.ym.ErrorOrderFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Abnormal orders (异常订单) of the ym home screen: tabs, search, date filter and the row actions. */
public class ErrorOrderTest extends AppTestBase {

    /** Logs in as 69903/admin and opens 异常订单 from the home screen's tile. */
    static ErrorOrderActivity openAbnormalOrders() throws Exception {
        return openYmTile(R.id.llAbnormalManagement);
    }

    /**
     * The adapter is cast to FragmentPagerAdapter and asked for the fragment at index: 0 is the
     * page listing everything, and 1 to 3 are the filtered tabs. Callers read the returned
     * fragment's view, so they rely on getItem giving back the fragment already shown.
     */
    static ErrorOrderFragment page(ErrorOrderActivity screen, int index) {
        ViewPager pager = (ViewPager) screen.findViewById(R.id.viewpager);
        return (ErrorOrderFragment) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(index);
    }

    static ListView list(ErrorOrderFragment page) {
        // getView is null until the fragment's view exists, so call this only after its page has
        // been created.
        return (ListView) page.getView().findViewById(R.id.lvData);
    }

    /** Waits until the page lists exactly these waybills, in this order, and no request is under way. */
    static void waitForUnits(final ListView list, String... units) throws Exception {
        // Arrays.asList keeps the order, so the list must match element by element;
        // ErrorRecordTest compares sets instead.
        final List<String> expected = Arrays.asList(units);
        waitFor(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Requiring no progress dialog stops a list that already matches from passing
                // while a reload that will replace it is still running.
                return expected.equals(units(list)) && !loading();
            }
        });
    }

    /** A screen's progress dialog shows while its request is under way. */
    static boolean loading() {
        // Every dialog Robolectric has recorded as shown is scanned, because several can be open
        // at once. Only a ProgressDialog that is still showing counts as loading.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the adapter rather than the child views, so rows that were never laid out still count.
     * Every item must be an AbnormalRecordModel or the cast fails.
     */
    static List<String> units(ListView list) {
        List<String> units = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            units.add(((AbnormalRecordModel) adapter.getItem(i)).getUnit());
        }
        return units;
    }

    /** The row view of a waybill, as the list draws it. */
    static View row(ListView list, String unit) {
        // indexOf gives -1 for a waybill that is not listed, so callers wait until the unit is
        // listed before asking for its row.
        int i = units(list).indexOf(unit);
        // A null convertView asks the adapter for a fresh row; the tests then click views inside
        // it, relying on the adapter binding its listeners in getView.
        return list.getAdapter().getView(i, null, list);
    }

    /** The state a row shows, or null while the waybill is not listed (a reload empties the list first). */
    static String stateOf(ListView list, String unit) {
        return units(list).contains(unit) ? ((TextView) row(list, unit).findViewById(R.id.labBadstate)).getText().toString() : null;
    }

    @Test
    public void tabsListTheirRecordsAndTheSearchAndDateFilterNarrowThem() throws Exception {
        ErrorOrderActivity screen = openAbnormalOrders();
        ListView all = list(page(screen, 0));
        waitForUnits(all, "Y699003", "Y699004", "Y699005");
        TextView total = (TextView) page(screen, 0).getView().findViewById(R.id.labTotal);
        // Three records, 9 pieces and 232.0 kg in all. startsWith lets any text after the weight
        // vary.
        assertTrue(total.getText().toString(), total.getText().toString().startsWith("总共记录:3条  9件 232.0kg"));

        TabLayout tabs = (TabLayout) screen.findViewById(R.id.tablayout);
        String[] expected = {"Y699003", "Y699004", "Y699005"};
        // Tabs 1 to 3 each list exactly one waybill, expected[i - 1]; for example, tab 2 lists
        // only Y699004.
        for (int i = 1; i < 4; i++) {
            tabs.getTabAt(i).select();
            waitForUnits(list(page(screen, i)), expected[i - 1]);
        }
        tabs.getTabAt(0).select();
        // Going back to tab 0 must show all three again.
        waitForUnits(all, "Y699003", "Y699004", "Y699005");

        EditText search = (EditText) page(screen, 0).getView().findViewById(R.id.tbSearch);
        search.setText("萧先生");
        // No wait comes before this check, so the search must filter the loaded list on the text
        // change, without a request. The total then shows only the record count.
        assertEquals(Arrays.asList("Y699003"), units(all));
        assertEquals("总共记录:1条", total.getText().toString());
        // Clearing the search restores the full list, so the date filter below starts from all
        // three.
        search.setText("");

        // The title bar's search icon opens the date-preset dialog, whose title reads 账单管理.
        screen.titleBar.getIvSearch().performClick();
        Dialog dates = ShadowDialog.getLatestDialog();
        assertEquals("账单管理", ((TextView) dates.findViewById(R.id.labTitle)).getText().toString());
        GridView menu = (GridView) dates.findViewById(R.id.gv_menu);
        // Position 2 is the 前三日 preset. After the reload Y699005 is gone, so its date must lie
        // outside that range in the server data.
        menu.performItemClick(null, 2, 2); // 前三日
        waitForUnits(all, "Y699003", "Y699004");
    }

    @Test
    public void rowActionsOpenFinishAndDetailsDialNavigateDispatchAndBook() throws Exception {
        final ErrorOrderActivity screen = openAbnormalOrders();
        ListView all = list(page(screen, 0));
        waitForUnits(all, "Y699003", "Y699004", "Y699005");

        row(all, "Y699003").findViewById(R.id.labEND).performClick();
        Intent finish = nextScreen(screen);
        assertEquals(FinishActivity.class.getName(), finish.getComponent().getClassName());
        // The whole record travels to FinishActivity as the serializable extra
        // "WayBillDetailModelObj".
        assertEquals("Y699003", ((AbnormalRecordModel) finish.getSerializableExtra("WayBillDetailModelObj")).getUnit());
        row(all, "Y699003").findViewById(R.id.labDetails).performClick();
        assertEquals(ErrorDetailsActivity.class.getName(), nextScreen(screen).getComponent().getClassName());
        row(all, "Y699003").findViewById(R.id.ivConsigneeMb).performClick();
        Intent dial = nextScreen(screen);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13555556666", dial.getDataString());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Installing a package under the map app's name lets the address click pick that app. The
        // intent must target it and carry the URI-encoded address in its data.
        shadowOf(app.getPackageManager()).installPackage(amap);
        row(all, "Y699003").findViewById(R.id.addressLL).performClick();
        Intent map = nextScreen(screen);
        assertEquals("com.autonavi.minimap", map.getPackage());
        assertTrue(map.getDataString().contains(android.net.Uri.encode("广州市海珠区示例巷3号")));

        // 分单 to the sub-account wang, with the dispatch SMS to the consignee
        row(all, "Y699003").findViewById(R.id.labInstall).performClick();
        // The latest dialog lists the sub-accounts. Picking position 0 and pressing btn_pos sends
        // the split.
        ListView accounts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvData);
        accounts.performItemClick(null, 0, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
        waitForUnits(all, "Y699004", "Y699005");
        TextView total = (TextView) page(screen, 0).getView().findViewById(R.id.labTotal);
        // The split row leaves the list: 3 to 2 records, 9 to 4 pieces and 232.0 to 82.0 kg. So
        // Y699003 counted 5 pieces and 150.0 kg.
        assertTrue(total.getText().toString(), total.getText().toString().startsWith("总共记录:2条  4件 82.0kg"));
        assertEquals("wang", server.query("SELECT usbtel FROM waybill WHERE unit = 'Y699003'").get(0).get("usbtel"));
        List<Map<String, Object>> sms = waitFor(new Callable<List<Map<String, Object>>>() {
            @Override
            public List<Map<String, Object>> call() throws Exception {
                // The SMS row is written after the split; returning null keeps waitFor polling
                // until it exists.
                List<Map<String, Object>> rows = server.query("SELECT mb, content FROM sms WHERE unit = 'Y699003'");
                return rows.isEmpty() ? null : rows;
            }
        });
        assertEquals("13555556666", sms.get(0).get("mb"));
        // The message text must carry the chosen worker's name.
        assertTrue(sms.get(0).get("content").toString(), sms.get(0).get("content").toString().contains("王小工"));

        // 预约 on the 未预约 tab: date from the date dialog, then the note
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(1).select();
        ListView notBooked = list(page(screen, 1));
        waitForUnits(notBooked, "Y699003");
        row(notBooked, "Y699003").findViewById(R.id.labYY).performClick();
        Dialog booking = ShadowDialog.getLatestDialog();
        booking.findViewById(R.id.llDate).performClick();
        // tv_ensure accepts the date picker's preset date. The date is read back from tbDate, so
        // the assertion never depends on today's date.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ensure).performClick();
        String date = ((TextView) booking.findViewById(R.id.tbDate)).getText().toString();
        ((EditText) booking.findViewById(R.id.tbcontent)).setText("周六上门更换柜门");
        booking.findViewById(R.id.btn_pos).performClick();
        // With no units given, this waits for an empty list: a booked record leaves the 未预约 tab.
        waitForUnits(notBooked);
        Map<String, Object> booked = server.query("SELECT khyydate, khyysjd, khyycontent FROM abnormal WHERE unit = 'Y699003'").get(0);
        assertEquals(date, booked.get("khyydate"));
        // The test never picks a time slot, so "全天" is what the booking sends by default.
        assertEquals("全天", booked.get("khyysjd"));
        assertEquals("周六上门更换柜门", booked.get("khyycontent"));
    }

    @Test
    public void aRecreatedScreenLoadsAndFiltersThePagesItShows() throws Exception {
        // The home flow is built by hand instead of through openAbnormalOrders, to keep the
        // ActivityController that recreate needs.
        YMMainActivity home = open(loginAs("69903", "admin", "123456"));
        nextScreen(home);   // the page the home screen opens at once
        home.findViewById(R.id.llAbnormalManagement).performClick();
        ActivityController<ErrorOrderActivity> controller = Robolectric.buildActivity(ErrorOrderActivity.class, nextScreen(home)).setup();
        waitForUnits(list(page(controller.get(), 0)), "Y699003", "Y699004", "Y699005");

        // recreate destroys the activity and builds a new one. The new pages must load again, and
        // the date filter must reach the new fragments, not the old ones.
        ErrorOrderActivity screen = controller.recreate().get();   // e.g. the phone is turned
        ListView all = list(page(screen, 0));
        waitForUnits(all, "Y699003", "Y699004", "Y699005");
        screen.titleBar.getIvSearch().performClick();
        ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_menu)).performItemClick(null, 2, 2); // 前三日
        waitForUnits(all, "Y699003", "Y699004");
    }

    @Test
    public void aSplitAnsweredAfterTheScreenIsLeftShowsNoFailure() throws Exception {
        // Home is kept as a controller so it can be stopped and later restarted the way Android
        // does when the user comes back.
        ActivityController<YMMainActivity> home = Robolectric.buildActivity(YMMainActivity.class, loginAs("69903", "admin", "123456")).setup();
        nextScreen(home.get());
        home.get().findViewById(R.id.llAbnormalManagement).performClick();
        Intent next = nextScreen(home.get());
        // Home is paused and stopped before the orders screen starts, matching the order of a real
        // screen change.
        home.pause().stop();
        ActivityController<ErrorOrderActivity> screen = Robolectric.buildActivity(ErrorOrderActivity.class, next).setup();
        ListView all = list(page(screen.get(), 0));
        waitForUnits(all, "Y699003", "Y699004", "Y699005");
        row(all, "Y699003").findViewById(R.id.labInstall).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvData)).performItemClick(null, 0, 0);
        // While this thread holds the main MessageQueue's monitor, a background thread cannot
        // enqueue its reply. The reply is therefore handled only after the screen below is
        // destroyed.
        synchronized (Looper.getMainLooper().getQueue()) {   // the reply waits to post until the user is back home
            confirm();
            screen.pause();
            home.restart().start().resume();
            screen.stop().destroy();
        }
        // Waits until the server has recorded the split and answered() reports true, so the reply
        // has reached the app.
        waitFor(() -> "wang".equals(server.query("SELECT usbtel FROM waybill WHERE unit = 'Y699003'").get(0).get("usbtel")) && answered());
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView message = dialog.findViewById(R.id.txt_msg);
            // No shown dialog may carry a message starting with 连接失败 (connection failed). The late
            // reply must be dropped without an error.
            assertFalse(dialog.isShowing() && message != null && message.getText().toString().startsWith("连接失败"));
        }
    }

    @Test
    public void aListAnsweredAfterTheScreenIsLeftIsDropped() throws Exception {
        YMMainActivity home = open(loginAs("69903", "admin", "123456"));
        nextScreen(home);
        home.findViewById(R.id.llAbnormalManagement).performClick();
        ActivityController<ErrorOrderActivity> screen = Robolectric.buildActivity(ErrorOrderActivity.class, nextScreen(home)).setup();
        waitForUnits(list(page(screen.get(), 0)), "Y699003", "Y699004", "Y699005");
        synchronized (Looper.getMainLooper().getQueue()) {   // the reply waits to post until the screen is gone
            // The reload request starts inside the locked block, so its reply cannot arrive before
            // destroy.
            screen.get().titleBar.getIvSearch().performClick();
            ((GridView) ShadowDialog.getLatestDialog().findViewById(R.id.gv_menu)).performItemClick(null, 2, 2);   // 前三日
            screen.pause().stop().destroy();
        }
        // There is no list to check; the test passes if handling the reply for the destroyed
        // screen throws nothing.
        waitFor(AppTestBase::answered);
    }

    @Test
    public void aSplitRemovesItsOwnRowFromAListSearchedMeanwhile() throws Exception {
        ErrorOrderFragment page = page(openAbnormalOrders(), 0);
        ListView all = list(page);
        waitForUnits(all, "Y699003", "Y699004", "Y699005");
        row(all, "Y699003").findViewById(R.id.labInstall).performClick();
        ((ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvData)).performItemClick(null, 0, 0);
        confirm();
        ((EditText) page.getView().findViewById(R.id.tbSearch)).setText("Y699004");   // before the reply
        waitFor(() -> !server.query("SELECT * FROM sms WHERE unit = 'Y699003'").isEmpty() && answered());
        // When the reply removes Y699003, the searched list must keep only Y699004: no other row
        // is touched and the unfiltered list is not restored.
        assertEquals(Arrays.asList("Y699004"), units(all));
    }
}
