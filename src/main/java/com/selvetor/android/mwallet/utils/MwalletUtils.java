/*
 * Static helpers without state that the screens use for amounts, currencies, timestamps, phone
 * numbers and text. Amounts are compared as BigDecimal text and formatted with Locale.US, so the
 * decimal separator is always a dot. Currencies are looked up among the JDK's available
 * currencies. Timestamps go through parseTimestamp before any formatting and are shown in the
 * device's default locale.
 */
package com.selvetor.android.mwallet.utils;

import android.graphics.Typeface;
import android.widget.EditText;

import com.selvetor.android.mwallet.controller.MwalletBaseApplicationClass;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Helpers of the screens: amounts, currencies, dates, numbers and input fields.
 * Dates travel as text: milliseconds since the epoch.
 */
public class MwalletUtils {

    /** Sets an input field up as the screens want it: in the app's font. */
    public static void setUpField(EditText editText) {
        Typeface typeface = MwalletBaseApplicationClass.getInstance()
                .getRegularTypeface();
        if (typeface != null) {
            editText.setTypeface(typeface);
        }
    }

    /** The amount with the given number of decimals, as plain text that parses back ("1234.50"). */
    public static String formatAmount(double amount, int decimals) {
        // decimals must not be negative; for example 1234.5 with 2 gives "1234.50", and 7.6 with 0
        // gives "8".
        return String.format(Locale.US, "%." + decimals + "f", amount);
    }

    /**
     * What the screens need of a currency, given by its ISO 4217 code (letters or number):
     * [0] its code to show after amounts, [1] its number of decimals.
     */
    public static String[] getCurrencyInfo(String currencyCode) {
        Currency currency = null;
        // Matches the letter code ignoring case, or the numeric code with or without leading
        // zeros, so "036" and "36" find the same currency; the first match in the set's order
        // wins.
        for (Currency available : Currency.getAvailableCurrencies()) {
            if (available.getCurrencyCode().equalsIgnoreCase(currencyCode)
                    || String.valueOf(available.getNumericCode()).equals(currencyCode)
                    || String.format(Locale.US, "%03d", available.getNumericCode()).equals(currencyCode)) {
                currency = available;
                break;
            }
        }
        // Unknown codes, null among them, and pseudo-currencies whose default fraction digits are
        // -1 fall back to the given code with 2 decimals.
        if (currency == null || currency.getDefaultFractionDigits() < 0) {
            return new String[]{currencyCode, "2"};
        }
        // The letter code is returned even when a numeric code was given; for example "usd" gives
        // {"USD", "2"}.
        return new String[]{currency.getCurrencyCode(), String.valueOf(currency.getDefaultFractionDigits())};
    }

    /** The currency as shown after amounts. */
    public static String displayCurrency(String currencyCode) {
        return getCurrencyInfo(currencyCode)[0];
    }

    /** Whether the amount lies in [min, max]: 0 if it does, -1 below min, 1 above max; a null bound is open. */
    public static int compareToRange(String min, String max, String amount) {
        // All three values must be plain decimal text, or new BigDecimal throws
        // NumberFormatException; compareTo ignores scale, so "5.0" against a max of "5" gives 0.
        BigDecimal value = new BigDecimal(amount);
        if (min != null && value.compareTo(new BigDecimal(min)) < 0) {
            return -1;
        }
        if (max != null && value.compareTo(new BigDecimal(max)) > 0) {
            return 1;
        }
        return 0;
    }

    /** The date a timestamp stands for (or a day as the server gives a bill's due date, yyyy-MM-dd). */
    public static Date parseTimestamp(String timestamp) {
        // A '-' after the first character marks a day text, while a leading '-' on its own is a
        // negative number, so "-1000" still goes to Long.parseLong.
        if (timestamp.trim().indexOf('-') > 0) {
            // Only the first ten characters are read, so any time after the day is dropped and the
            // result is local midnight of that day; shorter text throws.
            return java.sql.Date.valueOf(timestamp.trim().substring(0, 10));
        }
        // For example "1500" gives a Date 1.5 seconds after the epoch; null text throws at trim.
        return new Date(Long.parseLong(timestamp.trim()));
    }

    /** The timestamp of a date. */
    public static String toTimestamp(Date date) {
        return String.valueOf(date.getTime());
    }

    /** The date to show, without its time. */
    public static String formatDate(Date date) {
        return DateFormat.getDateInstance(DateFormat.MEDIUM).format(date);
    }

    /** The timestamp to show: its date alone, or its date and time. */
    public static String formatTimestamp(String timestamp, boolean dateOnly) {
        Date date = parseTimestamp(timestamp);
        return dateOnly ? formatDate(date) : dateAndTime(date);
    }

    /** The timestamp to show: its time alone, or its date and time. */
    public static String formatTime(String timestamp, boolean timeOnly) {
        Date date = parseTimestamp(timestamp);
        return timeOnly ? DateFormat.getTimeInstance(DateFormat.SHORT).format(date) : dateAndTime(date);
    }

    private static String dateAndTime(Date date) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date);
    }

    /** Whether the first date comes before the second. */
    public static boolean isBefore(Date first, Date second) {
        return first.before(second);
    }

    /** Whether the text is empty: null, or blanks only. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().length() == 0;
    }

    /** Whether a scanned text is a number (digits, with an optional leading "+"). */
    public static boolean isScannedNumber(String text) {
        // At least one digit is required, so "+" and "" are false, and so is text with blanks such
        // as "12 34".
        return text != null && text.matches("\\+?[0-9]+");
    }

    /** A phone number without its formatting: its digits and "+" only. */
    public static String stripPhoneNumber(String number) {
        // For example "+1 (23) 45-6" becomes "+123456"; a "+" in the middle of the number is kept
        // as well.
        return number.replaceAll("[^0-9+]", "");
    }

    /** A stored (favorite) number made ready for the input fields. */
    public static String toInputNumber(String number) {
        return stripPhoneNumber(number);
    }

    /** A number to show: no surrounding blanks, "" for none. */
    public static String displayNumber(String number) {
        return number == null ? "" : number.trim();
    }

    /** The text with its first count characters replaced by mask. */
    public static String maskStart(String text, int count, char mask) {
        // count must not be negative; a count past the length masks the whole text, so
        // ("12345678", 4, '*') gives "****5678" and ("12", 4, '*') gives "**".
        int masked = Math.min(count, text.length());
        StringBuilder result = new StringBuilder(text.length());
        for (int i = 0; i < masked; i++) {
            result.append(mask);
        }
        return result.append(text, masked, text.length()).toString();
    }

    /** The tags as one text: key, keyValueSeparator, value, entries joined by separator. */
    public static String joinTags(HashMap<String, String> tags, String keyValueSeparator,
            String separator) {
        StringBuilder result = new StringBuilder();
        // HashMap does not iterate in insertion order, so the order of entries in the text is
        // unspecified; an empty map gives "".
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            if (result.length() > 0) {
                result.append(separator);
            }
            result.append(tag.getKey()).append(keyValueSeparator).append(tag.getValue());
        }
        return result.toString();
    }
}
