/*
 * Builds a dispatch text message for a waybill and posts it to the SMS service. sendDispatchSms
 * checks the consignee mobile with pickMobile and looks up the text for the event and role in the
 * app-wide template list through getTemplate. It then fills the bracketed placeholders from the
 * waybill, the current user and the given account, and hands the text to sendSms. sendSms posts
 * the text with the unit, the user and the chosen mobile and name, using the DialogHandler built
 * in the constructor for its progress dialog, alerts and toasts.
 */
package app.sms;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import app.common.AppConfig2;
import app.common.DialogHandler;
import app.common.HttpHelper;
import app.common.RequestParams;

import com.qualaro.homedecoration.Model.ChildAccound;
import com.qualaro.homedecoration.Model.SMSTemplate;
import com.qualaro.homedecoration.Model.User;
import com.qualaro.homedecoration.Model.WaybillMangeModel;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.regex.Pattern;

public class SmsNotifier {
    public enum SmsRole {
        发货人, 收货人
    }

    public enum SmsEvent {
        三包派单
    }

    private Context context;
    private DialogHandler ui;

    public SmsNotifier(Context ctx) {
        context = ctx;
        ui = new DialogHandler(ctx);
    }

    /**
     * Returns the first argument that is exactly 11 digits starting with 1, trying mb before
     * fallbackMb, else ""; for example "13800000000" passes, while "+8613800000000" or a 10-digit
     * value fails. A null argument makes Pattern.matcher throw.
     */
    public static String pickMobile(String mb, String fallbackMb) {
        Pattern pattern = Pattern.compile("^[1][0-9]{10}$");
        if (pattern.matcher(mb).matches()) {
            return mb;
        }
        if (pattern.matcher(fallbackMb).matches()) {
            return fallbackMb;
        }
        return "";
    }

    /**
     * Returns the text of the first template whose getXm() equals the event's constant name: the
     * consignee text for SmsRole.收货人 and the shipper text for any other role. It returns "" when
     * nothing matches or a lookup throws, but shows the error toast only when the list is null or
     * empty.
     */
    public String getTemplate(SmsEvent event, SmsRole role, boolean isWarranty) {
        ArrayList<SMSTemplate> templates = AppConfig2.getInstance().smsTemplates;
        if (templates == null || templates.size() == 0) {
            // MessageFormat fills {0} and {1} with the names of the enum constants.
            showError(MessageFormat.format("发送失败!{0}环节没有定义给{1}的短信内容!\r\n\r\n如果您确认已经定义了,请重新启动登录软件!", event, role));
            return "";
        }
        try {
            String data = "";
            for (SMSTemplate sms : templates) {
                if (sms.getXm().equals(event.name())) {
                    if (role == SmsRole.收货人) {
                        data = sms.getToconsignee();
                    } else {
                        data = sms.getToshipper();
                    }
                    // Later templates with the same name are never reached, and a matching entry
                    // with a null text returns null rather than "".
                    return data;
                }
            }
        } catch (Exception e) {

        }
        return "";
    }


    public boolean isEnabled() {
        return true;
    }

    /**
     * Returns silently for null or empty text. SmsRole.发货人 sends the shipper mobile and name in
     * the mb and fshipper fields; every other role sends the consignee pair.
     */
    public void sendSms(String sms, SmsRole userRole, String unit, String consigneeMobile, String shipperMobile, String consignee, String shipper) {
        if (TextUtils.isEmpty(sms)) {
            return;
        }
        // A current user must be logged in, since its id and name are read without a null check.
        User user = AppConfig2.getInstance().getCurrentUser();

        RequestParams params = new RequestParams("Sms", "Sms");
        params.add("content", sms);
        params.add("unit", unit);
        params.add("userid", user.getUserid());
        params.add("username", user.getUsername());
        if (userRole == SmsRole.发货人) {
            params.add("mb", shipperMobile);
            params.add("fshipper", shipper);
        } else {
            params.add("mb", consigneeMobile);
            params.add("fshipper", consignee);
        }
        HttpHelper helper = new HttpHelper();
        helper.postXmlToUrl(params.build(), 1, AppConfig2.smsUrl, new HttpHelper.HttpCallback() {
            @Override
            public void onError(String error) {
                ui.dismissDialog();
                ui.showAlert("连接失败,请检查网络" + error);
            }

            @Override
            public void onSuccess(String responseString, int index) {
                // The success path runs through the handler from getHandler() before it dismisses
                // the dialog and shows the toast. The reply body is never inspected, so any
                // successful response counts as sent.
                ui.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        ui.dismissDialog();
                        Toast.makeText(context, "短信发送成功!", Toast.LENGTH_LONG).show();

                    }
                });
            }

            @Override
            public void onStart() {
                ui.showDialog();
            }
        });
    }

    /**
     * The event and role are fixed to 三包派单 and 收货人.
     */
    public void sendDispatchSms(Context context, WaybillMangeModel cmd, ChildAccound firstDaqu, DialogHandler ui) {
        if (!isEnabled()) {
            return;
        }
        if (cmd == null) {
            return;
        }
        String mb = cmd.getConsigneemb();
        SmsEvent event = SmsEvent.三包派单;
        SmsRole userRole = SmsRole.收货人;
        // The consignee mobile is passed as both arguments, so it is the only number tried; it
        // also fills both mobile slots of sendSms.
        mb = pickMobile(mb, mb);
        if (TextUtils.isEmpty(mb)) {
            showError(MessageFormat.format("{0}环节{1}手机号码不符合规则，短信未发送!", event, userRole));
            return;
        }
        boolean isWarranty = true;

        String template = getTemplate(event, userRole, isWarranty);
        if (TextUtils.isEmpty(template)) {
            return;
        }

        // String.replace swaps every literal occurrence of each placeholder. firstDaqu and each
        // value read here must be non-null, because replace throws on a null replacement.
        String sms = template;
        sms = sms.replace("[a]", cmd.getShipper());
        sms = sms.replace("[b]", cmd.getConsignee());
        sms = sms.replace("[d]", cmd.getEsite());
        sms = sms.replace("[e]", cmd.getUnit());
        sms = sms.replace("[f]", cmd.getBillno());
        sms = sms.replace("[g]", cmd.getProduct());
        sms = sms.replace("[h]", cmd.getQty());
        sms = sms.replace("[gs]", AppConfig2.getInstance().getCurrentUser().getGsname());

        sms = sms.replace("[T32]", (firstDaqu.getUsername()));
        sms = sms.replace("[T33]", (firstDaqu.getUserid()));
        sms = sms.replace("[T39]", (cmd.getKhyydate()));

        if (sms.length() > 0) {
            sendSms(sms, userRole, cmd.getUnit(), mb, mb, cmd.getConsignee(), cmd.getShipper());
        }
    }


    /**
     * Shows msg as a toast through ui when ui is set; messages are dropped otherwise.
     */
    public void showError(String msg) {
        if (ui != null) {
            ui.showToast(msg);
        }
    }
}
