/*
 * Drives a Bluetooth wristband through BleSDK: each setter or getter builds a command frame and
 * hands it to BleManage, and a sync routine reads stored health records back from the device and
 * uploads them to the server. synchronousData fills a queue of data-type codes, and
 * synchronousNextData sends the read request for the head of that queue. parseData receives each
 * decoded reply, adds its records to per-kind lists, asks for more every 50 replies, and moves the
 * queue on when a reply is flagged as the end. Each post method drops records the server already
 * has, uploads the rest, and counts down loadCount so the progress dialog can close.
 */
package com.tordania.util;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.jstyle.blesdk2025.Util.BleSDK;
import com.jstyle.blesdk2025.Util.ResolveUtil;
import com.jstyle.blesdk2025.model.Clock;
import com.jstyle.blesdk2025.model.MyAutomaticHRMonitoring;
import com.jstyle.blesdk2025.model.MyDeviceTime;
import com.jstyle.blesdk2025.model.MySedentaryReminder;
import com.jstyle.blesdk2025.model.Notifier;
import com.jstyle.blesdk2025.model.WeatherData;
import com.tordania.application.DDApplication;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.device.bean.DeviceBean;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.ui.device.dd.receiver.PhoneStateReceiver;
import com.tordania.device.bean.PostEcgParam;
import com.tordania.device.bean.PostBoParam;
import com.tordania.device.bean.PostBpParam;
import com.tordania.device.bean.PostHeartRateParam;
import com.tordania.ui.health.bean.RequestPostSleepBean;
import com.tordania.device.bean.PostStepParam;
import com.tordania.device.bean.PostTempParam;
import com.tordania.ui.health.event.DeviceSyncCompleteEvent;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.ui.main.request.RequestTodayWeather;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

import org.simple.eventbus.EventBus;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.temporal.ChronoField;

public class DdDeviceManager {
    /**
     * Created lazily by getInstance. All of the sync state below lives on this one shared object,
     * so overlapping syncs are held off by the isSyncing flag and not by separate instances.
     */
    private static DdDeviceManager instance;
    /**
     * Mode byte for a history read that continues after a given start time. parseData passes the
     * literal (byte) 2 for the same purpose when it asks for the next page.
     */
    public static final byte modeContinue = 2;
    /**
     * Mode byte for a history read from the beginning. synchronousNextData passes the literal
     * (byte) 0 with an empty start time when it starts each kind.
     */
    public static final byte modeStart = 0;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static DdDeviceManager getInstance(){
        if(instance==null){
            instance=new DdDeviceManager();
        }
        return instance;
    }

    /**
     * Its only work at present is to push the phone's clock to the device through setTime.
     */
    public void init(){
        setTime();
    }

    /**
     * Reads the local wall-clock fields from a default-zone Calendar and sends them as a set-time
     * frame. Calendar.MONTH counts from zero, so one is added: January is sent as 1 and December
     * as 12.
     */
    public void setTime() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        MyDeviceTime myDeviceTime = new MyDeviceTime();//用于存储当前设备时间数据的结构体
        myDeviceTime.setYear(year);//年
        myDeviceTime.setMonth(month);//月
        myDeviceTime.setDay(day);//日
        myDeviceTime.setHour(hour);//小时
        myDeviceTime.setMinute(minute);//分钟
        myDeviceTime.setSecond(second);//秒
        sendValue(BleSDK.SetDeviceTime(myDeviceTime));
    }

    /**
     * Builds the same set-time frame as setTime from the current local clock, but returns it
     * instead of sending it, so a caller can place it in its own write sequence.
     */
    public byte[] getTimeByte() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);
        MyDeviceTime myDeviceTime = new MyDeviceTime();//用于存储当前设备时间数据的结构体
        myDeviceTime.setYear(year);//年
        myDeviceTime.setMonth(month);//月
        myDeviceTime.setDay(day);//日
        myDeviceTime.setHour(hour);//小时
        myDeviceTime.setMinute(minute);//分钟
        myDeviceTime.setSecond(second);//秒
        return BleSDK.SetDeviceTime(myDeviceTime);
    }

    public void getTime() {
        sendValue(BleSDK.GetDeviceTime());
    }

    public void getDeviceInfo() {
        sendValue(BleSDK.GetDeviceInfo());
    }

    /**
     * Packs the given temperatures into a weather frame. The weather id comes from mapping
     * weatherStr through RequestTodayWeather.getWeatherCondition2. The frame is built twice from
     * the same input, once for the log line and once for sending.
     */
    public void sendWeather(String cityName,int tempHigh,int tempLow,int tempNow,String weatherStr) {
        WeatherData weatherData =new  WeatherData();
        weatherData.setCityName(cityName);
        weatherData.setTempHigh(tempHigh);
        weatherData.setTempLow(tempLow);
        weatherData.setTempNow(tempNow);
        weatherData.setWeatherId(RequestTodayWeather.getWeatherCondition2(weatherStr));
        LogUtil.d("weather byte[] ->"+Arrays.toString(BleSDK.setWeather(weatherData))+"，WeatherData json->"+ JSON.toJSONString(weatherData));
        sendValue(BleSDK.setWeather(weatherData));
    }

    /**
     * Sends weather only while the BLE binding reports a connection; otherwise it returns without
     * doing anything. Only the current temperature is known, so the day's high and low are
     * estimated from the hour in the bands below.
     */
    public void setWeather(String cityName,int temp,String weatherStr) {
        if (!BleManage.getInstance().getBleBind().isConnected()) {
            return;
        }
        // 根据当前温度和时段估算当天最高、最低温度
        int maxTemp;
        int minTemp;
        int hourOfDay = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // The bands by hour of day (0–23) are: up to 6, up to 10, up to 13, up to 15, up to 18,
        // before 21, and then 21 onward. Example: temp 20 at hour 12 falls in the up-to-13 band
        // and gives max 22, min 14. At hour 21 the last band gives 26 and 18.
        if (hourOfDay<=6) {
            maxTemp = temp+8;
            minTemp = temp;
        }else if(hourOfDay<=10){
            maxTemp = temp+5;
            minTemp = temp-3;
        }else if(hourOfDay<=13){
            maxTemp = temp+2;
            minTemp = temp-6;
        }else if(hourOfDay<=15){
            maxTemp = temp;
            minTemp = temp-8;
        }else if(hourOfDay<=18){
            maxTemp = temp+2;
            minTemp = temp-6;
        }else if(hourOfDay<21){
            maxTemp = temp+4;
            minTemp = temp-4;
        }else {
            maxTemp = temp+6;
            minTemp = temp-2;
        }
        sendWeather(cityName,maxTemp,minTemp,temp,weatherStr);
    }

    /**
     * Builds the real-time step start frame with both BleSDK flags set to true and sends it.
     */
    private void startRealTimeStep() {
        byte[] start = BleSDK.RealTimeStep(true, true);
        sendValue(start);
    }

    /**
     * Brightness byte for each level index 0–5, written into byte 11 of the brightness frame.
     * getBrightnessLevel2051 clamps the level first, so the index always stays inside this
     * six-entry table.
     */
    private static final byte[] BrightnessLevel2051 = new byte[]{(byte) 143, (byte) 141, (byte) 139, (byte) 137, (byte) 135, (byte) 133};

    /**
     * Builds a raw 16-byte brightness frame without BleSDK. Byte 0 is the command value 3, byte 11
     * is the table entry, the bytes between are zero, and the last byte is the checksum from
     * crcValue. Out-of-range levels are clamped: 9 becomes 5 and -2 becomes 0.
     */
    private byte[] getBrightnessLevel2051(int i) {
        if (i > 5) {
            i = 5;
        }
        if (i < 0) {
            i = 0;
        }
        byte[] bytes = new byte[16];
        bytes[0] = (byte) 3;
        bytes[11] = BrightnessLevel2051[i];
        // The checksum sums the bytes before it, so it has to be written after every payload byte
        // is set.
        crcValue(bytes);
        return bytes;
    }

    /**
     * Writes the sum of all the preceding bytes, cut to 8 bits, into the last byte. Example: if
     * only bytes 0 and 11 are nonzero, at 3 and 10, the last byte becomes 13. Sums above 255 wrap,
     * so 200 plus 100 gives 44. The array needs at least one byte.
     */
    private static void crcValue(byte[] bytes) {
        byte b = (byte) 0;
        for (int i = 0; i < bytes.length - 1; i++) {
            b = (byte) (b + bytes[i]);
        }
        bytes[bytes.length - 1] = (byte) (b & 255);
    }

    /**
     * 设置屏幕亮度
     *
     * @param brightness 亮度值
     */
    public void setScreenBright(int brightness) {
        sendValue(getBrightnessLevel2051(brightness));
    }

    /**
     * 设置语言
     */
    public void setLanguage(boolean language) {
        sendValue(BleSDK.setLauage(language));
    }

    public void setWatchDial(int dial) {
        sendValue(BleSDK.SetDialinterface(dial));
    }

    /**
     * 设置时间制式
     */
    public void setTimeMode(boolean is24) {
        sendValue(BleSDK.SetTimeModeUnit(is24));

    }

    /**
     * 设置抬腕亮屏
     */
    public void setWristOnEnable(boolean lifWork) {
        sendValue(BleSDK.setWristOnEnable(lifWork));
    }

    /**
     * 设置温度单位
     */
    public void setTemperatureUnit(boolean isC) {
        sendValue(BleSDK.setTemperatureUnit(isC));
    }

    /**
     * 设置亮度级别
     */
    public void setLightMode(boolean brightness) {
        sendValue(BleSDK.setLightMode(brightness));
    }

    /**
     * 设置距离单位公英制
     */
    public void setDistanceUnit(boolean isMi) {
        sendValue(BleSDK.SetDistanceUnit(isMi));
    }

    /**
     * 获取目标步数
     */
    public void getTargetStep() {
        sendValue(BleSDK.GetStepGoal());
    }

    /**
     * 设置目标步数
     * @param step int
     */
    public void setTargetStep(int step) {
        sendValue(BleSDK.SetStepGoal(step));
    }

    /**
     * 获取步数
     */
    public void getStepTotalData(byte mode, String startTime) {
        // Mode 0 with an empty startTime reads from the beginning. Mode 2 continues after
        // startTime, which parseData takes from the date of the last record it received.
        sendValue(BleSDK.GetTotalActivityDataWithMode(mode, startTime));
    }

    /**
     * 删除所有步数数据
     */
    public void deleteStepTotalData() {
        // Each delete helper below reuses the matching read builder with mode byte 0x99 and an
        // empty start time. The same BleSDK builder therefore serves both reading and deleting for
        // that kind.
        sendValue(BleSDK.GetTotalActivityDataWithMode((byte) 0x99, ""));
    }

    /**
     * 获取睡眠详细数据
     * @param startTime String
     */
    public void getSleepDetailsData(byte mode, String startTime) {
        sendValue(BleSDK.GetDetailSleepDataWithMode(mode, startTime));
    }

    /**
     * 删除睡眠详细数据
     */
    public void deleteSleepDetailsData() {
        sendValue(BleSDK.GetDetailSleepDataWithMode((byte) 0x99, ""));
    }

    /**
     * 获取动态心率数据
     * @param startTime String
     */
    public void getHeartRateData(byte mode, String startTime) {
        sendValue(BleSDK.GetDynamicHRWithMode(mode, startTime));
    }

    /**
     * 删除动态心率数据
     */
    public void deleteHeartRateData() {
        sendValue(BleSDK.GetDynamicHRWithMode((byte) 0x99, ""));
    }

    /**
     * 获取单次心率数据
     *
     * @param startTime String
     */
    public void getHeartRateSingleData(byte mode, String startTime) {
        sendValue(BleSDK.GetStaticHRWithMode(mode, startTime));
    }

    /**
     * 删除单次心率数据
     */
    public void deleteHeartRateSingleData() {
        sendValue(BleSDK.GetStaticHRWithMode((byte) 0x99, ""));
    }

    /**
     * 获取自动体温数据
     * @param startTime String
     */
    public void getAutomaticTemperatureData(byte mode, String startTime) {
        sendValue(BleSDK.GetTemperature_historyDataWithMode(mode, startTime));
    }

    /**
     * 删除自动体温数据
     */
    public void deleteAutomaticTemperatureData() {
        sendValue(BleSDK.GetTemperature_historyDataWithMode((byte) 0x99, ""));
    }

    /**
     * 获取手动体温数据
     * @param startTime String
     */
    public void getManualTemperatureData(byte mode, String startTime) {
        sendValue(BleSDK.GetAxillaryTemperatureDataWithMode(mode, startTime));
    }

    /**
     * 删除手动体温数据
     */
    public void deleteManualTemperatureData() {
        sendValue(BleSDK.GetAxillaryTemperatureDataWithMode((byte) 0x99, ""));
    }

    /**
     * 获取运动数据
     */
    public void getSportData() {
        // Sport records are read with mode 0 only. This builder takes no start time, so there is
        // no continuation form for it.
        sendValue(BleSDK.GetActivityModeDataWithMode((byte) 0));
    }

    /**
     * 删除运动数据
     */
    public void deleteSportData() {
        sendValue(BleSDK.GetActivityModeDataWithMode((byte) 0x99));
    }

    /**
     *  运动设置发送
     */
    public void setSportSwitch(int sportType, int on) {
        sendValue(BleSDK.EnterActivityMode(sportType, on));
    }

    /**
     *  打开拍照功能
     */
    public void openPhotoMode() {
        sendValue(BleSDK.EnterPhotoMode());
    }

    /**
     *  关闭拍照功能
     */
    public void closePhotoMode() {
        sendValue(BleSDK.ExitPhotoMode());
    }

    /**
     *  血压
     */
    public void getHPVTestData(byte mode,String startTime) {
        sendValue(BleSDK.GetHRVDataWithMode(mode,startTime));
    }

    /**
     * 开启ECG/PPG测量
     */
    public void startEcgPPG(int type,int time) {
        sendValue(BleSDK.OpenECGPPG(type, time));
    }

    /**
     * 停止PPG或ECG测量
     */
    public void stopEcgPPG() {
        sendValue(BleSDK.stopEcgPPg());
    }

    /**
     * 获取ECG历史数据
     */
    public void getEcgData(int index,String yyyyMMddHHmmss) {
        // index selects which stored ECG record to fetch. addEcg steps it up from 0, passing the
        // server's last ECG time on every request.
        sendValue(BleSDK.getEcgHistoryData(index, yyyyMMddHHmmss));
    }

    /**
     * 删除ECG数据
     */
    public void deleteEcgData() {
        sendValue(BleSDK.DeleteEcgHistoryData());
    }

    /**
     *清除手环的历史数据
     */
    public void clearWatchHistoryData() {
        sendValue(BleSDK.ClearBraceletData());
    }

    /**
     * 获取血氧数据
     * @param startTime String
     */
    public void getBloodOxygenData(byte mode,String startTime) {
        sendValue(BleSDK.GetBloodOxygen(mode,startTime));
    }

    /**
     * 删除血氧数据
     */
    public void deleteBloodOxygenData() {
        sendValue(BleSDK.GetBloodOxygen((byte)0x99, ""));
    }

    /**
     * 获取自动血氧监测时间段
     */
    public void getSPO2AutoPeriod() {
        sendValue(BleSDK.GetAutomaticSpo2Monitoring());
    }

    /**
     * 设置自动血氧监测时间段
     */
    public void setSPO2AutoPeriod(int startTime, int endTime, int startTime2, int endTime2, int times, int week, int status) {

        // The parameter names do not match the fields they fill. The second argument becomes the
        // start minute, the third the end hour and the fourth the end minute, so callers must pass
        // start hour, start minute, end hour, end minute, interval, week mask and on/off, in that
        // order.
        MyAutomaticHRMonitoring myAutomaticHRMonitoring =new  MyAutomaticHRMonitoring();
        myAutomaticHRMonitoring.setStartHour(startTime);          //开始时间小时
        myAutomaticHRMonitoring.setStartMinute(endTime);          //开始分钟
        myAutomaticHRMonitoring.setEndHour(startTime2);           //结束时间小时
        myAutomaticHRMonitoring.setEndMinute(endTime2);            //结束分钟
        myAutomaticHRMonitoring.setTime(times);             //时间间隔
        myAutomaticHRMonitoring.setWeek(week);            //周期
        myAutomaticHRMonitoring.setOpen(status);        //开关
        byte[] value = BleSDK.SetAutomaticSpo2Monitoring(myAutomaticHRMonitoring);
        sendValue(value);
    }

    /**
     * 血氧自动测量数据
     */
    public void getAutomaticBloodOxygenData(byte mode) {
        // Unlike the other history reads, this builder takes only a mode byte. When parseData
        // continues with mode 2, it therefore repeats the request without a date.
        sendValue(BleSDK.Obtain_The_data_of_manual_blood_oxygen_test(mode));
    }

    /**
     * 删除血氧测试数据
     */
    public void deleteAutomaticBloodOxygenData() {
        sendValue(BleSDK.Obtain_The_data_of_manual_blood_oxygen_test((byte)0x99));
    }

    /**
     * 设置设备名称
     *
     * @param name String
     */
    public void setMacName(String name) {
        sendValue(BleSDK.SetDeviceName(name));
    }

    /**
     * 获取设备电量
     */
    public void getBatteryPower() {
        sendValue(BleSDK.GetDeviceBatteryLevel());
    }

    /**
     * 获取Mac地址
     */
    public void getMacAddress() {
        sendValue(BleSDK.GetDeviceMacAddress());
    }

    /**
     * 获取设备版本
     */
    public void getDeviceVersion() {
        sendValue(BleSDK.GetDeviceVersion());
    }

    /**
     * 设备复位
     */
    public void resetDevice() {
        sendValue(BleSDK.Reset());
    }

    /**
     * 手环MCU复位
     */
    public void resetMCUDevice(){
        sendValue(BleSDK.MCUReset());
    }

    /**
     *设备振动
     */
    public void setVibrationTimes(int times){
        // Clamps the count: above 5 becomes 5 and any negative value becomes 1. Values 0 through 5
        // pass through unchanged.
        if(times>5){
            times=5;
        }
        if(times<0){
            times=1;
         }
        sendValue(BleSDK.MotorVibrationWithTimes(times));
    }

    /**
     * 获取设备名称
     */
    public void getDeviceName() {
        sendValue(BleSDK.GetDeviceName());
    }

    /**
     * 自动心率监测
     */
    public void setAutomaticHRMonitoring(int startTime, int endTime, int startTime2, int endTime2, int times, int week, int status) {

        MyAutomaticHRMonitoring myAutomaticHRMonitoring = new  MyAutomaticHRMonitoring();
        myAutomaticHRMonitoring.setStartHour(startTime);
        myAutomaticHRMonitoring.setStartMinute(endTime);
        myAutomaticHRMonitoring.setEndHour(startTime2);
        myAutomaticHRMonitoring.setEndMinute(times);
        myAutomaticHRMonitoring.setTime(endTime2);
        myAutomaticHRMonitoring.setWeek(week);
        myAutomaticHRMonitoring.setOpen(status);

    }

    public void getAutomaticHRMonitoring() {
    }

    /**
     * 获取闹钟数据
     */
    public void getAlarmClock() {
        // Mode 0 reads the alarm list. Mode 0x99 in deleteAlarmClock clears it, and the full sync
        // runs that delete as its code 87.
        sendValue(BleSDK.GetAlarmClock((byte) 0));
    }

    /**
     * 删除所有老闹钟闹钟数据
     */
    public void deleteAlarmClock() {
        sendValue(BleSDK.GetAlarmClock((byte) 0x99));
    }

    /**
     * 设置闹钟数据
     * @param clocks List<Clock>
     */
    public void setAlarm(List<Clock> clocks) {
        // Frames longer than 200 bytes are split into chunks of at most 195 bytes, and each chunk
        // is queued with offerValue. The queue is then flushed once with the no-argument
        // sendValue. Frames of 200 bytes or less go out in a single write.
        byte[] value = BleSDK.setClockData(clocks);
        if(value.length > 200){
            //每组最多195字节
            int groupCount;
            // This is ceiling division. Example: 410 bytes gives 410 / 195 = 2 with remainder 20,
            // so there are 3 groups. 390 bytes divides evenly into 2 groups.
            if (value.length % 195 == 0){
                groupCount = value.length / 195;
            }else {
                groupCount = value.length / 195 + 1;
            }
            for (int i = 0;i < groupCount;i++){
                byte[] newByte;
                // For the final group, (i + 1) * 195 reaches or passes the length, so the group
                // takes only what is left. For 410 bytes, group index 2 copies bytes 390–409,
                // which is 20 bytes.
                if ((i + 1) * 195 >= value.length){//该分组的最后一组
                    newByte = new byte[value.length - i * 195];
                }else {
                    newByte = new byte[195];
                }
                System.arraycopy(value,i * 195,newByte,0,newByte.length);
                offerValue(newByte);
            }
            // Called only after every chunk has been offered, so the chunks go out in order as one
            // sequence.
            sendValue();
        }else {
            sendValue(value);
        }
    }

    /**
     * 获取闹钟数据的星期
     */
    public int getCheckWeek() {
        // Every day flag is 1, so each bit 2^i is added and the result is always 1+2+4+...+64 =
        // 127. Math.pow returns a double, and the += narrows it back to int.
        int[] checkWeek={1,1,1,1,1,1,1};
        int week=0;
        for (int i = 0; i <7 ; i++) {
            if(checkWeek[i]==1){
                week+=Math.pow(2,i);
            }
        }
        return week;
    }
    /**
     * Builds an alarm frame of 39 bytes per clock plus a 2-byte trailer of 35 and 0xff, so two
     * clocks give 80 bytes. Each block starts with marker 35 and the clock count. Then come
     * number, enable flag, type, hour, minute, week mask and content length, with the content
     * bytes from offset 9. setAlarm does not call this method; it uses BleSDK.setClockData.
     */
    public static byte[] setClockData( List<Clock> list) {
        byte[] tmp = new byte[list.size()*39+2];
        for (int i = 0; i < list.size(); i++) {
            Clock clock = list.get(i);
            byte[] b = new byte[39];
            byte[] content = BleSDK.getInfoValue(clock.getContent(),30 );
            b[0] = 35;
            b[1] = (byte)list.size();
            b[2] = (byte) clock.getNumber();
            b[3] = (byte) (clock.isEnable() ? 1 : 0);
            b[4] = (byte) clock.getType();
            b[5] = ResolveUtil.getTimeValue(clock.getHour());
            b[6] = ResolveUtil.getTimeValue(clock.getMinute());
            b[7] = (byte) clock.getWeek();
            // Empty content is still reported as length 1, so the length byte is never 0. The copy
            // below then copies nothing, and byte 9 stays 0.
            b[8] = (byte)(content.length == 0 ? 1 : content.length);
            // The content occupies bytes 9–38, so it fits only when getInfoValue returns at most
            // 30 bytes.
            System.arraycopy(content, 0, b, 9, content.length);
            System.arraycopy(b, 0, tmp, i*39, 39);
        }
        tmp[tmp.length-2] = 35;
        tmp[tmp.length-1] = (byte) 0xff;
        return tmp;
    }

    /**
     * 发送消息通知
     *
     * @param title         标题
     * @param subtitle      内容
     * @param type          通知类型
     */
    public void sendNotifyData(String title, String subtitle, int type) {
        Notifier notifier = new Notifier();
        notifier.setTitle(title);    //通知标题
        notifier.setInfo(subtitle);      //通知类容
        notifier.setType(type);   //通知类型
        byte[] t = BleSDK.setNotifyData(notifier);
        sendValue(t);
    }

    /**
     * 获取久坐提醒
     */
    public void getSportPeriod() {
        sendValue(BleSDK.GetSedentaryReminder());
    }

    /**
     * 设置久坐提醒
     */
    public void setSportPeriod(int startTime, int endTime, int startTime2, int endTime2, int intervalTime, int leastStep, int week) {
        // As in setSPO2AutoPeriod, the second argument fills the start minute and the third the
        // end hour, whatever the parameter names say.
        MySedentaryReminder mySedentaryReminder = new  MySedentaryReminder();
        mySedentaryReminder.setStartHour(startTime);          //开始时间小时
        mySedentaryReminder.setStartMinute(endTime);        //开始分钟
        mySedentaryReminder.setEndHour(startTime2);          //结束时间小时
        mySedentaryReminder.setEndMinute(endTime2);           //结束分钟
        mySedentaryReminder.setIntervalTime(intervalTime);    //间隔时间
        mySedentaryReminder.setLeastStep(leastStep);      //最小步数
        mySedentaryReminder.setWeek(week);   //周期
        byte[] value =BleSDK.SetSedentaryReminder(mySedentaryReminder);
        sendValue(value);

    }

    /**
     * 断开ANCS
     */
    public void disableAncs() {
        sendValue(BleSDK.disableAncs());
    }

    /**
     * All single-frame commands go through here to the BleManage singleton. In this class, only
     * setWeather checks the connection before sending.
     */
    private void sendValue(byte[] value) {
        BleManage.getInstance().sendValue(value);
    }

    /**
     * Flushes the frames queued earlier with offerValue. It is used only after setAlarm splits a
     * long frame into chunks.
     */
    private void sendValue() {
        BleManage.getInstance().sendValue();
    }

    private void offerValue(byte[] bytes) {
        BleManage.getInstance().offerValue(bytes);
    }

    /**
     * Progress dialog for a sync started with a Context. initDialog creates it, and dismissDialog
     * or defaultDismissDialog closes it.
     */
    private ProgressDialog dialog;

    /**
     * Uses the foreground Activity from AppManager so the dialog has a window, and falls back to
     * the given context. It resets loadCount to 0, which is why synchronousData calls it before
     * its switch sets the expected number of uploads.
     */
    private void initDialog(Context context) {
        Activity activity = AppManager.getAppManager().currentActivity();
        dialog = new ProgressDialog(activity != null ? activity : context);
        dialog.setCancelable(false);
        dialog.setMessage("正在同步数据...");
        dialog.show();
        loadCount=0;
    }

    /**
     * Called once per finished upload, always through the main looper. The dialog closes once the
     * count has reached zero. isSyncing is cleared here only while a dialog is still showing and the
     * count has reached zero; otherwise the empty queue in synchronousNextData clears it.
     */
    public void dismissDialog(){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // The count goes down even when no dialog is showing, so a sync started without a
                // Context is counted the same way. The switch in synchronousData sets a fresh
                // count for each known data type when a sync starts.
                loadCount--;
                if(dialog!=null&&dialog.isShowing()){
                    // Example: a full sync sets loadCount to 7, one for each upload method (step,
                    // sleep, heart rate, blood pressure, blood oxygen, temperature and ECG). Each
                    // of those calls dismissDialog exactly once on every path, so the dialog
                    // closes after the seventh upload finishes.
                    if(loadCount<=0) {
                        dialog.dismiss();
                        isSyncing = false;
                    }
                }
            }
        });

    }

    /**
     * Posted to the main looper because progress labels are set from BLE and network callbacks. It
     * does nothing when no dialog exists.
     */
    private void setMessage(String message){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if(dialog!=null) {
                    dialog.setMessage(String.format("正在同步%s数据..",message));
                }
            }
        });

    }

    /**
     * Closes unconditionally: it clears isSyncing and dismisses the dialog regardless of loadCount
     * and of whether the queue has drained.
     */
    public void defaultDismissDialog(){
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                isSyncing = false;
                if(dialog!=null) {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * True until the first sync queue drains. A full sync sets it back to true, so
     * DeviceSyncCompleteEvent is posted after the first sync of any kind and after every full
     * sync.
     */
    private boolean isFirstSync = true;
    /**
     * Blocks overlapping syncs. It is set in synchronousData and cleared in three places: when the
     * queue drains, when dismissDialog sees the count reach zero while a dialog is showing, and in
     * defaultDismissDialog.
     */
    private boolean isSyncing=false;

    public boolean isSyncing() {
        return isSyncing;
    }

    /**
     * Starts a sync without a progress dialog. loadCount is still set and counted down.
     */
    public void synchronousData(int dataType){
        synchronousData(dataType,null);
    }
    /**
     * Number of uploads still expected before the dialog may close. synchronousData sets it for
     * each data type, and dismissDialog counts it down.
     */
    private int loadCount = 0;
    /**
     * Returns at once while a previous sync is still running. Otherwise it marks syncing, shows
     * the dialog if given a Context, rebuilds the queue of codes for dataType and starts the first
     * request. Codes are handled strictly one at a time: the next request goes out only when
     * parseData sees the current one end.
     */
    public void synchronousData(int dataType, Context context) {
        if(isSyncing){
            LogUtil.d("数据未同步完成,等待同步完成");
            return;
        }
        isSyncing = true;
        if(queue==null){
            queue = new LinkedList<>();
        }
        if(context!=null){
            initDialog(context);
        }
        // Cleared after initDialog, so any codes left over from an earlier sync are dropped.
        queue.clear();
        LogUtil.d("准备同步数据");
        // Paired codes share one upload. The first code of a pair (27, 55, 59) only collects
        // records, and the second (28, 68, 62) posts both, hence loadCount 1. An unknown dataType
        // leaves the queue empty, so synchronousNextData finishes at once and clears isSyncing.
        switch (dataType){
            case 7://心率
                loadCount=1;
                queue.add("27");
                queue.add("28");
                break;
            case 9://血氧
                loadCount=1;
                queue.add("55");
                queue.add("68");
                break;
            case 4://睡眠
                loadCount=1;
                queue.add("26");
                break;
            case 10://体温
                loadCount=1;
                queue.add("59");
                queue.add("62");
                break;
            case 11://ECG
                loadCount=1;
                queue.add("67");
                break;
            case 6://血压
                loadCount=1;
                queue.add("42");
                break;
            case 101://步数
                loadCount=1;
                queue.add("24");
                break;
            // Full sync order: 5 disables ANCS, 87 deletes alarms, then come the health kinds, and
            // 1 sets the clock last. Seven of these codes end in an upload (24, 26, 28, 62, 42,
            // 68, 67), which matches loadCount 7.
            case -1:
                loadCount=7;
                queue.add("5");
                queue.add("87");
                queue.add("24");
                queue.add("26");
                queue.add("27");
                queue.add("28");
                queue.add("59");
                queue.add("62");
                queue.add("42");
                queue.add("55");
                queue.add("68");
                queue.add("67");
                queue.add("1");
                isFirstSync = true;
                break;
        }
        synchronousNextData();
    }


    /**
     * Codes still waiting in the current sync. It is set to null when the queue drains, so a late
     * reply reaching synchronousNextData only logs and returns.
     */
    private Queue<String> queue;

    /**
     * Takes the next code and sends its read request, updating the dialog label first. An empty
     * queue ends the sync: the queue is dropped, isSyncing is cleared and, on the first
     * completion, DeviceSyncCompleteEvent is posted. Each paged case resets readCount, so
     * parseData counts its 50-reply pages from zero.
     */
    private void synchronousNextData() {
        if(queue==null){
            LogUtil.d("synchronousNextData queue==null");
            return ;
        }
        String dataType = queue.poll();
        if (dataType == null || TextUtils.isEmpty(dataType)) {
            queue = null;
            isSyncing = false;
            LogUtil.d("数据同步完成");
            if (isFirstSync) {
                isFirstSync = false;
                LogUtil.d("数据首次同步完成");
                EventBus.getDefault().post(new DeviceSyncCompleteEvent());
            }
            return;
        }
        switch (dataType) {
            case "1":
                setMessage("日期时间");
                LogUtil.d("开始同步[日期时间]数据");
                setTime();
                break;
            case "5":
                setMessage("disableAncs");
                LogUtil.d("开始同步[disableAncs]数据");
                disableAncs();
                break;
            case "24":
                setMessage("步数");
                LogUtil.d("开始同步[步数]数据");
                readCount = 0;
                getStepTotalData((byte) 0, "");
                break;
            case "26":
                setMessage("睡眠");
                LogUtil.d("开始同步[睡眠]数据");
                readCount = 0;
                getSleepDetailsData((byte) 0, "");
                break;
            case "27":
                setMessage("心率");
                LogUtil.d("开始同步[手动测试心率]数据");
                readCount = 0;
                getHeartRateData((byte) 0, "");
                break;
            case "28":
                setMessage("心率");
                LogUtil.d("开始同步[单次心率]数据");
                readCount = 0;
                getHeartRateSingleData((byte) 0, "");
                break;
            // Code 29 only logs and sends no request. None of the queues built in synchronousData
            // contain it.
            case "29":
                LogUtil.d("开始同步[运动]数据");
                break;
            case "42":
                setMessage("血压");
                LogUtil.d("开始同步[血压]数据");
                readCount = 0;
                getHPVTestData((byte) 0, "");
                break;
            case "55":
                setMessage("血氧");
                LogUtil.d("开始同步[血氧]数据");
                readCount = 0;
                getBloodOxygenData((byte) 0, "");
                break;
            case "59":
                setMessage("体温");
                LogUtil.d("开始同步[自动体温]数据");
                readCount = 0;
                getAutomaticTemperatureData((byte) 0, "");
                break;
            case "62":
                setMessage("体温");
                LogUtil.d("开始同步[手动体温]数据");
                readCount = 0;
                getManualTemperatureData((byte) 0, "");
                break;
            case "67":
                setMessage("ECG");
                LogUtil.d("开始同步[ECG]数据");
                // For ECG, the app first asks the server for the time of its newest stored record.
                // On success, a non-null answer replaces lastEcgDate; on failure, the previous
                // lastEcgDate is kept. In both cases record index 0 is requested next.
                RequestHealthApi.getEcgLastDateTime(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        if(s!=null) {
                            lastEcgDate = s;
                        }
                        getEcgData(0,lastEcgDate);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        getEcgData(0,lastEcgDate);
                    }


                });

                break;
            case "68":
                setMessage("血氧");
                LogUtil.d("开始同步[自动测试血氧]数据");
                readCount = 0;
                getAutomaticBloodOxygenData((byte) 0);
                break;
            case "87":
                setMessage("健康提醒");
                LogUtil.d("开始同步[删除闹钟]数据");
                // The reply to this delete arrives as code 87, which parseData treats as complete
                // and moves the queue on.
                deleteAlarmClock();
                break;
        }
    }

    /**
     * Per-kind buffers that the add methods fill across pages and that the matching post method's
     * callbacks empty. They are fields, so they persist between syncs until a post method clears
     * them.
     */
    private List<PostStepParam.ListBean> stepBeans;
    private List<RequestPostSleepBean.SleepBeansBean> sleepBeans;
    private List<PostHeartRateParam.ListBean> heartBeans;
    private List<PostTempParam.ListBean> tempBeans;
    private List<PostBpParam.ListBean> bpBeans;
    private List<PostBoParam.ListBean> boBeans;
    private List<PostEcgParam.EcgBean> ecgBeans;
    /**
     * Raw sleep records collected across pages. They are turned into sleepBeans only at dataEnd,
     * because grouping records into days needs the whole sequence.
     */
    private List<Map<String, Object>> sleeps;
    /**
     * ECG record being built. Its header fields arrive in a packet that carries a date, and its
     * samples collect in stringBuffer until dataEnd.
     */
    private PostEcgParam.EcgBean ecgBean;
    private StringBuffer stringBuffer;
    private String ecgDate;
    /**
     * Index of the ECG record being fetched, from 0 to 9.
     */
    private int exgIndex;

    /**
     * Replies received since the last request. When it reaches 50 without an end flag, parseData
     * requests the continuation.
     */
    private int readCount = 0;
    /**
     * Server time of the newest uploaded ECG. addEcg stops fetching further records when a
     * record's date equals it. It starts empty and is replaced only by a non-null server answer.
     */
    private String lastEcgDate="";

    /**
     * Entry point for each decoded device reply. The map must carry a dataType string, a non-null
     * Boolean dataEnd, and dicData shaped for that type. Every value must be non-null, since the
     * log loop calls toString on each one. Replies of an unknown type are counted but otherwise
     * ignored.
     */
    public void parseData(final Map<String, Object> map) {
        StringBuilder stringBuilder=new StringBuilder();
        for (String key : map.keySet()) {
            stringBuilder.append(key);
            stringBuilder.append("=");
            stringBuilder.append(map.get(key).toString());
            stringBuilder.append(",");
        }
        LogUtil.d("parseData->"+stringBuilder.toString());
        String dataType = (String) map.get("dataType");
        if (dataType == null || TextUtils.isEmpty(dataType)) {
            return;
        }
        boolean dataEnd = (boolean) map.get("dataEnd");
        Object dicData = map.get("dicData");
        // Counts every reply, including single-reply codes, which then reset it to 0.
        readCount++;
        switch (dataType) {
            // Codes 1, 5, 29 and 87 get a single reply, so they move straight to the next code.
            case "1":
            case "5":
            case "29":
            case "87":
                readCount = 0;
                synchronousNextData();
                break;
            // Paged pattern used by most cases: add the page, then on dataEnd upload and move on.
            // Otherwise, after the 50th reply without an end flag, a mode-2 request goes out from
            // the date of the last record in that reply, and the counter restarts at 0.
            case "24": {
                String lastDate = addStep((List<Map<String, Object>>) dicData);
                if (dataEnd) {
                    postStep();
                    readCount = 0;
                    synchronousNextData();
                } else {
                    if (readCount == 50) {
                        readCount = 0;
                        getStepTotalData((byte) 2, lastDate);
                    }
                }
                break;
            }
            case "26": {//睡眠
                // Sleep keeps raw maps rather than beans. lastDate comes from the last collected
                // record, or stays empty when none has arrived.
                if(sleeps==null) {
                    sleeps = new ArrayList<>();
                }
                sleeps.addAll((List<Map<String, Object>>) dicData);
                String lastDate = "";
                if(!sleeps.isEmpty()) {
                    lastDate = (String) sleeps.get(sleeps.size() - 1).get("date");
                }
                if (dataEnd) {
                    // Grouping has to run before postSleep, because postSleep reads only
                    // sleepBeans.
                    calculateSleepTime(sleeps);
                    postSleep();
                    readCount = 0;
                    synchronousNextData();
                } else {
                    if (readCount == 50) {
                        readCount = 0;
                        getSleepDetailsData((byte) 2, lastDate);
                    }
                }

                break;
            }
            // Dynamic heart rate is only collected here; the 28 branch posts both heart-rate kinds
            // together from heartBeans.
            case "27": {
                //心率
                String lastDate = addHeart((List<Map<String, Object>>) dicData, false);
                if (dataEnd) {
                    readCount = 0;
                    synchronousNextData();
                } else {
                    if (readCount == 50) {
                        readCount = 0;
                        getHeartRateData((byte) 2, lastDate);
                    }
                }
                break;
            }
            case "28": {
                String lastDate = addHeart((List<Map<String, Object>>) dicData, true);
                if (dataEnd) {
                    postHeart();
                    readCount = 0;
                    synchronousNextData();
                } else {
                    if (readCount == 50) {
                        readCount = 0;
                        getHeartRateSingleData((byte) 2, lastDate);
                    }
                }
                break;
            }
            case "42": {
                //血压
                Log.d("callback","血压 dataCallback ->"+ stringBuilder.toString());
                String lastDate = addBp((List<Map<String, Object>>) dicData);
                if (dataEnd) {
                    postBp();
                    readCount = 0;
                    synchronousNextData();
                } else {
                    if (readCount == 50) {
                        readCount = 0;
                        getHPVTestData((byte) 2, lastDate);
                    }
                }
                break;
            }
            // 55 only collects; the 68 branch posts every blood-oxygen record from boBeans.
            case "55": {
                String lastDate = addBo((List<Map<String, Object>>) dicData, false);
                if (dataEnd) {
                    readCount = 0;
                    synchronousNextData();
                } else {
                    if (readCount == 50) {
                        readCount = 0;
                        getBloodOxygenData((byte) 2, lastDate);
                    }
                }
                break;
            }
            // Automatic temperature (59) only collects; the manual branch (62) posts both kinds
            // from tempBeans.
            case "59": {
                String lastDate = addTemp((List<Map<String, Object>>) dicData, true);
                if (dataEnd) {
                    readCount = 0;
                    synchronousNextData();
                } else {
                    if (readCount == 50) {
                        readCount = 0;
                        getAutomaticTemperatureData((byte) 2, lastDate);
                    }
                }
                break;
            }
            case "62": {
                String lastDate = addTemp((List<Map<String, Object>>) dicData, false);
                if (dataEnd) {
                    postTemp();
                    readCount = 0;
                    synchronousNextData();
                } else {
                    if (readCount == 50) {
                        readCount = 0;
                        getManualTemperatureData((byte) 2, lastDate);
                    }
                }
                break;
            }
            // ECG handles its own record index and queue advance inside addEcg, and does not use
            // readCount paging.
            case "67": {
                //ECG
                addEcg((Map) dicData, dataEnd);
                break;
            }
            // The 68 builder takes no date, so the return value of addBo is not needed here.
            case "68": {
                //自动测试血氧
                addBo((List<Map<String, Object>>) dicData, true);
                if (dataEnd) {
                    postBo();
                    readCount = 0;
                    synchronousNextData();
                } else {
                    if (readCount == 50) {
                        readCount = 0;
                        getAutomaticBloodOxygenData((byte) 2);
                    }
                }
                break;
            }
        }
    }

    /**
     * Builds ECG records from a stream of packets. A packet with a date starts a new record, with
     * mood, heart rate and hrv parsed as integers, and ECGValue fragments are appended in arrival
     * order. On dataEnd the record is stored, and the next index is requested unless its date
     * equals lastEcgDate or index 9 was reached. At most ten records, 0 to 9, are read before
     * posting.
     */
    private void addEcg(Map<String, String> dicData, boolean dataEnd) {
        String date = dicData.get("date");
        if(ecgBeans==null){
            ecgBeans=new ArrayList<>();
            exgIndex=0;
        }
        // A packet without a date continues the current record, which needs an earlier dated
        // packet to have created stringBuffer and ecgBean.
        if (!TextUtils.isEmpty(date)) {
            ecgBean = new PostEcgParam.EcgBean();
            ecgDate=date;
            ecgBean.setDate(date);
            stringBuffer = new StringBuffer();
            ecgBean.setEcgMoodValue(Integer.parseInt(dicData.get("ECGMoodValue")));
            ecgBean.setHeartRate(Integer.parseInt(dicData.get("heartRate")));
            ecgBean.setHrv(Integer.parseInt(dicData.get("hrv")));
        }
        String ecgValue = dicData.get("ECGValue");
        if (!TextUtils.isEmpty(ecgValue)) {
            stringBuffer.append(ecgValue);
        }
        if (dataEnd) {
            // No dated packet arrived for this index, so there is no record to store. What was
            // gathered so far is posted and the queue moves on.
            if(TextUtils.isEmpty(ecgDate)){
                ecgDate="";
                exgIndex = 0;
                postEcg();
                synchronousNextData();
                return ;
            }
            ecgBean.setEcgValue(stringBuffer.toString());
            ecgBeans.add(ecgBean);
            Log.d("ecg","exgIndex->"+exgIndex+",ecgDate->"+ecgDate);
            // Example: exgIndex 0 with a date different from lastEcgDate requests index 1, and so
            // on. The chain ends on a matching date, or once exgIndex is 9.
            if (!ecgDate.equals(lastEcgDate) && exgIndex < 9) {
                LogUtil.d("ecgDate->"+ecgDate);
                ecgDate="";
                getEcgData(++exgIndex,lastEcgDate );
            } else {
                ecgDate="";
                exgIndex = 0;
                postEcg();
                synchronousNextData();
            }
        }
    }

    /**
     * ECG
     */
    private void postEcg(){
        // Even with nothing to post, it calls dismissDialog, so the expected upload count still
        // reaches zero.
        if(ecgBeans==null||ecgBeans.isEmpty()){
            dismissDialog();
            LogUtil.d("postEcg-> ecgBeans == null");
            return ;
        }
        LogUtil.d("准备上传ECG");
        PostEcgParam requestEcgBean = new PostEcgParam();
        requestEcgBean.setList(ecgBeans);
        // Brand 2, type 1 and source 1 are the same fixed values that every upload in this class
        // sends.
        requestEcgBean.setDeviceBrand(2);
        requestEcgBean.setDeviceType(1);
        requestEcgBean.setSource(1);
        requestEcgBean.setMemberId(String.valueOf(AppConfig.getInstance().getUserData().getId()));
        RequestHealthApi.postEcg(requestEcgBean, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                LogUtil.d("ECG上传成功");
                EventBus.getDefault().post(new HealthDateRefreshEvent(11));
                // The buffer is cleared on both outcomes, so each upload attempt starts the next
                // sync with an empty buffer.
                ecgBeans.clear();
                dismissDialog();
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("ECG上传失败");
                ecgBeans.clear();
                dismissDialog();
            }
        });
    }


    /**
     * 步数
     */
    private String addStep(List<Map<String, Object>> dicData) {
        // Converts each device step record. The date is read as yyyy.MM.dd and rewritten as
        // yyyy-MM-dd through epoch millis at UTC+8. The numeric fields are parsed from strings and
        // throw on bad input. It returns the last record's raw device date for paging, or null for
        // an empty page.
        if (stepBeans == null) {
            stepBeans = new ArrayList<>();
        }
        if(dicData==null||dicData.isEmpty()){
            return null;
        }
        for (int i = 0; i < dicData.size(); i++) {
            Map<String, Object> stringObjectMap = dicData.get(i);
            PostStepParam.ListBean listBean = new PostStepParam.ListBean();
            // Parsing and formatting use the same +8 offset, so the round trip only changes the
            // separators. An unparseable date becomes millis 0 and is formatted from that.
            listBean.setDate(getYMDDateByMills(getMillsByYMD((String) stringObjectMap.get("date"))));
            listBean.setCalories((String) stringObjectMap.get("calories"));
            listBean.setDistance(Double.parseDouble((String) stringObjectMap.get("distance")));
            listBean.setDuration(Integer.parseInt((String) stringObjectMap.get("ExerciseTime")));
            listBean.setStep(Integer.parseInt((String) stringObjectMap.get("step")));
            stepBeans.add(listBean);
        }
        return (String) dicData.get(dicData.size() - 1).get("date");
    }

    /**
     * 步数
     */
    private void postStep() {
        // Asks the server for the last uploaded step time (kind 5), then uploads only records that
        // are not older than that time.
        if (stepBeans == null||stepBeans.isEmpty()) {
            dismissDialog();
            return ;
        }
        PostStepParam requestPostStepBean=new PostStepParam();
        requestPostStepBean.setDeviceBrand(2);
        requestPostStepBean.setDeviceType(1);
        requestPostStepBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        requestPostStepBean.setSource(1);
        LogUtil.d("准备上传步数");
        RequestHealthApi.getPostDataLastTime(DDApplication.app, 5, new BaseObserver<String>() {

            @Override
            public void onSuccess(String s) {
                // Checked again inside the callback, which runs after the network round trip.
                if(stepBeans==null||stepBeans.isEmpty()){
                    dismissDialog();
                    return ;
                }
                if (!TextUtils.isEmpty(s)) {
                    //上传过
                    PostStepParam.ListBean listBean = stepBeans.get(0);
                    String stepDate = listBean.getDate();
                    long currentStepTime = getMillsByYMDDate(stepDate);
                    long lastStepTime = getMillsByYMDHMS(s);
                    // If the first record is older than the last upload, nothing is sent.
                    // Otherwise the loop keeps the leading run of records dated at or after the
                    // last upload and stops at the first older one, so the list order decides what
                    // is sent. Step dates are midnight of their day, and they are compared against
                    // the server's full date-time.
                    if (currentStepTime < lastStepTime) {
                        LogUtil.d("步数已上传，本次不在上传");
                        stepBeans.clear();
                        dismissDialog();
                        return ;
                    }
                    List<PostStepParam.ListBean> requestPostStepBeans = new ArrayList<>();
                    for (PostStepParam.ListBean bean : stepBeans) {
                        long currentLongTime = getMillsByYMDDate(bean.getDate());
                        if (currentLongTime >= lastStepTime) {
                            requestPostStepBeans.add(bean);
                        }else {
                            break;
                        }
                    }
                    requestPostStepBean.setList(requestPostStepBeans);
                } else {
                    //未上传
                    requestPostStepBean.setList(stepBeans);
                }
                LogUtil.d("上传步数->");
                RequestHealthApi.postStep(DDApplication.app,requestPostStepBean, new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("上传步数->成功");
                        EventBus.getDefault().post(new HealthDateRefreshEvent(101));
                        stepBeans.clear();
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("上传步数->失败");
                        stepBeans.clear();
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("上传步数->失败");
                stepBeans.clear();
                dismissDialog();
            }
        });
    }

    /**
     * 睡眠
     */
    private void postSleep() {

        // Uses server kind 6 and compares full date-times. The first group's start date decides
        // whether anything is sent; if it is not older, the leading run of groups at or after the
        // last upload time is kept. After the server answers, sleeps and sleepBeans are cleared on
        // every path.
        if (sleepBeans == null||sleepBeans.isEmpty()) {
            dismissDialog();
            return ;
        }
        RequestPostSleepBean requestPostSleepBean=new RequestPostSleepBean();
        requestPostSleepBean.setDeviceBrand(2);
        requestPostSleepBean.setDeviceType(1);
        requestPostSleepBean.setSource(1);
        // userId is parsed as a long here, while the other uploads pass the member id without
        // converting it.
        requestPostSleepBean.setUserId(Long.parseLong(AppConfig.getInstance().getUserData().getId()));
        LogUtil.d("准备上传睡眠");
        RequestHealthApi.getPostDataLastTime(DDApplication.app, 6, new BaseObserver<String>() {

            @Override
            public void onSuccess(String s) {
                if(sleepBeans==null||sleepBeans.isEmpty()){
                    dismissDialog();
                    return ;
                }
                if (!TextUtils.isEmpty(s)) {
                    //上传过
                    RequestPostSleepBean.SleepBeansBean sleepBeansBean = sleepBeans.get(0);
                    long currentTime = getMillsByYMDHMS(sleepBeansBean.getDate());
                    long lastTime = getMillsByYMDHMS(s);
                    if (currentTime < lastTime) {
                        LogUtil.d("睡眠已上传，本次不再上传 currentTime->"+currentTime+",lastTime->"+lastTime+"\n json->"+ JSONArray.toJSONString(sleepBeans));
                        sleeps.clear();
                        sleepBeans.clear();
                        dismissDialog();
                        return ;
                    }
                    List<RequestPostSleepBean.SleepBeansBean> currentSleeps=new ArrayList<>();
                    for (RequestPostSleepBean.SleepBeansBean beansBean : sleepBeans) {
                        long currentLongTime = getMillsByYMDHMS(beansBean.getDate());
                        if (currentLongTime >= lastTime) {
                            currentSleeps.add(beansBean);
                        }else {
                            break;
                        }
                    }
                    requestPostSleepBean.setSleepBeans(currentSleeps);
                } else {
                    //未上传
                    requestPostSleepBean.setSleepBeans(sleepBeans);
                }
                LogUtil.d("上传睡眠->");
                RequestHealthApi.postSleep(requestPostSleepBean, new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("上传睡眠->成功");
                        EventBus.getDefault().post(new HealthDateRefreshEvent(4));
                        sleeps.clear();
                        sleepBeans.clear();
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("上传睡眠->失败");
                        sleeps.clear();
                        sleepBeans.clear();
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("上传睡眠->失败");
                sleeps.clear();
                sleepBeans.clear();
                dismissDialog();
            }
        });
    }

    /**
     *  计算并生成睡眠提交数据
     */
    private void calculateSleepTime(List<Map<String, Object>> datas){
            // Splits the raw records into sleep days and converts each day with disposeAlikeDay. A
            // day is a noon-to-noon window chosen from the first record of a group: before noon it
            // runs from the previous noon to this noon, otherwise from this noon to the next. A
            // record joins the group while it falls inside that window, inclusive. A group is
            // flushed when a new one starts and after the last record.
            if(sleepBeans==null){
                sleepBeans=new ArrayList<>();
            }
        if(datas!=null&&!datas.isEmpty()){
            boolean isAlike=false;
            List<Map<String, Object>> alike = new ArrayList<>();
            long sleepStartTime=0L;
            long sleepEndTime=0L;
            for(int i=0;i<datas.size();i++){
                Map<String, Object> data = datas.get(i);
                if(data==null||data.isEmpty()){
                    continue;
                }
                if(!isAlike){
                    // Flushes the group collected so far before starting a new one. On the first
                    // record, alike is empty and the call returns at once.
                    disposeAlikeDay(alike);
                    if(!alike.isEmpty()) {
                        alike.clear();
                    }
                    alike.add(data);

                    long millsByYMDHMS = getMillsByYMDHMS((String) data.get("date"));
                    // 43200000 ms is 12 hours and 86400000 ms is 24 hours. Example: a group
                    // starting at 23:00 gets the window from that day's noon to the next noon, so
                    // a record at 06:00 the next morning joins it. A group starting at 08:00 gets
                    // the window from the previous noon to this noon.
                    long nowDateDeadline=getMillsByYMDDate(getYMDDateByMills(millsByYMDHMS))+ 43200000L;//当天12点
                    if(millsByYMDHMS < nowDateDeadline){
                        //中午之前,归入前一天12点到当天12点
                        sleepStartTime= nowDateDeadline-86400000L;
                        sleepEndTime=nowDateDeadline;
                    }else {
                        sleepStartTime=nowDateDeadline;
                        sleepEndTime=nowDateDeadline+86400000L;
                    }

                }else {
                    alike.add(data);
                }
                //下一个数据日期,不是最后一组数据,判断下一个日期时间是否在同一天
                if(i<datas.size()-1){
                    Map<String, Object> nextData = datas.get(i + 1);
                    long nextDateTime = getMillsByYMDHMS((String) nextData.get("date"));
                    if(nextDateTime>=sleepStartTime&&nextDateTime<=sleepEndTime){
                        isAlike=true;
                    }else {
                        isAlike=false;
                    }
                }else {
                    // The last record ends the final group, whether it joined an existing group or
                    // started a new one.
                    disposeAlikeDay(alike);
                }
            }
        }

    }

    /**
     * Turns one day's records into a SleepBeansBean. The unit length comes from the first record
     * and defaults to 1 minute. Each sample in arraySleepQuality adds one unit to the total and to
     * deep, light or awake time, and each run of equal levels becomes one segment. Example, unit
     * 1, samples "1 1 2": levels 0,0,1 give deep from t to t+2 min, light from t+2 to t+3, total
     * 3.
     */
    private void disposeAlikeDay(List<Map<String, Object>> alike){
        if(alike.isEmpty()){
            return ;
        }
        int sleepTime=0;
        int deepSleepTime=0;
        int lightSleepTime=0;
        int soberSleepTime=0;
        long startTime=0L;
        List<RequestPostSleepBean.SleepBeansBean.DeepSleepsBean> deepSleeps=new ArrayList<>();
        List<RequestPostSleepBean.SleepBeansBean.LightSleepsBean> lightSleeps=new ArrayList<>();
        List<RequestPostSleepBean.SleepBeansBean.SoberSleepsBean> soberSleeps=new ArrayList<>();
        long sleepUnitLengthMills=60*1000;
        int sleepUnitLength=1;
        for (int i = 0; i < alike.size(); i++) {
            Map<String, Object> alikeMap = alike.get(i);
            if(alikeMap==null||alikeMap.isEmpty()){
                continue;
            }
            if(i==0){
                //第一条数据
                startTime=getMillsByYMDHMS((String) alikeMap.get("date"));
                String sleepUnitLengthStr = (String) alikeMap.get("sleepUnitLength");
                // Only the first record's unit applies to the whole group; a later record with a
                // different unit is still measured with it.
                if(!TextUtils.isEmpty(sleepUnitLengthStr)&&sleepUnitLengthStr!=null) {
                    sleepUnitLength =Integer.parseInt(sleepUnitLengthStr);
                    sleepUnitLengthMills = sleepUnitLength * 60 * 1000;
                }
                deepSleeps.clear();
                lightSleeps.clear();
                soberSleeps.clear();
                sleepTime=0;
            }
            String sleeps = (String) alikeMap.get("arraySleepQuality");
            // Spaces are turned into dashes, so both separators split the same way. The quality
            // string must be present, and every token must parse as a number.
            String[] trim = sleeps.trim().replace(" ", "-").split("-");
            sleepTime+=(trim.length*sleepUnitLength);
            // Segment times restart from each record's own date, so the gaps between records
            // belong to no segment.
            long sleepTimeStartMills = getMillsByYMDHMS((String) alikeMap.get("date"));
            LogUtil.d("position->"+i+",arrays size->"+trim.length+",sleepTime->"+sleepTime);
                /*
                    sleepLeveler
                    {0: 深睡
                    1： 浅睡
                    3：清醒
                    2：无睡眠
                    } */
            int sleepLeveler;
            int nextSleepLeveler;
            int count=0;
            // count is the length of the current run. A segment closes when the next sample's
            // level differs, or when the sample is the last one (next level -1).
            for (int i1 = 0; i1 < trim.length; i1++) {
                float sleepValue = Float.parseFloat(trim[i1]);
                sleepLeveler = getSleepLeveler(sleepValue, sleepUnitLength);
                count++;
                if (i1 < trim.length - 1) {
                    nextSleepLeveler = getSleepLeveler(Float.parseFloat(trim[i1 + 1]), sleepUnitLength);
                } else {
                    nextSleepLeveler = -1;
                }
                switch (sleepLeveler) {
                    case 0:
                        deepSleepTime+=sleepUnitLength;
                        if (sleepLeveler != nextSleepLeveler) {
                            RequestPostSleepBean.SleepBeansBean.DeepSleepsBean deepSleepsBean = new RequestPostSleepBean.SleepBeansBean.DeepSleepsBean();
                            deepSleepsBean.setStartTime(sleepTimeStartMills);
                            sleepTimeStartMills+=count*sleepUnitLengthMills;
                            deepSleepsBean.setEndTime(sleepTimeStartMills);
                            deepSleeps.add(deepSleepsBean);
                            count=0;
                        }
                        break;
                    case 2:
                    // Levels 2 and 3 both add to awake time. Runs are split on the level itself,
                    // though, so a change from 3 to 2 still closes one awake segment and opens
                    // another.
                    case 3:
                        soberSleepTime+=sleepUnitLength;
                        if (sleepLeveler != nextSleepLeveler) {
                            RequestPostSleepBean.SleepBeansBean.SoberSleepsBean soberSleepsBean = new RequestPostSleepBean.SleepBeansBean.SoberSleepsBean();
                            soberSleepsBean.setStartTime(sleepTimeStartMills);
                            sleepTimeStartMills+=count*sleepUnitLengthMills;
                            soberSleepsBean.setEndTime(sleepTimeStartMills);
                            soberSleeps.add(soberSleepsBean);

                            count=0;
                        }
                        break;
                    case 1:
                        lightSleepTime+=sleepUnitLength;
                        if (sleepLeveler != nextSleepLeveler) {
                            RequestPostSleepBean.SleepBeansBean.LightSleepsBean lightSleepsBean = new RequestPostSleepBean.SleepBeansBean.LightSleepsBean();
                            lightSleepsBean.setStartTime(sleepTimeStartMills);
                            sleepTimeStartMills+=count*sleepUnitLengthMills;
                            lightSleepsBean.setEndTime(sleepTimeStartMills);
                            lightSleeps.add(lightSleepsBean);
                            count=0;
                        }
                        break;
                }
            }


        }
        RequestPostSleepBean.SleepBeansBean sleepBeansBean = new RequestPostSleepBean.SleepBeansBean();
        sleepBeansBean.setDate(getYMDHMSByMills(startTime));
        sleepBeansBean.setSleepTime(sleepTime);
        sleepBeansBean.setDeepSleepTime(deepSleepTime);
        sleepBeansBean.setLightSleepTime(lightSleepTime);
        sleepBeansBean.setSoberSleepTime(soberSleepTime);
        sleepBeansBean.setDeepSleeps(deepSleeps);
        sleepBeansBean.setLightSleeps(lightSleeps);
        sleepBeansBean.setSoberSleeps(soberSleeps);
        sleepBeans.add(sleepBeansBean);
    }

    /**
     * sleepLeveler
     *    {0: 深睡
     *    1:浅睡
     *    3：清醒
     *    2：无睡眠
     * }
     * @param sleepUnitLength sleepUnitLength
     */
    public static int getSleepLeveler(float sleepValue,int sleepUnitLength){
        // Only a unit of exactly 5 uses the five-minute scale. Every other unit, including 1 and
        // any unexpected value, uses the one-minute mapping.
        int sleepLeveler;
        if(sleepUnitLength==5){
             sleepLeveler = getSleepLevelerFiveMinute(sleepValue);
        }else {
            sleepLeveler = getSleepLevelerOneMinute(sleepValue);
        }
        return sleepLeveler;
    }

    /**
     * 获取睡眠质量等级(1分钟)
     * 1.深睡 2.浅睡，3.醒
     */
    public static int getSleepLevelerOneMinute(float sleepValue) {
        // Maps sample 1 to deep (0), 2 to light (1) and 3 to awake (3). Anything else, including
        // 0, is no sleep (2).
        if (sleepValue == 1) {
            return 0;
        } else if (sleepValue == 2) {
            return 1;
        } else if (sleepValue == 3) {
            return 3;
        }
        return 2;
    }

    /**
     * 获得睡眠等级(5分钟)
     *
     * @param sleepValue 采样值
     */
    public static int getSleepLevelerFiveMinute(float sleepValue) {
        // The sample is divided by 5 first. Examples: 10 gives 2, deep; 30 gives 6, light; 50
        // gives 10, awake. 105 gives 21, which is no sleep (2), as is any negative sample.
        sleepValue = sleepValue / 5;
        //深睡
        if (sleepValue >= 0 && sleepValue <= 2) {
            return 0;
        }
        //浅睡
        else if (sleepValue > 2 && sleepValue <= 8) {
            return 1;
        }
        //清醒
        else if (sleepValue > 8 && sleepValue <= 20) {
            return 3;
        }
        return 2;
    }

    /**
     * 心率
     */
    private String addHeart(List<Map<String, Object>> dicData, boolean isOnce) {
        // Builds one entry per record. Dynamic records split arrayDynamicHR on spaces or dashes
        // into many values, and single records carry one onceHeartValue. Every value must parse as
        // an integer. Dates are rewritten from the device pattern to yyyy-MM-dd HH:mm:ss. It
        // returns the last raw date for paging, or null for an empty page.
        if (dicData == null ||dicData.isEmpty()) {
            return null;
        }
        if (heartBeans == null) {
            heartBeans = new ArrayList<>();
        }
        for (int i = 0; i < dicData.size(); i++) {
            List<String> heartRateStrings = new ArrayList<>();
            Map<String, Object> stringObjectMap = dicData.get(i);

            String date = (String) stringObjectMap.get("date");
            if (!isOnce) {
                String arrayHr = (String) stringObjectMap.get("arrayDynamicHR");
                String[] split = arrayHr.replace(" ", "-").split("-");
                Collections.addAll(heartRateStrings, split);
            } else {
                String onceHeartValue = (String) stringObjectMap.get("onceHeartValue");
                heartRateStrings.add(onceHeartValue);
            }
            List<Integer> heartRates = new ArrayList<>();
            for (String s1 : heartRateStrings) {
                heartRates.add(Integer.parseInt(s1));
            }
            PostHeartRateParam.ListBean listBean = new PostHeartRateParam.ListBean();
            listBean.setHeartrateDetails(heartRates);
            listBean.setRecordTime(getYMDHMSByMills(getMillsByDate(date)));
            heartBeans.add(listBean);

        }
        return (String) dicData.get(dicData.size() - 1).get("date");
    }

    /**
     * 心率
     */
    private void postHeart() {
        // Sorts the merged dynamic and single records with ComparatorByDate before filtering them
        // against the last upload time (kind 2).
        if (heartBeans == null||heartBeans.isEmpty()) {
            dismissDialog();
            return ;
        }
        PostHeartRateParam requestPostHeartBean=new PostHeartRateParam();
        requestPostHeartBean.setDeviceBrand(2);
        requestPostHeartBean.setDeviceType(1);
        requestPostHeartBean.setSource(1);
        requestPostHeartBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        Collections.sort(heartBeans, new ComparatorByDate());
        LogUtil.d("准备上传心率");
        RequestHealthApi.getPostDataLastTime(DDApplication.app, 2, new BaseObserver<String>() {

            @Override
            public void onSuccess(String s) {
                if(heartBeans==null||heartBeans.isEmpty()){
                    dismissDialog();
                    return ;
                }
                if (!TextUtils.isEmpty(s)) {
                    //上传过
                    PostHeartRateParam.ListBean listBean = heartBeans.get(0);
                    String recordTime = listBean.getRecordTime();
                    long currentHeartTime = getMillsByYMDHMS(recordTime);
                    long lastHeartTime = getMillsByYMDHMS(s);
                    // Unlike steps and sleep, a record here must be strictly newer than the last
                    // upload; an equal time counts as already sent.
                    if (currentHeartTime <= lastHeartTime) {
                        LogUtil.d("心率已上传，本次不在上传->"+JSON.toJSONString(heartBeans));
                        heartBeans.clear();
                        dismissDialog();
                        return ;
                    }
                    List<PostHeartRateParam.ListBean> requestPostHeartBeans = new ArrayList<>();
                    for (PostHeartRateParam.ListBean bean : heartBeans) {
                        long longTime = getMillsByYMDHMS(bean.getRecordTime());
                        if(longTime<=lastHeartTime){
                            break;
                        }
                        requestPostHeartBeans.add(bean);
                    }
                    requestPostHeartBean.setList(requestPostHeartBeans);
                } else {
                    //未上传
                    requestPostHeartBean.setList(heartBeans);
                }
                LogUtil.d("上传心率->");
                RequestHealthApi.postHeart(requestPostHeartBean, new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("上传心率->成功");
                        EventBus.getDefault().post(new HealthDateRefreshEvent(7));
                        heartBeans.clear();
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("上传心率->失败");
                        heartBeans.clear();
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("上传心率->失败");
                heartBeans.clear();
                dismissDialog();
            }
        });
    }

    /**
     * 体温
     */
    private String addTemp(List<Map<String, Object>> dicData, boolean isAuto) {
        // Automatic records read the temperature key and manual ones read axillaryTemperature.
        // Both go into tempBeans and are posted together when the manual read ends.
        if (dicData == null||dicData.isEmpty()) {
            return null;
        }
        if (tempBeans == null) {
            tempBeans = new ArrayList<>();
        }
        for (int i = 0; i < dicData.size(); i++) {

            Map<String, Object> stringObjectMap = dicData.get(i);
            String date = (String) stringObjectMap.get("date");
            double temp = 0.0;
            if (isAuto) {
                temp = Double.parseDouble((String) stringObjectMap.get("temperature"));
            } else {
                temp = Double.parseDouble((String) stringObjectMap.get("axillaryTemperature"));
            }
            PostTempParam.ListBean listBean = new PostTempParam.ListBean();
            listBean.setRecordTime(getYMDHMSByMills(getMillsByDate(date)));
            listBean.setTemperature(temp);
            tempBeans.add(listBean);
        }
        return (String) dicData.get(dicData.size() - 1).get("date");
    }

    /**
     * 体温
     */
    private void postTemp() {
        // Kind 1 on the server. The list is sorted with ComparatorByDate, and only records
        // strictly newer than the last upload are kept.
        if (tempBeans == null||tempBeans.isEmpty()) {
            dismissDialog();
            return ;
        }
        PostTempParam requestPostTemBean=new PostTempParam();
        requestPostTemBean.setDeviceBrand(2);
        requestPostTemBean.setDeviceType(1);
        requestPostTemBean.setSource(1);
        requestPostTemBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        Collections.sort(tempBeans, new ComparatorByDate());
        LogUtil.d("准备上传体温");
        RequestHealthApi.getPostDataLastTime(DDApplication.app, 1, new BaseObserver<String>() {

            @Override
            public void onSuccess(String s) {
                if(tempBeans==null||tempBeans.isEmpty()){
                    dismissDialog();
                    return ;
                }
                if (!TextUtils.isEmpty(s)) {
                    //上传过
                    PostTempParam.ListBean listBean = tempBeans.get(0);
                    String recordTime = listBean.getRecordTime();
                    long currentTempTime = getMillsByYMDHMS(recordTime);
                    long lastTempTime = getMillsByYMDHMS(s);
                    if (currentTempTime <= lastTempTime) {
                        LogUtil.d("体温已上传,本次不再上传");
                        tempBeans.clear();
                        dismissDialog();
                        return ;
                    }
                    List<PostTempParam.ListBean> requestPostTemBeans = new ArrayList<>();
                    for (PostTempParam.ListBean bean : tempBeans) {
                        long longTime = getMillsByYMDHMS(bean.getRecordTime());
                        if(longTime<=lastTempTime){
                            break;
                        }
                        requestPostTemBeans.add(bean);
                    }
                    requestPostTemBean.setList(requestPostTemBeans);
                } else {
                    //未上传
                    requestPostTemBean.setList(tempBeans);
                }
                LogUtil.d("上传体温");
                RequestHealthApi.postTem(requestPostTemBean, new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("上传体温->成功");
                        EventBus.getDefault().post(new HealthDateRefreshEvent(10));
                        tempBeans.clear();
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("上传体温->失败");
                        tempBeans.clear();
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("上传体温->失败");
                tempBeans.clear();
                dismissDialog();
            }
        });
    }

    /**
     * 血压
     */
    private String addBp(List<Map<String, Object>> dicData) {
        // The device date becomes the server pattern by swapping dots for dashes, not through
        // millis. It must therefore already carry hours, minutes and seconds for the later
        // getMillsByYMDHMS comparison, or it parses to 0.
        if (bpBeans == null) {
            bpBeans = new ArrayList<>();
        }
        if (dicData == null||dicData.isEmpty()) {
            return null;
        }
        for (int i = 0; i < dicData.size(); i++) {
            Map<String, Object> stringObjectMap = dicData.get(i);
            String date = (String) stringObjectMap.get("date");
            int highBP = Integer.parseInt((String) stringObjectMap.get("highBP"));
            int lowBP = Integer.parseInt((String) stringObjectMap.get("lowBP"));
            int stress = Integer.parseInt((String) stringObjectMap.get("stress"));
            int heartRate = Integer.parseInt((String) stringObjectMap.get("heartRate"));
            int hrv = Integer.parseInt((String) stringObjectMap.get("hrv"));
            PostBpParam.ListBean listBean = new PostBpParam.ListBean();
            listBean.setHeartrate(heartRate);
            listBean.setHrv(hrv);
            listBean.setRecordTime(date.replace(".","-"));
            listBean.setStress(stress);
            listBean.setMaxValue(highBP);
            listBean.setMinValue(lowBP);
            bpBeans.add(listBean);
        }
        return (String) dicData.get(dicData.size() - 1).get("date");
    }

    /**
     * 血压
     */
    private void postBp() {
        // Kind 3 on the server. The list is not sorted before filtering, so the device's own order
        // decides which leading run is kept.
        if (bpBeans == null||bpBeans.isEmpty()) {
            dismissDialog();
            return ;
        }
        PostBpParam requestPostBpBean = new PostBpParam();
        requestPostBpBean.setDeviceBrand(2);
        requestPostBpBean.setDeviceType(1);
        requestPostBpBean.setSource(1);
        requestPostBpBean.setMemberId(AppConfig.getInstance().getUserData().getId());
        LogUtil.d("准备上传血压");
        RequestHealthApi.getPostDataLastTime(DDApplication.app, 3, new BaseObserver<String>() {
            @Override
            public void onSuccess(String s) {
                if(bpBeans==null||bpBeans.isEmpty()){
                    dismissDialog();
                    return ;
                }
                if (!TextUtils.isEmpty(s)) {
                    //上传过
                    PostBpParam.ListBean listBean = bpBeans.get(0);
                    String recordTime = listBean.getRecordTime();
                    long currentBpTime = getMillsByYMDHMS(recordTime);
                    long lastBpTime = getMillsByYMDHMS(s);
                    LogUtil.d("血压 getRecordTime->"+listBean.getRecordTime()+",->"+currentBpTime+",lastTime->"+
                            s+",->"+lastBpTime);
                    if (currentBpTime <= lastBpTime) {
                        bpBeans.clear();
                        LogUtil.d("血压已上传,本次不再上传");
                        dismissDialog();
                        return ;
                    }
                    List<PostBpParam.ListBean> currentBoBean = new ArrayList<>();
                    for (PostBpParam.ListBean bean : bpBeans) {
                        long longTime = getMillsByYMDHMS(bean.getRecordTime());
                        if(longTime<=lastBpTime){
                            break;
                        }
                        currentBoBean.add(bean);
                    }
                    requestPostBpBean.setList(currentBoBean);
                } else {
                    //未上传
                    requestPostBpBean.setList(bpBeans);
                }
                LogUtil.d("准备上传血压->");
                RequestHealthApi.postBp(requestPostBpBean, new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("上传血压->成功");
                        EventBus.getDefault().post(new HealthDateRefreshEvent(6));
                        bpBeans.clear();
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("上传血压->失败");
                        bpBeans.clear();
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("上传血压->失败");
                bpBeans.clear();
                dismissDialog();
            }
        });
    }

    /**
     * 血氧
     */
    private String addBo(List<Map<String, Object>> dicData, boolean isAuto) {
        // Both branches read Blood_oxygen, so manual (55) and automatic (68) records are stored
        // the same way in boBeans.
        if (dicData == null||dicData.isEmpty()) {
            return null;
        }
        if (boBeans == null) {
            boBeans = new ArrayList<>();
        }
        for (int i = 0; i < dicData.size(); i++) {
            Map<String, Object> stringObjectMap = dicData.get(i);
            String date = (String) stringObjectMap.get("date");
            int bo = 0;
            if (!isAuto) {
                bo = Integer.parseInt((String) stringObjectMap.get("Blood_oxygen"));
            } else {
                bo = Integer.parseInt((String) stringObjectMap.get("Blood_oxygen"));
            }
            PostBoParam.ListBean listBean = new PostBoParam.ListBean();
            listBean.setRecordTime(getYMDHMSByMills(getMillsByDate(date)));
            listBean.setConcentration(bo);
            boBeans.add(listBean);
        }
        return (String) dicData.get(dicData.size() - 1).get("date");
    }

    /**
     * 血氧
     */
    private void postBo() {
        // Kind 4 on the server. The list is sorted with ComparatorByDate, and only records
        // strictly newer than the last upload are kept.
        if (boBeans == null||boBeans.isEmpty()) {
            dismissDialog();
            return ;
        }
        PostBoParam requestPostBoBean=new PostBoParam();
        requestPostBoBean.setDeviceBrand(2);
        requestPostBoBean.setDeviceType(1);
        requestPostBoBean.setSource(1);
        requestPostBoBean.setMemberId(AppConfig.getInstance().getUserData().getId());

        Collections.sort(boBeans, new ComparatorByDate());
        LogUtil.d("准备上传血氧");
        RequestHealthApi.getPostDataLastTime(DDApplication.app, 4, new BaseObserver<String>() {

            @Override
            public void onSuccess(String s) {
                if(boBeans==null||boBeans.isEmpty()){
                    dismissDialog();
                    return ;
                }
                if (!TextUtils.isEmpty(s)) {
                    //上传过
                    PostBoParam.ListBean listBean = boBeans.get(0);
                    String recordTime = listBean.getRecordTime();
                    long currentBoTime = getMillsByYMDHMS(recordTime);
                    long lastBoTime = getMillsByYMDHMS(s);
                    if (currentBoTime <= lastBoTime) {
                        LogUtil.d("血氧已上传,本次不再上传");
                        boBeans.clear();
                        dismissDialog();
                        return ;
                    }
                    List<PostBoParam.ListBean> currentBoBean = new ArrayList<>();
                    for (PostBoParam.ListBean bean : boBeans) {
                        long longTime = getMillsByYMDHMS(bean.getRecordTime());
                        if(longTime<=lastBoTime){
                            break;
                        }
                        currentBoBean.add(bean);
                    }
                    requestPostBoBean.setList(currentBoBean);
                } else {
                    //未上传
                    requestPostBoBean.setList(boBeans);
                }
                LogUtil.d("准备上传血氧->");
                RequestHealthApi.postBo(requestPostBoBean, new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        LogUtil.d("上传血氧->成功");
                        EventBus.getDefault().post(new HealthDateRefreshEvent(9));
                        boBeans.clear();
                        dismissDialog();
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        LogUtil.d("上传血氧->失败");
                        boBeans.clear();
                        dismissDialog();
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtil.d("上传血氧->失败");
                boBeans.clear();
                dismissDialog();
            }
        });
    }

    /**
     * Device time pattern with dots. Every conversion in this class uses a fixed UTC+8 offset, not
     * the phone's time zone.
     */
    private static final DateTimeFormatter FORMAT = DateTimeFormatter.ofPattern("yyyy.MM.dd HH:mm:ss");

    /**
     * Returns 0 when the text does not match, after printing the stack trace. Callers format that
     * 0 like any other value.
     */
    private static long getMillsByDate(String date) {
        try {
            LocalDateTime parse = LocalDateTime.parse(date, FORMAT);
            Instant instant = parse.toInstant(ZoneOffset.ofHours(8));
            return instant.toEpochMilli();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Date-only pattern with dashes. The defaults let parsing produce a LocalDateTime at midnight,
     * which a plain date pattern could not give to LocalDateTime.parse.
     */
    private static final DateTimeFormatter FORMAT1 =  new DateTimeFormatterBuilder()
            .appendPattern("yyyy-MM-dd")
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
            .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
            .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
            .parseDefaulting(ChronoField.MILLI_OF_SECOND, 0)

            .toFormatter();

    /**
     * Integer division drops the sub-second part, and the date is formatted at UTC+8. The effect
     * is to cut a timestamp down to its day.
     */
    private static String getYMDDateByMills(long mill) {
        LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(mill / 1000, 0, ZoneOffset.ofHours(8));
        return localDateTime.format(FORMAT1);
    }

    private static long getMillsByYMDDate(String date) {
        try {
            LocalDateTime parse = LocalDateTime.parse(date, FORMAT1);
            Instant instant = parse.toInstant(ZoneOffset.ofHours(8));
            return instant.toEpochMilli();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Dotted date-only pattern for the step records, which also defaults to midnight.
     */
    private static final DateTimeFormatter FORMAT3 =  new DateTimeFormatterBuilder()
            .appendPattern("yyyy.MM.dd")
            .parseDefaulting(ChronoField.HOUR_OF_DAY, 0)
            .parseDefaulting(ChronoField.MINUTE_OF_HOUR, 0)
            .parseDefaulting(ChronoField.SECOND_OF_MINUTE, 0)
            .parseDefaulting(ChronoField.MILLI_OF_SECOND, 0)

            .toFormatter();
    private static long getMillsByYMD(String date) {
        try {
            LocalDateTime parse = LocalDateTime.parse(date, FORMAT3);
            Instant instant = parse.toInstant(ZoneOffset.ofHours(8));
            return instant.toEpochMilli();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * Full date-time pattern used for server times and converted record times.
     */
    private static final DateTimeFormatter FORMAT2 = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static String getYMDHMSByMills(long mill) {
        LocalDateTime localDateTime = LocalDateTime.ofEpochSecond(mill / 1000, 0, ZoneOffset.ofHours(8));
        return localDateTime.format(FORMAT2);
    }

    /**
     * Returns 0 for text that does not match, including a date without a time. The upload filters
     * then compare against that 0.
     */
    private static long getMillsByYMDHMS(String date) {
        try {
            LocalDateTime parse = LocalDateTime.parse(date, FORMAT2);
            Instant instant = parse.toInstant(ZoneOffset.ofHours(8));
            return instant.toEpochMilli();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0L;
    }

    /**
     * 是否过滤扫描到的设备
     *
     * @param bluetoothDevice BluetoothDevice
     * @return true 过滤 false 不过滤
     */
    public static boolean isFilterDevice(BluetoothDevice bluetoothDevice, DeviceAddBean.DeviceListBean deviceListBean) {
        // Returns true to hide a scanned device in three cases: its name is not known yet, its
        // address matches an already bound device, or its name does not contain the expected name,
        // ignoring case. Example: a scan named abc-01 with expected name ABC passes the last check
        // and is shown.
        if (TextUtils.isEmpty(bluetoothDevice.getName())) {
            //当前设备名称暂未获取，不做处理
            return true;
        }
        List<DeviceBean> boundDevice = AppConfig.getInstance().getBoundDevice();
        if (boundDevice != null && !boundDevice.isEmpty()) {
            for (DeviceBean bean : boundDevice) {
                // Addresses are compared with equals, so the bound entry must store the MAC in the
                // same case and format that the scan reports.
                if (bean.getMacAddress().equals(bluetoothDevice.getAddress())) {
                    return true;
                }
            }
        }
        //过滤掉不是该设备的匹配设备广播名
        return !bluetoothDevice.getName().toUpperCase().contains(deviceListBean.getDeviceName().toUpperCase());
    }

    /**
     * 断开连接提醒
     */
    public void bleDisRemind(Context context) {
        // Does nothing when the disconnect-notification setting is off. After 500 ms it checks
        // every bound device on the main thread. If any of them reports connected, no notification
        // appears; otherwise one is posted under id 2, so a later one replaces it instead of
        // stacking.
        if (!AppConfig.getInstance().getDeviceDisconnectNotify()) {
            return;
        }
        // The check runs only after the delay, so a device that reconnects within 500 ms prevents
        // the notification.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                List<DeviceBean> boundDevice = AppConfig.getInstance().getBoundDevice();
                if (boundDevice == null || boundDevice.isEmpty()) {
                    return;
                }
                boolean pushBridge = true;
                for (DeviceBean bean : boundDevice) {
                    if (BleManage.getInstance().isConnected(bean.getMacAddress())) {
                        pushBridge = false;
                        break;
                    }
                }
                if (!pushBridge) {
                    return;
                }
                Notification notification = NotificationChannelManager.createNotification(context, "您的设备与手机蓝牙已断开连接", false);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                manager.notify(2, notification);
            }
        }, 500);
    }

    /**
     * Reused across findPhone calls, so a repeated request restarts the same player instead of
     * creating another.
     */
    private MediaPlayer player;

    /**
     * 查找手机
     *
     * @param context Context
     * @param data    Map<String, Object>
     */
    public void findPhone(Context context, Map<String, Object> data) {
        // Plays the bundled find_phone.mp3 once when a code-31 reply has the dicData type
        // FindYourPhone (in any case) and the find-phone setting is on. Other replies return
        // without playing. Any failure is caught and printed.
        try {
            String dataType = (String) data.get("dataType");
            if (!"31".equals(dataType)) {
                return;
            }
            Map<String, String> device = (Map<String, String>) data.get("dicData");
            if (device == null) {
                return;
            }
            String type = device.get("type");
            if (!"FindYourPhone".equalsIgnoreCase(type)) {
                return;
            }
            boolean isFindPhone = AppConfig.getInstance().getFindPhone();
            if (!isFindPhone) {
                return;
            }
            AssetFileDescriptor fileDescriptor = context.getAssets().openFd("find_phone.mp3");
            try {
                if (player == null) {
                    player = new MediaPlayer();
                }
                player.stop();
                // reset returns the player to its idle state, which is required before a new data
                // source can be set.
                player.reset();
                player.setDataSource(fileDescriptor.getFileDescriptor(),
                        fileDescriptor.getStartOffset(), fileDescriptor.getLength());
            } finally {
                // Closed in finally right after the source is set, so the descriptor is closed
                // even when setDataSource throws.
                fileDescriptor.close();
            }
            player.prepare();
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    LogUtil.d("player onCompletion");
                    player.stop();
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mediaPlayer, int i, int i1) {
                    LogUtil.d("player onError");
                    player.stop();
                    return false;
                }
            });
            player.setLooping(false);
            player.start();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void telPhone(Context context, Map<String, Object> data) {
        // Reacts only to code-31 replies. Telephone answers a call through
        // PhoneStateReceiver.answerPhone and HangUp ends it through endCall, both matched ignoring
        // case. Any other type does nothing.
        String dataType = (String) data.get("dataType");
        if (!"31".equals(dataType)) {
            return;
        }
        Map<String, String> device = (Map<String, String>) data.get("dicData");
        if (device == null) {
            return;
        }
        String type = device.get("type");
        if ("Telephone".equalsIgnoreCase(type)) {
            //接电话
            PhoneStateReceiver.answerPhone(context);
        } else if ("HangUp".equalsIgnoreCase(type)) {
            //断开电话
            PhoneStateReceiver.endCall(context);
        }
    }
}
