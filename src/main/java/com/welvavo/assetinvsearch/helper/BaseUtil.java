/*
 * Turns a hex string into bytes by handing it to EPC.stringToByteArray.
 */
package com.welvavo.assetinvsearch.helper;

import com.brivavio.uhf.EPC;

public class BaseUtil {

    /**
     * Two hex digits per byte, so "4142" becomes {0x41, 0x42}.
     */
    public static byte[] getHexByteArray(String hex) {
        return EPC.stringToByteArray(hex);
    }
}
