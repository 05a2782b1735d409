// Plain stand-in for the J-Style band SDK: the stand-in's own packet form (see BleSDK), shared by
// the command builders, the parser and the stand-in watch (com.jstyle.standin.StandinWatch).
// Not the vendor's protocol.
package com.jstyle.blesdk2025.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandinProtocol {

    /** The "set device info" packet: 16 bytes, field i at byte i (value + 1, 0 = leave as is), sum last. */
    public static final int DEVICE_INFO = 3;
    public static final int INFO_TIME_UNIT = 1;
    public static final int INFO_WRIST_ON = 2;
    public static final int INFO_LANGUAGE = 3;
    public static final int INFO_DIAL = 4;
    public static final int INFO_TEMPERATURE_UNIT = 5;
    public static final int INFO_NIGHT_MODE = 6;
    public static final int INFO_DISTANCE_UNIT = 7;
    /** Byte 11 carries the brightness code itself (143, 141 … 133 for levels 0 … 5). */
    public static final int INFO_BRIGHTNESS = 11;
    private static final int INFO_FIELD = 0x100;

    public static final int SETTIMEMODEUNIT = INFO_FIELD + INFO_TIME_UNIT;
    public static final int SETWRISTONENABLE = INFO_FIELD + INFO_WRIST_ON;
    public static final int SETLAUAGE = INFO_FIELD + INFO_LANGUAGE;
    public static final int SETDIALINTERFACE = INFO_FIELD + INFO_DIAL;
    public static final int SETTEMPERATUREUNIT = INFO_FIELD + INFO_TEMPERATURE_UNIT;
    public static final int SETLIGHTMODE = INFO_FIELD + INFO_NIGHT_MODE;
    public static final int SETDISTANCEUNIT = INFO_FIELD + INFO_DISTANCE_UNIT;

    public static final int SETDEVICETIME = 0x01;
    public static final int GETDEVICEINFO = 0x04;
    public static final int DISABLEANCS = 0x05;
    public static final int REALTIMESTEP = 0x09;
    public static final int GETDEVICEBATTERYLEVEL = 0x13;
    public static final int RESET = 0x12;
    public static final int MCURESET = 0x2E;
    public static final int GETDEVICEVERSION = 0x27;
    public static final int GETDEVICEMACADDRESS = 0x22;
    public static final int GETDEVICENAME = 0x3E;
    public static final int SETDEVICENAME = 0x3D;
    public static final int GETDEVICETIME = 0x41;
    public static final int SETWEATHER = 0x15;
    public static final int GETSTEPGOAL = 0x4B;
    public static final int SETSTEPGOAL = 0x0B;
    public static final int GETTOTALACTIVITYDATAWITHMODE = 0x51;
    public static final int GETDETAILSLEEPDATAWITHMODE = 0x53;
    public static final int GETDYNAMICHRWITHMODE = 0x54;
    public static final int GETSTATICHRWITHMODE = 0x55;
    public static final int GETACTIVITYMODEDATAWITHMODE = 0x5C;
    public static final int ENTERACTIVITYMODE = 0x19;
    public static final int ENTERPHOTOMODE = 0x20;
    public static final int EXITPHOTOMODE = 0x21;
    public static final int GETHRVDATAWITHMODE = 0x56;
    public static final int GETTEMPERATURE_HISTORYDATAWITHMODE = 0x62;
    public static final int GETAXILLARYTEMPERATUREDATAWITHMODE = 0x65;
    public static final int OPENECGPPG = 0x99;
    public static final int STOPECGPPG = 0x98;
    public static final int GETECGHISTORYDATA = 0x71;
    public static final int DELETEECGHISTORYDATA = 0x72;
    public static final int CLEARBRACELETDATA = 0x61;
    public static final int GETBLOODOXYGEN = 0x66;
    public static final int OBTAIN_THE_DATA_OF_MANUAL_BLOOD_OXYGEN_TEST = 0x68;
    public static final int GETAUTOMATICSPO2MONITORING = 0x2B;
    public static final int SETAUTOMATICSPO2MONITORING = 0x2C;
    public static final int MOTORVIBRATIONWITHTIMES = 0x36;
    public static final int GETALARMCLOCK = 0x57;
    public static final int SETCLOCKDATA = 0x23;
    public static final int SETNOTIFYDATA = 0x4D;
    public static final int GETSEDENTARYREMINDER = 0x26;
    public static final int SETSEDENTARYREMINDER = 0x25;

    private StandinProtocol() {
    }

    /** A command packet; a "set device info" field becomes the 16-byte info packet. */
    public static byte[] command(int code, Object... args) {
        if (code >= INFO_FIELD) {
            byte[] bytes = new byte[16];
            bytes[0] = DEVICE_INFO;
            Object arg = args[0];
            int value = arg instanceof Boolean ? ((Boolean) arg ? 1 : 0) : ((Number) arg).intValue();
            bytes[code - INFO_FIELD] = (byte) (value + 1);
            int sum = 0;
            for (int i = 0; i < bytes.length - 1; i++) {
                sum += bytes[i];
            }
            bytes[15] = (byte) sum;
            return bytes;
        }
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            if (i > 0) {
                text.append('|');
            }
            Object arg = args[i];
            text.append(arg instanceof Byte ? String.valueOf(((Byte) arg) & 0xFF) : String.valueOf(arg));
        }
        byte[] payload = text.toString().getBytes(StandardCharsets.UTF_8);
        byte[] bytes = new byte[payload.length + 1];
        bytes[0] = (byte) code;
        System.arraycopy(payload, 0, bytes, 1, payload.length);
        return bytes;
    }

    /** The command byte and the text arguments of a command packet. */
    public static String[] arguments(byte[] packet) {
        String text = new String(packet, 1, packet.length - 1, StandardCharsets.UTF_8);
        return text.isEmpty() ? new String[0] : text.split("\\|", -1);
    }

    public static byte[] answer(Map<String, Object> result) {
        return new JSONObject(result).toString().getBytes(StandardCharsets.UTF_8);
    }

    /** The result map of an answer, or null when the bytes are no answer. */
    public static Map<String, Object> parseAnswer(byte[] value) {
        if (value == null || value.length == 0 || value[0] != '{') {
            return null;
        }
        try {
            return toMap(new JSONObject(new String(value, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            return null;
        }
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, convert(object.get(key)));
        }
        return map;
    }

    private static Object convert(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(convert(array.get(i)));
            }
            return list;
        }
        return value;
    }
}
