/*
 * Collects key-value parameters in insertion order and turns them into one JSON request string on
 * each build call. build falls back to the stored company ID when none was given. Every alias of
 * build reads the current token at the moment it is called.
 */
package app.common;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.qualaro.homedecoration.application.AppApplication;

/**
 * 服务器请求参数：存储过程名称加上按添加顺序排列的参数，build() 打包成 HttpHelper 以表单字段
 * pars 提交的 JSON。
 * {"method":"Proc","proc":"<过程名>","companyid":"<企业ID>","token":"<token>","pars":[{"k":"v",...}]}
 */
public class RequestParams {
    private String method = "Proc";
    private String proc = "";
    //为空时取登录时保存的企业ID
    private String companyId = "";
    //有序保存参数
    private JSONObject pars = new JSONObject(true);

    public RequestParams(String proc) {
        this.proc = proc;
    }

    public RequestParams(String method, String proc) {
        this.method = method;
        this.proc = proc;
    }

    /**
     * 登录时企业ID尚未保存，所以直接指定；后两个参数调用方都传 ""
     */
    public RequestParams(String companyId, String proc, String unused1, String unused2) {
        this.companyId = companyId;
        this.proc = proc;
    }

    /**
     * Adding an existing key again replaces its value, and the key keeps its first position in the
     * ordered map.
     */
    public RequestParams add(String key, String value) {
        pars.put(key, value);
        return this;
    }

    public RequestParams put(String key, String value) {
        return add(key, value);
    }

    public RequestParams addParam(String key, String value) {
        return add(key, value);
    }

    public void setService(String method) {
        this.method = method;
    }

    /**
     * Same as setService: both replace method.
     */
    public void setFunction(String method) {
        setService(method);
    }

    /**
     * 参数一直保留，什么也不做
     */
    public void flush() {
    }

    public String build() {
        String cid = companyId;
        // A null or empty companyId both fall back to the saved value.
        if (TextUtils.isEmpty(cid)) {
            cid = AppConfig2.readString(AppApplication.getContext(), "companyid");
        }
        return buildRequestFor(cid);
    }

    /**
     * 按指定企业打包
     */
    public String buildRequestFor(String companyId) {
        JSONObject json = new JSONObject(true);
        json.put("method", method);
        json.put("proc", proc);
        json.put("companyid", companyId);
        // The token is read when the string is built, not when parameters are added.
        json.put("token", AppConfig2.token);
        JSONArray array = new JSONArray();
        // All parameters go into one object, which is sent as the single element of the pars
        // array.
        array.add(pars);
        json.put("pars", array);
        //值为 null 的参数也保留键名
        return JSON.toJSONString(json, SerializerFeature.WriteMapNullValue);
    }

    public String buildRequest() {
        return build();
    }

    public String toXml() {
        return build();
    }

    @Override
    public String toString() {
        return build();
    }
}
