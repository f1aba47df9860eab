package app.common;

/**
 * 手机号解密（GetThaadData）与掩码显示用到的常量
 */
public class AppConfig {
    //明文手机号的类型（EncryptionValue 中手机号的类型）
    public static final String plainType = "MOBILE_NUM";
    //带 999 前缀或 + 号的手机号的类型
    public static final String prefixedType = "TELEPHONE_NUM";
    //GetThaadData 的 methodName
    public static final String dataMethod = "DecryptData";

    //ValueEncryptor.maskValue 中手机号的掩码种类
    public static final String maskPattern = "MOBILE_NUM";
}
