/*
 * Describes a select filter as the first epclen bytes of a 64-byte epc buffer, plus a bit offset
 * and a bit length saying where matching starts and how many bits to compare. getId shows those
 * bytes as uppercase hex, and stringToByteArray parses hex pairs back into bytes.
 */
package com.brivavio.uhf;

/**
 *  Select过滤参数
 *
 */
public class FilterCond {
    /**有效选择数据长度 */
    public int epclen = 0;
    /**选择EPC标签ID */
    public byte epc[] = new byte[64];
    /**要开始匹配的位  */
    public int floffset = 0;
    /**要匹配的EPC标签长度，以位为单位 */
    public int fllen = 0;

    public FilterCond() {
    }

    public String getId() {
        return byteArrayToString(epc, epclen, "");
    }

    private static String byteArrayToString(byte[] data, int len, String split) {
        int i = 0;
        StringBuilder strData = new StringBuilder("");
        String tmp = "";
        for (i = 0; i < len; i++) {
            tmp = Integer.toHexString(data[i] & 0x00FF);
            if (tmp.length() == 1) {
                tmp = '0' + tmp;
            }

            strData.append(tmp + split);
        }
        return strData.toString().trim().toUpperCase();
    }

    public static byte[] stringToByteArray(String EpcString) {
        // Unlike the EPC parser, an odd-length string gives null instead of losing its last
        // character. An empty string gives an empty array.
        if (null == EpcString || EpcString.length() % 2 == 1) {
            return null;
        }
        int i = 0;

        byte[] buffer = new byte[EpcString.length() / 2];
        for (i = 0; i < EpcString.length() / 2; i++) {
            buffer[i] = toBCD((byte) EpcString.charAt(2 * i),
                    (byte) EpcString.charAt(2 * i + 1));
        }
        return buffer;
    }

    private static byte toBCD(byte high, byte low) {
        byte ret;
        ret = toHexChar(high);
        // The compound shift moves the digit into the high nibble and casts back to a signed byte;
        // for example 15 becomes 0xF0. The mask keeps only that nibble before the low digit is
        // ORed in, so '3','F' gives 0x3F.
        ret <<= 4;
        ret &= 0xf0;
        ret |= (toHexChar(low) & 0x0f);
        return ret;
    }

    private static byte toHexChar(byte ch) {
        byte ret;

        if ((ch >= '0') && (ch <= '9')) {
            ret = (byte) (ch - '0');
        } else if ((ch >= 'a') && (ch <= 'f')) {
            ret = (byte) (ch - 'a' + 10);
        } else if ((ch >= 'A') && (ch <= 'F')) {
            ret = (byte) (ch - 'A' + 10);
        } else {
            ret = 0;
        }
        return ret;
    }
}
