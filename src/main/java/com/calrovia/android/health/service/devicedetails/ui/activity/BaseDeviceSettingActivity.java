/*
 * Base for device settings screens that read and write one setting type T of a bonded device.
 * initData looks up the device once, using the MAC extra that IntentBuilder puts in the launch
 * intent. Subclasses load the current value with getSetting and call postSetting after each user
 * change. The service callback then goes to onSettingSuccess or onSettingFailed, which subclasses
 * may extend and which close the loading indicator that postSetting opened. The number, time and
 * range pickers map each chosen wheel index back to the integer shown at that position.
 */
package com.calrovia.android.health.service.devicedetails.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.calrovia.android.bluetooth.core.OnSettingCallBack;
import com.calrovia.android.bluetooth.core.bean.BaseDeviceConfig;
import com.calrovia.android.bluetooth.core.bean.constant.OperateType;
import com.calrovia.android.bluetooth.core.infrastructure.entity.Device;
import com.calrovia.android.health.service.common.BaseActivity;
import com.calrovia.android.health.service.devicedetails.bean.postsettingdata.PostSettingData;
import com.calrovia.android.health.service.devicedetails.widget.CellView;
import com.calrovia.android.log.LSLog;
import com.calrovia.device.scale.application.service.LZDeviceService;
import com.calrovia.weidong.lswebview.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础的设备设置页面,包含一些通用的方法
 * @param <T>
 */
public abstract class BaseDeviceSettingActivity<T  extends BaseDeviceConfig> extends BaseActivity {
    /**
     * Null when no bonded device matches the MAC; postSetting and getSettings call
     * device.getMac(), so both need it to be non-null.
     */
    protected Device device;

    /**
     * Key shared by IntentBuilder.build and getDevice, so a screen opened through the builder
     * finds its device.
     */
    private static final String MAC_EXTRA = "mac_extra";

    @Override
    protected void initData(Bundle savedInstanceState) {
       this.device =  getDevice();
    }

    public  Device getDevice(){
        String mac = getIntent().getStringExtra(MAC_EXTRA);
        return LZDeviceService.getInstance().getBondedDeviceByMac(mac);
    }

    protected void postSetting(PostSettingData<T> postSettingData,OperateType type){

        // Deletions skip check(), so a delete is sent even when the data would fail validation; a
        // failed check returns before the loading indicator is shown.
        if (type!=OperateType.DELETE){
            if (!postSettingData.check(this)){
                return;
            }
        }
        // Closed by dismissLoading in onSettingSuccess and onSettingFailed, so a subclass that
        // overrides either one must call super.
        showLoading();
        LSLog.i(JSON.toJSONString(postSettingData.toSetting()), LSLog.LogType.USER_ACTION);

        // Needs initData to have set device, because its MAC is read here.
        LZDeviceService.getInstance().setDeviceSettings(device.getMac(), postSettingData.toSetting(), type,new OnSettingCallBack() {
            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);
                BaseDeviceSettingActivity.this.onSettingSuccess();
            }

            @Override
            public void onFailure(int i) {
                super.onFailure(i);
                BaseDeviceSettingActivity.this.onSettingFailed();
            }
        });
    }

    protected List<T> getSettings(Class<T> settingClazz){
        // The raw list from the service is cast to List<T> without checking its elements, so a
        // wrong element type surfaces only when an element is read as T.
        return (List<T>) (List) LZDeviceService.getInstance().getDeviceSettings(device.getMac(),settingClazz);
    }

    protected T getSetting(Class<T> settingClazz){
        // Returns the first stored setting, or null when the service returns null or an empty
        // list.
        List<T> settings = getSettings(settingClazz);
        if (settings !=null&&settings.size()>0){
            return settings.get(0);
        }
        return null;
    }


    protected void showNumberPicker(int min, int max, CellView cellView, OnNumSelectListener onNumSelectListener){
        // Uses a step of 1, so every integer from min to max is offered.
        showNumberPicker(min,max,1,cellView,onNumSelectListener);
    }
    protected void showNumberPicker(int min,int max,int step,CellView cellView,OnNumSelectListener onNumSelectListener){
        List<Integer> numberList = new ArrayList<>();
        // Values run min, min+step and so on, up to the last one not above max; for example, 0 to
        // 5000 by 10 gives 501 entries and 100 to 1000 by 10 gives 91. step must be positive for
        // the loop to end.
        for (int i = min;i<=max;i+=step){
            numberList.add(i);
        }
        OptionsPickerView<Integer> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the wheel index, so numberList maps it back to the value shown at
                // that position.
                int value = numberList.get(options1);
                if (onNumSelectListener!=null){
                    onNumSelectListener.onPickSelect(value);
                }

            }
        }).build();
        pvOptions.setPicker(numberList);
        pvOptions.show();
    }


    protected void showTimePicker(CellView cellView,OnTimePickListener listener){
        // Inclusive ranges give 24 entries (0 to 23) on the left wheel and 60 entries (0 to 59) on
        // the right.
        showRangePicker(0, 23, 0, 59, new OnRangePickListener() {
            @Override
            public void onRangePick(int left, int right) {
                if (listener!=null){
                    listener.onTimePick(left,right);
                }
            }
        });
    }

    protected void showRangePicker(int leftmin,int lefMax,int rightMin,int rightMax,OnRangePickListener listener){
        List<Integer>  startList= getIntegerRangeList(leftmin, lefMax);
        List<Integer> endList= getIntegerRangeList(rightMin, rightMax);
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                int start = startList.get(options1);
                int end = endList.get(options2);
                if (listener!=null) listener.onRangePick(start,end);
            }
        }).build();
        // setNPicker makes the two wheels independent, so any left value can pair with any right
        // value; the third wheel is left empty.
        pvNoLinkOptions.setNPicker(startList,endList,null);
        pvNoLinkOptions.show();
    }

    protected List<Integer> getIntegerRangeList(int min,int max){
        List<Integer> list = new ArrayList<>();
        // Both ends are included; the list is empty when min is greater than max.
        for (int i = min;i<=max;i++){
            list.add(i);
        }
        return list;
    }

    protected void onSettingSuccess(){
        ToastUtil.showCenterShowToast(this,"设置成功");
        dismissLoading();
    }

    protected void onSettingFailed(){
        ToastUtil.showCenterShowToast(this,"设置失败");
        dismissLoading();
    }

    /**
     * Returns -1 for a null list as well as for a target that is not found, matching indexOf.
     */
    protected int getPositionForList(List<?> list,Object target){
        if (list==null){
            return -1;
        }
        return list.indexOf(target);
    }

    public interface OnNumSelectListener{
        void onPickSelect(int value);
    }

    public interface OnRangePickListener{
        void onRangePick(int left,int right);
    }

    public interface OnTimePickListener{
        void onTimePick(int hour,int minute);
    }


    /**
     * Collects extras and the MAC for a screen derived from this class; setActivityClass must be
     * called before build.
     */
    public static class IntentBuilder{
        private Context context;
        private Bundle bundle = new Bundle();
        private Class activityClass;
        private String mac;
        public IntentBuilder(Context context) {
            this.context = context;
        }

        public IntentBuilder setMac(String mac){
            this.mac = mac;
            return this;
        }

        /**
         * @see Intent#putExtra(String,String)
         */
        public IntentBuilder putExtra(String key, String value){
            bundle.putString(key,value);
            return this;
        }

        /**
         * @see Intent#putExtra(String,boolean)
         */
        public IntentBuilder putExtra(String key,boolean value){
            bundle.putBoolean(key,value);
            return this;
        }

        /**
         * @see Intent#putExtra(String, Parcelable)
         */
        public IntentBuilder putExtra(String key, Parcelable value){
            bundle.putParcelable(key,value);
            return this;
        }
        public IntentBuilder setActivityClass(Class clazz){
           this.activityClass = clazz;
           return this;
        }
        public Intent build(){
            // MAC_EXTRA is put after the bundle extras, so it overrides any value put under the
            // same key through putExtra.
            Intent intent = new Intent(context,activityClass).putExtras(bundle)
                    .putExtra(MAC_EXTRA,mac);
            return intent;
        }
    }
}
