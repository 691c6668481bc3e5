/*
 * Checks and reads 18-digit resident ID numbers. verify runs its checks from cheapest to dearest:
 * length, digits and checksum first, then the province code, then the birth date. getSexCode,
 * getAgeByIdCard and getBirthdayByIdCard read fields at fixed positions. They share the birthday
 * parser with verify.
 */
package com.ht.info.manage.util;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.Arrays;
import java.util.List;

/**
 * 18位居民身份证号码校验 (GB 11643): 6 region digits, the birth date as yyyyMMdd, a 3-digit
 * sequence number whose last digit is odd for men and even for women, and an ISO 7064 MOD 11-2
 * check character (0-9 or X).
 */
public class IDCardCheck {

    /** 省级行政区代码, the first two region digits. */
    private static final List<String> PROVINCES = Arrays.asList(
            "11", "12", "13", "14", "15", "21", "22", "23", "31", "32", "33", "34", "35", "36", "37",
            "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63", "64", "65",
            "71", "81", "82", "91");

    /**
     * ISO 7064 MOD 11-2 weights for the first 17 digits, which are 2^(17-i) mod 11 for position i.
     * For example, 2^17 mod 11 = 7 for the first digit.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the weighted sum mod 11; each entry is (12 - r) mod 11, where 10 is written X.
     * Remainder 0 gives '1', 2 gives 'X' and 3 gives '9'.
     */
    private static final char[] CHECK_CHARS = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /** uuuu with STRICT resolving rejects dates such as 19900230. */
    private static final DateTimeFormatter BIRTH = DateTimeFormatter.ofPattern("uuuuMMdd")
            .withResolverStyle(ResolverStyle.STRICT);

    /**
     * True for an 18-character number with a known province, a real birth date from 1900 up to
     * today and a matching check character (a lower-case x is taken as X).
     */
    public static boolean verify(String idCard) {
        // Every later charAt and substring relies on this length check.
        if (idCard == null || idCard.length() != 18) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            char c = idCard.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
            // Each of the 17 digits adds at most 9 × 10, so the sum stays far below int overflow.
            sum += (c - '0') * WEIGHTS[i];
        }
        // For example, a sum of 13 leaves 2, so the 18th character must be X or x.
        if (Character.toUpperCase(idCard.charAt(17)) != CHECK_CHARS[sum % 11]) {
            return false;
        }
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            return false;
        }
        // null means the 8 characters at offsets 6 to 13 are not a real date. That also rules out
        // dates such as 19900230.
        LocalDate birth = birthday(idCard);
        return birth != null && birth.getYear() >= 1900 && !birth.isAfter(LocalDate.now());
    }

    /**
     * "1" 男 or "2" 女, from the parity of the 17th digit.
     */
    public static String getSexCode(String idCard) {
        // Expects a number that passed verify. A non-digit at offset 16 is not checked here.
        return (idCard.charAt(16) - '0') % 2 == 1 ? "1" : "2";
    }

    /**
     * Full years of age today: the count goes up on the birthday itself.
     */
    public static int getAgeByIdCard(String idCard) {
        // Expects a number that passed verify. Period.between is handed whatever birthday returns,
        // with no null check.
        return Period.between(birthday(idCard), LocalDate.now()).getYears();
    }

    /**
     * The birth date in the given pattern (e.g. "yyyy-MM"), or null when the number holds no
     * valid date.
     */
    public static String getBirthdayByIdCard(String idCard, String format) {
        LocalDate birth = birthday(idCard);
        // The pattern is parsed on every call. An invalid pattern makes ofPattern throw.
        return birth == null ? null : DateTimeFormatter.ofPattern(format).format(birth);
    }

    /**
     * Shared by verify and the readers, so they all use the same strict date rules.
     */
    private static LocalDate birthday(String idCard) {
        // The date ends at offset 14, so any shorter input cannot hold it.
        if (idCard == null || idCard.length() < 14) {
            return null;
        }
        try {
            return LocalDate.parse(idCard.substring(6, 14), BIRTH);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
