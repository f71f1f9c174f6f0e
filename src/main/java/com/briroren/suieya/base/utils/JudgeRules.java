/*
 * Static input checks shared by forms: each returns false for null, and the two patterns are
 * compiled once and matched against the whole string.
 */
package com.briroren.suieya.base.utils;

import android.net.Uri;

import java.util.regex.Pattern;

/**
 * 输入校验：手机号、长度、密码格式；以及图片地址的转码。
 */
public class JudgeRules {

    /** 中国大陆手机号：1 开头的 11 位数字。 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 密码：6 到 16 位字母或数字。 */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,16}$");

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isLength(String text, int length) {
        return text != null && text.length() == length;
    }

    public static boolean isPass(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    /** 把地址里的中文、空格等转码，保留地址本身的分隔符。 */
    public static String urlRranscode(String url) {
        // Characters in the allowed set pass through unchanged, including % so existing escapes
        // survive; all others are percent-encoded, for example a space becomes %20.
        return Uri.encode(url, ":/?&=#%@!$'()*+,;~-._");
    }
}
