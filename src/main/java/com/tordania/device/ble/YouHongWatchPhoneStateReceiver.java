/*
 * Relays phone call states to a bound watch and keeps the static ringing flag that
 * NotifyListenerService reads. onReceive sends "来电" with type 0 on RINGING. It sends "接通" or "挂断"
 * with type 0xFF on OFFHOOK and IDLE, using getContactName to show a name instead of the number.
 * The static answerCall and endCall helpers each act on a fresh background thread and report no
 * outcome to the caller.
 */
package com.tordania.device.ble;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.provider.ContactsContract.PhoneLookup;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.tordania.base.utils.Logger;

public class YouHongWatchPhoneStateReceiver extends BroadcastReceiver {
    /**
     * The flag is static, so it starts false in each new process. It is set only on RINGING and
     * cleared only on IDLE.
     */
    public static boolean ringing = false; // 是否正在“响铃”

    /**
     * 接听来电电话
     */
    public static void answerCall(final Context context) {
        // A new thread is started on every call and the method returns at once. Any failure is
        // only printed, never reported back to the caller.
        new Thread() {
            @Override
            public void run() {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                    try {
                        // acceptRingingCall is looked up by reflection on the TelecomManager class
                        // and invoked on the system service instance.
                        Method m = Class.forName("android.telecom.TelecomManager").getMethod("acceptRingingCall");
                        m.invoke(tm);
                    } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InvocationTargetException e) {
                        e.printStackTrace();
                    }
                } else {
                    // 模拟接听按键
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // Below API 26 a headset-hook press is simulated; the down event and then the
                    // up event together make one full key press.
                    KeyEvent keyDown = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HEADSETHOOK);
                    KeyEvent keyUp = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK);
                    audioManager.dispatchMediaKeyEvent(keyDown);
                    audioManager.dispatchMediaKeyEvent(keyUp);
                }
            }
        }.start();

    }

    /**
     * 挂断来电电话
     */
    public static void endCall(final Context context) {
        new Thread() {
            @Override
            public void run() {
                // On API 28+ the public TelecomManager.endCall ends the call. It needs
                // ANSWER_PHONE_CALLS; without that permission the call is not ended.
                // Below API 28 the hidden ITelephony.endCall is reached by reflection.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.P) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
                        getITelephony.setAccessible(true);
                        // getITelephony is invoked on the TelephonyManager instance, and endCall
                        // is then looked up on the runtime class of the returned object. Any
                        // Throwable is printed.
                        Object telephony = getITelephony.invoke(telephonyManager);
                        telephony.getClass().getMethod("endCall").invoke(telephony);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    // Returning here keeps the API 28+ path from also running on older versions.
                    return;
                }
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                TelecomManager tm = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                try {
                    tm.endCall();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Appends the number to the PhoneLookup filter URI and returns DISPLAY_NAME of the first
     * matching row. It returns null when there is no match, no cursor, or an exception. The cursor
     * is always closed in finally.
     */
    public static String getContactName(Context context, String phoneNumber) {
        Cursor cursor = null;
        String contactName = null;
        try {
            cursor = context.getContentResolver().query(
                    PhoneLookup.CONTENT_FILTER_URI.buildUpon().
                            appendPath(phoneNumber).build(),
                    new String[]{PhoneLookup._ID, PhoneLookup.DISPLAY_NAME},
                    null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                contactName = cursor.getString(
                        cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return contactName;
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        Logger.INSTANCE.log("PhoneStateReceiver action: " + action);
        // Both values are logged before any check, so every broadcast leaves a log line.
        Logger.INSTANCE.log("PhoneStateReceiver getResultData: " + this.getResultData());
        if (TextUtils.isEmpty(action)) {
            return;
        }

        // Outgoing calls are only logged; nothing is sent to the watch for them.
        if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {    // 拨出
            String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
            Logger.INSTANCE.log("PhoneStateReceiver EXTRA_PHONE_NUMBER: " + phoneNumber);
        } else {
            String stateS = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
            Logger.INSTANCE.log("PhoneStateReceiver onReceive state: " + stateS);
            String phoneNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
            Logger.INSTANCE.log("PhoneStateReceiver onReceive phoneNumber: " + phoneNumber);
            // An event is ignored if it lacks an incoming number or a state. All events are
            // ignored when the call reminder (RemindSettings) is off or no WatchDevice is bound.
            if (TextUtils.isEmpty(phoneNumber)) {
                return;
            }
            if (TextUtils.isEmpty(stateS)) {
                return;
            }
            if (!RemindSettings.INSTANCE.isCallPhoneRemindOn()) {
                return;
            }

            DeviceManager deviceManager = DeviceManager.INSTANCE;
            if (!deviceManager.isBound()) {
                return;
            }
            if (!(deviceManager.getDevice() instanceof WatchDevice)) {
                return;
            }

            WatchDevice watchDevice = (WatchDevice) deviceManager.getDevice();

            // States are compared case-insensitively with the TelephonyManager constants; any
            // other state is ignored.
            if (stateS.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {    // 来电
                ringing = true;
                String contactName = phoneNumber;
                if (!TextUtils.isEmpty(phoneNumber)) {
                    contactName = getContactName(context, phoneNumber);
                }

                // Falls back to the raw number when the lookup finds no name. For example, an
                // unknown caller with number 12345 shows "12345".
                watchDevice.notifyDevice("来电", !TextUtils.isEmpty(contactName) ? contactName : phoneNumber, 0);
            } else if (stateS.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {   // hook
                // OFFHOOK is forwarded only after a RINGING state, so an OFFHOOK without a prior
                // ring sends nothing.
                if (ringing) {
                    watchDevice.notifyDevice("接通", phoneNumber, 0xFF);
                }
            } else if (stateS.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {  // idle
                ringing = false;
                // IDLE is forwarded whether or not the call rang first.
                watchDevice.notifyDevice("挂断", phoneNumber, 0xFF);
            }
        }
    }
}
