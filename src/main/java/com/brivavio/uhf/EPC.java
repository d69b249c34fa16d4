/*
 * Holds one tag read: a fixed 64-byte id buffer, of which only the first len bytes count, plus
 * rssi, count and a PC flag. getId turns those len bytes into uppercase hex, and equals, hashCode
 * and toString all build on it. Two reads with the same bytes are therefore equal whatever their
 * other fields hold. stringToByteArray goes the other way, turning each pair of hex characters
 * into one byte.
 */
package com.brivavio.uhf;

/**
 *通用电子标签参数
 */
public class EPC {
    /**ID号 */
    public byte id[];
    /**有效数据长度 */
    public int len;
    /**RSSI */
    public int rssi;
    /**Tag标签次数 */
    public int count;
    /**有无PC查询标志 */
    public int isPC;

    public EPC() {
        // len must stay within this 64-byte size, or getId indexes past the buffer and throws.
        id = new byte[64];
        len = 0;
        rssi = 0;
        count = 0;
        isPC = 1;
    }

    public String getId() {
        return byteArrayToString(id, len, "");
    }

    /**
     * Equality is by hex id alone, so rssi, count and isPC are ignored, and an instance of a
     * subclass never matches. hashCode follows it.
     */
    public boolean equals(Object o) {
        if (o == null || o.getClass() != EPC.class) {
            return false;
        } else {
            return ((EPC) o).getId().equals(this.getId());
        }
    }

    public int hashCode() {
        return getId().hashCode();
    }

    public String toString() {
        return this.getId();
    }

    private static String byteArrayToString(byte[] data, int len, String split) {
        int i = 0;
        StringBuilder strData = new StringBuilder("");
        String tmp = "";
        for (i = 0; i < len; i++) {
            // Masking with 0xFF stops sign extension, so byte 0xFE gives "fe" rather than
            // "fffffffe". Single digits are then padded, so 0x0A becomes "0a".
            tmp = Integer.toHexString(data[i] & 0x00FF);
            if (tmp.length() == 1) {
                tmp = '0' + tmp;
            }

            strData.append(tmp + split);
        }
        return strData.toString().trim().toUpperCase();
    }

    public static byte[] stringToByteArray(String EpcString) {
        if (null == EpcString) {
            return null;
        }
        int i = 0;

        // Length/2 rounds down, so an odd-length string drops its last character: "ABC" yields the
        // single byte 0xAB.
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
            // A character outside 0-9, a-f and A-F counts as 0, so "G1" parses as 0x01.
            ret = 0;
        }
        return ret;
    }
}
