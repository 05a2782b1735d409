// Plain stand-in for the MiPush SDK, written from the callers in this tree.
// It plays the SDK's part on this device: registerPush gives the app a registration id (kept across
// starts), setAlias/unsetAlias keep the alias the push server addresses, and each answers the
// app's PushMessageReceiver with a command result after the round trip to the push server (a
// short while later, on the main thread; never within the call). MiPushHost plays the push server's part.
package com.xiaomi.mipush.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.UUID;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";
    public static final String COMMAND_SET_ALIAS = "set-alias";
    public static final String COMMAND_UNSET_ALIAS = "unset-alias";

    /** How long the push server takes to answer a command. */
    static final long ROUND_TRIP_MS = 1000;

    static Context appContext;
    static String regId;
    static String alias = "";

    public static void registerPush(Context context, String appId, String appKey) {
        appContext = context.getApplicationContext();
        SharedPreferences prefs = appContext.getSharedPreferences("mipush_standin", Context.MODE_PRIVATE);
        regId = prefs.getString("regId", null);
        if (regId == null) {
            regId = UUID.randomUUID().toString();
            prefs.edit().putString("regId", regId).apply();
        }
        answer(COMMAND_REGISTER, regId);
    }

    public static void setAlias(Context context, String newAlias, String category) {
        alias = newAlias == null ? "" : newAlias;
        answer(COMMAND_SET_ALIAS, alias);
    }

    public static void unsetAlias(Context context, String oldAlias, String category) {
        if (alias.equals(oldAlias)) {
            alias = "";
        }
        answer(COMMAND_UNSET_ALIAS, oldAlias);
    }

    public static void clearNotification(Context context, int notifyId) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notifyId);
    }

    /** Before registerPush nothing is connected, so no result comes back. */
    private static void answer(String command, String argument) {
        if (appContext == null) {
            return;
        }
        MiPushCommandMessage result = new MiPushCommandMessage();
        result.command = command;
        result.commandArguments = Collections.singletonList(argument);
        result.resultCode = 0;
        final Intent answer = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                .putExtra(PushMessageReceiver.EXTRA_COMMAND, result);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                MiPushHost.broadcast(answer);
            }
        }, ROUND_TRIP_MS);
    }
}
