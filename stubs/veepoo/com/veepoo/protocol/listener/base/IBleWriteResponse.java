// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.listener.base;

/** The result of one command written to the watch: 0 done, else a BluetoothKit error code. */
public interface IBleWriteResponse {
    void onResponse(int code);
}
