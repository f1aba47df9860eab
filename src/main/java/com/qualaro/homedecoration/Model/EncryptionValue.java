/*
 * Mutable holder whose fields are read and written directly. The constructor sets name, value and
 * type, and index stays -1 until it is assigned.
 */
package com.qualaro.homedecoration.Model;

/**
 * 一个待解密的值：ValueEncryptor 按 type 分组发送，返回的结果按 index 写回 value
 */
public class EncryptionValue {
    public String name = "";
    public String value = "";
    public String type = "";
    //在本组请求中的位置；-1 表示未发送
    public int index = -1;

    public EncryptionValue(String name, String value, String type) {
        this.name = name;
        this.value = value;
        this.type = type;
    }
}
