/*
 * Covers the waybill management screen and holds helpers the other ym tests share. page and
 * controlledPage open a home tile's screen. tab selects a tab and waits until its list and total
 * settle. view finds a view inside a tab's fragment. units reads the units an adapter holds, and
 * row builds one row's view. The tests check the lists and totals per tab, search and the date
 * filter, the row actions (take, book, dispatch, finish) and what they write to the server, and
 * the buttons that open other screens, dial or navigate. They also check hidden fields, and
 * replies that arrive after the screen is destroyed.
 */
package com.qualaro.homedecoration;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.ym.AbnormalRegistrationActivity;
import com.qualaro.homedecoration.Activity.ym.FillSignInActivity;
import com.qualaro.homedecoration.Activity.ym.OrderDetailsActivity;
import com.qualaro.homedecoration.Activity.ym.WaybillManagementActivity;
import com.qualaro.homedecoration.Activity.ym.YMMainActivity;
import com.qualaro.homedecoration.Model.WaybillMangeModel;
import com.qualaro.homedecoration.Widget.CustomTitleBar;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.common.HttpHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The waybill screen (ym) the home tiles open: tabs of types, their lists, totals, search, date filter and row actions. */
public class YmWaybillTest extends AppTestBase {

    static <V extends android.view.View> V view(WaybillManagementActivity screen, int tab, int id) {
        // The tag is the one FragmentPagerAdapter gives the fragment at a given position. The
        // fragment has to exist already, or findFragmentByTag returns null and the call fails.
        String tag = "android:switcher:" + R.id.viewpager + ":" + tab;
        return screen.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(id);
    }

    static TextView total(WaybillManagementActivity screen, int tab) {
        return view(screen, tab, R.id.labTotal);
    }

    static List<String> units(ListView list) {
        // Units are listed in adapter order, so callers compare the exact order as well as the
        // contents.
        List<String> units = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            units.add(((WaybillMangeModel) list.getAdapter().getItem(i)).getUnit());
        }
        return units;
    }

    /** Selects a tab as a user does and waits until its list shows the units and its loading is over. */
    static ListView tab(WaybillManagementActivity screen, int tab, String... expected) throws Exception {
        ((TabLayout) screen.findViewById(R.id.tablayout)).getTabAt(tab).select();
        ListView list = view(screen, tab, R.id.lvData);
        // The wait needs three things at once: the units match in order, the total begins with
        // "总共记录:N条" where N is the number expected, and the loading is answered.
        waitFor(() -> units(list).equals(Arrays.asList(expected))
                && total(screen, tab).getText().toString().startsWith("总共记录:" + expected.length + "条") && answered());
        return list;
    }

    /** Logs in as 69903/admin and opens the page of a home tile. */
    static WaybillManagementActivity page(int tile) throws Exception {
        WaybillManagementActivity page = openYmTile(tile);
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);   // the first tab loads once its view is built
        return page;
    }

    @Test
    public void eachTabListsItsProcedureWithTotalsSearchAndDateFilter() throws Exception {
        WaybillManagementActivity take = page(R.id.llTakeDeliveryManagement);
        assertEquals("提货管理", ((CustomTitleBar) take.findViewById(R.id.mCustomTitleBar)).getTvTitle().getText().toString());
        tab(take, 0, "Y699002", "Y699001", "Y699007", "Y699004", "Y699003", "Y699005");
        // Once the 前三日 filter below is applied, the total reads 5.600方, 14件 and 640.0元. The one
        // waybill it drops therefore held 1.000方, 2件 and 130元.
        assertEquals("总共记录:6条  6.600方  16件  费用:770.0元", total(take, 0).getText().toString());
        tab(take, 1, "Y699002", "Y699001");
        tab(take, 4, "Y699002");
        ListView unbooked = tab(take, 3, "Y699001", "Y699003");
        ((EditText) view(take, 3, R.id.tbSearch)).setText("萧先生");
        // No wait is needed here, because the list is filtered as soon as the search text changes.
        assertEquals(Arrays.asList("Y699003"), units(unbooked));

        // Going back to tab 0 first makes the date filter apply to the total that is checked next.
        tab(take, 0, "Y699002", "Y699001", "Y699007", "Y699004", "Y699003", "Y699005");
        ((CustomTitleBar) take.findViewById(R.id.mCustomTitleBar)).getIvSearch().performClick();
        Dialog filter = ShadowDialog.getLatestDialog();
        GridView presets = filter.findViewById(R.id.gv_menu);
        presets.performItemClick(null, 2, 2);   // 前三日
        waitFor(() -> total(take, 0).getText().toString().startsWith("总共记录:5条"));
        assertEquals("总共记录:5条  5.600方  14件  费用:640.0元", total(take, 0).getText().toString());

        // A fresh login and a second page are opened for the sign tile.
        WaybillManagementActivity sign = page(R.id.llConfirmReceipt);
        tab(sign, 0, "Y699007", "Y699004", "Y699003", "Y699005");
        tab(sign, 2, "Y699005");
        tab(sign, 3, "Y699003", "Y699004");
        tab(sign, 4, "Y699005");
        // This tab's total shows only the count, without the volume, pieces and fee.
        assertEquals("总共记录:1条", total(sign, 4).getText().toString());
    }

    static android.view.View row(ListView list, String unit) {
        // With a null convertView, getView builds a new row bound to that unit. Its click
        // listeners fire even though it is not attached to the list.
        return list.getAdapter().getView(units(list).indexOf(unit), null, list);
    }

    @Test
    public void rowsTakeGoodsBookAndDispatch() throws Exception {
        server.query("UPDATE waybill SET jhtel = '13812345678/13987654321' WHERE unit = 'Y699001'");
        WaybillManagementActivity take = page(R.id.llTakeDeliveryManagement);
        ListView untaken = tab(take, 1, "Y699002", "Y699001");
        // The server's slash between phone numbers is shown with "|" in the model.
        assertEquals("13812345678|13987654321", ((WaybillMangeModel) untaken.getAdapter().getItem(1)).getJhtel());
        row(untaken, "Y699001").findViewById(R.id.labTakeGoods).performClick();
        // confirm answers the confirmation dialog that the take click opens.
        confirm();
        waitFor(() -> units(untaken).equals(Arrays.asList("Y699002")));
        // After the take, Y699001 is stored with stage 2, which drops it from the untaken tab.
        assertEquals(2, server.query("SELECT stage FROM waybill WHERE unit = 'Y699001'").get(0).get("stage"));

        ListView unbooked = tab(take, 3, "Y699001", "Y699003");
        row(unbooked, "Y699003").findViewById(R.id.labappointment).performClick();
        Dialog booking = ShadowDialog.getLatestDialog();
        booking.findViewById(R.id.llDate).performClick();
        Dialog calendar = ShadowDialog.getLatestDialog();
        ((DatePicker) ((ViewGroup) calendar.findViewById(R.id.llContent)).getChildAt(0)).updateDate(2030, 4, 6);
        ViewGroup buttons = calendar.findViewById(R.id.llbottom);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();   // 确定
        ((Spinner) booking.findViewById(R.id.cb_time)).setSelection(1);   // 上午
        ((EditText) booking.findViewById(R.id.tbcontent)).setText("上门前电话联系");
        booking.findViewById(R.id.btn_pos).performClick();
        waitFor(() -> units(unbooked).equals(Arrays.asList("Y699001")));
        Map<String, Object> booked = server.query("SELECT khyydate, khyysjd, khyycontent FROM waybill WHERE unit = 'Y699003'").get(0);
        assertTrue(booked.toString(), booked.get("khyydate").toString().startsWith("2030-5-6 "));
        assertEquals("上午", booked.get("khyysjd"));
        assertEquals("上门前电话联系", booked.get("khyycontent"));

        row(unbooked, "Y699001").findViewById(R.id.labInstall).performClick();   // 分单
        ListView accounts = ShadowDialog.getLatestDialog().findViewById(R.id.lvData);
        accounts.performItemClick(null, 0, 0);   // 王小工 wang
        confirm();
        // Dispatching removes Y699001 from the unbooked tab and writes an sms row for it.
        waitFor(() -> units(unbooked).isEmpty() && !server.query("SELECT * FROM sms WHERE unit = 'Y699001'").isEmpty());
        // The dispatch target is stored in usbtel as the account id, here wang.
        assertEquals("wang", server.query("SELECT usbtel FROM waybill WHERE unit = 'Y699001'").get(0).get("usbtel"));
    }

    @Test
    public void rowsFinishAbnormalsAndOpenTheirScreensDialAndNavigate() throws Exception {
        WaybillManagementActivity sign = page(R.id.llConfirmReceipt);
        ListView open = tab(sign, 3, "Y699003", "Y699004");
        row(open, "Y699003").findViewById(R.id.labEND).performClick();
        confirm();
        waitFor(() -> units(open).equals(Arrays.asList("Y699004")));
        // Finishing Y699003 sets its seeded abnormal's badstate to the string "2".
        assertEquals("2", server.query("SELECT badstate FROM abnormal WHERE guid = 'seed-guid-0001'").get(0).get("badstate"));

        ListView unsigned = tab(sign, 1, "Y699007", "Y699004", "Y699003");
        android.view.View row = row(unsigned, "Y699004");
        // buttons and screens are paired by index. The details screen reads its model from the
        // "node" extra, while the other two read it from "WayBillDetailModelObj".
        int[] buttons = {R.id.labSignIn, R.id.llAbnormal, R.id.labReceipt};
        Class<?>[] screens = {FillSignInActivity.class, AbnormalRegistrationActivity.class, OrderDetailsActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            row.findViewById(buttons[i]).performClick();
            Intent next = nextScreen(sign);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("Y699004", ((WaybillMangeModel) next.getExtras().get(i == 2 ? "node" : "WayBillDetailModelObj")).getUnit());
        }
        row.findViewById(R.id.labConsigneeMb).performClick();
        // The phone label starts a dial intent whose data is the consignee's tel: URI.
        assertEquals("tel:13711112222", nextScreen(sign).getDataString());
        // A package with this name is installed before the address is clicked. The started
        // intent's data must then hold the URI-encoded address.
        PackageInfo amap = new PackageInfo();
        amap.packageName = "com.autonavi.minimap";
        shadowOf(app.getPackageManager()).installPackage(amap);
        row.findViewById(R.id.llAddress).performClick();
        assertTrue(nextScreen(sign).getDataString().contains(Uri.encode("广州市白云区示例路4号")));
    }

    /** As page, with the controller to leave the screen by. */
    static ActivityController<WaybillManagementActivity> controlledPage(int tile) throws Exception {
        YMMainActivity home = open(loginAs("69903", "admin", "123456"));
        // This drops the waybill page 1 that the home screen starts on its own, so that the next
        // intent is the tile's.
        nextScreen(home);
        home.findViewById(tile).performClick();
        // The activity is built from the tile's intent and its controller is kept, so the test can
        // destroy the screen itself.
        ActivityController<WaybillManagementActivity> controller = Robolectric.buildActivity(WaybillManagementActivity.class, nextScreen(home)).setup();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        return controller;
    }

    @Test
    public void aFinishReloadAnsweredAfterTheScreenIsLeftIsDropped() throws Exception {
        ActivityController<WaybillManagementActivity> controller = controlledPage(R.id.llConfirmReceipt);
        ListView open = tab(controller.get(), 3, "Y699003", "Y699004");
        row(open, "Y699003").findViewById(R.id.labEND).performClick();
        confirm();
        // This busy-waits until the HTTP client has no call in flight, which means the finish
        // reply has come back.
        while (new HttpHelper().getClient().dispatcher().runningCallsCount() > 0) {
            Thread.sleep(20);   // the 完结 reply is posted, not yet handled
        }
        // MessageQueue.enqueueMessage locks this same queue object. Any thread posting to the main
        // looper blocks until this block ends, that is, until after destroy.
        synchronized (Looper.getMainLooper().getQueue()) {   // the reload it starts waits to post until the screen is gone
            // Messages already posted, including the finish reply, are handled before the screen
            // is destroyed.
            ShadowLooper.idleMainLooper();
            controller.pause().stop().destroy();
        }
        // The test passes once the late reload is answered without anything throwing.
        waitFor(AppTestBase::answered);
    }

    @Test
    public void hiddenFieldsStayBlankOnMultiItemWaybills() throws Exception {
        // weight is hidden and qty is not, so weight stays blank while qty still shows one line
        // per entry.
        server.query("UPDATE settings SET jz_hide = 'okprocess,weight' WHERE companyid = '69903'");
        WaybillManagementActivity take = page(R.id.llTakeDeliveryManagement);
        ListView untaken = tab(take, 1, "Y699002", "Y699001");   // Y699002 holds 浴室柜@镜柜
        assertEquals("", ((TextView) row(untaken, "Y699002").findViewById(R.id.weight_tv)).getText().toString());
        assertEquals("0件\n2件\n1件", ((TextView) row(untaken, "Y699002").findViewById(R.id.qty_tv)).getText().toString());
    }

    @Test
    public void aTakeAnsweredAfterTheScreenIsLeftShowsNoResult() throws Exception {
        ActivityController<WaybillManagementActivity> controller = controlledPage(R.id.llTakeDeliveryManagement);
        ListView untaken = tab(controller.get(), 1, "Y699002", "Y699001");
        row(untaken, "Y699001").findViewById(R.id.labTakeGoods).performClick();
        // The same lock holds back the take's reply until the screen has been destroyed.
        synchronized (Looper.getMainLooper().getQueue()) {   // the reply waits to post until the screen is gone
            confirm();
            controller.pause().stop().destroy();
        }
        // The server still records stage 2 even though nobody is left on the screen to show it.
        waitFor(() -> server.query("SELECT stage FROM waybill WHERE unit = 'Y699001'").get(0).get("stage").equals(2) && answered());
    }
}
