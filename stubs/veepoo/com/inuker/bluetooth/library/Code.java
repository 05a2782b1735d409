// Plain stand-in for inuker BluetoothKit's result codes (bundled with the Veepoo watch SDK), written
// from the callers in this tree under the name they call; not the library.
package com.inuker.bluetooth.library;

public final class Code {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;

    private Code() {
    }

    /** The code's name, for the log. */
    public static String message(int code) {
        switch (code) {
            case REQUEST_SUCCESS:
                return "REQUEST_SUCCESS";
            case REQUEST_FAILED:
                return "REQUEST_FAILED";
            default:
                return "unknown " + code;
        }
    }
}
