/*
 * Normalizes and checks form input: strips whitespace, tests mobile numbers by pattern, bank card
 * numbers by length plus Luhn check digit, and 18-digit ID numbers by birth date and weighted
 * check code.
 */
package com.briroren.suieya.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 表单内容的整理与校验：去空白、手机号、银行卡号（Luhn）、18 位身份证号。
 */
public class FormatUtil {

    /** 去掉全部空白字符；null 视为空串。 */
    public static String Kong(String text) {
        return text == null ? "" : text.replaceAll("\\s", "");
    }

    public static boolean isMobileNO(String mobile) {
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /** 16 到 19 位数字，末位为 Luhn 校验位。 */
    public static boolean checkBankCard(String cardId) {
        if (cardId == null || !cardId.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        boolean twice = false;
        // Walks from the last digit leftward, doubling every second digit and subtracting 9 when
        // the double exceeds 9; for 4111111111111111 the sum is 30, so it passes.
        for (int i = cardId.length() - 1; i >= 0; i--) {
            int digit = cardId.charAt(i) - '0';
            if (twice) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            twice = !twice;
        }
        return sum % 10 == 0;
    }

    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK_CODES = "10X98765432";

    /** 18 位身份证号：出生日期有效且不晚于今天，末位校验码正确。 */
    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null || !idCard.matches("\\d{17}[0-9Xx]")) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        // The non-lenient parse throws ParseException for impossible dates such as 19990230
        // instead of rolling them over, and that exception reaches the caller rather than becoming
        // false.
        Date birthday = format.parse(idCard.substring(6, 14));
        if (birthday.after(new Date())) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // sum % 11 indexes ID_CHECK_CODES; a remainder of 2 requires X, matched
        // case-insensitively.
        return Character.toUpperCase(idCard.charAt(17)) == ID_CHECK_CODES.charAt(sum % 11);
    }
}
