/*
 * Shows today's water intake as a swipe list with a header that holds a cup progress view, the
 * remaining amount, the daily target and the cup size. Startup runs initList, which also inflates
 * the header and its ViewHolder, then builds the shared bottom popup, then calls loadTarget, whose
 * success chains into loadData. The fields target, cupWater and countWater carry state between
 * these network callbacks and the click handlers. A header click either opens the popup for target
 * or cup size, with the choice kept in popupType, or posts one cup through addWater. The popup's
 * OK handler passes the picked value to saveTarget, which updates the header without reloading the
 * list.
 */
package com.tordania.ui.health.fragment;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.health.activity.WaterActivity;
import com.tordania.ui.health.activity.WaterHistoryActivity;
import com.tordania.ui.health.adapter.WaterAdapter;
import com.tordania.ui.health.bean.WaterOneDayBean;
import com.tordania.health.bean.WaterTargetBean;
import com.tordania.ui.health.event.HealthDateRefreshEvent;
import com.tordania.ui.health.request.RequestHealthApi;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.DateUtils;
import com.tordania.widget.CupProgressView;
import com.tordania.widget.PopupManage;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;
import com.tordania.widget.wheel.WheelPicker;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class WaterFragment extends BaseFragment {

    @BindView(R.id.swip_lv)
    SwipeMenuListView mSwipLv;

    /**
     * Header bindings, created inside getHeadView; this stays null until initList has run, and
     * every load callback writes through it.
     */
    private ViewHolder viewHolder;
    private void initList() {
        list = new ArrayList<>();
        // The adapter keeps this exact list instance, which is why loadData clears and refills it
        // in place instead of replacing it.
        adapter = new WaterAdapter(list, getContext());
        mSwipLv.setAdapter(adapter);
        mSwipLv.addHeaderView(getHeadView(), null, false);
        // Each row's swipe menu gets one item with a white title on a red background and a fixed
        // width taken from a dimen resource.
        mSwipLv.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getContext());
                deleteItem.setTitleColor(getResources().getColor(R.color.white));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setWidth((int) getResources().getDimension(R.dimen.dp_90));
                deleteItem.setBackground(new ColorDrawable(
                        getResources().getColor(R.color.red_ff4747)));
                menu.addMenuItem(deleteItem);
            }
        });

        mSwipLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu,
                                           int index) {
                mSwipLv.smoothCloseMenu();
                return false;
            }
        });
    }

    private View getHeadView() {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(getContext()).inflate(R.layout.water_head_view, null);
        viewHolder = new ViewHolder(inflate);
        return inflate;
    }

    private List<WaterOneDayBean> list;
    private WaterAdapter adapter;

    /**
     * -1 marks that today's list has not loaded yet; loadData sets it to the summed total, and the
     * history button ignores taps while it is still -1.
     */
    private int countWater = -1;

    @Override
    protected int setContentView() {
        return R.layout.fragment_health_water;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View rootView) {

    }

    @Override
    protected void initData() {
        initList();
        // The popup is created once and reused for both edit modes; Java evaluates getPopupView()
        // first, so popupView is already assigned when setAnimationStyle reads it.
        PopupManage.getInstance().createPopup(getPopupView())
                .setAnimationStyle(R.style.PopupBottomToTopAnim, popupView)
                .setMask(true);
        loadTarget(true);
    }

    @Override
    protected void setListener() {
        ((WaterActivity) getActivity()).setListener(new WaterActivity.OnRightClickListener() {
            @Override
            public void onRightClick() {
                if (countWater <= -1) {
                    return;
                }
                ActivitySkipUtil.skip(getContext(), WaterHistoryActivity.class, target);
            }
        });
    }

    private View popupView;
    private PopupViewHolder holder;
    /**
     * Records which value the popup edits: 1 for the daily target and 2 for cup size. The header
     * click sets it before the popup is shown.
     */
    private int popupType;
    /**
     * Cup size in ml, as returned by the server or as last saved; it is both the amount addWater
     * posts and the divisor for the cups-left count.
     */
    private int cupWater;

    private View getPopupView() {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(getContext()).inflate(R.layout.health_water_popup_view, null);
        popupView = inflate;
        holder = new PopupViewHolder(inflate);

        List<String> data = new ArrayList<>();
        // Fills the wheel with 30 entries, from 0ml to 2900ml in steps of 100. The OK handler
        // strips the ml suffix to get the number back, so the labels must keep this form.
        for (int i = 0; i < 3000; i += 100) {
            data.add(i + "ml");
        }
        holder.mHealthWaterPopupPicker.setData(data);
        return inflate;
    }

    /**
     * Fetches the target and cup size and writes them into the header. With flag true it then
     * loads today's entries; otherwise it only sets base state 3. A failure sets state 1, and
     * onAnewLoadListener restarts the same chain from there.
     */
    private void loadTarget(boolean flag) {
        RequestHealthApi.getWaterTarget(this, new BaseObserver<WaterTargetBean>() {
            @Override
            public void onSuccess(WaterTargetBean bean) {
                cupWater = bean.getGlassCapacity();
                target = bean.getTarget();
                viewHolder.mCupView.setMaxProgress(target);
                viewHolder.mTargetValueTv.setText(target + "ml");
                viewHolder.mMaxValueTv.setText(cupWater + "ml");
                if (flag) {
                    loadData();
                } else {
                    baseFrameLayout.setState(3);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                baseFrameLayout.setState(1);
            }
        });
    }

    private int target;

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        loadTarget(true);
    }

    /**
     * Queries the server for today's date and rebuilds the list and totals from the reply.
     */
    private void loadData() {
        long time = System.currentTimeMillis();
        RequestHealthApi.getOneDayWaterData(this, DateUtils.getYMDByMillisecond(time), new BaseObserver<List<WaterOneDayBean>>() {
            @Override
            public void onSuccess(List<WaterOneDayBean> beanList) {
                baseFrameLayout.setState(3);
                if (!list.isEmpty()) {
                    list.clear();
                }
                // A null reply is treated as an empty day, which leaves the list cleared and the
                // total at 0.
                if (beanList != null) {
                    list.addAll(beanList);
                }
                // The total restarts from 0 on every load; for example, entries of 250 and 300
                // give countWater 550.
                countWater = 0;
                for (int i = 0; i < list.size(); i++) {
                    countWater += list.get(i).getCapacity();
                }
                viewHolder.mCupView.setProgress(countWater);
                // Example: a target of 2000, a total of 600 and a cup of 300 give againValue 1400,
                // and 1400/300 = 4 cups because integer division drops the remainder. A 0ml cup,
                // which the picker allows, shows 0 cups instead of dividing by zero.
                int againValue = target - countWater;

                viewHolder.mAgainValueTv.setText(againValue <= 0 ? "已经完成饮水目标了！"
                        : "再喝" + (cupWater > 0 ? againValue / cupWater : 0) + "杯（" + againValue + "ml）");
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int code, String msg) {
                baseFrameLayout.setState(1);
            }
        });
    }

    /**
     * 添加喝水
     */
    private void addWater() {
        // Posts one cup of cupWater ml. On success it broadcasts a HealthDateRefreshEvent so other
        // EventBus subscribers can refresh, then reloads today's list so the total and the
        // remaining text update.
        showDialog();
        RequestHealthApi.postWater(this, cupWater, new BaseObserver<String>() {
            @Override
            public void onSuccess(String strData) {
                dismissDialog();
                EventBus.getDefault().post(new HealthDateRefreshEvent(12));
                loadData();
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialogWithFailure("添加失败");
            }
        });
    }

    /**
     * 保存饮水目标
     */
    private void saveTarget(final int targetValue, final int cupWater) {
        // Sends both values together, so changing one of them resends the current value of the
        // other. The fields and the header change only after the server accepts.
        showDialog();
        RequestHealthApi.saveWaterTarget(this, targetValue, cupWater, new BaseObserver<String>() {
            @Override
            public void onSuccess(String strData) {
                dismissDialog();
                // The parameter cupWater shadows the field, hence the explicit WaterFragment.this
                // qualifiers.
                WaterFragment.this.target = targetValue;
                WaterFragment.this.cupWater = cupWater;
                viewHolder.mMaxValueTv.setText(cupWater + "ml");
                viewHolder.mTargetValueTv.setText(WaterFragment.this.target + "ml");
                viewHolder.mCupView.setMaxProgress(WaterFragment.this.target);

                // Recomputes the remaining text from the countWater already loaded, without
                // fetching the list again.
                int againValue = target - countWater;
                viewHolder.mAgainValueTv.setText(againValue <= 0 ? "已经完成饮水目标了！"
                        : "再喝" + (cupWater > 0 ? againValue / cupWater : 0) + "杯（" + againValue + "ml）");
            }

            @Override
            public void onFailure(int code, String msg) {
                dismissDialogWithFailure("设置失败");
            }
        });
    }

    class ViewHolder {

        @BindView(R.id.again_drink_water_value_tv)
        TextView mAgainValueTv;
        @BindView(R.id.cup_view)
        CupProgressView mCupView;
        @BindView(R.id.water_target_value_tv)
        TextView mTargetValueTv;
        @BindView(R.id.water_max_value_tv)
        TextView mMaxValueTv;

        /**
         * The two layouts set popupType and the popup title, then show the shared popup at the
         * bottom; the add image posts one cup.
         */
        @OnClick({R.id.water_target_value_layout, R.id.water_max_value_layout, R.id.water_add_image})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.water_target_value_layout:
                    popupType = 1;
                    holder.mHealthWaterPopupTitleTv.setText("饮水目标");
                    PopupManage.getInstance().showAtLocation(baseFrameLayout, popupView, Gravity.BOTTOM);
                    break;
                case R.id.water_max_value_layout:
                    popupType = 2;
                    holder.mHealthWaterPopupTitleTv.setText("水杯容量");
                    PopupManage.getInstance().showAtLocation(baseFrameLayout, popupView, Gravity.BOTTOM);
                    break;
                case R.id.water_add_image:
                    addWater();
                    break;
            }
        }

        ViewHolder(View inflate) {
            ButterKnife.bind(this, inflate);
        }
    }

    class PopupViewHolder {

        @BindView(R.id.health_water_popup_title_tv)
        TextView mHealthWaterPopupTitleTv;
        @BindView(R.id.health_water_popup_picker)
        WheelPicker mHealthWaterPopupPicker;

        @OnClick({R.id.health_water_popup_cancel_tv, R.id.health_water_popup_ok_tv})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.health_water_popup_cancel_tv:

                    PopupManage.getInstance().dismiss(popupView);
                    break;
                case R.id.health_water_popup_ok_tv:
                    PopupManage.getInstance().dismiss(popupView);
                    List<String> data = mHealthWaterPopupPicker.getData();
                    // Reads the label at the wheel's current position and strips "ml", so 1500ml
                    // becomes 1500.
                    String date = data.get(mHealthWaterPopupPicker.getCurrentItemPosition()).replace(
                            "ml", "");
                    int targetValue = Integer.parseInt(date);
                    // Type 1 changes the target and keeps the cup size; any other type keeps the
                    // target and changes the cup size.
                    if (popupType == 1) {
                        saveTarget(targetValue, cupWater);
                    } else {
                        saveTarget(target, targetValue);
                    }
                    break;
            }
        }

        PopupViewHolder(View popupView) {
            ButterKnife.bind(this, popupView);
        }
    }
}
