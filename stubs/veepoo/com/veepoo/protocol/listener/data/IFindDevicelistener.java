// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.listener.data;

/** The watch being looked for: not supported, found, not found, still looking (the callers leave all four empty). */
public interface IFindDevicelistener {
    void onEvent1();

    void onEvent2();

    void onEvent3();

    void onEvent4();
}
