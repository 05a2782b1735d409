// Plain stand-in for the J-Style band SDK (blesdk2025 command builders), written from the callers in this tree.
// There is no band here: every command builder answers an empty packet, and incoming data is
// never parsed, so the listener is never called.
package com.jstyle.blesdk2025.Util;

import com.jstyle.blesdk2025.callback.DataListener2025;
import com.jstyle.blesdk2025.model.Clock;
import com.jstyle.blesdk2025.model.MyAutomaticHRMonitoring;
import com.jstyle.blesdk2025.model.MyDeviceTime;
import com.jstyle.blesdk2025.model.MySedentaryReminder;
import com.jstyle.blesdk2025.model.Notifier;
import com.jstyle.blesdk2025.model.WeatherData;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

public class BleSDK {

    public static byte[] SetDeviceTime(MyDeviceTime deviceTime) {
        return new byte[0];
    }

    public static byte[] GetDeviceTime() {
        return new byte[0];
    }

    public static byte[] GetDeviceInfo() {
        return new byte[0];
    }

    public static byte[] setWeather(WeatherData weatherData) {
        return new byte[0];
    }

    public static byte[] RealTimeStep(boolean enable, boolean tempEnable) {
        return new byte[0];
    }

    public static byte[] setLauage(boolean chinese) {
        return new byte[0];
    }

    public static byte[] SetDialinterface(int dial) {
        return new byte[0];
    }

    public static byte[] SetTimeModeUnit(boolean is24) {
        return new byte[0];
    }

    public static byte[] setWristOnEnable(boolean enable) {
        return new byte[0];
    }

    public static byte[] setTemperatureUnit(boolean celsius) {
        return new byte[0];
    }

    public static byte[] setLightMode(boolean on) {
        return new byte[0];
    }

    public static byte[] SetDistanceUnit(boolean mile) {
        return new byte[0];
    }

    public static byte[] GetStepGoal() {
        return new byte[0];
    }

    public static byte[] SetStepGoal(int step) {
        return new byte[0];
    }

    public static byte[] GetTotalActivityDataWithMode(byte mode, String startTime) {
        return new byte[0];
    }

    public static byte[] GetDetailSleepDataWithMode(byte mode, String startTime) {
        return new byte[0];
    }

    public static byte[] GetDynamicHRWithMode(byte mode, String startTime) {
        return new byte[0];
    }

    public static byte[] GetStaticHRWithMode(byte mode, String startTime) {
        return new byte[0];
    }

    public static byte[] GetTemperature_historyDataWithMode(byte mode, String startTime) {
        return new byte[0];
    }

    public static byte[] GetAxillaryTemperatureDataWithMode(byte mode, String startTime) {
        return new byte[0];
    }

    public static byte[] GetActivityModeDataWithMode(byte mode) {
        return new byte[0];
    }

    public static byte[] EnterActivityMode(int sportType, int on) {
        return new byte[0];
    }

    public static byte[] EnterPhotoMode() {
        return new byte[0];
    }

    public static byte[] ExitPhotoMode() {
        return new byte[0];
    }

    public static byte[] GetHRVDataWithMode(byte mode, String startTime) {
        return new byte[0];
    }

    public static byte[] OpenECGPPG(int type, int time) {
        return new byte[0];
    }

    public static byte[] stopEcgPPg() {
        return new byte[0];
    }

    public static byte[] getEcgHistoryData(int index, String startTime) {
        return new byte[0];
    }

    public static byte[] DeleteEcgHistoryData() {
        return new byte[0];
    }

    public static byte[] ClearBraceletData() {
        return new byte[0];
    }

    public static byte[] GetBloodOxygen(byte mode, String startTime) {
        return new byte[0];
    }

    public static byte[] GetAutomaticSpo2Monitoring() {
        return new byte[0];
    }

    public static byte[] SetAutomaticSpo2Monitoring(MyAutomaticHRMonitoring monitoring) {
        return new byte[0];
    }

    public static byte[] Obtain_The_data_of_manual_blood_oxygen_test(byte mode) {
        return new byte[0];
    }

    public static byte[] SetDeviceName(String name) {
        return new byte[0];
    }

    public static byte[] GetDeviceBatteryLevel() {
        return new byte[0];
    }

    public static byte[] GetDeviceMacAddress() {
        return new byte[0];
    }

    public static byte[] GetDeviceVersion() {
        return new byte[0];
    }

    public static byte[] Reset() {
        return new byte[0];
    }

    public static byte[] MCUReset() {
        return new byte[0];
    }

    public static byte[] MotorVibrationWithTimes(int times) {
        return new byte[0];
    }

    public static byte[] GetDeviceName() {
        return new byte[0];
    }

    public static byte[] GetAlarmClock(byte mode) {
        return new byte[0];
    }

    public static byte[] setClockData(List<Clock> clocks) {
        return new byte[0];
    }

    public static byte[] setNotifyData(Notifier notifier) {
        return new byte[0];
    }

    public static byte[] GetSedentaryReminder() {
        return new byte[0];
    }

    public static byte[] SetSedentaryReminder(MySedentaryReminder reminder) {
        return new byte[0];
    }

    public static byte[] disableAncs() {
        return new byte[0];
    }

    /** The text's UTF-8 bytes, cut to at most maxLength bytes (the callers copy it into a fixed field). */
    public static byte[] getInfoValue(String info, int maxLength) {
        if (info == null) {
            return new byte[0];
        }
        byte[] bytes = info.getBytes(StandardCharsets.UTF_8);
        return bytes.length > maxLength ? Arrays.copyOf(bytes, maxLength) : bytes;
    }

    public static void DataParsingWithData(byte[] value, DataListener2025 listener) {
    }
}
