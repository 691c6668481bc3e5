/*
 * Exercises IDCardCheck on 18-character numbers: the check of region, birth date and check
 * character, and reading sex, birth month and age out of a valid number. The id() helper builds
 * numbers for chosen dates, including dates relative to today, and gives each one its correct
 * check character, so a test fails only on the rule it aims at.
 */
package com.ht.info.manage.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

/**
 * The ID number rule EditPatientInfoActivity saves with (verify, then sex and age from the same
 * number) and PatientDetailFragment shows the birth month from.
 */
public class IDCardCheckTest {

    /** A number for the given region, birth date and sequence, with its correct check character. */
    private static String id(String region, String birth, String seq) {
        String body = region + birth + seq;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * w[i];
        }
        // The 17 digits are weighted, summed and taken mod 11 to pick the check character: for
        // 11010519491231002 the sum is 167, 167 % 11 is 2, and index 2 of the string is X, the
        // ending used in acceptsValidNumbers.
        return body + "10X98765432".charAt(sum % 11);
    }

    @Test
    public void acceptsValidNumbers() {
        assertTrue(IDCardCheck.verify("11010519491231002X"));
        // A lower-case x is accepted as the check character as well.
        assertTrue(IDCardCheck.verify("11010519491231002x"));
        assertTrue(IDCardCheck.verify(id("440305", "20000229", "123")));
    }

    @Test
    public void rejectsBadNumbers() {
        assertFalse(IDCardCheck.verify("110105194912310021")); // wrong check digit
        assertFalse(IDCardCheck.verify("11010519491231002")); // 17 characters
        assertFalse(IDCardCheck.verify(null));
        // A bad region, an impossible day and the 29th in a non-leap year each still get a correct
        // check character from id(), so only the named rule can reject them.
        assertFalse(IDCardCheck.verify(id("990105", "19491231", "002"))); // no such province
        assertFalse(IDCardCheck.verify(id("110105", "19900230", "002"))); // 30 February
        assertFalse(IDCardCheck.verify(id("110105", "19000229", "002"))); // 1900 is no leap year
        String tomorrow = LocalDate.now().plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        // The birth date is also compared with the run date, so a date one day ahead is refused.
        assertFalse(IDCardCheck.verify(id("110105", tomorrow, "002")));
    }

    @Test
    public void sexAgeAndBirthMonthComeFromTheNumber() {
        assertEquals("2", IDCardCheck.getSexCode("11010519491231002X")); // 17th digit 2: female
        assertEquals("1", IDCardCheck.getSexCode(id("110105", "19800101", "013"))); // 3: male
        assertEquals("1949-12", IDCardCheck.getBirthdayByIdCard("11010519491231002X", "yyyy-MM"));

        // The age goes up on the birthday itself, not the day after.
        LocalDate today = LocalDate.now();
        // Both dates are built from the run date, so the age checks hold on whatever day the test
        // runs.
        String born30YearsAgo = today.minusYears(30).format(DateTimeFormatter.BASIC_ISO_DATE);
        String turns30Tomorrow = today.minusYears(30).plusDays(1).format(DateTimeFormatter.BASIC_ISO_DATE);
        assertEquals(30, IDCardCheck.getAgeByIdCard(id("110105", born30YearsAgo, "011")));
        assertEquals(29, IDCardCheck.getAgeByIdCard(id("110105", turns30Tomorrow, "011")));
    }
}
