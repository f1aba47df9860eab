/*
 * Sends field values to a remote service in one signed form post and writes the returned values
 * back into the same EncryptionValue objects; it also masks sensitive numbers for display.
 * sendEncryptedValues groups values by type, builds the body through buildRequestBody, posts it to
 * thaadUrl with the shared OkHttpClient from AppConfig2, and reports progress through
 * ValueCallback. decryptAndUpdate wraps a single value and passes the result to a view through
 * ValueRequestCallback.
 */
package app.common;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qualaro.homedecoration.Model.EncryptionValue;
import com.qualaro.homedecoration.application.AppApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ValueEncryptor {
    public static String appKey = "XXXXXXXX";

    private static String TAG = "EncryptionUtil";

    // masks identity, phone and card numbers for display
    public static String maskValue(String type, String value) {
        // value must be non-null, because its length is read for the log before the switch.
        Log.e("DecryptConvert", type);
        Log.e("DecryptConvert", value.length() + " " + value.startsWith("999"));
        switch (type) {
            case "ID_NUM":
                // A 19-character value ending in # keeps its first 3 characters, then 13
                // asterisks, then the 3 characters before the #.
                if (value.length() == 19 && value.endsWith("#")) {
                    return value.substring(0, 3) + "*************" + value.substring(value.length() - 4, value.length() - 1);
                }
                break;
            case "MOBILE_NUM":
            case "TELEPHONE_NUM":
                // An 18-character value starting with 999 drops that prefix: characters 3 to 5,
                // five asterisks, then the last 4.
                if (value.length() == 18 && value.startsWith("999")) {
                    return value.substring(3, 6) + "*****" + value.substring(value.length() - 4);
                }
                // Otherwise, a value longer than 7 that ends in # is masked like this:
                // ABCDEFGHIJK# gives ABC*****IJK, with the # itself cut off.
                if (value.length() > 7 && value.endsWith("#")) {
                    return value.substring(0, 3) + "*****" + value.substring(value.length() - 4, value.length() - 1);
                }
                break;
            case "CARD_NO":
                // Keeps the first 6 and last 4 characters around six asterisks; a value that
                // matches no rule comes back unchanged.
                if (value.length() > 15) {
                    return value.substring(0, 6) + "******" + value.substring(value.length() - 4);
                }
                break;
            default:
                break;
        }
        return value;
    }

    public static void decryptAndUpdate(String value, View view, Activity activity, DialogHandler dialogHandler) {
        List<EncryptionValue> values = new ArrayList<>();
        // The type set here is chosen again from the value's shape in sendEncryptedValues.
        values.add(new EncryptionValue("sjmb", value, AppConfig.plainType));
        // The callback keeps the original text to restore on failure, and the list whose single
        // element is rewritten with the result.
        sendEncryptedValues(values, new ValueRequestCallback(dialogHandler, view, value, activity, values));
    }

    /**
     * Builds a form body with one Content field holding a JSON object that keeps insertion order,
     * because of new JSONObject(true). The method name decides the extra fields and the layout of
     * the signed string: InsertData adds state and createby and signs
     * companyid-method-params+APP-time-user, while any other method adds isrelogin and urlParamStr
     * and signs companyid-method-params+-APP-time.
     */
    public static RequestBody buildRequestBody(String str, JSONObject jSONObject) {
        String sign = "";
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("value", jSONObject);
        // The timestamp is taken once so that timeData in the body and the signed string agree.
        String valueOf = String.valueOf(System.currentTimeMillis());
        JSONObject jSONObject3 = new JSONObject(true);
        jSONObject3.put("tmsCode", AppConfig2.readString(AppApplication.getContext(), "companyid"));
        jSONObject3.put("methodName", str);
        jSONObject3.put("paramJson", jSONObject2.toJSONString());
        jSONObject3.put("source", "APP");
        jSONObject3.put("timeData", valueOf);
        String str2;
        if (str.equals("InsertData")) {
            jSONObject3.put("state", "1");
            jSONObject3.put("createby", AppConfig2.getInstance().getCurrentUser().getUsername());
            str2 = String.format("%s-%s-%s+%s-%s-%s", AppConfig2.readString(AppApplication.getContext(), "companyid"), str, jSONObject2.toJSONString(), "APP", valueOf, AppConfig2.getInstance().getCurrentUser().getUsername());
        } else {
            jSONObject3.put("isrelogin", "1");
            jSONObject3.put("urlParamStr", "");
            str2 = String.format("%s-%s-%s+%s-%s-%s", AppConfig2.readString(AppApplication.getContext(), "companyid"), str, jSONObject2.toJSONString(), "", "APP", valueOf);
        }
        Log.e(TAG, "-*-*-" + str2);
        try {
            Log.e(TAG, "BuildAndSendDataToDingTalkOA decryptString = " + str2);
            // the signature is the MD5 of the DES-encrypted parameter string
            sign = Md5Utils.md5(Md5Utils.replaceBlank(DesUtil.desEncrypt(str2, appKey, appKey)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If encryption throws, sign stays an empty string and the body is still built.
        jSONObject3.put("sign", sign);
        String replaceBlank = Md5Utils.replaceBlank(jSONObject3.toJSONString());
        Log.e(TAG, "Content=" + replaceBlank);
        FormBody.Builder builder = new FormBody.Builder();
        builder.add("Content", replaceBlank);
        String str3 = AppConfig2.thaadUrl;
        Log.e(TAG, "BuildAndSendDataToDingTalkOA postUrl = " + str3 + " , Content = " + replaceBlank);
        return builder.build();
    }

    // groups the values by type, sends them in one request and writes the results back by index
    public static void sendEncryptedValues(final List<EncryptionValue> list, final ValueCallback valueCallback) {
        HashMap<String, String> types = new HashMap<>();
        HashMap<String, List<String>> valuesByType = new HashMap<>();
        for (EncryptionValue item : list) {
            if (!TextUtils.isEmpty(item.value)) {
                if (item.type.equals(AppConfig.prefixedType) || item.type.equals(AppConfig.plainType)) {
                    // A value 18 characters long starting with 999, or one containing +, gets
                    // prefixedType; other values of these two types get plainType. Empty values
                    // are skipped and contribute no type, so types works as a set.
                    item.type = (item.value.length() == 18 && item.value.startsWith("999")) || item.value.contains("+") ? AppConfig.prefixedType : AppConfig.plainType;
                }
                types.put(item.type, item.type);
            }
        }
        List<EncryptionValue> remaining = new ArrayList<>(list);
        for (String type : types.keySet()) {
            List<String> typeValues = new ArrayList<>();
            List<EncryptionValue> grouped = new ArrayList<>();
            // Each index is the value's position within its type's list. For example, with a and c
            // of plainType and b of prefixedType, plainType maps to [a, c] with indices 0 and 1,
            // and prefixedType to [b] with index 0. Grouped items are removed so each is sent only
            // once.
            for (EncryptionValue encryptionValue : remaining) {
                if (type.equals(encryptionValue.type)) {
                    encryptionValue.index = typeValues.size();
                    typeValues.add(encryptionValue.value);
                    grouped.add(encryptionValue);
                }
            }
            remaining.removeAll(grouped);
            valuesByType.put(type, typeValues);
        }
        // When no value is non-empty, onSuccess runs at once on the calling thread, without
        // onStart and without a request.
        if (valuesByType.size() == 0) {
            if (valueCallback != null) {
                valueCallback.onSuccess("");
                return;
            }
            return;
        }
        // The map goes through JSON text to become a JSONObject keyed by type.
        JSONObject valuesJson = JSON.parseObject(JSON.toJSONString(valuesByType));
        RequestBody requestBody = buildRequestBody(AppConfig.dataMethod, valuesJson);
        Call newCall = AppConfig2.getInstance().getHttpClient().newCall(new Request.Builder().url(AppConfig2.thaadUrl).post(requestBody).build());
        if (valueCallback != null) {
            // onStart runs on the caller's thread before enqueue; the result callbacks run later
            // on OkHttp's background thread.
            valueCallback.onStart();
        }
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String message = e.getMessage();
                if (valueCallback != null) {
                    valueCallback.onError(message);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String body = response.body().string();
                    Log.e("trace", "length=" + body.length());
                    try {
                        JSONObject reply = JSON.parseObject(body);
                        // Success needs state true and data.result equal to 1; any other reply, or
                        // a parse failure, passes the raw body to onError.
                        if (reply.getBoolean("state").booleanValue()) {
                            JSONObject data = reply.getJSONObject("data");
                            if (data.getInteger("result") != 1) {
                                if (valueCallback != null) {
                                    valueCallback.onError(body);
                                }
                                return;
                            }
                            JSONObject results = data.getJSONObject("data");
                            for (EncryptionValue encryptionValue : list) {
                                // Results are read from data.data by each item's type and index
                                // and overwrite value in the caller's own objects; only items
                                // whose index is not -1 are written.
                                if (encryptionValue.index != -1) {
                                    encryptionValue.value = results.getJSONArray(encryptionValue.type).get(encryptionValue.index).toString();
                                }
                            }
                            if (valueCallback != null) {
                                valueCallback.onSuccess("");
                            }
                            return;
                        }
                        if (valueCallback != null) {
                            valueCallback.onError(body);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (valueCallback != null) {
                            valueCallback.onError(body);
                        }
                    }
                } else if (valueCallback != null) {
                    // A non-2xx HTTP status is reported as the text of its numeric code.
                    valueCallback.onError(String.valueOf(response.code()));
                }
            }
        });
    }

    public interface ValueCallback {
        void onError(String msg);

        void onStart();

        void onSuccess(String result);
    }
}
