// Stand-in only (no such class in the HMS Push SDK): the SDK's start with the app and the push
// server's part. The SDK starts from the manifest (declared there as a provider, so it is created
// with the app, before the Application). On a phone with HMS (a Huawei or Honor phone) it obtains
// this device's token (kept across starts) and, after the round trip to the push server, hands it
// on the main thread to onNewToken of the app's services that take MESSAGING_EVENT.
package com.huawei.hms.push;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Locale;
import java.util.UUID;

public class HmsPushHost extends ContentProvider {

    static final String ACTION_MESSAGING_EVENT = "com.huawei.push.action.MESSAGING_EVENT";

    /** How long the push server takes to issue the token. */
    static final long ROUND_TRIP_MS = 1000;

    @Override
    public boolean onCreate() {
        final Context context = getContext().getApplicationContext();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                handOutToken(context);
            }
        }, ROUND_TRIP_MS);
        return true;
    }

    /** Only Huawei's and Honor's phones have HMS; elsewhere no token comes. */
    static void handOutToken(Context context) {
        String maker = Build.MANUFACTURER.toLowerCase(Locale.ROOT);
        if (!maker.equals("huawei") && !maker.equals("honor")) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences("hms_standin", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("token", token).apply();
        }
        Intent event = new Intent(ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(event, 0)) {
            HmsMessageService service;
            try {
                service = (HmsMessageService) Class.forName(info.serviceInfo.name, true, context.getClassLoader())
                        .getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            service.attach(context);
            service.onNewToken(token);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
