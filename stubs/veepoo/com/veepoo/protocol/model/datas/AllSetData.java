// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.model.datas;

/** An auto-detect setting as the watch holds it (night blood oxygen): 1 on, 0 off. */
public class AllSetData {
    private final int switchState;

    public AllSetData(int switchState) {
        this.switchState = switchState;
    }

    public int switchState() {
        return switchState;
    }
}
