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
        Log.e("DecryptConvert", type);
        Log.e("DecryptConvert", value.length() + " " + value.startsWith("999"));
        switch (type) {
            case "ID_NUM":
                if (value.length() == 19 && value.endsWith("#")) {
                    return value.substring(0, 3) + "*************" + value.substring(value.length() - 4, value.length() - 1);
                }
                break;
            case "MOBILE_NUM":
            case "TELEPHONE_NUM":
                if (value.length() == 18 && value.startsWith("999")) {
                    return value.substring(3, 6) + "*****" + value.substring(value.length() - 4);
                }
                if (value.length() > 7 && value.endsWith("#")) {
                    return value.substring(0, 3) + "*****" + value.substring(value.length() - 4, value.length() - 1);
                }
                break;
            case "CARD_NO":
                if (value.length() > 15) {
                    return value.substring(0, 6) + "******" + value.substring(value.length() - 4);
                }
                break;
            default:
                break;
        }
        return value;
    }

    public static void encryptAndUpdate(String str, View view, Activity activity, DialogHandler dialogHandler) {
        List<EncryptionValue> arrayList = new ArrayList<>();
        arrayList.add(new EncryptionValue("sjmb", str, AppConfig.plainType));
        sendEncryptedValues(arrayList, new ValueRequestCallback(dialogHandler, view, str, activity, arrayList));
    }

    public static RequestBody buildRequestBody(String str, JSONObject jSONObject) {
        String sign = "";
        JSONObject jSONObject2 = new JSONObject();
        jSONObject2.put("value", jSONObject);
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
        HashMap<String, String> hashMap = new HashMap<>();
        HashMap<String, List<String>> hashMap2 = new HashMap<>();
        for (EncryptionValue next : list) {
            if (!TextUtils.isEmpty(next.value)) {
                if (next.type.equals(AppConfig.prefixedType) || next.type.equals(AppConfig.plainType)) {
                    next.type = (next.value.length() == 18 && next.value.startsWith("999")) || next.value.contains("+") ? AppConfig.prefixedType : AppConfig.plainType;
                }
                hashMap.put(next.type, next.type);
            }
        }
        List<EncryptionValue> arrayList = new ArrayList<>(list);
        for (String str2 : hashMap.keySet()) {
            List<String> arrayList2 = new ArrayList<>();
            List<EncryptionValue> arrayList3 = new ArrayList<>();
            for (EncryptionValue encryptionValue : arrayList) {
                if (str2.equals(encryptionValue.type)) {
                    encryptionValue.index = arrayList2.size();
                    arrayList2.add(encryptionValue.value);
                    arrayList3.add(encryptionValue);
                }
            }
            arrayList.removeAll(arrayList3);
            hashMap2.put(str2, arrayList2);
        }
        if (hashMap2.size() == 0) {
            if (valueCallback != null) {
                valueCallback.onSuccess("");
                return;
            }
            return;
        }
        JSONObject parseObject = JSON.parseObject(JSON.toJSONString(hashMap2));
        RequestBody buildRequestBody = buildRequestBody(AppConfig.dataMethod, parseObject);
        Call newCall = AppConfig2.getInstance().getHttpClient().newCall(new Request.Builder().url(AppConfig2.thaadUrl).post(buildRequestBody).build());
        if (valueCallback != null) {
            valueCallback.onStart();
        }
        newCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException iOException) {
                String message = iOException.getMessage();
                if (valueCallback != null) {
                    valueCallback.onError(message);
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String string = response.body().string();
                    Log.e("trace", "length=" + string.length());
                    try {
                        JSONObject parseObject = JSON.parseObject(string);
                        if (parseObject.getBoolean("state").booleanValue()) {
                            JSONObject jSONObject = parseObject.getJSONObject("data");
                            if (jSONObject.getInteger("result") != 1) {
                                if (valueCallback != null) {
                                    valueCallback.onError(string);
                                }
                                return;
                            }
                            JSONObject jSONObject2 = jSONObject.getJSONObject("data");
                            for (EncryptionValue encryptionValue : list) {
                                if (encryptionValue.index != -1) {
                                    encryptionValue.value = jSONObject2.getJSONArray(encryptionValue.type).get(encryptionValue.index).toString();
                                }
                            }
                            if (valueCallback != null) {
                                valueCallback.onSuccess("");
                            }
                            return;
                        }
                        if (valueCallback != null) {
                            valueCallback.onError(string);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        if (valueCallback != null) {
                            valueCallback.onError(string);
                        }
                    }
                } else if (valueCallback != null) {
                    valueCallback.onError(String.valueOf(response.code()));
                }
            }
        });
    }

    public interface ValueCallback {
        void onError(String str);

        void onStart();

        void onSuccess(String str);
    }
}
