/*
 * Lets the user pick a sleep start and end time from a bottom popup of three wheels (yesterday or
 * today, hour, minute), checks that the end is later than the start, and uploads the pair.
 * initView builds the popup, and its getPopView binds the wheels and buttons, which initPick and
 * setListener then use. Tapping a time field sets the popup title, and getSelTime later reads that
 * title to decide which time the OK button fills. Each confirmed value is kept twice: as the
 * displayed "yyyy年MM月dd日 HH:mm" text and as a "yyyy-MM-dd HH:mm" string in startTime or endTime.
 * The action bar's right button posts both strings; on code 200 it posts an EventRecord on the
 * EventBus and closes.
 */
package com.tordania.ui.record.sleep;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventRecord;
import com.tordania.ui.service.bean.RequestPostServiceDataBean;
import com.tordania.util.AppConfig;
import com.tordania.util.NetUtils;
import com.tordania.util.ToastUtil;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.wheel.WheelPicker;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * describe:  添加睡眠
 */
public class RecordAddSleepActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener {
    private Actionbar actionbar;
    private LinearLayout startTimeLayout, endStartTimeLayout;
    private TextView startTimeTv, endTimeTv;
    private PopupView popupView;
    private ZProgressHUD dialog;

    /**
     * These views live in the popup layout, not the activity layout, and are bound by getPopView.
     */
    private TextView cancelTv, okTv, titleTv;
    private WheelPicker dPick, hPick, mPick;
    /**
     * dList always holds two labels, yesterday's "MM月dd日" and "今日" (today); hList and mList hold
     * zero-padded "00"–"23" and "00"–"59" so they match strings produced by the HH format.
     */
    private List<String> dList, hList, mList;
    private String startDate, endDate;
    /**
     * The two years differ only when today is 1 January, where yesterday's label takes the
     * previous year.
     */
    private String year, startYear;

    public SimpleDateFormat MMdd = new SimpleDateFormat("MM月dd日");
    /**
     * Storage and upload format kept in startTime and endTime.
     */
    public SimpleDateFormat yyyy_MM_dd_HHmm = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Display format, used both to build the field text and to parse it back.
     */
    public SimpleDateFormat yyyyMMddHHmm = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
    public SimpleDateFormat yyyy = new SimpleDateFormat("yyyy年");
    /**
     * Extracts just the hour from the displayed text so the hour wheel can be reselected.
     */
    public SimpleDateFormat HH = new SimpleDateFormat("HH");
    /**
     * Both stay null until confirmed in getSelTime; postData refuses to upload while either is
     * empty.
     */
    private String startTime, endTime;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_sleep;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = findViewById(R.id.actionbar);

        startTimeLayout = findViewById(R.id.start_time_layout);
        endStartTimeLayout = findViewById(R.id.end_time_layout);

        startTimeTv = findViewById(R.id.start_time_tv);
        endTimeTv = findViewById(R.id.end_time_tv);

        // One popup serves both fields; only its title text tells getSelTime which one is being
        // edited.
        popupView = new PopupView(this);
        popupView.setMask(true);
        popupView.setCustomLayout(getPopView());
        popupView.setAnimToPop(R.style.AnimationFade);
        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {
        getIntent().getLongExtra("date", 0);
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day back, which fits in an int.
        startDate = MMdd.format(new Date(new Date().getTime() - 24 * 60 * 60 * 1000));
        endDate = MMdd.format(new Date());
        // Each day label is prefixed with its own year when getSelTime builds full
        // timestamps.
        year = yyyy.format(new Date());
        startYear = yyyy.format(new Date(new Date().getTime() - 24 * 60 * 60 * 1000));
        initPick();
    }

    /**
     * 初始化标签
     */
    private void initPick() {
        dList = new ArrayList<>();
        hList = new ArrayList<>();
        mList = new ArrayList<>();
        dList.add(startDate);
        dList.add("今日");
        dPick.setData(dList);
        // Single digits get a leading zero, so 7 becomes "07" and 15 stays "15".
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hList.add("0" + i);
            } else {
                hList.add("" + i);
            }
        }
        hPick.setData(hList);
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                mList.add("0" + i);
            } else {
                mList.add("" + i);
            }
        }
        mPick.setData(mList);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        startTimeLayout.setOnClickListener(this);
        endStartTimeLayout.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        okTv.setOnClickListener(this);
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                popupView.dismiss();
                break;
            case R.id.end_time_layout:
                // The end branch of getSelTime compares against startTime, so the end picker
                // cannot open until a start exists.
                if (TextUtils.isEmpty(startTime)) {
                    ToastUtil.showShort("请选择开始时间");
                    return;
                }
                titleTv.setText("结束时间");
                // The end defaults to today at hour 07 (index 7) while the field still shows the
                // "--:--" placeholder; the minute wheel keeps its previous position.
                dPick.setSelectedItemPosition(1);
                if ("--:--".equals(endTimeTv.getText())) {
                    hPick.setSelectedItemPosition(7);
                } else {
                    try {
                        // For text such as "…日 06:45" the hour "06" is matched to index 6; on a
                        // parse failure the hour wheel is left as it was.
                        String time = HH.format(yyyyMMddHHmm.parse(endTimeTv.getText().toString()).getTime());
                        for (int i = 0; i < hList.size(); i++) {
                            if (hList.get(i).equals(time)) {
                                hPick.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                popupView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.ok_tv:
                getSelTime();
                break;
            case R.id.start_time_layout:
                titleTv.setText("开始时间");
                // The start defaults to yesterday at hour 21 (index 21), with the same restore
                // logic for an already chosen value.
                dPick.setSelectedItemPosition(0);
                if ("--:--".equals(startTimeTv.getText())) {
                    hPick.setSelectedItemPosition(21);
                } else {
                    try {
                        String time = HH.format(yyyyMMddHHmm.parse(startTimeTv.getText().toString()).getTime());
                        for (int i = 0; i < hList.size(); i++) {
                            if (hList.get(i).equals(time)) {
                                hPick.setSelectedItemPosition(i);
                                break;
                            }
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                popupView.showAtLocation(baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    private void getSelTime() {
        // Reads the wheels' current positions. The date is a label, either yesterday's month-day
        // or "今日".
        String h = hList.get(hPick.getCurrentItemPosition()), m = mList.get(mPick.getCurrentItemPosition()), date = dList.get(dPick.getCurrentItemPosition());
        // The year is chosen before "今日" is replaced, because only yesterday's label equals
        // startDate; "今日" takes the current year.
        String prefix = startDate.equals(date) ? startYear : year;
        if ("今日".equals(date)) {
            date = endDate;
        }
        // The branch follows the title set in onClick.
        if ("开始时间".equals(titleTv.getText())) {
            // For example, yesterday's label, hour 21 and minute 05 give "<startYear>MM月dd日
            // 21:05", which is reparsed and stored as "yyyy-MM-dd 21:05".
            String time = prefix + date + " " + h + ":" + m;
            try {
                String start = yyyy_MM_dd_HHmm.format(yyyyMMddHHmm.parse(time).getTime());
                // A start is rejected unless it is strictly before an existing end; with no end
                // yet, any start is accepted.
                if (!TextUtils.isEmpty(endTime) && yyyy_MM_dd_HHmm.parse(start).getTime() >= yyyy_MM_dd_HHmm.parse(endTime).getTime()) {
                    ToastUtil.showShort("睡眠结束时间必须大于开始时间哦");
                    return;
                }
                startTime = start;
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The display text is set outside the try, after the stored value.
            startTimeTv.setText(time);

        } else {
            String time = prefix + date + " " + h + ":" + m;
            try {
                String end = yyyy_MM_dd_HHmm.format(yyyyMMddHHmm.parse(time).getTime());
                // The end must be strictly later than the start. On rejection or a parse failure
                // the popup stays open, and endTime and endTimeTv are only updated after this check passes.
                if (yyyy_MM_dd_HHmm.parse(end).getTime() <= yyyy_MM_dd_HHmm.parse(startTime).getTime()) {
                    ToastUtil.showShort("睡眠结束时间必须大于开始时间哦");
                    return;
                }
                endTime = end;
            } catch (ParseException e) {
                ToastUtil.showShort("睡眠结束时间必须大于开始时间哦");
                e.printStackTrace();
                return;
            }
            endTimeTv.setText(time);
        }
        // Reached only after the value was accepted or, in the start branch, after a parse
        // failure; rejections return above and leave the popup open.
        popupView.dismiss();
    }

    @Override
    public void rightOnClickListener(View v) {
        postData();
    }

    private void postData() {
        // Checks run in order (network, start, end). The first failure shows a toast and returns
        // before the progress dialog appears.
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        if (TextUtils.isEmpty(startTime)) {
            ToastUtil.showShort("请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(endTime)) {
            ToastUtil.showShort("请选择结束时间");
            return;
        }

        dialog.setMessage("上传中...");
        dialog.show();
        // The body is a sleep object holding the two "yyyy-MM-dd HH:mm" strings, plus the peopleId
        // of the user in AppConfig.
        RequestPostServiceDataBean postBean = new RequestPostServiceDataBean();
        RequestPostServiceDataBean.SleepBean sleepBean = new RequestPostServiceDataBean.SleepBean();
        sleepBean.setStartTime(startTime);
        sleepBean.setEndTime(endTime);
        postBean.setSleep(sleepBean);
        postBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());

        // The bean is serialized with the inherited gson instance; the callbacks below only update
        // the dialog or finish.
        OKHttpUtil.post("https://api.example:9000/healthapi/v1/people/data?apikey=YOUR_API_KEY", gson.toJson(postBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                // Transport failure: the dialog shows the upload-failed message and the screen
                // stays open so the user can retry.
                dialog.dismissWithFailure("上传失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject json = new JSONObject(response);
                    // optInt yields 0 when "code" is missing, so a body without it takes the
                    // failure branch.
                    if (json.optInt("code") == 200) {
                        dialog.dismissWithSuccess("上传成功");
                        // Subscribers of EventRecord are told a record was added before this
                        // screen closes.
                        EventBus.getDefault().post(new EventRecord());
                        // finish runs 400 ms later, after the success dialog has been shown.
                        actionbar.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 400);
                    } else {
                        dialog.dismissWithFailure("上传失败");
                    }
                } catch (JSONException e) {
                    // A body that is not a JSON object is treated like a failed upload.
                    dialog.dismissWithFailure("上传失败");
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    public View getPopView() {
        // Inflated without a parent; the bound fields are what initPick, setListener and
        // getSelTime use.
        View popView = LayoutInflater.from(this).inflate(R.layout.pop_time_view, null);
        cancelTv = popView.findViewById(R.id.cancel_tv);
        okTv = popView.findViewById(R.id.ok_tv);
        titleTv = popView.findViewById(R.id.title_tv);

        dPick = popView.findViewById(R.id.d_pick);
        hPick = popView.findViewById(R.id.h_pick);
        mPick = popView.findViewById(R.id.m_pick);

        return popView;
    }
}
