/*
 * Shows a pinned-section city list and returns the picked city to the caller. initData builds a
 * one-entry location list, the hot cities, and the full list; the full list begins with rows for
 * the location and hot sections and then has the sorted cities with a header row before each
 * letter group. A location request then renames the location entry and refreshes the adapter. Each
 * pick goes through backCity.
 */
package com.tordania.ui.city.activity;

import android.content.Intent;
import android.view.View;

import com.baidu.location.BDLocation;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.city.adapter.CityV2Adapter;
import com.tordania.util.BDLocationUtil;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.pinnedsection.PinnedSectionListView;
import com.tordania.widget.pinnedsection.PinyinComparator;
import com.tordania.widget.pinnedsection.SortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 城市选择（首页左上角城市），选中后以 resultCode 200 和 "city" 返回
 */
public class CityActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, CityV2Adapter.OnCityClickListener {
    /**
     * A custom code rather than RESULT_OK, so the caller has to check for 200.
     */
    private static final int RESULT_CITY = 200;
    //定位城市、热门城市的分组标记，排在字母之前
    private static final String TAG_LOCATION = "*定位城市";
    private static final String TAG_HOT = "%热门城市";

    private Actionbar actionbar;
    private PinnedSectionListView listView;
    private CityV2Adapter adapter;
    private List<SortModel> list;
    private List<SortModel> hosList;
    private List<SortModel> locationList;

    @Override
    protected int setContentView() {
        return R.layout.activity_city_v2;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        listView = (PinnedSectionListView) findViewById(R.id.city_lv);
    }

    @Override
    protected void initData() {
        locationList = new ArrayList<>();
        // The entry is renamed in place by the location callback, so the adapter, which holds the
        // same list, sees the new name.
        locationList.add(newModel("定位中...", TAG_LOCATION, 0));

        hosList = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.city_hot)) {
            hosList.add(newModel(name, TAG_HOT, 0));
        }

        //城市列表，每项为 "字母,城市名"
        List<SortModel> cityList = new ArrayList<>();
        for (String item : getResources().getStringArray(R.array.city_all)) {
            String[] texts = item.split(",");
            // Each item needs a comma: texts[0] becomes the sort letter and texts[1] the name, so
            // "B,Beijing" gives the name Beijing under B. An item with no comma throws
            // ArrayIndexOutOfBoundsException here.
            cityList.add(newModel(texts[1], texts[0], 0));
        }
        // The loop below adds a header whenever the letter differs from the previous city's, so
        // cities sharing a letter have to be adjacent to get a single header.
        Collections.sort(cityList, new PinyinComparator());

        //每组第一行显示为字母标签，所以每组前面先放一行标签
        list = new ArrayList<>();
        // Each of the two sections gets a type 0 header row followed by one row of type 1 or 2.
        // Those rows name no city themselves; locationList and hosList go to the adapter
        // separately.
        list.add(newModel(TAG_LOCATION, TAG_LOCATION, 0));
        list.add(newModel(TAG_LOCATION, TAG_LOCATION, 1));
        list.add(newModel(TAG_HOT, TAG_HOT, 0));
        list.add(newModel(TAG_HOT, TAG_HOT, 2));
        // Starts empty so that the first city opens a header; letters A, A, B give header A, two
        // cities, header B, one city.
        String letter = "";
        for (SortModel model : cityList) {
            if (!letter.equals(model.getSortLetters())) {
                letter = model.getSortLetters();
                list.add(newModel(letter, letter, 0));
            }
            list.add(model);
        }

        adapter = new CityV2Adapter(this, list, hosList, locationList);
        adapter.setListener(this);
        listView.setAdapter(adapter);

        startLocation();
    }

    private SortModel newModel(String name, String sortLetters, int type) {
        SortModel model = new SortModel();
        model.setName(name);
        model.setSortLetters(sortLetters);
        model.setType(type);
        return model;
    }

    private void startLocation() {
        BDLocationUtil.getInstance().start();
        BDLocationUtil.getInstance().registerListener(new BDLocationUtil.OnLocationListener() {
            @Override
            public void onLocationListener(BDLocation location) {
                int checkCode = location.getLocType();
                if (checkCode == BDLocation.TypeCriteriaException || checkCode == BDLocation.TypeNetWorkException
                        || checkCode == BDLocation.TypeServerError || location.getCity() == null) {
                    locationList.get(0).setName("定位失败");
                } else {
                    locationList.get(0).setName(location.getCity());
                }
                adapter.notifyDataSetChanged(hosList, locationList);
                // The client is stopped right after this callback has set the name.
                BDLocationUtil.getInstance().stop();
            }
        });
    }

    /**
     * 返回选中的城市
     */
    private void backCity(String city) {
        Intent intent = new Intent();
        intent.putExtra("city", city);
        setResult(RESULT_CITY, intent);
        finish();
    }

    @Override
    public void onHotCityItemClickListener(int position) {
        backCity(hosList.get(position).getName());
    }

    @Override
    public void onCommonCityItemClickListener(int position) {
        // The position indexes the full list, header rows included, so it has to be a list
        // position and not an index among the cities alone.
        backCity(list.get(position).getName());
    }

    @Override
    public void onLocationCityItemClickListener() {
        String city = locationList.get(0).getName();
        //未定位成功不返回
        if (!"定位中...".equals(city) && !"定位失败".equals(city)) {
            backCity(city);
        }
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
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // Because the transition is applied inside finish, every call to finish, including the one
        // in backCity, uses the same animation.
        overridePendingTransition(R.anim.activit_exter_in, R.anim.activit_enter_out);
    }
}
