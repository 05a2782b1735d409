/*
 * Lists device categories in a ListView and the devices of the selected category in a grid, both
 * filled from RequestDeviceApi.getDeviceList. The two views share categoryList, and
 * categoryAdapter.index marks which category the grid currently shows, so both click handlers read
 * through it. Tapping a device opens DeviceSearchActivity for a result, and a result code of 200
 * closes this screen as well.
 */
package com.tordania.ui.device.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.calrovia.device.scale.application.device.product.DisplayProduct;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.LoadingProgressObserver;
import com.tordania.ui.device.adapter.DeviceCategoryAdapter;
import com.tordania.ui.device.adapter.DeviceContentAdapter;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.ui.device.dd.request.RequestDeviceApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

public class DeviceAddActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.device_category_lv)
    ListView mCategoryLv;
    @BindView(R.id.device_gv)
    GridView mDeviceGv;

    private List<DeviceAddBean> categoryList;
    private DeviceCategoryAdapter categoryAdapter;
    private DeviceContentAdapter adapter;
    private static final int REQUEST_SEARCH_DEVICE_CODE = 10;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initData() {
        initList();
        loadData();
    }

    private void initList() {
        categoryList = new ArrayList<>();
        categoryAdapter = new DeviceCategoryAdapter(this, categoryList);
        mCategoryLv.setAdapter(categoryAdapter);
        // This listener runs only on later clicks, so its use of adapter, which is created further
        // down, works once initList has returned.
        mCategoryLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the category that is already selected does nothing, which avoids
                // reloading the grid.
                if (categoryAdapter.index == position) {
                    return;
                }
                // Grid data and index must change together, because the grid click handler maps
                // its position through categoryAdapter.index.
                adapter.setData(categoryList.get(position).getDeviceList());
                categoryAdapter.index = position;
                categoryAdapter.notifyDataSetChanged();
            }
        });
        adapter = new DeviceContentAdapter(this, new ArrayList<>());
        mDeviceGv.setAdapter(adapter);
        mDeviceGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The grid position indexes the selected category's device list, e.g. the third
                // cell while category 1 is selected is categoryList.get(1).getDeviceList().get(2).
                DeviceAddBean.DeviceListBean itemBean =
                        categoryList.get(categoryAdapter.index).getDeviceList().get(position);
                // Copies the category's device type onto the device bean, which is handed to the
                // next screen.
                itemBean.setDeviceType(categoryList.get(categoryAdapter.index).getDeviceType());
                // Brand 1 devices need a product description: the JSON in config is parsed into a
                // DisplayProduct and sent under "lx" beside the bean under "data". An empty config
                // makes the tap do nothing.
                if (itemBean.getDeviceBrand() == 1) {//乐心设备
                    String config = itemBean.getConfig();
                    if (TextUtils.isEmpty(config)) {
                        return;
                    }
                    DisplayProduct displayProduct = JSON.parseObject(config, DisplayProduct.class);

                    Bundle build = new Bundle();
                    build.putSerializable("data", itemBean);
                    build.putParcelable("lx", displayProduct);
                    ActivitySkipUtil.skipForResult(DeviceAddActivity.this,
                            DeviceSearchActivity.class, build, REQUEST_SEARCH_DEVICE_CODE);
                } else {
                    // Other brands pass only the bean, through the ActivitySkipUtil overload that
                    // takes it directly.
                    ActivitySkipUtil.skipForResult(DeviceAddActivity.this,
                            DeviceSearchActivity.class, itemBean, REQUEST_SEARCH_DEVICE_CODE);
                }
            }
        });
    }

    private void loadData() {
        RequestDeviceApi.getDeviceList(this, new LoadingProgressObserver<List<DeviceAddBean>>(this) {
            @Override
            public void onSuccess(List<DeviceAddBean> deviceAddBeans) {

                // Clears old categories so that a reload from onAnewLoadListener replaces the list
                // rather than appending to it.
                if (!categoryList.isEmpty()) {
                    categoryList.clear();
                }
                if (deviceAddBeans != null) {
                    categoryList.addAll(deviceAddBeans);
                    categoryAdapter.notifyDataSetChanged();
                    // After a successful load, the grid shows the first category's devices.
                    if (!categoryList.isEmpty()) {
                        adapter.setData(categoryList.get(0).getDeviceList());
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected int setContentView() {
        return R.layout.activity_device_add;
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // DeviceSearchActivity sets 200 when its own bind request returned 200, so this screen
        // closes too.
        if (requestCode == REQUEST_SEARCH_DEVICE_CODE && resultCode == 200) {
            finish();
        }
    }

    @Override
    public void onAnewLoadListener() {

        loadData();
    }
}
