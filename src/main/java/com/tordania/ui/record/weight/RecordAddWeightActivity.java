/*
 * Lets the user pick a body weight with two wheel pickers, one for the whole part and one for the
 * tenths digit, and uploads it for the current user. initData fills the two value lists that the
 * save button's click handler reads back by picker position. postData checks connectivity, shows a
 * progress dialog and posts the value as JSON. On a response whose code is 200 it broadcasts
 * EventRecord and closes the screen after a short delay; any other outcome shows a failure message
 * and keeps the screen open.
 */
package com.tordania.ui.record.weight;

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

public class RecordAddWeightActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private WheelPicker picker_1;
    private WheelPicker picker_2;
    private Button saveBtn;//保存按钮
    private TextView weightDateTv;

    /**
     * Index-aligned with picker_1's items, so the picker's current position maps straight back to
     * its weight value.
     */
    private List<Integer> list1;
    private List<Integer> list2;
    private ZProgressHUD dialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_record_add_weight_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);

        actionbar = (Actionbar) findViewById(R.id.actionbar);
        picker_1 = (WheelPicker) findViewById(R.id.pick_1);
        picker_2 = (WheelPicker) findViewById(R.id.pick_2);
        weightDateTv = (TextView) findViewById(R.id.weight_time_tv);
        saveBtn = (Button) findViewById(R.id.weight_save_btn);
        dialog = new ZProgressHUD(this);

        // Shows today's date only; the date is not part of the uploaded data.
        weightDateTv.setText(DateUtil.yyyy_MM_dd.format(new Date()));
    }

    @Override
    protected void initData() {
        list1 = new ArrayList<>();
        // Whole-kilogram choices from 20 to 200 inclusive, 181 entries.
        for (int i = 20; i < 201; i++) {
            list1.add(i);
        }
        picker_1.setData(list1);

        list2 = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list2.add(i);
        }
        picker_2.setData(list2);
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
                // Example: picker_1 at position 52 gives 72 and picker_2 at position 5 gives 5, so
                // "72.5" is sent, always with one decimal digit.
                String tmp1 = String.valueOf(list1.get(picker_1.getCurrentItemPosition()));
                String tmp2 = String.valueOf(list2.get(picker_2.getCurrentItemPosition()));
                String s = tmp1 + "." + tmp2;

                postData(1, s);
            }
        });

    }

    private void postData(int indexId, String value) {
        // Returns before the dialog is shown, so an offline tap leaves nothing to dismiss.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
            return;
        }

        dialog.setMessage("加载中...");
        dialog.show();

        RequestPostServiceDataBean bean = new RequestPostServiceDataBean();
        bean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        bean.setWeight(value);

        String s = "https://api.service.example:9000/healthapi/v1/people/data?apikey=API_KEY_PLACEHOLDER";
        OKHttpUtil.post(s, gson.toJson(bean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("上传失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject object = new JSONObject(response);
                    // optInt yields 0 when "code" is missing, so a reply without a code counts as
                    // a failure.
                    if (object.optInt("code") == 200) {
                        dialog.dismissWithSuccess("上传成功");

                        // Tells any EventBus subscribers to EventRecord that a new record was
                        // saved.
                        EventBus.getDefault().post(new EventRecord());

                        // Postpones finish by 400 ms so the success message is visible before the
                        // screen closes.
                        saveBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },400);

                    } else {
                        dialog.dismissWithFailure("上传失败");
                    }
                } catch (JSONException e) {
                    dialog.dismissWithFailure("上传失败");
                    e.printStackTrace();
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
    public void rightOnClickListener(View v) {

    }

    @Override
    public void leftOnClickListener(View v) {
        // The back button closes the screen without saving.
        finish();
    }
}
