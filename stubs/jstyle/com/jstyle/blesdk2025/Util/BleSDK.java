// Plain stand-in for the J-Style band SDK (blesdk2025 command builders and parser), written from
// the callers in this tree; not the vendor's protocol. A command is one packet: a command byte
// (StandinProtocol) and its arguments as UTF-8 text joined by '|'; the "set device info" packet
// (command 3) is 16 bytes with one field per byte (0 = leave as is) and a sum byte last, the form
// the app's own brightness packet has. A device answers with the parsed result as JSON text,
// which DataParsingWithData turns into the map the app reads. The stand-in watch in
// com.jstyle.standin answers these commands.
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
import java.util.Map;

public class BleSDK {

    public static byte[] SetDeviceTime(MyDeviceTime deviceTime) {
        return StandinProtocol.command(StandinProtocol.SETDEVICETIME, deviceTime);
    }

    public static byte[] GetDeviceTime() {
        return StandinProtocol.command(StandinProtocol.GETDEVICETIME);
    }

    public static byte[] GetDeviceInfo() {
        return StandinProtocol.command(StandinProtocol.GETDEVICEINFO);
    }

    public static byte[] setWeather(WeatherData weatherData) {
        return StandinProtocol.command(StandinProtocol.SETWEATHER, weatherData);
    }

    public static byte[] RealTimeStep(boolean enable, boolean tempEnable) {
        return StandinProtocol.command(StandinProtocol.REALTIMESTEP, enable, tempEnable);
    }

    public static byte[] setLauage(boolean chinese) {
        return StandinProtocol.command(StandinProtocol.SETLAUAGE, chinese);
    }

    public static byte[] SetDialinterface(int dial) {
        return StandinProtocol.command(StandinProtocol.SETDIALINTERFACE, dial);
    }

    public static byte[] SetTimeModeUnit(boolean twelveHour) {
        return StandinProtocol.command(StandinProtocol.SETTIMEMODEUNIT, twelveHour);
    }

    public static byte[] setWristOnEnable(boolean enable) {
        return StandinProtocol.command(StandinProtocol.SETWRISTONENABLE, enable);
    }

    public static byte[] setTemperatureUnit(boolean celsius) {
        return StandinProtocol.command(StandinProtocol.SETTEMPERATUREUNIT, celsius);
    }

    public static byte[] setLightMode(boolean on) {
        return StandinProtocol.command(StandinProtocol.SETLIGHTMODE, on);
    }

    public static byte[] SetDistanceUnit(boolean mile) {
        return StandinProtocol.command(StandinProtocol.SETDISTANCEUNIT, mile);
    }

    public static byte[] GetStepGoal() {
        return StandinProtocol.command(StandinProtocol.GETSTEPGOAL);
    }

    public static byte[] SetStepGoal(int step) {
        return StandinProtocol.command(StandinProtocol.SETSTEPGOAL, step);
    }

    public static byte[] GetTotalActivityDataWithMode(byte mode, String startTime) {
        return StandinProtocol.command(StandinProtocol.GETTOTALACTIVITYDATAWITHMODE, mode, startTime);
    }

    public static byte[] GetDetailSleepDataWithMode(byte mode, String startTime) {
        return StandinProtocol.command(StandinProtocol.GETDETAILSLEEPDATAWITHMODE, mode, startTime);
    }

    public static byte[] GetDynamicHRWithMode(byte mode, String startTime) {
        return StandinProtocol.command(StandinProtocol.GETDYNAMICHRWITHMODE, mode, startTime);
    }

    public static byte[] GetStaticHRWithMode(byte mode, String startTime) {
        return StandinProtocol.command(StandinProtocol.GETSTATICHRWITHMODE, mode, startTime);
    }

    public static byte[] GetTemperature_historyDataWithMode(byte mode, String startTime) {
        return StandinProtocol.command(StandinProtocol.GETTEMPERATURE_HISTORYDATAWITHMODE, mode, startTime);
    }

    public static byte[] GetAxillaryTemperatureDataWithMode(byte mode, String startTime) {
        return StandinProtocol.command(StandinProtocol.GETAXILLARYTEMPERATUREDATAWITHMODE, mode, startTime);
    }

    public static byte[] GetActivityModeDataWithMode(byte mode) {
        return StandinProtocol.command(StandinProtocol.GETACTIVITYMODEDATAWITHMODE, mode);
    }

    public static byte[] EnterActivityMode(int sportType, int on) {
        return StandinProtocol.command(StandinProtocol.ENTERACTIVITYMODE, sportType, on);
    }

    public static byte[] EnterPhotoMode() {
        return StandinProtocol.command(StandinProtocol.ENTERPHOTOMODE);
    }

    public static byte[] ExitPhotoMode() {
        return StandinProtocol.command(StandinProtocol.EXITPHOTOMODE);
    }

    public static byte[] GetHRVDataWithMode(byte mode, String startTime) {
        return StandinProtocol.command(StandinProtocol.GETHRVDATAWITHMODE, mode, startTime);
    }

    public static byte[] OpenECGPPG(int type, int time) {
        return StandinProtocol.command(StandinProtocol.OPENECGPPG, type, time);
    }

    public static byte[] stopEcgPPg() {
        return StandinProtocol.command(StandinProtocol.STOPECGPPG);
    }

    public static byte[] getEcgHistoryData(int index, String startTime) {
        return StandinProtocol.command(StandinProtocol.GETECGHISTORYDATA, index, startTime);
    }

    public static byte[] DeleteEcgHistoryData() {
        return StandinProtocol.command(StandinProtocol.DELETEECGHISTORYDATA);
    }

    public static byte[] ClearBraceletData() {
        return StandinProtocol.command(StandinProtocol.CLEARBRACELETDATA);
    }

    public static byte[] GetBloodOxygen(byte mode, String startTime) {
        return StandinProtocol.command(StandinProtocol.GETBLOODOXYGEN, mode, startTime);
    }

    public static byte[] GetAutomaticSpo2Monitoring() {
        return StandinProtocol.command(StandinProtocol.GETAUTOMATICSPO2MONITORING);
    }

    public static byte[] SetAutomaticSpo2Monitoring(MyAutomaticHRMonitoring monitoring) {
        return StandinProtocol.command(StandinProtocol.SETAUTOMATICSPO2MONITORING, monitoring);
    }

    public static byte[] Obtain_The_data_of_manual_blood_oxygen_test(byte mode) {
        return StandinProtocol.command(StandinProtocol.OBTAIN_THE_DATA_OF_MANUAL_BLOOD_OXYGEN_TEST, mode);
    }

    public static byte[] SetDeviceName(String name) {
        return StandinProtocol.command(StandinProtocol.SETDEVICENAME, name);
    }

    public static byte[] GetDeviceBatteryLevel() {
        return StandinProtocol.command(StandinProtocol.GETDEVICEBATTERYLEVEL);
    }

    public static byte[] GetDeviceMacAddress() {
        return StandinProtocol.command(StandinProtocol.GETDEVICEMACADDRESS);
    }

    public static byte[] GetDeviceVersion() {
        return StandinProtocol.command(StandinProtocol.GETDEVICEVERSION);
    }

    public static byte[] Reset() {
        return StandinProtocol.command(StandinProtocol.RESET);
    }

    public static byte[] MCUReset() {
        return StandinProtocol.command(StandinProtocol.MCURESET);
    }

    public static byte[] MotorVibrationWithTimes(int times) {
        return StandinProtocol.command(StandinProtocol.MOTORVIBRATIONWITHTIMES, times);
    }

    public static byte[] GetDeviceName() {
        return StandinProtocol.command(StandinProtocol.GETDEVICENAME);
    }

    public static byte[] GetAlarmClock(byte mode) {
        return StandinProtocol.command(StandinProtocol.GETALARMCLOCK, mode);
    }

    public static byte[] setClockData(List<Clock> clocks) {
        return StandinProtocol.command(StandinProtocol.SETCLOCKDATA, clocks);
    }

    public static byte[] setNotifyData(Notifier notifier) {
        return StandinProtocol.command(StandinProtocol.SETNOTIFYDATA, notifier.getType(), notifier.getTitle(), notifier.getInfo());
    }

    public static byte[] GetSedentaryReminder() {
        return StandinProtocol.command(StandinProtocol.GETSEDENTARYREMINDER);
    }

    public static byte[] SetSedentaryReminder(MySedentaryReminder reminder) {
        return StandinProtocol.command(StandinProtocol.SETSEDENTARYREMINDER, reminder);
    }

    public static byte[] disableAncs() {
        return StandinProtocol.command(StandinProtocol.DISABLEANCS);
    }

    /** The text's UTF-8 bytes, cut to at most maxLength bytes (the callers copy it into a fixed field). */
    public static byte[] getInfoValue(String info, int maxLength) {
        if (info == null) {
            return new byte[0];
        }
        byte[] bytes = info.getBytes(StandardCharsets.UTF_8);
        return bytes.length > maxLength ? Arrays.copyOf(bytes, maxLength) : bytes;
    }

    /** An answer in JSON text becomes the result map; anything else is handed on as raw bytes. */
    public static void DataParsingWithData(byte[] value, DataListener2025 listener) {
        Map<String, Object> map = StandinProtocol.parseAnswer(value);
        if (map != null) {
            listener.dataCallback(map);
        } else {
            listener.dataCallback(value);
        }
    }
}
