package app.common;

/**
 * 手机号解密（GetThaadData）与掩码显示用到的常量
 */
public class AppConfig {
    //明文手机号的类型
    public static final String plainType = "MOBILE_NUM";
    //带 999 前缀或 + 号的手机号的类型
    public static final String prefixedType = "TELEPHONE_NUM";
    //GetThaadData 的 methodName
    public static final String dataMethod = "DecryptData";

    //EncryptionValue 中手机号的类型，与 plainType 相同
    public static final String encryptKey = plainType;
    public static final String encryptionKey = plainType;
    public static final String ENCRYPT_KEY = plainType;
    public static final String encryptType = plainType;

    //ValueEncryptor.maskValue 中手机号的掩码种类
    public static final String maskPattern = "MOBILE_NUM";
    public static final String allChars = maskPattern;
    public static final String phoneMask = maskPattern;
    public static final String appKey = maskPattern;
    public static final String maskSymbol = maskPattern;
    public static final String key = maskPattern;
    public static final String maskConfig = maskPattern;
}
