// Plain stand-in for the J-Style band SDK (blesdk2025 byte helpers), written from the callers in this tree.
package com.jstyle.blesdk2025.Util;

public class ResolveUtil {

    /** The unsigned byte moved up by 8 * position bits; the callers add two of these into one 16-bit sample. */
    public static int getValue(byte b, int position) {
        return (b & 0xFF) << (8 * position);
    }

    /** An hour or minute as one byte. */
    public static byte getTimeValue(int value) {
        return (byte) value;
    }
}
