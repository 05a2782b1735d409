// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.AllSetData;

public interface IAllSetDataListener {
    void onAllSetDataChange(AllSetData data);
}
