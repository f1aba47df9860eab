/*
 * Exercises the main home screen's waybill tiles against the server data for company 10001.
 * openTile opens WaybillManagementActivity from a tile. tabList and tabPage reach the stage tab
 * pages by type, and own reaches the done list that sits beside the view pager. The row helpers
 * build fresh row views from the adapter so their buttons can be clicked without scrolling, and
 * tapForDetail checks the detail intent's extras as one string. After each action the tests
 * compare list counts, totals text and server rows.
 */
package com.qualaro.homedecoration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.AppointmentManagementActivity;
import com.qualaro.homedecoration.Activity.MainActivity;
import com.qualaro.homedecoration.Activity.WayBillDetailActivity;
import com.qualaro.homedecoration.Activity.WaybillManagementActivity;
import com.qualaro.homedecoration.Model.WaybillMangeModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The main home screen's waybill lists: the stage tabs, the row actions, appointments and the dispatch detail. */
public class WaybillManagementTest extends WaybillScreensTestBase {

    /**
     * tile is the home screen view id; the screen it opens is the home screen's next started
     * activity.
     */
    private WaybillManagementActivity openTile(MainActivity main, int tile) throws Exception {
        main.findViewById(tile).performClick();
        return open(nextScreen(main));
    }

    /** The activity's own view (the done list and its totals), not the one inside a tab's page. */
    @SuppressWarnings("unchecked")
    private static <V extends View> V own(WaybillManagementActivity w, int id) {
        // The done list and its totals share the view pager's parent. Only that parent's direct
        // children are searched, because each tab page has views with the same ids and
        // findViewById could return one of those first.
        ViewGroup root = (ViewGroup) w.findViewById(R.id.viewpager).getParent();
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == id) {
                return (V) root.getChildAt(i);
            }
        }
        // Returns null when no direct child has the id.
        return null;
    }

    private static View row(ListView list, int position) {
        // Each call inflates a new row without a recycled view, so its buttons act on that
        // position's data even if the row isn't on screen.
        return list.getAdapter().getView(position, null, list);
    }

    private static int positionOf(ListView list, String unit) {
        for (int i = 0; i < count(list); i++) {
            if (((WaybillMangeModel) list.getAdapter().getItem(i)).getUnit().equals(unit)) {
                return i;
            }
        }
        // Returns -1 when no row has that unit.
        return -1;
    }

    private static View rowOf(ListView list, String unit) {
        return row(list, positionOf(list, unit));
    }

    /** Taps a row and answers the detail screen it opens: its type, dispatch and title. */
    private static Intent tapForDetail(WaybillManagementActivity w, ListView list, int position, String extras) throws Exception {
        list.performItemClick(null, position, 0);
        Intent detail = nextScreen(w);
        // type, pdflag and title are joined by spaces, for example "1 PD1002 提货管理"; a missing int
        // extra shows as -1 and a missing string as null.
        assertEquals(extras, detail.getIntExtra("type", -1) + " " + detail.getStringExtra("pdflag") + " " + detail.getStringExtra("title"));
        return detail;
    }

    /** A finger's tap at the middle of the view, as the screen's window receives it. */
    private static void touch(Activity screen, View target) {
        int[] at = new int[2];
        target.getLocationInWindow(at);
        // Window coordinates of the view's centre: a 48×48 view at (100, 40) is tapped at (124,
        // 64).
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the decor view goes through normal hit testing, so the tap only
        // reaches the icon if no other view covers that point.
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        screen.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        // The click handling posted by the up event runs when the main looper is idled.
        ShadowLooper.idleMainLooper();
    }

    private static void chooseLastThreeDays() {
        ((GridView) latestDialog().findViewById(R.id.gv_menu)).performItemClick(null, 2, 2);
    }

    @Test
    public void aTileOpensItsStageTabWithTotalsSearchRefreshAndTheDoneList() throws Exception {
        final WaybillManagementActivity w = openTile(open(loginAs("10001", "admin", "123456")), R.id.llTakeDeliveryManagement);
        final ListView take = tabList(w, 1);
        waitFor(() -> count(take) == 1);
        // The take-delivery tile opens on tab 1 in both the pager and the tab bar.
        assertEquals(1, ((ViewPager) w.findViewById(R.id.viewpager)).getCurrentItem());
        assertEquals(1, ((TabLayout) w.findViewById(R.id.tablayout)).getSelectedTabPosition());
        assertEquals("U100103", ((TextView) row(take, 0).findViewById(R.id.labBillNo)).getText().toString());
        tapForDetail(w, take, 0, "1 PD1002 提货管理");
        View page = tabPage(w, 1);
        // The totals line sums the single listed order: its volume, piece count and fee.
        assertEquals("总共记录:1条  2.400方  5件  费用:200.0元", ((TextView) page.findViewById(R.id.labTotal)).getText().toString());

        EditText search = page.findViewById(R.id.tbSearch);
        search.setText("没有这张单");
        // Search filters the rows as the text changes, so counts are read without waiting.
        assertEquals(0, count(take));
        search.setText("衣柜");
        assertEquals(1, count(take));

        // The server change shows only after the refresh button reloads the tab, which then lists
        // U100101 next to U100103.
        server.query("UPDATE waybill SET stage = 1 WHERE unit = 'U100101'");
        w.findViewById(R.id.ll_refresh).performClick();
        waitFor(() -> count(take) == 2);

        ((ViewGroup) w.findViewById(R.id.segment_view)).getChildAt(1).performClick();
        chooseLastThreeDays();
        final ListView done = own(w, R.id.lvData);
        waitFor(() -> count(done) == 2);
        assertEquals("总共记录:2条  1.050方  3件  费用:155.0元", ((TextView) own(w, R.id.labTotal)).getText().toString());
        // Done rows hide the abnormal action.
        assertEquals(View.GONE, row(done, 0).findViewById(R.id.llAbnormal).getVisibility());
        tapForDetail(w, done, 0, "4 PD1004 已完成");
    }

    @Test
    public void aDoneListReplyWithoutRowsShowsItInTheAlert() throws Exception {
        final WaybillManagementActivity w = openTile(open(loginAs("10001", "admin", "123456")), R.id.llReceiptManagement);
        waitFor(() -> count(tabList(w, 0)) == 2 && answered());
        server.query("UPDATE companies SET appservice = 0 WHERE companyid = '10001'");   // the reply carries only a message
        ((ViewGroup) w.findViewById(R.id.segment_view)).getChildAt(1).performClick();
        chooseLastThreeDays();
        final TextView message = waitFor(() -> latestDialog().findViewById(R.id.txt_msg));
        waitFor(() -> message.getText().length() > 0);
        // The alert shows the server's message text as it came back.
        assertTrue(message.getText().toString().contains("The ConnectionString property has not been initialized."));
        // A reply with only a message adds no rows to the done list.
        assertEquals(0, count(own(w, R.id.lvData)));
    }

    @Test
    public void rowActionsMoveTheOrdersThroughTheStages() throws Exception {
        final WaybillManagementActivity w = openTile(open(loginAs("10001", "admin", "123456")), R.id.llReceiptManagement);
        TabLayout tabs = w.findViewById(R.id.tablayout);
        final ListView receive = tabList(w, 0);
        waitFor(() -> count(receive) == 2);
        tapForDetail(w, receive, 0, "0 PD1001 接单管理");
        row(receive, 0).findViewById(R.id.labReceipt).performClick();   // U100102
        confirm();
        waitFor(() -> count(receive) == 1);
        // 拒单 asks for a reason, which ends up in refusereason with the order at stage -1, as the
        // final query shows.
        row(receive, 0).findViewById(R.id.labAbnormal).performClick();  // 拒单 U100101
        ((EditText) latestDialog().findViewById(R.id.tbreason)).setText("客户取消");
        confirm();
        waitFor(() -> count(receive) == 0);

        // The accepted U100102 now joins U100103 in tab 1.
        tabs.getTabAt(1).select();
        final ListView take = tabList(w, 1);
        waitFor(() -> count(take) == 2);
        row(take, 0).findViewById(R.id.labTakeGoods).performClick();   // U100102
        confirm();
        waitFor(() -> count(take) == 1);

        tabs.getTabAt(2).select();
        final ListView install = tabList(w, 2);
        waitFor(() -> count(install) == 4);
        // The row view is kept, so the later install click still acts on U100102 after the list
        // reloads.
        View u100102 = row(install, 0);
        u100102.findViewById(R.id.labappointment).performClick();
        Dialog booking = latestDialog();
        booking.findViewById(R.id.llDate).performClick();
        latestDialog().findViewById(R.id.tv_ensure).performClick();
        String date = ((TextView) booking.findViewById(R.id.tbDate)).getText().toString();
        ((EditText) booking.findViewById(R.id.tbcontent)).setText("下午两点上门");
        booking.findViewById(R.id.btn_pos).performClick();
        // The date read from the dialog, together with the typed content, identifies this booking
        // on the server.
        waitFor(() -> !server.query("SELECT unit FROM waybill WHERE khyycontent = '下午两点上门' AND khyydate = ?", date).isEmpty());
        u100102.findViewById(R.id.labInstall).performClick();
        confirm();
        waitFor(() -> count(install) == 3);
        // The refused order sits at stage -1 with its reason; the installed order is at stage 3
        // with an empty reason.
        assertEquals("[{unit=U100101, stage=-1, refusereason=客户取消}, {unit=U100102, stage=3, refusereason=}]",
                server.query("SELECT unit, stage, refusereason FROM waybill WHERE unit IN ('U100101', 'U100102') ORDER BY unit").toString());

        View first = rowOf(install, "U100104");
        first.findViewById(R.id.ivConsigneeMb).performClick();
        Intent dial = shadowOf(w).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The phone icon starts a dial intent carrying the consignee's number.
        assertEquals("tel:13633334444", dial.getDataString());
        first.findViewById(R.id.llAddress).performClick();
        // Without the map package installed, no activity starts and a toast is shown instead.
        assertNull(shadowOf(w).getNextStartedActivity());
        assertEquals("请下载高德地图", ShadowToast.getTextOfLatestToast());
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        // Adding the package to the shadow package manager is enough for the screen to treat the
        // map app as present.
        shadowOf(app.getPackageManager()).installPackage(amap);
        first.findViewById(R.id.llAddress).performClick();
        Intent map = shadowOf(w).getNextStartedActivity();
        assertEquals("com.autonavi.minimap", map.getPackage());
        // The map Uri's dname parameter carries the consignee address.
        assertEquals("北京市朝阳区示例路4号", map.getData().getQueryParameter("dname"));
    }

    @Test
    public void theAppointmentsTileListsTheBookedOrders() throws Exception {
        MainActivity main = open(loginAs("10001", "admin", "123456"));
        main.findViewById(R.id.llAppointmentManagement).performClick();
        AppointmentManagementActivity appointments = open(nextScreen(main));
        chooseLastThreeDays();
        final ListView list = appointments.findViewById(R.id.lvData);
        waitFor(() -> count(list) == 1);
        View row = row(list, 0);
        assertEquals("U100105", ((TextView) row.findViewById(R.id.labBillNo)).getText().toString());
        // The shown time is compared with the server's stored value, so the check does not depend
        // on a fixed date.
        assertEquals(server.query("SELECT khyydate FROM waybill WHERE unit = 'U100105'").get(0).get("khyydate"),
                ((TextView) row.findViewById(R.id.labAttTime)).getText().toString());
        assertEquals("客户上午在家", ((TextView) row.findViewById(R.id.labcontent)).getText().toString());

        // The title bar shows the search icon but no right-hand title: a finger on each icon reaches that icon.
        touch(appointments, appointments.titleBar.getIvSearch());
        // A touch at the search icon's centre opens its dialog.
        assertTrue(latestDialog().isShowing());
        latestDialog().dismiss();
        touch(appointments, appointments.titleBar.getIvBack());
        // A touch at the back icon finishes the screen.
        assertTrue(appointments.isFinishing());
    }

    @Test
    public void theDispatchDetailListsSearchesBooksAndInstalls() throws Exception {
        final WaybillManagementActivity w = openTile(open(loginAs("10001", "admin", "123456")), R.id.llConfirmReceipt);
        final ListView sign = tabList(w, 3);
        waitFor(() -> count(sign) == 2);
        // The 确认签收 tile opens on tab 3.
        tapForDetail(w, sign, 0, "3 PD1003 确认签收");
        ((TabLayout) w.findViewById(R.id.tablayout)).getTabAt(2).select();
        final ListView install = tabList(w, 2);
        waitFor(() -> count(install) == 3);
        // U100109 is looked up by unit because its position among the three rows is not fixed.
        final WayBillDetailActivity detail = open(tapForDetail(w, install, positionOf(install, "U100109"), "2 PD1004 配送安装"));
        final ListView list = detail.findViewById(R.id.lvData);
        waitFor(() -> count(list) == 1);
        assertEquals("U100109", ((TextView) row(list, 0).findViewById(R.id.labBillNo)).getText().toString());
        EditText search = detail.findViewById(R.id.tbSearch);
        search.setText("U100108");
        assertEquals(0, count(list));
        // Clearing the search brings the row back before its buttons are clicked.
        search.setText("");

        row(list, 0).findViewById(R.id.labappointment).performClick();
        Dialog booking = latestDialog();
        booking.findViewById(R.id.llDate).performClick();
        latestDialog().findViewById(R.id.tv_ensure).performClick();
        ((EditText) booking.findViewById(R.id.tbcontent)).setText("周末上门");
        booking.findViewById(R.id.btn_pos).performClick();
        waitFor(() -> !server.query("SELECT unit FROM waybill WHERE unit = 'U100109' AND khyycontent = '周末上门'").isEmpty());

        row(list, 0).findViewById(R.id.labInstall).performClick();
        confirm();
        // Installing the only order in the dispatch closes the detail screen.
        waitFor(() -> detail.isFinishing());
        assertEquals("[{stage=3}]", server.query("SELECT stage FROM waybill WHERE unit = 'U100109'").toString());
    }
}
