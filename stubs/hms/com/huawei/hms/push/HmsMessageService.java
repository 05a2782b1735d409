// Plain stand-in for the Huawei HMS Push SDK (its message service), written from the callers in this tree.
// No token or message ever arrives: the callbacks run only when the project's code calls them.
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onNewToken(String token) {
    }

    public void onTokenError(Exception e) {
    }

    public void onSendError(String msgId, Exception e) {
    }

    public void onDeletedMessages() {
    }
}
