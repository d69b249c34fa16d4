/*
 * Static text helpers; AssetMappingActivity chains reverseString, asciiToHex and zeroFill to build
 * the EPC it writes.
 */
package com.welvavo.assetinvsearch.helper;

/**
 * Text helpers that build the EPC filter of an asset name.
 */
public class CommonMethods {

    /**
     * Two upper-case hex digits per character, so "AB" becomes "4142".
     */
    public static String asciiToHex(String ascii) {
        StringBuilder hex = new StringBuilder();
        for (char c : ascii.toCharArray()) {
            // Uses the char's code, so a char above 0xFF gives more than two digits and the output
            // is no longer two per character.
            hex.append(String.format("%02X", (int) c));
        }
        return hex.toString();
    }

    public static String reverseString(String str) {
        return new StringBuilder(str).reverse().toString();
    }

    /**
     * Left-pads with '0' to length characters, so ("4142", 6) becomes "004142".
     */
    public static String zeroFill(String str, int length) {
        return AssetUtils.leftZeroFill(str, length);
    }
}
