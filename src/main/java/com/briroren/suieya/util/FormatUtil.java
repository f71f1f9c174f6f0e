/*
 * Validates form fields with regular expressions, joins string lists, and strips whitespace. It
 * also asks the package manager whether an app is present. Each method stands alone and keeps no
 * state.
 */
package com.briroren.suieya.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.List;
import java.util.regex.Pattern;

/** Checks and conversions of form input. */
public class FormatUtil {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isMobileNO(String mobile) {
        // The second digit must be 3 to 9, so a number starting "10", "11" or "12" fails. Null
        // answers false.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /** An 18-digit ID card number (the last may be X) or an old 15-digit one. */
    public static boolean isIdCardNo(String idCard) {
        // Only the length and the digits are checked. The embedded birth date and the check digit
        // are not verified.
        return idCard != null && Pattern.matches("^(\\d{15}|\\d{17}[\\dXx])$", idCard);
    }

    /** The items joined with commas. */
    public static String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        // A null list throws NullPointerException and an empty one gives "". Items are not
        // escaped, so a list of "a" and "b,c" gives "a,b,c", which cannot be split back apart.
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(",");
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }

    /** The text without spaces, tabs and line breaks. */
    public static String replaceBlank(String text) {
        // \s covers space, tab, line feed, form feed, vertical tab and carriage return only. A
        // full-width or non-breaking space stays in the text.
        return text == null ? "" : text.replaceAll("\\s*|\t|\r|\n", "");
    }

    /** Whether the app with the given package is installed. */
    public static boolean checkPackInfo(Context context, String packageName) {
        try {
            // Flags 0 asks only whether the package is known. Any lookup failure is read as "not
            // installed".
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
