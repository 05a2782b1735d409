/*
 * Shows the catalogue of addable devices as two linked lists: a vertical list of device types and
 * a two-column grid of the devices in the selected type. initView registers the view model
 * observer and builds both adapters. onLoadStateChanged asks the view model for the list, and the
 * observer fills the shared deviceTypes list and shows the first type's devices. Tapping a device
 * either opens a scan screen for a result or, after camera permission, the code scanner route. An
 * OK result from that scan screen closes this one.
 */
package com.tordania.device.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.tordania.base.ktx.ToastKt;
import com.tordania.base.mvvm.vm.StateObserver;
import com.tordania.common.R;
import com.tordania.common.ui.BaseActivity;
import com.tordania.common.utils.PermissionHelper;
import com.tordania.device.bean.DeviceTypeBean;
import com.tordania.device.databinding.ActivityDeviceAddBinding;
import com.tordania.device.ui.adapter.DeviceCategoryAdapter;
import com.tordania.device.ui.adapter.DeviceContentAdapter;
import com.tordania.device.viewmodel.DeviceViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import dagger.hilt.android.AndroidEntryPoint;
import kotlin.Unit;

@Route(path = "/device/add")
@AndroidEntryPoint(BaseActivity.class)
public class DeviceAddActivity extends Hilt_DeviceAddActivity<ActivityDeviceAddBinding> {

    /**
     * Request code passed to startActivityForResult for the device scan screen and matched again
     * in onActivityResult.
     */
    public static final int REQUEST_CODE_SCAN = 10;

    public DeviceViewModel mViewModel;

    /**
     * Backing list for the category adapter; its positions match category positions, so
     * onCategoryClick indexes into it directly.
     */
    public List<DeviceTypeBean> deviceTypes;

    public DeviceCategoryAdapter categoryAdapter;
    public DeviceContentAdapter contentAdapter;

    @Override
    public ActivityDeviceAddBinding createBinding() {
        return ActivityDeviceAddBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@NonNull ActivityDeviceAddBinding binding) {
        mViewModel = new ViewModelProvider(this).get(DeviceViewModel.class);
        // Results of the fetch started in onLoadStateChanged arrive here, tied to this activity's
        // lifecycle.
        mViewModel.getDeviceTypesResult().observe(this, new StateObserver<List<DeviceTypeBean>>() {
            @Override
            public void onLoading(boolean b) {
                if (b) {
                    showLoadingDialog(getString(R.string.loading));
                } else {
                    dismissLoadingDialog();
                }
            }

            @Override
            public void onSuccess(@Nullable List<DeviceTypeBean> deviceTypeBeans) {
                // The list is emptied and refilled in place rather than replaced, so the instance
                // given to the category adapter stays the one indexed by onCategoryClick. When the
                // result is null the list is left empty and neither adapter is updated.
                if (!deviceTypes.isEmpty()) {
                    deviceTypes.clear();
                }
                if (deviceTypeBeans != null) {
                    deviceTypes.addAll(deviceTypeBeans);
                    categoryAdapter.submitList(deviceTypes);
                    // Guards get(0): with an empty result the grid keeps whatever it showed
                    // before.
                    if (!deviceTypes.isEmpty()) {
                        contentAdapter.submitList(deviceTypes.get(0).getDevices());
                    }
                }
            }

            @Override
            public void onFailed(int i, @Nullable String s) {
                if (null != s) {
                    ToastKt.showToast(s);
                }
            }
        });

        deviceTypes = new ArrayList<>();
        categoryAdapter = new DeviceCategoryAdapter();
        getBinding().deviceCategoryLv.setLayoutManager(new LinearLayoutManager(this));
        getBinding().deviceCategoryLv.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener(this::onCategoryClick);
        contentAdapter = new DeviceContentAdapter();
        // Devices are shown two per row.
        getBinding().deviceGv.setLayoutManager(new GridLayoutManager(this, 2));
        getBinding().deviceGv.setAdapter(contentAdapter);
        contentAdapter.setOnItemClickListener(this::onContentClick);

    }

    @Override
    public void onLoadStateChanged() {
        mViewModel.getDeviceList();
    }

    private void onCategoryClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the already selected category does nothing, which avoids a needless resubmit and
        // redraw.
        if (categoryAdapter.getSelectedPosition() == position) return;
        categoryAdapter.setSelectedPosition(position);
        // The filler view behind the grid gets a rounded-corner drawable only when the last
        // category is selected, and the plain background colour otherwise; with 5 categories, only
        // position 4 gets the drawable.
        if (position == adapter.getItemCount() - 1) {
            getBinding().vSolid.setBackgroundResource(R.drawable.common_shape_item_gray_top_right_corner_20dp_bg);
        } else {
            getBinding().vSolid.setBackgroundColor(ContextCompat.getColor(this, R.color.background));
        }
        contentAdapter.submitList(deviceTypes.get(position).getDevices());
        // A full refresh makes both the old and the new selected rows redraw their highlight.
        categoryAdapter.notifyDataSetChanged();
    }

    private void onContentClick(BaseQuickAdapter adapter, View view, int position) {
        DeviceTypeBean.DeviceBean data = (DeviceTypeBean.DeviceBean) adapter.getItem(position);
        if (null == data) return;
        // A device with no connection value does nothing. A value containing "1" leads to the scan
        // screen for a result, and any other value leads to the code scanner.
        if (null != data.getConnection()) {
            if (data.getConnection().contains("1")) {// 扫描设备
                Intent intent = new Intent(this, DeviceScanActivity.class);
                // The whole device bean is passed under "data" for the scan screen to read.
                intent.putExtra("data", data);
                startActivityForResult(intent, REQUEST_CODE_SCAN);
            } else {// 扫码
                PermissionHelper
                        .INSTANCE
                        .requestPermissions(this,
                                Collections.singletonList(Manifest.permission.CAMERA),
                                getString(R.string.scan_it),
                                (b, list, list1) -> {
                                    // Navigation happens only if the camera permission was
                                    // granted; a refusal is silently ignored.
                                    if (b) {
                                        ARouter.getInstance().build("/home/scan").navigation();
                                    }
                                    return Unit.INSTANCE;
                                });
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the scan request closes this screen; any other result leaves it
        // open for another choice.
        if (requestCode == REQUEST_CODE_SCAN && resultCode == RESULT_OK) {
            finish();
        }
    }
}
