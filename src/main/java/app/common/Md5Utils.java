/*
 * Hex-encodes the MD5 of a string's UTF-8 bytes and strips whitespace from text.
 */
package app.common;

import java.security.MessageDigest;
import java.util.regex.Pattern;

public class Md5Utils {

    //32位小写十六进制MD5
    public static String md5(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking gives the unsigned value, so byte -1 prints as ff and every byte takes
                // two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    //去掉空格、制表符、回车和换行
    public static String replaceBlank(String str) {
        // \s* also matches empty runs, which replaceAll turns into nothing, so the effect is that
        // every whitespace character is removed.
        return Pattern.compile("\\s*|\t|\r|\n").matcher(str).replaceAll("");
    }
}
