/*
 * Shows the sport screen: an action bar and a swipe-menu list headed by walk, running and riding
 * text views. initData runs two setup steps in order. It first inflates the drop-down menu,
 * registers it with PopupManage and stores it in popupView, and then fills the list and its
 * header. The action bar's right button shows that menu; each menu item dismisses it and opens
 * either the history or the add screen. Swiping a row reveals one red item that closes the menu
 * when tapped.
 */
package com.tordania.ui.health.activity;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.health.adapter.SportAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.widget.Actionbar;
import com.tordania.widget.PopupManage;
import com.tordania.widget.swipemenulistview.SwipeMenu;
import com.tordania.widget.swipemenulistview.SwipeMenuCreator;
import com.tordania.widget.swipemenulistview.SwipeMenuItem;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class SportActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.lv)
    SwipeMenuListView mLv;

    private List<String> list;
    private SportAdapter adapter;
    /**
     * Null until initData runs. rightOnClickListener and the popup's click handler both read this
     * field.
     */
    private View popupView;//记录右上角弹出菜单
    /**
     * Keeps the header's binding holder; nothing else in this class reads it.
     */
    private ViewHolder holder;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_sport;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {

        //初始化右上角弹出菜单
        View popupViews = getPopupView(); //得到菜单视图

        // The popup wraps its content in both dimensions, and setMask(true) is applied to the
        // object createPopup returns.
        PopupManage.getInstance()
            .createPopup(popupViews, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            .setMask(true);

        initSwip();
    }

    private void initSwip() {
        // Twenty empty strings give the adapter twenty rows.
        list = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
          list.add("");
        }
        adapter = new SportAdapter(list, this);
        mLv.setAdapter(adapter);
        // Added after the adapter is set. The null data and the false flag make the header
        // unselectable, so taps on it are not reported as item clicks.
        mLv.addHeaderView(getHeadView(), null, false);

        // Tapping a menu item only closes the open menu; the true return value is passed back to
        // SwipeMenuListView.
        mLv.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            //点击菜单项后收起菜单
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                mLv.smoothCloseMenu();
                return true;
            }
        });
        // Adds one item to each menu it is given: a white title of size 14 on a red background.
        // The width is the dp_90 dimension converted to pixels and truncated; for example, at
        // density 2.75 it is 247.5, which becomes 247.
        mLv.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                //创建一个滑动组件
                SwipeMenuItem settingsItem = new SwipeMenuItem(SportActivity.this); //实例化一个按钮 添加背景和字体颜色大小

                settingsItem.setTitleColor(getResources().getColor(R.color.white));
                settingsItem.setTitle("删除");
                settingsItem.setTitleSize(14);

                settingsItem.setWidth((int) getResources().getDimension(R.dimen.dp_90)); // 设置宽度
                settingsItem.setBackground(new ColorDrawable(getResources().getColor(R.color.red_ff4747))); // 设置背景颜色

                menu.addMenuItem(settingsItem); //添加条目
            }
        });
    }

    private View getHeadView() {
        // With a null parent, the root layout params in the XML are not resolved against any
        // parent.
        View headView = LayoutInflater.from(this).inflate(R.layout.sport_head_view, null, false);
        holder = new ViewHolder(headView);
        return headView;
    }

    /**
     * Static because it needs nothing from the activity; ButterKnife.bind in the constructor fills
     * its three fields from the header view.
     */
    static class ViewHolder {
        @BindView(R.id.sport_walk_tv)
        TextView mSportWalkTv;
        @BindView(R.id.sport_running_tv)
        TextView mSportRunningTv;
        @BindView(R.id.sport_riding_tv)
        TextView mSportRidingTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 右上角弹出菜单
     */
    private View getPopupView() {
        // The inflated menu is stored in popupView before it is returned, because the dismiss
        // calls and rightOnClickListener read the field, not the return value.
        popupView = LayoutInflater.from(this)
            .inflate(R.layout.weight_menu_popup_view, null);
        // The holder is not kept. The click listeners its binding sets reference it, which keeps
        // it reachable through the view.
        new PopupViewHolder(popupView);
        return popupView;
    }

    /**
     * Not static, because onClick uses SportActivity.this and the popupView field.
     */
    class PopupViewHolder {
        @BindView(R.id.weight_popup_record_tv)
        TextView mWeightPopupRecordTv;
        @BindView(R.id.weight_popup_history_tv)
        TextView mWeightPopupHistoryTv;

        PopupViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Runs after binding, once the field is set, and replaces the history item's text from
            // the layout.
            mWeightPopupHistoryTv.setText("统计");
        }

        @OnClick({ R.id.weight_popup_history_tv, R.id.weight_popup_record_tv})
        public void onClick(View view) {
            // Both branches dismiss the popup before starting the next activity, so it is not
            // still showing when the user returns.
            switch (view.getId()) {
                case R.id.weight_popup_history_tv:
                    PopupManage.getInstance()
                        .dismiss(popupView);
                    ActivitySkipUtil.skip(SportActivity.this, SportHistoryActivity.class);
                    break;
                case R.id.weight_popup_record_tv:
                    PopupManage.getInstance()
                        .dismiss(popupView);
                    ActivitySkipUtil.skip(SportActivity.this, SportAddActivity.class);
                    break;
            }
        }
    }

    @Override
    protected void setListener() {
        // Registers this activity with the action bar; leftOnClickListener and
        // rightOnClickListener below are the handlers it implements.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void rightOnClickListener(View v) {
        // Drops the menu below the action bar with zero offsets, aligned by Gravity.RIGHT.
        PopupManage.getInstance().showAsDropDown(mActionbar,
            popupView, 0, 0, Gravity.RIGHT);
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }
}
