/*
 * Forwards phone-call events to a connected Bluetooth device and offers static helpers to look up
 * a caller's contact name, end a call and answer a ringing call. onReceive only logs outgoing-call
 * numbers. For call-state broadcasts it needs a non-empty number and state, telephone
 * notifications enabled in AppConfig and a connected BleManage bond, then maps ringing, off-hook
 * and idle to DdDeviceManager.sendNotifyData. The static isCall flag links those states so
 * off-hook is reported only after ringing. endCall and answerPhone each start a new thread and
 * choose their method by SDK level.
 */
package com.tordania.ui.device.dd.receiver;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.core.app.ActivityCompat;

import com.tordania.util.AppConfig;
import com.tordania.util.BleManage;
import com.tordania.util.DdDeviceManager;
import com.tordania.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Set on ringing and cleared on idle; being static, it survives across the receiver instances
     * that handle separate broadcasts.
     */
    public static boolean isCall = false;
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtil.d("PhoneStateReceiver action: " +action);
        LogUtil.d("PhoneStateReceiver getResultData: " + getResultData());
        if (!TextUtils.isEmpty(action) && action != null) {
            // Outgoing calls are logged only; nothing is sent to the device.
            if (action.equals(Intent.ACTION_NEW_OUTGOING_CALL)) {
                String phoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
                LogUtil.d("PhoneStateReceiver EXTRA_PHONE_NUMBER: " + phoneNumber);
            }else {
                String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
                LogUtil.d("PhoneStateReceiver onReceive state: " + state);
                String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER);
                LogUtil.d("PhoneStateReceiver onReceive phoneNumber: " + incomingNumber);
                String displayName;
                // A state broadcast that carries no incoming number returns here, so it is never
                // forwarded.
                if (TextUtils.isEmpty(incomingNumber)){
                    return;
                }
                if (TextUtils.isEmpty(state)) {return;}
                if ( state == null){
                    return;
                }
                // Nothing is sent unless the notification setting is on and the bond exists and is
                // connected.
                if (!AppConfig.getInstance().getDeviceTelNotify() || BleManage.getInstance().getBleBind() == null || !BleManage.getInstance().getBleBind().isConnected()) {
                    return;
                }

                if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_RINGING)) {
                    isCall = true;

                    // The raw number stays as the fallback, so a caller with no contact entry is
                    // sent as the number itself.
                    displayName = incomingNumber;
                    if(!TextUtils.isEmpty(incomingNumber)){
                        displayName = getDisplayNameByNumber(context, incomingNumber);
                    }
                    // The last argument is 0 for ringing and 0xFF for the off-hook and idle
                    // notices.
                    DdDeviceManager.getInstance().sendNotifyData("来电", TextUtils.isEmpty(displayName) ? incomingNumber:displayName, 0);

                } else if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    // Off-hook without an earlier ringing, as on an outgoing call, sends nothing.
                    if (isCall) {
                        DdDeviceManager.getInstance().sendNotifyData("接通", incomingNumber, 0xFF);
                    }
                } else if (state.equalsIgnoreCase(TelephonyManager.EXTRA_STATE_IDLE)) {
                    // Idle always clears isCall and sends the notice, whether or not a ringing
                    // came first.
                    isCall = false;
                    DdDeviceManager.getInstance().sendNotifyData("挂断", incomingNumber, 0xFF);
                }
            }
        }
    }

    /**
     * Appends the number to the PhoneLookup filter URI and returns DISPLAY_NAME from the first
     * row; it returns null when there is no match, no cursor, or any exception, such as a
     * SecurityException when contacts access is denied.
     */
    public static String getDisplayNameByNumber(Context ctx, String phoneNumber) {
        String displayName = null;
        Cursor cursor = null;
        try {
            Uri queryUri = ContactsContract.PhoneLookup.CONTENT_FILTER_URI.buildUpon()
                    .appendPath(phoneNumber).build();
            cursor = ctx.getContentResolver().query(queryUri, new String[]{ ContactsContract.PhoneLookup._ID, ContactsContract.PhoneLookup.DISPLAY_NAME, }, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME);
                displayName = cursor.getString(nameFieldColumnIndex);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after a caught exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return displayName;
    }

    /**
     * Returns at once; the call is ended on a separate thread and no result reaches the caller.
     */
    public static void endCall(Context context) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // Below API 28 the hidden ITelephony.endCall ends the call; from API 28 the
                    // public TelecomManager.endCall does.
                    endCaller();
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }

            private void endCaller() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                        Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
                        getITelephony.setAccessible(true);
                        Object telephony = getITelephony.invoke(telephonyManager);
                        telephony.getClass().getMethod("endCall").invoke(telephony);
                    } catch (Throwable e) {
                        // Any failure in the reflective lookup or call is printed and swallowed,
                        // then the method returns.
                        e.printStackTrace();
                    }
                    return;
                }
                // From API 28, a missing ANSWER_PHONE_CALLS grant makes this return silently.
                if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ANSWER_PHONE_CALLS)!=PackageManager.PERMISSION_GRANTED){
                    return;
                }
                TelecomManager telecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                try {
                    telecomManager.endCall();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * Fire-and-forget: the answer attempt runs on a new thread and reports nothing back.
     */
    public static void answerPhone(Context context) {
        new Thread(){
            @Override
            public void run(){
                if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                    //8.0
                    TelecomManager mTelecomManager = (TelecomManager) context.getSystemService(Context.TELECOM_SERVICE);
                    try {
                        Method methodAcceptRingingCall = Class.forName("android.telecom.TelecomManager").getMethod("acceptRingingCall");
                        // Failures in the reflective lookup, and exceptions thrown inside
                        // acceptRingingCall, which arrive wrapped in InvocationTargetException,
                        // are printed and swallowed.
                        methodAcceptRingingCall.invoke(mTelecomManager);
                    } catch (NoSuchMethodException | ClassNotFoundException | IllegalAccessException | InvocationTargetException ex) {
                        ex.printStackTrace();
                    }
                }else{
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    // Simulate a press of the headset hook button to pick up the call
                    int keyCode = KeyEvent.KEYCODE_HEADSETHOOK;

                    KeyEvent keyEventDown = new KeyEvent(KeyEvent.ACTION_DOWN, keyCode);
                    KeyEvent keyEventUp = new KeyEvent(KeyEvent.ACTION_UP, keyCode);

                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
                        // A down event then an up event make one full button press.
                        audioManager.dispatchMediaKeyEvent(keyEventDown);
                        audioManager.dispatchMediaKeyEvent(keyEventUp);
                    }else{
                        //19之前
                        String command = "input keyevent " + Integer.toString(keyCode);
                        try {
                            // The started process is not waited on; only an IOException from
                            // starting it is caught and printed.
                            Runtime.getRuntime().exec(command);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }.start();
    }
}
