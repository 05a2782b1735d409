/*
 * Lists checkup reports fetched from a remote API and opens a detail screen for the tapped row.
 * `initData` reads the "type" extra, builds the list and adapter, then starts the request. With
 * type 1 the query uses name, phone and verification code. Any other type uses the "peopleId"
 * extra. The success callback refills the shared `list` in place and notifies the adapter, and
 * tapping a row passes that row and `peopleId` to one of two detail screens.
 */
package com.tordania.ui.report.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.document.adapter.MedicalReportAdapter;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体检报告列表页
 *
 */
public class MedicalReportListActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    /**
     * Values of the "type" extra; any other value, including the -1 default, takes the `peopleId`
     * branch in `loadData`.
     */
    public static final int MEDICAL_REPORT_TYPE_QUERY = 1;
    public static final int MEDICAL_REPORT_TYPE_FAMILY = 2;
    private Actionbar actionbar;
    private ListView lv;
    private MedicalReportAdapter adapter;
    private List<ReportBean.ReportListBean> list;
    /**
     * Only set in the `peopleId` branch, so after a type 1 query it stays null and null is what
     * row clicks pass on.
     */
    private String peopleId;
    private String name;
    private String phone;
    private String code;
    private int reportType;

    @Override
    protected int setContentView() {
        return R.layout.activity_medical_report_list_v2;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        lv = (ListView) findViewById(R.id.lv);
    }

    @Override
    protected void initData() {
        reportType = getIntent().getIntExtra("type", -1);
        // Must run before `loadData` because the response callback writes into `list` and
        // `adapter`.
        initList();
        loadData();
    }

    private void initList() {
        list = new ArrayList<>();
        adapter = new MedicalReportAdapter(this, list);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The cast relies on `ReportListBean` implementing `Serializable`; otherwise
                // `putSerializable` would not accept it.
                bundle.putSerializable("data", (Serializable) list.get(position));
                bundle.putString("peopleId", peopleId);
                // A `peisInfoType` of 1 opens the input-report screen; every other value opens the
                // ordinary report screen.
                if (list.get(position).getPeisInfoType() == 1) {
                    ActivitySkipUtil.skip(MedicalReportListActivity.this, MedicalInputReportInfoActivity.class, bundle);
                } else {
                    ActivitySkipUtil.skip(MedicalReportListActivity.this, MedicalReportInfoActivity.class, bundle);
                }
            }
        });
    }

    private void loadData() {
        String params;
        String url;
        switch (reportType) {
            case MEDICAL_REPORT_TYPE_QUERY:
                name = getIntent().getStringExtra("name");
                phone = getIntent().getStringExtra("phone");
                code = getIntent().getStringExtra("code");
                // Each user value is passed through `Uri.encode`, so a name such as "A B" is sent
                // as "A%20B" and a stray '&' cannot split the query.
                params = "?apikey=YOUR_API_KEY"
                        + "&realname=" + Uri.encode(name)
                        + "&mobile=" + Uri.encode(phone)
                        + "&verifycode=" + Uri.encode(code);
                url = "https://api.health.example:9000/peisapi/v2.0.1/" + "reports/find" + params;
                break;

            case MEDICAL_REPORT_TYPE_FAMILY:
            default:
                peopleId = getIntent().getStringExtra("peopleId");
                // Here `type` is fixed at 0 and `peopleId` is appended without encoding.
                params = "?apikey=YOUR_API_KEY"
                        + "&type=" + 0
                        + "&peopleId=" + peopleId;
                url = "https://api.health.example:9000/peisapi/v2.0.1/" + "reports" + params;
                break;
        }


        OKHttpUtil.get(url, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Success is read from the "code" field of the body, not the HTTP status; a
                    // missing field gives `optInt` 0 and falls to state 1.
                    if (jsonObject.optInt("code") == 200) {
                        ReportBean bean = JSON.parseObject(response, ReportBean.class);
                        // A null bean or null list sets the failure state and keeps the rows
                        // already shown.
                        if (bean == null || bean.getReportList() == null) {
                            baseFrameLayout.setState(1);
                            return;
                        }
                        // An empty report list still goes on to clear the rows below, so earlier
                        // rows disappear along with setting state 2.
                        if (bean.getReportList().isEmpty()) {
                            baseFrameLayout.setState(2);
                        } else {
                            baseFrameLayout.setState(3);
                        }
                        // Clearing before `addAll` makes a reload replace the rows instead of
                        // appending duplicates.
                        if (!list.isEmpty()) {
                            list.clear();
                        }
                        list.addAll(bean.getReportList());
                        adapter.notifyDataSetChanged();
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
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
    public void rightOnClickListener(View v) {

    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // A retry re-reads the intent extras and repeats the same request.
        loadData();
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
