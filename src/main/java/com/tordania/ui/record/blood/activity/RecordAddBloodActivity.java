/*
 * Lets the user enter a blood sugar reading on three wheel pickers and uploads it for the
 * logged-in person. The pickers give the meal state (fasting or after a meal), a whole part from 0
 * to 20 and one decimal digit from 0 to 9. Save joins the two numbers into a "whole.digit" string
 * and rejects values not above zero. Fasting readings go out as the low sugar field and others as
 * the high sugar field. postData shows a progress dialog and closes it with success only when the
 * response code is 200, posting EventRecord so other screens can refresh.
 */
package com.tordania.ui.record.blood.activity;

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

public class RecordAddBloodActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private WheelPicker picker_1, picker_2, picker_3;
    private Actionbar actionbar;
    private TextView timeTv;
    private Button saveBtn;
    private List<String> list1;
    private List<Integer> list2;
    private List<Integer> list3;


    private ZProgressHUD dialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_record_add_blood_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        picker_1 = (WheelPicker) findViewById(R.id.pick_1);
        picker_2 = (WheelPicker) findViewById(R.id.pick_2);
        picker_3 = (WheelPicker) findViewById(R.id.pick_3);
        timeTv = (TextView) findViewById(R.id.blood_time_tv);
        saveBtn = (Button) findViewById(R.id.blood_save_btn);

        // Shows today's date only; the date is not included in the uploaded bean.
        String time = DateUtil.yyyy_MM_dd.format(new Date());
        timeTv.setText(time);

        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {
        initPicker();
    }

    private void initPicker() {
        list1 = new ArrayList<>();
        list1.add("空腹");
        list1.add("餐后");
        picker_1.setData(list1);

        list2 = new ArrayList<>();
        for (int i = 0; i < 21; i++) {
            list2.add(i);
        }
        picker_2.setData(list2);
        // Starts in the middle: 21 / 2 = 10, and below 10 / 2 = 5, so the default reading is 10.5.
        picker_2.setSelectedItemPosition(list2.size() / 2);

        list3 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list3.add(i);
        }
        picker_3.setData(list3);
        picker_3.setSelectedItemPosition(list3.size() / 2);
    }

    @Override
    protected void initRequestParams() {
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        saveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker's current position indexes its list, so the lists must keep the same
                // order as the data given to the pickers.
                String tag = list1.get(picker_1.getCurrentItemPosition());
                StringBuilder builder = new StringBuilder();
                builder.append(list2.get(picker_2.getCurrentItemPosition()))
                        .append(".")
                        .append(list3.get(picker_3.getCurrentItemPosition()));
                // For example, whole 0 and digit 0 give "0.0", which parses to 0 and is rejected.
                // 0 and 3 give "0.3", which is accepted.
                if (Float.parseFloat(builder.toString()) <= 0){
                    ToastUtil.showShort("上传数据必须大于0哦");
                }else {
                    // The choice depends on the label text, so changing the "空腹" string in list1
                    // would route every reading to index 7.
                    if (tag.equals("空腹")) {
                        postData(6, builder.toString());
                    } else {
                        postData(7, builder.toString());
                    }
                }
            }
        });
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
    public void rightOnClickListener(View view) {
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    /**
     * 上传数据
     */
    private void postData(int indexId, String data) {
        if (!NetUtils.isConnected(RecordAddBloodActivity.this)) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        dialog.setMessage("加载中...");
        dialog.show();
        RequestPostServiceDataBean postBean = new RequestPostServiceDataBean();
        postBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        // Only index 6 fills the low sugar field. Any other value, including 7, fills the high
        // sugar field.
        if (indexId == 6) {
            postBean.setLowSugar(data);
        } else {
            postBean.setHighSugar(data);
        }
        OKHttpUtil.post("https://api.sample.example:9000/healthapi/v1/people/data?apikey=YOUR_API_KEY", gson.toJson(postBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("上传失败");
            }

            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // optInt yields 0 when "code" is missing, so a response without it counts as a
                    // failure.
                    if (object.optInt("code") == 200) {
                        dialog.dismissWithSuccess("上传成功");
                        EventBus.getDefault().post(new EventRecord());
                    } else {
                        dialog.dismissWithFailure("上传失败");
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON also closes the dialog with the failure
                    // message.
                    dialog.dismissWithFailure("上传失败");
                    e.printStackTrace();
                }
            }
        });
    }
}
