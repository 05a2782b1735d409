/*
 * Runs a scan through LZDeviceService for a fixed time, keeps unique results, then opens
 * DeviceFindActivity with them. initData starts the search and posts a timeout runnable on
 * baseFrameLayout. Each search callback filters by the chosen product's type code and by MAC
 * before adding to searchResults. When the timeout fires, it stops the search and, if the host
 * activity is still alive, forwards the device, results and product. onDestroyView removes the
 * pending runnable and stops the search, so nothing fires after the view is gone.
 */
package com.tordania.ui.device.lx.fragment;

import android.os.Bundle;
import android.view.View;

import com.calrovia.android.health.service.common.LSEDeviceInfoApp;
import com.calrovia.device.scale.application.device.product.DisplayProduct;
import com.calrovia.device.scale.application.interfaces.callback.SearchCallback;
import com.calrovia.device.scale.application.interfaces.domain.LSEDeviceInfo;
import com.calrovia.device.scale.application.service.LZDeviceService;
import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.ui.device.activity.DeviceFindActivity;
import com.tordania.ui.device.activity.DeviceSearchActivity;
import com.tordania.ui.device.dd.bean.DeviceAddBean;
import com.tordania.util.ActivitySkipUtil;

import java.util.ArrayList;

/**
 * 搜索乐心设备：搜索一段时间后把搜到的设备交给DeviceFindActivity
 */
public class DeviceLxSearchFragment extends BaseFragment {

    /**
     * Scan length in milliseconds before the results are handed on.
     */
    private static final int DELAY_TIME = 5000;
    private DeviceSearchActivity activity;
    private DeviceAddBean.DeviceListBean addDevice;
    private DisplayProduct displayProduct;
    /**
     * Filled by the search callback and read when the timeout fires; it is an ArrayList because
     * putParcelableArrayList requires one.
     */
    private final ArrayList<LSEDeviceInfoApp> searchResults = new ArrayList<>();
    private Runnable searchTimeout;

    @Override
    protected int setContentView() {
        return R.layout.fragment_device_search_lx;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        activity = (DeviceSearchActivity) getActivity();
        // The arguments must exist and carry the chosen device under data; the product under lx
        // may be absent.
        addDevice = (DeviceAddBean.DeviceListBean) getArguments().getSerializable("data");
        displayProduct = getArguments().getParcelable("lx");
        // When there is no product or no type code, every found device passes the filter below.
        LZDeviceService.getInstance().searchDevice(new SearchCallback() {
            @Override
            public void onSearchResults(LSEDeviceInfo info) {
                // 只要所选型号的设备
                if (displayProduct != null && displayProduct.getProductTypeCode() != null
                        && !displayProduct.getProductTypeCode().equals(info.getProductTypeCode())) {
                    return;
                }
                // A device whose MAC is already listed, compared case-insensitively, is skipped,
                // so repeated scan hits add one entry.
                for (LSEDeviceInfoApp result : searchResults) {
                    if (result.getMacAddress().equalsIgnoreCase(info.getMac())) {
                        return;
                    }
                }
                searchResults.add(new LSEDeviceInfoApp(info));
            }
        });
        searchTimeout = new Runnable() {
            @Override
            public void run() {
                // The search is stopped even if the activity is gone, so scanning never outlives
                // the timeout.
                LZDeviceService.getInstance().stopSearch();
                // The next screen is not started from a host that is finishing or destroyed.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", addDevice);
                    bundle.putParcelableArrayList("lx1", searchResults);
                    bundle.putParcelable("lx2", displayProduct);
                    // The host activity receives the result under request code 11.
                    ActivitySkipUtil.skipForResult(activity, DeviceFindActivity.class, bundle, 11);
                }
            }
        };
        baseFrameLayout.postDelayed(searchTimeout, DELAY_TIME);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onDestroyView() {
        // Guards the case where the view is destroyed before initData created the runnable.
        if (searchTimeout != null) {
            baseFrameLayout.removeCallbacks(searchTimeout);
        }
        LZDeviceService.getInstance().stopSearch();
        super.onDestroyView();
    }
}
