/*
 * Shows a searchable list of health centers filtered by a two-level area picker and a type picker,
 * and opens HealthCenterScanInfoActivity for the tapped center. Loading is a chain: loadCityData
 * fetches areas and takes the first sub-area as cityId, loadTypeData then fetches types and takes
 * the first as typeId, and loadData fetches centers for that pair. Fetched centers fill mList, and
 * queryListData filters them by the search text into queryList and points the adapter at one of
 * the two lists. The flag field records which list is shown, so item clicks index the right one.
 * The area and type panels slide over a shade view, and the header click logic keeps at most one
 * panel open.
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
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.widget.xlistview.LVBlock;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The screen is built through BaseActivity hooks: setContentView, initView, initData,
 * initRequestParams and setListener; baseFrameLayout is not declared here, so it comes from that
 * base class.
 */
public class HealthCenter2Activity extends BaseActivity implements View.OnClickListener {

    private static final int REQUEST_INPUT_CODE = 10;
    private static final int REQUEST_SCAN_INFO = 20;

    private RelativeLayout loadingLayout;
    private RelativeLayout emptyLayout;
    private RelativeLayout errLayout;
    private LVBlock lvBlock;
    private LinearLayout loadLayout;
    private TextView emptyText;

    private EditText searchEdit;
    private ImageButton gprsBtn;
    private RelativeLayout cityLayout;
    private RelativeLayout typeLayout;
    private TextView cityText;
    private ImageView cityBtn;
    private TextView typeText;
    private ImageView typeBtn;
    private ListView listView;

    private LinearLayout cityListLayout;
    private ListView cityListView_1;
    private ListView cityListView_2;
    private LinearLayout typeListLayout;
    private ListView typeListView;
    private View viewShade;

    /**
     * Holds the first picker column, one entry per top-level area, each with its own sub-areas.
     */
    private List<CityBean.ProvinceAreasBean> cityList;
    /**
     * Holds the second picker column, which is refilled with the sub-areas of whichever
     * first-column entry was tapped last.
     */
    private List<CityBean.ProvinceAreasBean.AreasBean> cityList2;
    private List<HealthTypeBean.TypesBean> typeList;
    /**
     * Holds the full result of the last successful center fetch; queryList holds the subset that
     * matches the search text.
     */
    private List<HealthCenterBean.CompanysBean> mList;
    private List<HealthCenterBean.CompanysBean> queryList;
    private HealthCenterCityAdapter cityAdapter;
    private HealthCenterCityAdapter2 cityAdapter2;
    private HealthCenterTypeAdapter typeAdapter;
    private HealthCenterAdapter mAdapter;
    /**
     * Together with typeId this is the current filter sent by loadData; both are seeded from the
     * first fetched entries and then changed by picker taps.
     */
    private String cityId;
    private String typeId;
    /**
     * True while the adapter shows queryList rather than mList, so list positions must be read
     * from queryList.
     */
    private boolean flag = false;
    private String code; //跳转传递的参数
    private String comNo;

    @Override
    protected int setContentView() {
        return R.layout.activity_health_center;
    }

    @Override
    protected void initView() {
        loadingLayout = findViewById(R.id.loading_layout);
        emptyLayout = findViewById(R.id.empity_layout);
        errLayout = findViewById(R.id.err_layout);
        lvBlock = findViewById(R.id.load);
        // The loading animation starts right away; every branch of the loadData callbacks stops
        // it.
        lvBlock.startAnim();
        loadLayout = findViewById(R.id.load_layout);
        emptyText = findViewById(R.id.empity_text);

        searchEdit = findViewById(R.id.search_edit);
        gprsBtn = findViewById(R.id.gprs_btn);
        cityLayout = findViewById(R.id.city_layout);
        typeLayout = findViewById(R.id.type_layout);
        cityText = findViewById(R.id.city_text);
        cityBtn = findViewById(R.id.city_btn);
        typeText = findViewById(R.id.type_text);
        typeBtn = findViewById(R.id.type_btn);
        listView = findViewById(R.id.listView);
        cityListLayout = findViewById(R.id.city_list_layout);
        cityListView_1 = findViewById(R.id.city_listView_1);
        cityListView_2 = findViewById(R.id.city_listView_2);
        typeListLayout = findViewById(R.id.type_list_layout);
        typeListView = findViewById(R.id.type_listView);
        viewShade = findViewById(R.id.view_shade);

        // Taken from the launching intent and forwarded unchanged to the detail screen; it is null
        // if the extra is absent.
        code = getIntent().getStringExtra("code");
    }

    @Override
    protected void initData() {
        // The lists and adapters must exist before loadCityData runs, because its callbacks and
        // the later chained loads write into cityList, typeList and mList.
        initCityData();
        initTypeData();
        initListData();
        loadCityData();
    }

    @Override
    protected void initRequestParams() {

    }

    private void initListData() {
        mList = new ArrayList<>();
        queryList = new ArrayList<>();
        // The adapter starts on mList; queryListData later swaps its list with setList.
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
     * Refills the second column in place and notifies its adapter, so the view shows the sub-areas
     * of the tapped first-column entry.
     */
    private void setCityData(int position) {
        if (!cityList2.isEmpty())
            cityList2.clear();
        cityList2.addAll(cityList.get(position).getAreas());
        cityAdapter2.notifyDataSetChanged();
    }

    private void initTypeData() {
        typeList = new ArrayList<>();
        typeAdapter = new HealthCenterTypeAdapter(this, typeList);
        typeListView.setAdapter(typeAdapter);
    }

    /**
     * First step of the load chain, and also what the reload listener calls. The body is parsed
     * twice: as a JSONObject to read "code", then with fastjson into CityBean. A code other than
     * 200 or a parse error sets frame state 1, an empty area list sets state 2, and only a
     * non-empty list goes on to loadTypeData.
     */
    private void loadCityData() {
        String param = "?apikey=YOUR_API_KEY";
        AsyncHttpUtil.get("http://api.example:9000/peisapi/v1/companys/areas" + param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    LogUtil.d(new String(bytes));
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        CityBean cityBean = JSON.parseObject(new String(bytes), CityBean.class);
                        if (cityBean != null && cityBean.getAreas() != null && !cityBean.getAreas().isEmpty()) {
                            if (!cityList.isEmpty())
                                cityList.clear();
                            cityList.addAll(cityBean.getAreas());
                            cityAdapter.notifyDataSetChanged();

                            // Requires the first area to have at least one sub-area. For example,
                            // areas [[A1, A2], [B1]] give cityId = A1's id.
                            cityId = cityList.get(0).getAreas().get(0).getId();

                            // Types are fetched only after areas succeed, so any area failure
                            // leaves typeList empty and loadData is never called.
                            loadTypeData();
                        } else {
                            baseFrameLayout.setState(2);
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                baseFrameLayout.setState(1);
            }
        });
    }

    /**
     * Same parse-and-check pattern as loadCityData. Only a non-empty type list sets frame state 3
     * and continues to loadData; from then on the center list reports its own progress through its
     * layouts.
     */
    private void loadTypeData() {
        String param = "?apikey=YOUR_API_KEY";
        AsyncHttpUtil.get("http://api.example:9000/peisapi/v1/companys/types" + param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    LogUtil.d(new String(bytes));
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        HealthTypeBean typeBean = JSON.parseObject(new String(bytes), HealthTypeBean.class);
                        if (typeBean != null && typeBean.getTypes() != null && !typeBean.getTypes().isEmpty()) {
                            baseFrameLayout.setState(3);
                            if (!typeList.isEmpty())
                                typeList.clear();
                            typeList.addAll(typeBean.getTypes());
                            typeAdapter.notifyDataSetChanged();

                            // Default filter is the first type, paired with the first sub-area
                            // chosen in loadCityData.
                            typeId = typeList.get(0).getId();
                            loadData();
                        } else {
                            baseFrameLayout.setState(2);
                        }
                    } else {
                        baseFrameLayout.setState(1);
                    }
                } catch (JSONException e) {
                    baseFrameLayout.setState(1);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                baseFrameLayout.setState(1);
            }
        });
    }

    /**
     * Fetches centers with cityId in the path and typeId as a query parameter. Unlike the earlier
     * steps, it reports its outcome by toggling listView, loadingLayout, emptyLayout and errLayout
     * directly rather than through baseFrameLayout. In every branch the loading view is hidden and
     * exactly one of list, empty view or error view becomes visible.
     */
    private void loadData() {
        String param = "?apikey=YOUR_API_KEY&typeId=" + typeId;
        AsyncHttpUtil.get(String.format("http://api.example:9000/peisapi/v1/companys/%s", cityId) + param, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, byte[] bytes) {
                try {
                    LogUtil.d(new String(bytes));
                    JSONObject jsonObject = new JSONObject(new String(bytes));
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        HealthCenterBean bean = JSON.parseObject(new String(bytes), HealthCenterBean.class);
                        if (bean != null && bean.getCompanys() != null && !bean.getCompanys().isEmpty()) {
                            listView.setVisibility(View.VISIBLE);
                            loadingLayout.setVisibility(View.GONE);
                            lvBlock.stopAnim();
                            emptyLayout.setVisibility(View.GONE);
                            errLayout.setVisibility(View.GONE);

                            if (!mList.isEmpty())
                                mList.clear();
                            mList.addAll(bean.getCompanys());
                            // Re-applies the current search text, so a new fetch keeps an existing
                            // filter. For example, with "Center" typed and 5 fetched centers of
                            // which 2 match, the list shows those 2 and flag becomes true.
                            // queryListData also notifies the adapter.
                            queryListData(searchEdit.getText().toString());
                        } else {
                            listView.setVisibility(View.GONE);
                            loadingLayout.setVisibility(View.GONE);
                            lvBlock.stopAnim();
                            emptyLayout.setVisibility(View.VISIBLE);
                            errLayout.setVisibility(View.GONE);

                        }
                    } else {
                        listView.setVisibility(View.GONE);
                        loadingLayout.setVisibility(View.GONE);
                        lvBlock.stopAnim();
                        emptyLayout.setVisibility(View.GONE);
                        errLayout.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    listView.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.GONE);
                    lvBlock.stopAnim();
                    emptyLayout.setVisibility(View.GONE);
                    errLayout.setVisibility(View.VISIBLE);
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, byte[] bytes, Throwable throwable) {
                listView.setVisibility(View.GONE);
                loadingLayout.setVisibility(View.GONE);
                lvBlock.stopAnim();
                emptyLayout.setVisibility(View.GONE);
                errLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void setListener() {
        cityLayout.setOnClickListener(this);
        typeLayout.setOnClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position refers to whichever list the adapter is showing, so flag selects
                // queryList or mList. Indexing mList while filtered would open the wrong center.
                if (flag)
                    comNo = queryList.get(position).getCompanyId();
                else
                    comNo = mList.get(position).getCompanyId();

                // The result is set before the detail screen starts, so if this activity later
                // finishes, its caller receives 200.
                setResult(200);
                Bundle bundle = new Bundle();
                LogUtil.d("code:" + code + ",comNo:" + comNo);
                bundle.putString("code", code);
                bundle.putString("comNo", comNo);
                Intent intent = new Intent(HealthCenter2Activity.this, HealthCenterScanInfoActivity.class);
                intent.putExtras(bundle);
                // Request code 500 is the one onActivityResult checks to close this screen when
                // the detail screen returns 200.
                startActivityForResult(intent, 500);
            }
        });

        cityListView_1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a first-column area only fills the second column; nothing is fetched
                // until a sub-area is chosen.
                setCityData(position);
            }
        });
        cityListView_2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A sub-area tap changes only cityId, keeps the current typeId, refetches and
                // closes the panel.
                cityId = cityList2.get(position).getId();

                loadData();
                closeKeyBoards(cityListLayout);
            }
        });

        typeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A type tap changes only typeId, keeps the current cityId, refetches and closes
                // the panel.
                typeId = typeList.get(position).getId();

                loadData();
                closeKeyBoards(typeListLayout);
            }
        });

        viewShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shade is shown only while a panel is open, so a tap on it closes whichever
                // panel is visible, defaulting to the type panel.
                if (cityListLayout.getVisibility() == View.VISIBLE) {
                    closeKeyBoards(cityListLayout);
                } else {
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
            public void afterTextChanged(Editable s) {
                // Filters on every edit, including clearing the field, which restores the full
                // mList.
                queryListData(s.toString());
            }
        });

        // A reload restarts the whole chain from areas, so cityId and typeId are reset to the
        // first fetched entries and any earlier picker choice is lost.
        baseFrameLayout.setListener(new BaseFrameLayout.OnAnewLoadListener() {
            @Override
            public void onAnewLoadListener() {
                //当网络连接失败，重新联网加载数据
                loadCityData();
            }
        });

        // Retrying from the error view shows the loading view again and refetches only the centers
        // with the current cityId and typeId.
        loadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);
                lvBlock.startAnim();
                errLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);

                loadData();
            }
        });

        // Retrying from the empty view works the same way: only the centers are refetched, with
        // the current filter.
        emptyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadingLayout.setVisibility(View.VISIBLE);
                lvBlock.startAnim();
                errLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);

                loadData();
            }
        });
    }

    /**
     * An empty string shows the full mList. Otherwise it keeps centers whose name contains s as a
     * case-sensitive substring. For example, names ["East Center", "West Clinic"] with s =
     * "Center" give queryList ["East Center"] and flag = true.
     */
    private void queryListData(String s) {
        LogUtil.d("query string:" + s);
        if (TextUtils.isEmpty(s)) {
            mAdapter.setList(mList);
            flag = false;
        } else {
            // queryList is cleared on each call so results do not build up across keystrokes.
            queryList.clear();
            for (int i = 0; i < mList.size(); i++) {
                if (mList.get(i).getName().contains(s))
                    queryList.add(mList.get(i));
            }
            flag = true;
            mAdapter.setList(queryList);
        }
        mAdapter.notifyDataSetChanged();
    }

    public void onBack(View view) {
        finish();
    }

    public void onLocation(View view) {
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    /**
     * Activity.onTouchEvent only receives touches that no view consumed, so a touch on unhandled
     * space closes any open panel.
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
     * Each header toggles its own panel. If the other panel is open, the tap only closes that one
     * and returns. For example, with the type panel open, a tap on the area header closes the type
     * panel and leaves the area panel shut, so a second tap is needed to open it.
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
                    // Highlights the header of the panel just opened; closeKeyBoards later resets
                    // both headers.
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
     * Shows the shade, then slides the panel down from one own-height above its place to its final
     * position over 200 ms.
     */
    private void openKeyBoards(LinearLayout popLayout) {
        // 显示动画
        viewShade.setVisibility(View.VISIBLE);
        TranslateAnimation mShowAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);
        popLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Resets both headers to their unselected look whichever panel is passed, hides the shade, and
     * slides the panel up by its own height over 200 ms before setting it gone.
     */
    private void closeKeyBoards(LinearLayout popLayout) {
        typeLayout.setBackgroundResource(R.color.white);
        typeBtn.setImageResource(R.mipmap.ic_no_white_trigon);
        typeText.setTextColor(getResources().getColor(R.color.actionbar_color));
        cityLayout.setBackgroundResource(R.color.white);
        cityBtn.setImageResource(R.mipmap.ic_no_white_trigon);
        cityText.setTextColor(getResources().getColor(R.color.actionbar_color));
        viewShade.setVisibility(View.GONE);
        // 隐藏动画
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(200);
        popLayout.setAnimation(mHiddenAction);
        popLayout.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a 200 result for request 500, the detail screen launched from a list tap, closes
        // this screen; any other result keeps the list open.
        if (resultCode == 200 && requestCode == 500) {
            LogUtil.d("health center finish");
            finish(); //关闭体检中心
        }
    }
}
