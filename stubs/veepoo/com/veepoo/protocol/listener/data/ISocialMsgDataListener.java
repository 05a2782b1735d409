// Plain stand-in for the Veepoo watch SDK (com.veepoo.protocol), written from the callers in this tree
// under the names they call; not the vendor's SDK.
package com.veepoo.protocol.listener.data;

import com.veepoo.protocol.model.datas.FunctionSocailMsgData;

/** The watch's message-notification switches: as read, and as the watch holds them after a change. */
public interface ISocialMsgDataListener {
    void onSettingLoaded(FunctionSocailMsgData data);

    void onSettingUpdated(FunctionSocailMsgData data);
}
