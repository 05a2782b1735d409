/*
 * Lets the user pick a high pressure, a low pressure and a heart rate on three wheel pickers and
 * uploads them together as one record. initView binds the views and shows today's date, and
 * initData fills the pickers. The save button then runs three steps in order: a connectivity
 * check, a read of the selected values, and an asynchronous POST. Only a response whose code is
 * 200 posts an EventRecord on the default EventBus and closes the screen. Any other outcome just
 * shows a failure message and leaves the screen open.
 */
package com.tordania.ui.record.pressure;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventRecord;
import com.tordania.ui.service.bean.RequestPostServiceDataBean;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.wheel.WheelPicker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class RecordAddPressureActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    /**
     * picker_1, picker_2 and picker_3 supply highPress, lowPress and heartRate, in that order.
     */
    private WheelPicker picker_1, picker_2, picker_3;
    /**
     * Each list is the data of one picker, so a picker position is also an index into its list;
     * postData depends on that match.
     */
    private List<Integer> list, list1, list2;
    private TextView timeTv;

    private Button saveBtn;

    private ZProgressHUD dialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_record_add_pressure_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        picker_1 = (WheelPicker) findViewById(R.id.pick_1);
        picker_2 = (WheelPicker) findViewById(R.id.pick_2);
        picker_3 = (WheelPicker) findViewById(R.id.pick_3);
        timeTv = (TextView) findViewById(R.id.pressure_time_tv);
        saveBtn = (Button) findViewById(R.id.pressure_save_btn);

        // The dialog is created once and reused for every upload attempt.
        dialog = new ZProgressHUD(this);

        // The date is only displayed; it is not part of the uploaded bean.
        timeTv.setText(DateUtil.yyyy_MM_dd.format(new Date()));
    }

    @Override
    protected void initData() {

        initPicker();

    }

    private void initPicker() {
        list = new ArrayList<>();
        list1 = new ArrayList<>();
        list2 = new ArrayList<>();
        // The high-pressure wheel holds 50 to 220 inclusive, 171 entries.
        for (int i = 50; i < 221; i++) {
            list.add(i);
        }

        // The low-pressure wheel holds 40 to 150 inclusive, 111 entries.
        for (int i = 40; i < 151; i++) {
            list1.add(i);
        }

        // The heart-rate wheel holds 50 to 200 inclusive, 151 entries.
        for (int i = 50; i < 201; i++) {
            list2.add(i);
        }

        picker_1.setData(list);

        // This finds where 100 sits so the wheel opens on it, here at index 50 (50 + 50); the loop
        // stops at the first match.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == 100) {
                picker_1.setSelectedItemPosition(i);
                break;
            }
        }

        picker_2.setData(list1);
        for (int i = 0; i < list1.size(); i++) {
            if (list1.get(i) == 70) {
                picker_2.setSelectedItemPosition(i);
                break;
            }
        }

        // The heart-rate wheel gets no preset selection, unlike the two pressure wheels.
        picker_3.setData(list2);
    }

    @Override
    protected void initRequestParams() {
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });
    }

    @Override
    public void rightOnClickListener(View v) {
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }


    private void postData() {
        // When offline, this returns before the dialog is shown, so no dismiss is needed.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        String values[] = new String[3];
        // The current position indexes the same list that was passed to setData; for example,
        // position 50 on picker_1 yields "100".
        values[0] = "" + list.get(picker_1.getCurrentItemPosition());
        values[1] = "" + list1.get(picker_2.getCurrentItemPosition());
        values[2] = "" + list2.get(picker_3.getCurrentItemPosition());


        postData(values[0], values[1], values[2]);
    }

    private void postData(String highPress, String lowPress, String heartRate) {
        // The dialog is shown before the request, and every callback branch below dismisses it.
        dialog.setMessage("加载中...");
        dialog.show();

        RequestPostServiceDataBean postBean = new RequestPostServiceDataBean();
        postBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        postBean.setHighPress(highPress);
        postBean.setLowPress(lowPress);
        postBean.setHeartRate(heartRate);
        // The body is the bean serialised by the inherited gson, carrying the people id from the
        // current AppConfig user data.
        OKHttpUtil.post("https://api.example:9000/healthapi/v1/people/data?apikey=YOUR_API_KEY", gson.toJson(postBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("上传失败");
            }

            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject object = new JSONObject(data);
                    // optInt gives 0 when "code" is absent, so a reply without a code counts as a
                    // failure.
                    if (object.optInt("code") == 200) {
                        dialog.dismissWithSuccess("上传成功");
                        EventBus.getDefault().post(new EventRecord());
                        // finish is delayed by 400 ms, so the success indicator stays on screen
                        // until the activity closes.
                        baseFrameLayout.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 400);
                    }else{
                        dialog.dismissWithFailure("上传失败");
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON is handled like a rejected upload, and the
                    // screen stays open.
                    dialog.dismissWithFailure("上传失败");
                    e.printStackTrace();
                }
            }
        });
    }
}
