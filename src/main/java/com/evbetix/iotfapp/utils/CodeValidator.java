/*
 * Static checks for codes: the Luhn checksum and two length rules; validateLength also stores its
 * result in a shared static field.
 */
package com.evbetix.iotfapp.utils;

import java.math.BigInteger;

/**
 * Utility class to check if codes are valid aka Luhn, Length
 */

public class CodeValidator {

    public static boolean lengthIsThirteen(String code) {
        if (code.length() == 13){
            return true;
        }
        return false;
    }

    /**
     * Walks the digits from the right, doubling every second one and subtracting 9 from doubles
     * above 9; 18 gives 8 + 2 = 10, so it passes.
     */
    public static Boolean checkLuhn(BigInteger input) {
        boolean isOdd = true;
        int sum = 0;
        String contents = input.toString();
        for (int i=contents.length()-1; i >= 0; i--) {
            int digit = Character.getNumericValue(contents.charAt(i));
            isOdd = !isOdd;
            sum += (isOdd ? (((digit *= 2) > 9) ? (digit-9) : digit) : digit);
        }
        return sum % 10 == 0;
    }


    private static boolean lengthOk;

    public static Boolean validateLength(String inputLength){
        lengthOk = (inputLength.length() >= 6 && inputLength.length() <=13);
        return lengthOk;
    }
}
