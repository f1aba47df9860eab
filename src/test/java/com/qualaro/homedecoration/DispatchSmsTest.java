/*
 * Checks the text message sent when company 69903 dispatches a waybill to a sub-account. Both
 * tests go through the same login, list and dispatch steps, then read the server's sms and waybill
 * tables. A mobile consignee number yields one message filled from the waybill's fields, while a
 * landline number still lets the dispatch go through but sends no message.
 */
package com.qualaro.homedecoration;

import android.widget.ListView;
import android.widget.TextView;

import com.qualaro.homedecoration.Activity.ym.YMMainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import app.common.AppConfig2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The dispatch notice (三包派单) that company 69903 sends to the consignee when a waybill is dispatched. */
public class DispatchSmsTest extends AppTestBase {

    @Test
    public void dispatchSendsTheFilledNotice() throws Exception {
        dispatchFirstRowToWang();
        // Success is shown by a toast only after the send request has been answered.
        waitFor(() -> ShadowToast.showedToast("短信发送成功!"));
        List<Map<String, Object>> sms = server.query("SELECT content, unit, mb, fshipper FROM sms");
        // Exactly one message was recorded, so the dispatch sent no duplicate.
        assertEquals(1, sms.size());
        assertEquals("13711112222", sms.get(0).get("mb"));
        assertEquals("邓女士", sms.get(0).get("fshipper"));
        // The appointment date is read from the server instead of written into the test, so the
        // expected text follows whatever the waybill holds.
        String khyydate = (String) server.query("SELECT khyydate FROM waybill WHERE unit = 'Y699002'").get(0).get("khyydate");
        assertEquals("【示例三包服务公司】尊敬的邓女士您好，您的运单Y699002（单号YB699002，浴室柜3件，发货方示例卫浴，网点广州网点）"
                + "已由师傅王小工（电话wang）负责配送安装，预约时间" + khyydate + "。", sms.get(0).get("content"));
    }

    @Test
    public void aLandlineConsigneeGetsNoNotice() throws Exception {
        // The number is changed on the server before the app loads the waybill.
        server.query("UPDATE waybill SET consigneemb = '020-88886666' WHERE unit = 'Y699002'");
        dispatchFirstRowToWang();
        waitFor(() -> ShadowToast.showedToast("三包派单环节收货人手机号码不符合规则，短信未发送!"));
        // The dispatch itself still reached the server; only the message was left out.
        assertEquals("wang", server.query("SELECT usbtel FROM waybill WHERE unit = 'Y699002'").get(0).get("usbtel"));
        assertTrue(server.query("SELECT id FROM sms").isEmpty());
    }

    /** Logs in as 69903/admin, opens 师傅分单 from the home tile and dispatches the newest waybill (Y699002) to 王小工. */
    private void dispatchFirstRowToWang() throws Exception {
        // Both caches are static and survive between tests; clearing them lets the wait below see
        // the values this login loads.
        AppConfig2.getInstance().smsTemplates = null;
        AppConfig2.childAccounts = null;
        YMMainActivity home = open(loginAs("69903", "admin", "123456"));
        waitFor(() -> AppConfig2.getInstance().smsTemplates != null && AppConfig2.childAccounts != null);
        home.findViewById(R.id.llShifuzhipaifendan).performClick();
        ListView list = (ListView) open(nextScreen(home)).findViewById(R.id.lvData);
        // Child views exist only once the list has laid out its rows.
        waitFor(() -> list.getChildCount() > 0);
        assertEquals("Y699002", ((TextView) list.getChildAt(0).findViewById(R.id.labBillNo)).getText().toString());
        list.getChildAt(0).findViewById(R.id.labFendan).performClick();
        ListView accounts = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lvData);
        // The account picker lists one sub-account for this company.
        waitFor(() -> accounts.getChildCount() == 1);
        accounts.performItemClick(accounts.getChildAt(0), 0, 0);
        // Confirming the picker sends the dispatch; the callers wait for its outcome.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_pos).performClick();
    }
}
