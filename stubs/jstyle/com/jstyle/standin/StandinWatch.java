// Stand-in device: a J-Style watch as the app's BLE code talks to it (plain stand-in, not the
// vendor's firmware). It keeps its settings and its recorded history and answers each command
// packet of com.jstyle.blesdk2025.Util.StandinProtocol with the answers a watch sends back.
// A host (a test's GATT link) hands it each packet the app writes and notifies the app of each
// answer.
package com.jstyle.standin;

import com.jstyle.blesdk2025.Util.StandinProtocol;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class StandinWatch {

    private static final int[] BRIGHTNESS_CODES = {143, 141, 139, 137, 135, 133};
    private final String name;
    private final String mac;
    private int battery = 80;
    private String version = "1.0.3";
    private int timeUnit = 0;
    private int wristOn = 1;
    private int language = 1;
    private int dial = 0;
    private int brightness = 3;
    private int temperatureUnit = 0;
    private int nightMode = 0;
    private int distanceUnit = 0;
    /** What the watch showed from the phone, oldest first: "type|title|text". */
    private final List<String> shown = new ArrayList<>();
    /** Daily totals not yet deleted from the watch: date yyyy.MM.dd, step, calories, distance, ExerciseTime. */
    private final List<Map<String, Object>> days = new ArrayList<>();
    /** The ECGs measured on the watch, newest first: date, heartRate, hrv, ECGMoodValue, ECGValue (the samples). */
    private final List<Map<String, Object>> ecgs = new ArrayList<>();

    public StandinWatch(String name, String mac) {
        this.name = name;
        this.mac = mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getTimeUnit() {
        return timeUnit;
    }

    public int getWristOn() {
        return wristOn;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getLanguage() {
        return language;
    }

    public List<String> getShown() {
        return shown;
    }

    /** The wearer walked: one day's totals as the watch records them. */
    public void recordDay(String date, int steps, double distanceKm, int calories, int minutes) {
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("date", date);
        day.put("step", String.valueOf(steps));
        day.put("distance", String.valueOf(distanceKm));
        day.put("calories", String.valueOf(calories));
        day.put("ExerciseTime", String.valueOf(minutes));
        days.add(day);
    }

    /** The answers to one command packet (none for a command a watch only carries out). */
    public List<byte[]> answer(byte[] packet) {
        if (packet == null || packet.length == 0) {
            return Collections.emptyList();
        }
        int code = packet[0] & 0xFF;
        if (code == StandinProtocol.DEVICE_INFO && packet.length == 16) {
            setDeviceInfo(packet);
            return Collections.emptyList();
        }
        String[] args = StandinProtocol.arguments(packet);
        boolean delete = args.length > 0 && "153".equals(args[0]);
        switch (code) {
            case StandinProtocol.SETDEVICETIME:
                return one("1", new LinkedHashMap<>());
            case StandinProtocol.DISABLEANCS:
                return one("5", new LinkedHashMap<>());
            case StandinProtocol.GETALARMCLOCK:
                return one(delete ? "87" : "30", new ArrayList<>());
            case StandinProtocol.SETNOTIFYDATA:
                shown.add(String.join("|", args));
                return Collections.emptyList();
            case StandinProtocol.GETDEVICEINFO:
                return one("4", info());
            case StandinProtocol.GETDEVICEBATTERYLEVEL:
                return one("9", map("batteryLevel", String.valueOf(battery)));
            case StandinProtocol.GETDEVICEVERSION:
                return one("11", map("deviceVersion", version));
            case StandinProtocol.RESET:
                timeUnit = 0;
                wristOn = 1;
                dial = 0;
                brightness = 3;
                days.clear();
                ecgs.clear();
                return one("12", new LinkedHashMap<>());
            case StandinProtocol.GETTOTALACTIVITYDATAWITHMODE:
                return history("24", delete);
            case StandinProtocol.GETDETAILSLEEPDATAWITHMODE:
                return one("26", new ArrayList<>());
            case StandinProtocol.GETDYNAMICHRWITHMODE:
                return one("27", new ArrayList<>());
            case StandinProtocol.GETSTATICHRWITHMODE:
                return one("28", new ArrayList<>());
            case StandinProtocol.GETHRVDATAWITHMODE:
                return one("42", new ArrayList<>());
            case StandinProtocol.GETBLOODOXYGEN:
                return one("55", new ArrayList<>());
            case StandinProtocol.GETTEMPERATURE_HISTORYDATAWITHMODE:
                return one("59", new ArrayList<>());
            case StandinProtocol.GETAXILLARYTEMPERATUREDATAWITHMODE:
                return one("62", new ArrayList<>());
            case StandinProtocol.OPENECGPPG:
                return ecg(args.length > 1 ? Integer.parseInt(args[1]) : 90);
            case StandinProtocol.STOPECGPPG:
                // a measurement here ends with its result: there is none left to stop
                return Collections.emptyList();
            case StandinProtocol.GETECGHISTORYDATA:
                // the ECG at the index asked for (0 the newest); none past the last
                int index = args.length > 0 ? Integer.parseInt(args[0]) : 0;
                return one("67", index < ecgs.size() ? ecgs.get(index) : new LinkedHashMap<>());
            case StandinProtocol.OBTAIN_THE_DATA_OF_MANUAL_BLOOD_OXYGEN_TEST:
                return one("68", new ArrayList<>());
            default:
                return Collections.emptyList();
        }
    }

    /**
     * An ECG measured for the given seconds: "started" (38), the raw samples at 512 a second as
     * 0xAA frames (each sample two bytes, high byte first, the wave's sign inverted as the watch
     * sends it), the heart rate each second (39) and the result (66, status 3 = done). The wave is
     * generated: a small baseline with one beat every 5/6 s (72 a minute). The watch keeps it for
     * its ECG history.
     */
    private List<byte[]> ecg(int seconds) {
        List<byte[]> answers = new ArrayList<>(one("38", map("EcgStatus", "0")));
        int perFrame = 64;
        StringBuilder samples = new StringBuilder();
        for (int second = 0; second < seconds; second++) {
            for (int start = 0; start < 512; start += perFrame) {
                byte[] frame = new byte[perFrame * 2 + 2];
                frame[0] = (byte) 0xAA;
                for (int i = 0; i < perFrame; i++) {
                    int n = second * 512 + start + i;
                    int beat = n % 427;
                    int value = (int) (40 * Math.sin(n / 40.0)) + (beat < 12 ? 600 - 100 * Math.abs(beat - 6) : 0);
                    samples.append(n == 0 ? "" : ",").append(value);
                    frame[i * 2 + 1] = (byte) ((-value >> 8) & 0xFF);
                    frame[i * 2 + 2] = (byte) (-value & 0xFF);
                }
                answers.add(frame);
            }
            Map<String, Object> heart = map("heartValue", "72");
            heart.put("hrvValue", "45");
            answers.addAll(one("39", heart));
        }
        Map<String, Object> result = map("EcgStatus", 3);
        result.put("heartRate", 72);
        result.put("hrv", 45);
        result.put("ECGBreathValue", 16);
        result.put("ECGMoodValue", 50);
        Map<String, Object> done = new LinkedHashMap<>();
        done.put("dataType", "66");
        String date = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA).format(new Date());
        done.put("date", date);
        done.put("dataEnd", true);
        done.put("dicData", result);
        answers.add(StandinProtocol.answer(done));
        Map<String, Object> kept = map("date", date);
        kept.put("heartRate", "72");
        kept.put("hrv", "45");
        kept.put("ECGMoodValue", "50");
        kept.put("ECGValue", samples.toString());
        ecgs.add(0, kept);
        return answers;
    }

    private List<byte[]> history(String type, boolean delete) {
        if (delete) {
            days.clear();
            return one(type, new ArrayList<>());
        }
        // newest day first
        List<Map<String, Object>> newestFirst = new ArrayList<>(days);
        newestFirst.sort((a, b) -> ((String) b.get("date")).compareTo((String) a.get("date")));
        return one(type, newestFirst);
    }

    private void setDeviceInfo(byte[] p) {
        if (p[StandinProtocol.INFO_TIME_UNIT] != 0) {
            // 0 = 24-hour clock, 1 = 12-hour clock, as the watch reports it
            timeUnit = p[StandinProtocol.INFO_TIME_UNIT] - 1;
        }
        if (p[StandinProtocol.INFO_WRIST_ON] != 0) {
            wristOn = p[StandinProtocol.INFO_WRIST_ON] - 1;
        }
        if (p[StandinProtocol.INFO_LANGUAGE] != 0) {
            language = p[StandinProtocol.INFO_LANGUAGE] - 1;
        }
        if (p[StandinProtocol.INFO_DIAL] != 0) {
            dial = p[StandinProtocol.INFO_DIAL] - 1;
        }
        if (p[StandinProtocol.INFO_TEMPERATURE_UNIT] != 0) {
            temperatureUnit = p[StandinProtocol.INFO_TEMPERATURE_UNIT] - 1;
        }
        if (p[StandinProtocol.INFO_NIGHT_MODE] != 0) {
            nightMode = p[StandinProtocol.INFO_NIGHT_MODE] - 1;
        }
        if (p[StandinProtocol.INFO_DISTANCE_UNIT] != 0) {
            distanceUnit = p[StandinProtocol.INFO_DISTANCE_UNIT] - 1;
        }
        int code = p[StandinProtocol.INFO_BRIGHTNESS] & 0xFF;
        for (int level = 0; level < BRIGHTNESS_CODES.length; level++) {
            if (BRIGHTNESS_CODES[level] == code) {
                brightness = level;
            }
        }
    }

    private Map<String, Object> info() {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("wristOn", String.valueOf(wristOn));
        info.put("TemperatureUnit", String.valueOf(temperatureUnit));
        // reported as 15, 13 … 5 for levels 0 … 5
        info.put("dcreenBrightness", String.valueOf(15 - 2 * brightness));
        info.put("ChineseOrEnglish", String.valueOf(language));
        info.put("baseHeartRate", "60");
        info.put("distancUnit", String.valueOf(distanceUnit));
        info.put("NightMode", String.valueOf(nightMode));
        info.put("dialinterface", String.valueOf(dial));
        info.put("timeUnit", String.valueOf(timeUnit));
        return info;
    }

    private static Map<String, Object> map(String key, Object value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put(key, value);
        return map;
    }

    protected static List<byte[]> one(String dataType, Object dicData) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("dataType", dataType);
        result.put("dataEnd", true);
        result.put("dicData", dicData);
        List<byte[]> answers = new ArrayList<>();
        answers.add(StandinProtocol.answer(result));
        return answers;
    }
}
