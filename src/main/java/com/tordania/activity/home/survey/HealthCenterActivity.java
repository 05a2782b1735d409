/*
 * Shows a searchable list of health institutions, filtered by area and type, and lets the user
 * pick one before scanning a code. Loading runs as a fixed chain: loadCityData fills the two-level
 * area picker and selects the first area, then loadTypeData selects the first type, then loadData
 * fetches institutions for that cityId and typeId. Later picks in either drop-down call loadData
 * again with the updated pair. Fetched institutions stay in mList, and queryListData copies the
 * entries that match the search text into queryList, with flag recording which list the adapter
 * shows. Tapping a row stores its id in comNo, which both follow-up screens receive.
 */
package com.tordania.activity.home.survey;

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
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.life.adapter.HealthCenterAdapter;
import com.tordania.ui.life.adapter.HealthCenterCityAdapter;
import com.tordania.ui.life.adapter.HealthCenterCityAdapter2;
import com.tordania.ui.life.adapter.HealthCenterTypeAdapter;
import com.tordania.bean.home.survey.CityBean;
import com.tordania.bean.home.survey.HealthCenterBean;
import com.tordania.bean.home.survey.HealthTypeBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.widget.xlistview.LVBlock;
import com.zxing.code.CaptureActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 健康中心
 */
public class HealthCenterActivity extends BaseActivity implements View.OnClickListener {

    private EditText searchEdit;
    private ImageButton gprsBtn;
    private RelativeLayout cityLayout, typeLayout,loadingLayout,empLayout,errLayout;
    private TextView cityText,typeText,emptyText;
    private ImageView cityBtn,typeBtn;
    /**
     * cityListView_1 lists provinces and cityListView_2 lists the areas of the last tapped
     * province; only an area pick changes the query.
     */
    private ListView listView,cityListView_1,cityListView_2,typeListView;
    private View viewShade;
    private LinearLayout cityListLayout,typeListLayout,loadLayout;
    private HealthCenterAdapter mAdapter;
    /**
     * mList holds the last fetched institutions and queryList holds the entries whose name matches
     * the search text; the adapter is handed one of these two lists through setList.
     */
    private List<HealthCenterBean.CompanysBean> mList,queryList;
    private List<CityBean.ProvinceAreasBean> cityList ;
    /**
     * Its contents are replaced in place by setCityData, so the adapter bound to this same object
     * sees each refill.
     */
    private List<CityBean.ProvinceAreasBean.AreasBean> cityList2 ;
    private List<HealthTypeBean.TypesBean> typeList ;
    private HealthCenterCityAdapter cityAdapter ;
    private HealthCenterCityAdapter2 cityAdapter2 ;
    private HealthCenterTypeAdapter typeAdapter ;
    /**
     * The pair that loadData sends. Both are null until the loading chain first assigns them, then
     * they are overwritten by list picks.
     */
    private String cityId,typeId;
    /**
     * Started in initView so the animation runs before the first request; each outcome of loadData
     * stops it.
     */
    private LVBlock lvBlock;
    //请求code
    private static final int REQUEST_INPUT_CODE = 10; //手动输入请求码
    /**
     * Used to open HealthCenterScanInfoActivity; a result code of 200 for it finishes this screen.
     */
    private static final int REQUEST_SCAN_INFO = 20; //扫描信息请求码
    /**
     * Id of the last tapped institution. It is set before the scanner opens and read later by the
     * manual-input listener and by onActivityResult.
     */
    private String comNo;
    /**
     * True while the search text is non-empty, which means the adapter shows queryList; the
     * row-click handler uses it so a position indexes the list actually displayed.
     */
    private boolean flag = false;

    @Override
    protected int setContentView() {
        return R.layout.activity_health_center;
    }

    @Override
    protected void initView() {
        // Only binds views; lists, adapters and requests are set up later in initData.
        loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        empLayout =(RelativeLayout) findViewById(R.id.empity_layout);
        errLayout = (RelativeLayout) findViewById(R.id.err_layout);
        lvBlock = (LVBlock) findViewById(R.id.load);
        lvBlock.startAnim();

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
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initData() {
        // The lists and adapters must exist before loadCityData, because its callbacks add to
        // cityList, typeList and mList and notify their adapters.
        initCityData();
        initTypeData();
        initListData();
        loadCityData();//开始加载数据
    }
    //初始化机构列表
    private void initListData() {
        mList = new ArrayList<>();
        // Created once and reused; queryListData clears it on every non-empty query.
        queryList = new ArrayList<>();
        // The adapter starts on mList; queryListData later swaps between mList and queryList.
        mAdapter = new HealthCenterAdapter(this,mList);
        listView.setAdapter(mAdapter);
    }
    //初始化城市数据
    private void initCityData() {
        cityList = new ArrayList<>();
        cityAdapter = new HealthCenterCityAdapter(this,cityList);
        cityListView_1.setAdapter(cityAdapter);

        cityList2 = new ArrayList<>();
        cityAdapter2 = new HealthCenterCityAdapter2(this,cityList2);
        cityListView_2.setAdapter(cityAdapter2);
    }
    //城市适配器2 根据城市适配器1来填充数据
    private void setCityData(int position){
        // Replaces the area list with the areas of the province at position, e.g. tapping the
        // third province shows cityList.get(2).getAreas(). No request is sent until an area is
        // tapped.
        if (!cityList2.isEmpty()){
            cityList2.clear();
        }
        cityList2.addAll(cityList.get(position).getAreas());
        cityAdapter2.notifyDataSetChanged();

    }

    //初始化类型数据
    private void initTypeData() {
        typeList = new ArrayList<>();
        typeAdapter = new HealthCenterTypeAdapter(this,typeList);
        typeListView.setAdapter(typeAdapter);
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }


    @Override
    protected void setListener() {
        cityLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);
        //listView
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions refer to the list currently shown, so with a filter active the third
                // row is queryList.get(2), not mList.get(2).
                if (flag){
                    comNo = queryList.get(position).getCompanyId(); //机构id
                }else {
                    comNo = mList.get(position).getCompanyId(); //机构id
                }
                Intent intent = new Intent(HealthCenterActivity.this, CaptureActivity.class);
                // Request code 500 is the one onActivityResult checks for the scan result.
                startActivityForResult(intent,500);
            }
        });
        //手动输入code
        CaptureActivity.setOnInputCodeListener(new CaptureActivity.OnInputCodeListener() {
            @Override
            public void onInputCodeListener() {
                Bundle bundle = new Bundle();
                bundle.putString("comNo",comNo);
                ActivitySkipUtil.skipForResult(CaptureActivity.activity, InputCodeActivity.class, bundle, REQUEST_INPUT_CODE);
            }
        });
        //cityListView_1
        cityListView_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only refills the area list; the query is unchanged until an area is chosen.
                setCityData(position);
            }
        });
        //cityListView_2
        cityListView_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // An area pick keeps the current typeId and reloads institutions for the new pair.
                cityId = cityList2.get(position).getId() ;//城市id
                loadData(); //通过城市id和类型id加载数据
                // Hides the drop-down and resets both header tabs to their unselected look.
                closeKeyBoards(cityListLayout);//关闭下拉列表
            }
        });
        //typeListView
        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A type pick keeps the current cityId and reloads.
                typeId = typeList.get(position).getId() ; //类型id
                loadData(); //通过城市id和类型id加载数据
                closeKeyBoards(typeListLayout);//关闭下拉列表
            }
        });
        //阴影view
        viewShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the city list if it is open, otherwise the type list; closing a list that
                // is already hidden only resets the header styling.
                if (cityListLayout.getVisibility() == View.VISIBLE){
                    closeKeyBoards(cityListLayout);
                }else{
                    closeKeyBoards(typeListLayout);
                }
                viewShade.setVisibility(View.GONE);
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs on every edit and filters the already fetched mList locally, with no
                // request.
                queryListData(editable.toString());//过滤数据
            }
        });

        // A retry restarts from cities, because typeId and the institution request both depend on
        // the ids that this chain selects.
        baseFrameLayout.setListener(new BaseFrameLayout.OnAnewLoadListener() {
            @Override
            public void onAnewLoadListener() {
                loadCityData();
            }
        });
        baseFrameLayout.setEmptyLoadListener(new BaseFrameLayout.OnEmptyLoadListener() {
            @Override
            public void onEmptyLoadListener() {
                loadCityData();
            }
        });

        // Resets the four panels to the loading state and reloads only the institutions for the
        // current cityId and typeId, without refetching areas or types.
        loadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);
                lvBlock.startAnim();
                errLayout.setVisibility(View.GONE);
                empLayout.setVisibility(View.GONE);

                loadData();
            }
        });
        // Same reload as the load panel, triggered from the empty-state text.
        emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);
                lvBlock.startAnim();
                errLayout.setVisibility(View.GONE);
                empLayout.setVisibility(View.GONE);

                loadData();
            }
        });
    }
    //根据输入的文字过滤数据
    private void queryListData(String queryString){
        LogUtil.d("query string:" + queryString);
        // Empty text shows the full mList again. Otherwise queryList is rebuilt from names
        // containing the text as a case-sensitive substring. Example: names "North Clinic" and
        // "East Hospital" with query "Clinic" give queryList = [North Clinic] and flag = true.
        if (TextUtils.isEmpty(queryString)){
            mAdapter.setList(mList);
            flag = false;
        }else {
            queryList.clear();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName().contains(queryString)){
                    queryList.add(mList.get(i));
                }
            }
            flag = true;
            mAdapter.setList(queryList);
        }
        // Notifies in both branches, because setList alone may not redraw the rows.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that reach the activity without being consumed by a child view close any open
        // drop-down.
        if (cityListLayout.getVisibility() == View.VISIBLE){
            closeKeyBoards(cityListLayout);
        }
        if (typeListLayout.getVisibility() == View.VISIBLE){
            closeKeyBoards(typeListLayout);
        }
        return super.onTouchEvent(event);
    }

    //返回
    public void onBack(View v){
        finish();
    }
    //定位
    public void onLocation(View v){

    }

    @Override
    public void onClick(View v) {
        // A header tap closes the other list if it is open, or closes its own list. It opens its
        // own list only when both are closed. Example: with the type list open, the first city tap
        // only closes it and a second tap opens the city list.
        switch (v.getId()){
            case R.id.city_layout:
                if (typeListLayout.getVisibility() == View.VISIBLE){
                    closeKeyBoards(typeListLayout);
                }else if (cityListLayout.getVisibility() == View.VISIBLE){
                    closeKeyBoards(cityListLayout);
                }else {
                    openKeyBoards(cityListLayout);
                    cityLayout.setBackgroundResource(R.mipmap.ic_city_bg);
                    cityBtn.setImageResource(R.mipmap.ic_white_trigon);
                    cityText.setTextColor(getResources().getColor(R.color.white));
                }
                break;
            case R.id.type_layout:
                if (cityListLayout.getVisibility() == View.VISIBLE){
                    closeKeyBoards(cityListLayout);
                }else if (typeListLayout.getVisibility() == View.VISIBLE){
                    closeKeyBoards(typeListLayout);
                }else{
                    openKeyBoards(typeListLayout);
                    typeLayout.setBackgroundResource(R.mipmap.ic_city_bg);
                    typeBtn.setImageResource(R.mipmap.ic_white_trigon);
                    typeText.setTextColor(getResources().getColor(R.color.white));
                }
                break;
        }
    }
    //打开下拉列表
    private void openKeyBoards(LinearLayout popLayout){
        // The shade is shown first so taps outside the list land on it and close the list. The
        // list slides down from one own height above its place to its place over 200 ms.
        viewShade.setVisibility(View.VISIBLE);
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, // 显示前的位置
                Animation.RELATIVE_TO_SELF, 0.0f); // 显示的位置
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);
        popLayout.setVisibility(View.VISIBLE);
    }
    //关闭下拉列表
    private void closeKeyBoards(LinearLayout popLayout){
        // Resets both tabs whatever list is passed, since onClick opens a list only while both are
        // closed, so at most one tab is highlighted.
        typeLayout.setBackgroundResource(R.color.white);
        typeBtn.setImageResource(R.mipmap.ic_no_white_trigon);
        typeText.setTextColor(getResources().getColor(R.color.actionbar_color));

        cityLayout.setBackgroundResource(R.color.white);
        cityBtn.setImageResource(R.mipmap.ic_no_white_trigon);
        cityText.setTextColor(getResources().getColor(R.color.actionbar_color));
        viewShade.setVisibility(View.GONE);
        // Slides the list up by its own height over 200 ms; visibility becomes GONE as soon as the
        // animation is set.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(200);
        popLayout.setAnimation(mHiddenAction);
        popLayout.setVisibility(View.GONE);
    }

    //加载城市数据
    private void loadCityData(){
        String params = "?apikey=" + "YOUR_API_KEY";
        // First step of the loading chain; a success triggers loadTypeData, and each failure stops
        // the chain with a state on baseFrameLayout.
        AsyncHttpUtil.get("http://survey-api.example:9000/peisapi/v1/companys/areas" + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

                try {
                    LogUtil.d(new String(responseBody));
                    JSONObject dataJson2 = new JSONObject(new String(responseBody));

                    // Success is decided by the body's "code" field, not the HTTP status. The body
                    // is read once with org.json for the code and again with fastjson into the
                    // bean.
                    if (dataJson2.optInt("code") == 200){
                        CityBean cityBean = JSON.parseObject(new String(responseBody),CityBean.class);
                        if (cityBean != null && cityBean.getAreas() != null && !cityBean.getAreas().isEmpty()){
                            if (!cityList.isEmpty()){
                                cityList.clear();
                            }
                            cityList.addAll(cityBean.getAreas());
                            cityAdapter.notifyDataSetChanged();

                            // Selects the first area of the first province as the initial filter
                            // before the type list is fetched.
                            cityId = cityList.get(0).getAreas().get(0).getId();
                            // Types are requested only after areas succeed, so loadData runs only
                            // once both cityId and typeId are set.
                            loadTypeData();
                        }else {
                            // An empty or missing area list gives state 2; a non-200 code, a
                            // JSONException or a network failure gives state 1.
                            baseFrameLayout.setState(2);
                        }
                    }else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                baseFrameLayout.setState(1);
            }
        });
    }

    //加载类型数据
    private void loadTypeData(){
        String params = "?apikey=" + "YOUR_API_KEY";
        AsyncHttpUtil.get("http://survey-api.example:9000/peisapi/v1/companys/types" + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d(new String(responseBody));
                    JSONObject dataJson2 = new JSONObject(new String(responseBody));

                    if (dataJson2.optInt("code") == 200){
                        HealthTypeBean typeBean = JSON.parseObject(new String(responseBody),HealthTypeBean.class);
                        if (typeBean != null && typeBean.getTypes() != null && !typeBean.getTypes().isEmpty()){
                            // State 3 is set only here, once a non-empty type list arrives, before
                            // the institutions are requested.
                            baseFrameLayout.setState(3);

                            if (!typeList.isEmpty()){
                                typeList.clear();
                            }
                            typeList.addAll(typeBean.getTypes());
                            typeAdapter.notifyDataSetChanged();

                            // The first type becomes the default filter, and the chain ends by
                            // loading institutions.
                            typeId = typeList.get(0).getId();
                            loadData();
                        }else {
                            baseFrameLayout.setState(2);
                        }
                    }else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                baseFrameLayout.setState(1);
            }
        });
    }
    //通过城市id和类型id加载数据
    private void loadData(){
        // cityId goes into the path and typeId into the query string; a null id is written as the
        // text null by concatenation and String.format.
        String params = "?apikey=" + "YOUR_API_KEY" + "&typeId=" + typeId;
        AsyncHttpUtil.get(String.format("http://survey-api.example:9000/peisapi/v1/companys/%s",cityId) + params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d(new String(responseBody));
                    JSONObject dataJson2 = new JSONObject(new String(responseBody));

                    if (dataJson2.optInt("code") == 200){
                        HealthCenterBean bean = JSON.parseObject(new String(responseBody),HealthCenterBean.class);
                        if (bean != null && bean.getCompanys() != null && !bean.getCompanys().isEmpty()){
                            // Each outcome leaves exactly one of listView, empLayout or errLayout
                            // visible and hides the loading panel.
                            listView.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            lvBlock.stopAnim();
                            empLayout.setVisibility(View.GONE);
                            errLayout.setVisibility(View.GONE);

                            if (!mList.isEmpty()){
                                mList.clear();
                            }
                            mList.addAll(bean.getCompanys());
                            // Reapplies the current search text to the new data, so the filter and
                            // flag match what is shown after a reload.
                            queryListData(searchEdit.getText().toString());
                        }else {
                            // An empty or missing list shows the empty panel, whose text triggers
                            // a reload.
                            listView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            lvBlock.stopAnim();
                            empLayout.setVisibility(View.VISIBLE);
                            errLayout.setVisibility(View.GONE);
                        }
                    }else {
                        // A non-200 code shows the error panel, the same as a parse error or a
                        // network failure below.
                        listView.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        lvBlock.stopAnim();
                        empLayout.setVisibility(View.GONE);
                        errLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    listView.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    lvBlock.stopAnim();
                    empLayout.setVisibility(View.GONE);
                    errLayout.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                listView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                lvBlock.stopAnim();
                empLayout.setVisibility(View.GONE);
                errLayout.setVisibility(View.VISIBLE);
            }
        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful return from request 500 with data forwards the scanned "result" as "code",
        // together with comNo, to the scan-info screen. Result code 200 from either
        // REQUEST_SCAN_INFO or 500 closes this screen. Any other combination is ignored.
        if (resultCode == RESULT_OK && requestCode == 500) {
            if (data == null) {
                // A missing Intent is only logged, and no screen is opened.
                LogUtil.d("data is null");
            } else {
                String result = data.getStringExtra("result");
                ToastUtil.showShort("扫码结果:" + result);
                Bundle mBundle = new Bundle();
                mBundle.putString("code",result);
                mBundle.putString("comNo",comNo);
                 ActivitySkipUtil.skipForResult(this,HealthCenterScanInfoActivity.class, mBundle, REQUEST_SCAN_INFO);
            }
        }else if (resultCode == 200 && requestCode == REQUEST_SCAN_INFO){
            LogUtil.d("health center finish");
            finish();
        }else if (resultCode == 200 && requestCode == 500){
            LogUtil.d("health center finish");
            finish();
        }
    }
}
