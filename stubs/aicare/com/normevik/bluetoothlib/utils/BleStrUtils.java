/*
 * Stand-in for the AILink BLE SDK's BleStrUtils, written from the callers in this tree: bytes as hex text.
 */
package com.normevik.bluetoothlib.utils;

public class BleStrUtils {
    public static String byte2HexStr(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (byte b : bytes) {
            out.append(String.format("%02X", b & 0xFF));
        }
        return out.toString();
    }
}
