/*
 * Encrypts a string with DES in CBC mode with PKCS5 padding and returns the result as Base64 text;
 * ValueEncryptor uses it to build request signatures. The second argument supplies the key bytes
 * and the third the IV bytes.
 */
package app.common;

import android.util.Base64;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {
    public static String desEncrypt(String str, String str2, String str3) throws UnsupportedEncodingException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // Key and IV text go through an ASCII round trip before their bytes are taken; DESKeySpec
        // needs at least 8 key bytes and CBC needs an 8-byte IV, otherwise an exception is thrown.
        String str4 = new String(str2.getBytes(), "ascii");
        String str5 = new String(str3.getBytes(), "ascii");
        byte[] bytes = str4.getBytes();
        byte[] bytes2 = str5.getBytes();
        IvParameterSpec ivParameterSpec = new IvParameterSpec(bytes2);
        DESKeySpec dESKeySpec = new DESKeySpec(bytes);
        SecretKey generateSecret = SecretKeyFactory.getInstance("DES").generateSecret(dESKeySpec);
        Cipher instance = Cipher.getInstance("DES/CBC/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE.
        instance.init(1, generateSecret, ivParameterSpec);
        byte[] doFinal = instance.doFinal(str.getBytes());
        // Flag 0 is Base64.DEFAULT, whose output includes line breaks.
        String encodeToString = android.util.Base64.encodeToString(doFinal, 0);
        Log.e("EncryptUtil", "desEncrypt_F9BS base64Str = " + encodeToString);
        return encodeToString;
    }
}
