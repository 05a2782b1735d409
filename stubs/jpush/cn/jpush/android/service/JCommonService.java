// Plain stand-in for the JPush SDK (its common service), written from the callers in this tree.
// The project only subclasses it; binding gives nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
