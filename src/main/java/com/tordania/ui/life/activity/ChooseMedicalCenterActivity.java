/*
 * Lets the user pick a medical center for an exam code that the calling screen supplies. On start
 * it chains three requests: the area list, then the type list, then the centers for the first area
 * and first type; each starts only after the previous one succeeds, because loadData needs both
 * cityId and typeId. The city and type drop-down panels change cityId or typeId and reload the
 * centers. The search box filters mList into queryList, and flag records which of the two lists
 * the adapter shows. Picking a center opens InputMedicalInfoActivity with code and comNo, and a
 * 200 result from it is passed back up and closes this screen.
 */
package com.tordania.ui.life.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.bean.home.survey.CityBean;
import com.tordania.bean.home.survey.HealthCenterBean;
import com.tordania.bean.home.survey.HealthTypeBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.life.adapter.HealthCenterAdapter;
import com.tordania.ui.life.adapter.HealthCenterCityAdapter;
import com.tordania.ui.life.adapter.HealthCenterCityAdapter2;
import com.tordania.ui.life.adapter.HealthCenterTypeAdapter;
import com.tordania.util.LogUtil;
import com.tordania.widget.LoadProgressBar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 体检中心信息
 */

public class ChooseMedicalCenterActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Loading, empty and error overlays for the center list only; loadData's callbacks switch them
     * so that only one of these or listView is visible, while area and type loading report through
     * baseFrameLayout instead.
     */
    private RelativeLayout loadingLayout, emptyLayout, errLayout;
    private LoadProgressBar lvBlock;
    private LinearLayout loadLayout;
    private TextView emptyText, typeText, cityText;
    private EditText searchEdit;
    private ImageButton gprsBtn;
    private RelativeLayout cityLayout, typeLayout;
    private ImageView cityBtn, typeBtn;
    private ListView listView, cityListView_1, cityListView_2, typeListView;
    private LinearLayout cityListLayout, typeListLayout;
    private View viewShade;

    private HealthCenterAdapter mAdapter;
    private HealthCenterCityAdapter cityAdapter;
    private HealthCenterCityAdapter2 cityAdapter2;

    private HealthCenterTypeAdapter typeAdapter;

    /**
     * mList holds every center from the last successful loadData; queryList holds the subset whose
     * names match the search text.
     */
    private List<HealthCenterBean.CompanysBean> mList;
    private List<HealthCenterBean.CompanysBean> queryList;

    private List<CityBean.ProvinceAreasBean> cityList;
    private List<CityBean.ProvinceAreasBean.AreasBean> cityList2;

    private List<HealthTypeBean.TypesBean> typeList;

    /**
     * Read from the "code" intent extra and passed on unchanged to the next screen.
     */
    private String code; //体检号
    /**
     * cityId becomes the path segment and typeId the query parameter of loadData; both get
     * defaults from the first entries of the area and type responses.
     */
    private String cityId;
    private String typeId;
    /**
     * Set at click time from whichever list the adapter is showing.
     */
    private String comNo; //体检中心唯一编号

    /**
     * True while a non-empty search text is applied, so item clicks read queryList instead of
     * mList; positions always refer to the list the adapter shows.
     */
    private boolean flag = false;
    /**
     * Request code for InputMedicalInfoActivity, matched in onActivityResult.
     */
    private static final int REQUEST_SCAN_INFO = 20;

    @Override
    protected int setContentView() {
        return R.layout.activity_health_center;
    }

    @Override
    protected void initView() {

        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        emptyLayout = (RelativeLayout) findViewById(R.id.empity_layout);
        errLayout = (RelativeLayout) findViewById(R.id.err_layout);
        lvBlock = (LoadProgressBar) findViewById(R.id.load);
        loadLayout = (LinearLayout) findViewById(R.id.load_layout);
        emptyText = (TextView) findViewById(R.id.empity_text);

        searchEdit = (EditText) findViewById(R.id.search_edit);
        gprsBtn = (ImageButton) findViewById(R.id.gprs_btn);

        cityLayout = (RelativeLayout) findViewById(R.id.city_layout);
        typeLayout = (RelativeLayout) findViewById(R.id.type_layout);

        cityText = (TextView) findViewById(R.id.city_text);
        cityBtn = (ImageView) findViewById(R.id.city_btn);
        typeText = (TextView) findViewById(R.id.type_text);
        typeBtn = (ImageView) findViewById(R.id.type_btn);
        listView = (ListView) findViewById(R.id.listView);

        cityListLayout = (LinearLayout) findViewById(R.id.city_list_layout);
        cityListView_1 = (ListView) findViewById(R.id.city_listView_1);
        cityListView_2 = (ListView) findViewById(R.id.city_listView_2);

        typeListLayout = (LinearLayout) findViewById(R.id.type_list_layout);
        typeListView = (ListView) findViewById(R.id.type_listView);

        viewShade = findViewById(R.id.view_shade);

        // Read here so it is ready when a center is clicked; it stays null if the caller gave no
        // "code" extra.
        code = getIntent().getStringExtra("code");
    }

    /**
     * The three list-and-adapter pairs must exist before loadCityData, because the responses add
     * into those lists and notify their adapters.
     */
    @Override
    protected void initData() {

        initCityData();
        initTypeData();
        initListData();

        // Only the area request starts here; the type and center requests are chained from its
        // success callback.
        loadCityData();
    }

    @Override
    protected void initRequestParams() {

    }

    private void initListData() {
        mList = new ArrayList<>();
        queryList = new ArrayList<>();
        mAdapter = new HealthCenterAdapter(this, mList);
        listView.setAdapter(mAdapter);
    }

    private void initCityData() {

        cityList = new ArrayList<>();
        cityAdapter = new HealthCenterCityAdapter(this, cityList);
        cityListView_1.setAdapter(cityAdapter);

        cityList2 = new ArrayList<>();
        cityAdapter2 = new HealthCenterCityAdapter2(this, cityList2);
        cityListView_2.setAdapter(cityAdapter2);
    }

    /**
     * Fills the second-level list with the sub-areas of the province at position. If that province
     * has no sub-areas it returns at once, so the second list keeps its old entries and cityId
     * does not change.
     */
    private void setCityData(int position) {

        if (cityList.get(position).getAreas() == null || cityList.get(position).getAreas().isEmpty()) {
            return;
        }

        // Clearing and refilling keeps the same list instance that cityAdapter2 was built with.
        if (!cityList2.isEmpty()) {
            cityList2.clear();
        }
        cityList2.addAll(cityList.get(position).getAreas());
        cityAdapter2.notifyDataSetChanged();
    }

    private void initTypeData() {

        typeList = new ArrayList<>();
        typeAdapter = new HealthCenterTypeAdapter(this, typeList);
        typeListView.setAdapter(typeAdapter);
    }

    /**
     * Also called by the retry listener, which restarts the whole chain.
     */
    private void loadCityData() {

        String urlPath = "https://api.example:9000/peisapi/v1/companys/areas?apikey=YOUR_API_KEY";
        OKHttpUtil.get(urlPath, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {

                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    // The body is parsed twice: org.json checks the code field, then fastjson maps
                    // the full body to the bean.
                    if (jsonObject.optInt("code") == 200) {

                        CityBean cityBean = JSON.parseObject(response, CityBean.class);
                        // An empty area list sets a different state from the failure paths and
                        // stops the chain, so no types or centers are loaded.
                        if (cityBean == null || cityBean.getAreas() == null || cityBean.getAreas().isEmpty()) {

                            baseFrameLayout.setState(2);
                            return;
                        }

                        // Refilled in place so cityAdapter still points at this list.
                        if (!cityList.isEmpty()) {
                            cityList.clear();
                        }
                        cityList.addAll(cityBean.getAreas());
                        cityAdapter.notifyDataSetChanged();

                        // Default area: the first sub-area of the first province if it has any,
                        // otherwise the province itself. If the first province has areas [A, B],
                        // cityId is A's id; with no areas it is the province's id.
                        if (cityList.get(0).getAreas() != null && !cityList.get(0).getAreas().isEmpty()) {

                            cityId = cityList.get(0).getAreas().get(0).getId();
                        } else {
                            cityId = cityList.get(0).getId();
                        }

                        // Types are requested only after cityId is set, so the center request that
                        // follows has both ids.
                        loadTypeData();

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

    private void loadTypeData() {

        String urlPath = "https://api.example:9000/peisapi/v1/companys/types?apikey=YOUR_API_KEY";
        OKHttpUtil.get(urlPath, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {

                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {

                        HealthTypeBean typeBean = JSON.parseObject(response, HealthTypeBean.class);
                        if (typeBean == null || typeBean.getTypes() == null || typeBean.getTypes().isEmpty()) {

                            baseFrameLayout.setState(2);
                            return;
                        }

                        // Set once types are present, before the centers load; the center list
                        // reports its own progress through the overlays.
                        baseFrameLayout.setState(3);
                        if (!typeList.isEmpty()) {
                            typeList.clear();
                        }
                        typeList.addAll(typeBean.getTypes());
                        typeAdapter.notifyDataSetChanged();

                        // The first type is the default filter, so loadData always has a typeId
                        // when called from here.
                        typeId = typeList.get(0).getId();
                        loadData();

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

    /**
     * Builds the URL with cityId as a path segment and typeId as a query parameter; cityId "12"
     * and typeId "3" give ".../companys/12" with "typeId=3" in the query.
     */
    private void loadData() {

        String urlPath = String.format("https://api.example:9000/peisapi/v1/companys/%s", cityId);
        String params = "?apikey=YOUR_API_KEY&typeId=" + typeId;
        urlPath = urlPath + params;
        OKHttpUtil.get(urlPath, new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {

                listView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                errLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(String response) {

                try {

                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optInt("code") == 200) {

                        HealthCenterBean bean = JSON.parseObject(response, HealthCenterBean.class);
                        // A null bean, null list or empty list all show the empty overlay instead
                        // of the list.
                        if (bean == null || bean.getCompanys() == null || bean.getCompanys().isEmpty()) {

                            listView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            emptyLayout.setVisibility(View.VISIBLE);
                            errLayout.setVisibility(View.GONE);
                            return;
                        }

                        listView.setVisibility(View.VISIBLE);
                        loadingLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        errLayout.setVisibility(View.GONE);

                        if (!mList.isEmpty()) {
                            mList.clear();
                        }
                        mList.addAll(bean.getCompanys());
                        // Reapplies the current search text so a reload keeps the filter; it also
                        // notifies the adapter.
                        queryListData(searchEdit.getText().toString());

                    } else {

                        listView.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        emptyLayout.setVisibility(View.GONE);
                        errLayout.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    listView.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    emptyLayout.setVisibility(View.GONE);
                    errLayout.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void setListener() {

        cityLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);

        /** 选择体检中心 */
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // flag picks the list the adapter is showing, so position maps to the tapped
                // center in both filtered and unfiltered views.
                if (flag) {
                    comNo = queryList.get(position).getCompanyId();
                } else {
                    comNo = mList.get(position).getCompanyId();
                }
                Bundle bundle = new Bundle();
                LogUtil.d("code:" + code + ",comNo:" + comNo);
                bundle.putString("code", code);
                bundle.putString("comNo", comNo);

                Intent intent = new Intent(ChooseMedicalCenterActivity.this, InputMedicalInfoActivity.class);
                intent.putExtras(bundle);
                // Started for a result so that a 200 result from the info screen can close this
                // screen too.
                startActivityForResult(intent, REQUEST_SCAN_INFO);
            }
        });

        /** 选择城市 */
        cityListView_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A first-level tap only fills the second list; it does not change cityId or
                // reload.
                setCityData(position);
            }
        });

        cityListView_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A second-level tap commits the area, reloads with the current typeId and closes
                // the panel.
                cityId = cityList2.get(position).getId();
                loadData();

                closeKeyBoards(cityListLayout);
            }
        });

        /** 选择体检类型 */
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Commits the type, reloads with the current cityId and closes the panel.
                typeId = typeList.get(position).getId();
                loadData();

                closeKeyBoards(typeListLayout);
            }
        });

        mListener();
    }

    /**
     * Tapping the shade closes whichever panel is open, checking the city panel first.
     */
    private void mListener() {

        viewShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (cityListLayout.getVisibility() == View.VISIBLE) {

                    closeKeyBoards(cityListLayout);
                } else {
                    closeKeyBoards(typeListLayout);
                }

                viewShade.setVisibility(View.GONE);
            }
        });

        /** 搜索 */
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Filters on every edit; clearing the text restores the full list.
                queryListData(s.toString());
            }
        });

        // A retry from the base frame restarts from the area request, since the type and center
        // loads depend on it.
        baseFrameLayout.setListener(new BaseFrameLayout.OnAnewLoadListener() {
            @Override
            public void onAnewLoadListener() {

                loadCityData();
            }
        });

        // Retries only the center request with the current cityId and typeId, showing the loading
        // overlay first.
        loadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingLayout.setVisibility(View.VISIBLE);
                errLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);

                loadData();
            }
        });

        // Same retry as loadLayout, reached from the empty overlay's text.
        emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                loadingLayout.setVisibility(View.VISIBLE);
                errLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);

                loadData();
            }
        });
    }

    /**
     * Matches with String.contains, which is case-sensitive: "Central" matches "North Central
     * Clinic" but "central" does not. queryList is rebuilt from mList on each call, then the
     * adapter's list is swapped and notified.
     */
    private void queryListData(String s) {

        LogUtil.d("query string:" + s);

        if (TextUtils.isEmpty(s)) {

            mAdapter.setList(mList);
            flag = false;
        } else {

            queryList.clear();
            for (int i = 0; i < mList.size(); i++) {

                if (mList.get(i).getName().contains(s)) {

                    queryList.add(mList.get(i));
                }
            }
            flag = true;
            mAdapter.setList(queryList);
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    public void onBack(View v) {
        finish();
    }

    public void onLocation(View v) {

    }

    /**
     * Touches that no child view consumes close any open panel before the default handling runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {


        if (cityListLayout.getVisibility() == View.VISIBLE) {
            closeKeyBoards(cityListLayout);
        }

        if (typeListLayout.getVisibility() == View.VISIBLE) {
            closeKeyBoards(typeListLayout);
        }

        return super.onTouchEvent(event);
    }

    /**
     * Tapping a header while the other panel is open only closes that panel and returns, so at
     * most one panel is visible at a time; otherwise it toggles its own panel and highlights its
     * header while open.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.city_layout:

                if (typeListLayout.getVisibility() == View.VISIBLE) {
                    closeKeyBoards(typeListLayout);
                    return;
                }

                if (cityListLayout.getVisibility() != View.VISIBLE) {

                    openKeyBoards(cityListLayout);

                    cityLayout.setBackgroundResource(R.mipmap.ic_city_bg);
                    cityBtn.setImageResource(R.mipmap.ic_white_trigon);
                    cityText.setTextColor(getResources().getColor(R.color.white));
                } else {

                    closeKeyBoards(cityListLayout);
                }

                break;
            case R.id.type_layout:

                if (cityListLayout.getVisibility() == View.VISIBLE) {
                    closeKeyBoards(cityListLayout);
                    return;
                }

                if (typeListLayout.getVisibility() != View.VISIBLE) {

                    openKeyBoards(typeListLayout);

                    typeLayout.setBackgroundResource(R.mipmap.ic_city_bg);
                    typeBtn.setImageResource(R.mipmap.ic_white_trigon);
                    typeText.setTextColor(getResources().getColor(R.color.white));
                } else {

                    closeKeyBoards(typeListLayout);
                }
                break;
        }
    }

    /**
     * Shows the shade, then slides the panel in from one panel-height above its place (Y from -1
     * to 0 of its own height) over 200 ms.
     */
    private void openKeyBoards(LinearLayout popLayout) {

        viewShade.setVisibility(View.VISIBLE);

        TranslateAnimation mShowAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);

        popLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets both headers whichever panel is passed, since only one can be open. It hides the
     * shade and slides the panel up by its own height over 200 ms.
     */
    private void closeKeyBoards(LinearLayout popLayout) {

        typeLayout.setBackgroundResource(R.color.white);
        typeBtn.setImageResource(R.mipmap.ic_no_white_trigon);
        typeText.setTextColor(getResources().getColor(R.color.actionbar_color));

        cityLayout.setBackgroundResource(R.color.white);
        cityBtn.setImageResource(R.mipmap.ic_no_white_trigon);
        cityText.setTextColor(getResources().getColor(R.color.actionbar_color));

        viewShade.setVisibility(View.GONE);

        TranslateAnimation mHiddenAction = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(200);
        popLayout.setAnimation(mHiddenAction);

        popLayout.setVisibility(View.GONE);
    }

    /**
     * Only a 200 result for REQUEST_SCAN_INFO is passed up and closes this screen; any other
     * result leaves it open.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 200 && requestCode == REQUEST_SCAN_INFO) {
            setResult(200);
            finish();
        }
    }
}
