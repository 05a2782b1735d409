/*
 * Shows channels as tabs over a ViewPager and lets the user choose which channels appear through a
 * slide-down grid panel. initData first builds the empty tab, pager and grid lists and their
 * adapters. It then loads the channel list from the AppConfig cache, or from the network if
 * nothing is cached. init fills popList with every channel and popIndexs with the selected
 * positions. refreshTab turns those indices into tab titles and one InformationTypeFragment per
 * channel, persists the selection and snapshots both lists into popList2 and popIndexs2; grid taps
 * toggle indices, save runs refreshTab and cancel hands the snapshots back to the grid adapter.
 */
package com.tordania.fragment;

import com.tordania.framework.base.BaseFragment;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.activity.information.InformationSearchActivity;
import com.tordania.ui.information.adapter.InformationPagerAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.bean.information.SaveInformationBean;
import com.tordania.fragment.information.InformationTypeFragment;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.DisplayUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.widget.SlideTabView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.drag.DragGridView;
import com.tordania.widget.drag.GridViewAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link Fragment} subclass.
 */
public class InformationFragment extends BaseFragment implements View.OnClickListener,
        Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    //栏目
    private SlideTabView slideTabView;
    private RelativeLayout addBtn;
    //内容
    private ViewPager viewPager;

    /**
     * Tab titles shown by slideTabView, rebuilt from popIndexs in refreshTab.
     */
    private List<String> list;
    private InformationPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    //阴影部分
    private View shadeView;
    //栏目分类列表
    private DragGridView popGridView;
    private LinearLayout popLayout;
    private TextView cancelText;
    private TextView saveText;
    /**
     * popList holds every channel in server order; popIndexs holds the selected positions into
     * popList, kept in ascending order.
     */
    private List<InformationTabBean.ItemsBean> popList;
    private List<Integer> popIndexs;
    // 用于cancel恢复
    private List<InformationTabBean.ItemsBean> popList2;
    private List<Integer> popIndexs2;
    private GridViewAdapter popAdapter;
    private InformationTabBean tabBean;

    public InformationFragment() {
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_infomation;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView(View view) {
        actionbar = (Actionbar) view.findViewById(R.id.title_bar);
        slideTabView = (SlideTabView) view.findViewById(R.id.slideTabView);
        slideTabView.setBackground(R.color.white);
        addBtn = (RelativeLayout) view.findViewById(R.id.add_info);
        viewPager = (ViewPager) view.findViewById(R.id.content_viewPager);
        shadeView = view.findViewById(R.id.shade_view);
        popLayout = (LinearLayout) view.findViewById(R.id.pop_layout);
        popGridView = (DragGridView) view.findViewById(R.id.gridView);
        cancelText = (TextView) view.findViewById(R.id.cancel_text);
        saveText = (TextView) view.findViewById(R.id.save_text);


    }

    @Override
    protected void initData() {
        // The order matters: loadNativeData can call init synchronously, and init appends to list,
        // fragments, popList and popIndexs and notifies their adapters, so these must already
        // exist.
        initTabData();
        initPopData();
        loadNativeData();
    }

    /**
     * 加载本地缓存数据
     */
    private void loadNativeData() {
        // A cached channel list skips the network request entirely; the list is fetched only when
        // nothing is cached.
        tabBean = AppConfig.getInstance().getChannel();
        if (tabBean != null) {
            baseFrameLayout.setState(3);
            init(tabBean);

        } else {
            getInformationTabData();
        }
    }

    /**
     * 获取栏目数据
     */
    private void getInformationTabData() {
        String paramsStr = "?apikey=" + "YOUR_API_KEY";
        // The channel id from PApplication fills the URL path, and the API key is appended as a
        // query parameter.
        AsyncHttpUtil.get(String.format("http://api.example:9000/discoveryapi/v1/channel/%s", PApplication.getInformationChannelConfig()) + paramsStr, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d(new String(responseBody));
                    // The body is parsed twice: first as a JSONObject only to check code == 200 (a
                    // missing code reads as 0), then with fastjson into InformationTabBean.
                    // Malformed JSON lands in the catch and sets state 1, as a non-200 code or a
                    // network failure does.
                    JSONObject object=new JSONObject(new String(responseBody));
                    if (object.optInt("code")==200){
                        tabBean = JSON.parseObject(new String(responseBody), InformationTabBean.class);
                        // A null bean or an empty item list sets state 2; only a non-empty list is
                        // cached and shown.
                        if (tabBean != null && !(tabBean.getItems() == null || tabBean.getItems().isEmpty())) {
                            baseFrameLayout.setState(3);
                            AppConfig.getInstance().setChannel(tabBean);//缓存栏目列表
                            init(tabBean);
                        } else {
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

    private void initTabData() {
        fragments = new ArrayList<>();
        list = new ArrayList<>();
        // The pager adapter is given the fragments list itself; refreshTab clears and refills it
        // and then calls notifyDataSetChanged.
        pagerAdapter = new InformationPagerAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        slideTabView.setCurrColor(R.color.gray_202020);
        slideTabView.setNoCurrColor(R.color.gray_999999);
        slideTabView.setVisOffLine(false);
        slideTabView.setPaddingRight(DisplayUtil.dip2px(getActivity(), 35));
        slideTabView.initTab(list, viewPager);
    }

    private void initPopData() {
        popList = new ArrayList<>();
        popList2 = new ArrayList<>();
        popIndexs = new ArrayList<>();
        popIndexs2 = new ArrayList<>();
        popAdapter = new GridViewAdapter(getActivity(), popList, popIndexs);
        popGridView.setAdapter(popAdapter);
    }

    private void init(InformationTabBean tabBean) {


        List<InformationTabBean.ItemsBean> saveList = AppConfig.getInstance().getChannelData();

        for (int i = 0; i < tabBean.getItems().size(); i++) {
            // First use selects the first three channels, or fewer if the server sends fewer.
            // Otherwise a channel is selected when its id matches any saved id, and the selection
            // keeps server order rather than saved order: server A,B,C,D with saved D,B gives
            // popIndexs [1, 3] and tabs B, D.
            if (saveList == null || saveList.isEmpty()) {//首次登陆
                popList.add(tabBean.getItems().get(i));
                if (i < 3) {
                    list.add(tabBean.getItems().get(i).getTitle());
                    popIndexs.add(i);
                }

            } else {
                popList.add(tabBean.getItems().get(i));
                for (int k = 0; k < saveList.size(); k++) {
                    if (saveList.get(k).getId().equals(tabBean.getItems().get(i).getId())) {
                        list.add(tabBean.getItems().get(i).getTitle());
                        popIndexs.add(i);
                        break;
                    }

                }
            }

        }
        //添加popView相关数据
        popList2.addAll(popList);
        // refreshTab below replaces this snapshot with the same contents after saving.
        popIndexs2.addAll(popIndexs);
        popAdapter.notifyDataSetChanged();
        refreshTab();
    }


    @Override
    protected void setListener() {
        addBtn.setOnClickListener(this);
        actionbar.setListener(this);
        cancelText.setOnClickListener(this);
        saveText.setOnClickListener(this);

        popGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps toggle the tapped position. Removal is refused while only one position is
                // selected, so at least one channel always stays.
                if (popIndexs.contains(position)) {
                    if (popIndexs.size() < 2) {
                        ToastUtil.showShort("选择不能小于1个哦！");
                        return;
                    }
                    // The Integer cast makes remove delete by value; remove(int) would delete the
                    // element at that index.
                    popIndexs.remove((Integer) position);
                } else {
                    popIndexs.add(position);
                }
                // Sorting keeps the tabs in popList order whatever the tap order: with 0 selected,
                // tapping 4 and then 1 gives [0, 1, 4].
                Collections.sort(popIndexs);
                popAdapter.notifyDataSetChanged();
            }
        });
        popAdapter.setOnDragListener(new GridViewAdapter.onDragListener() {

            @Override
            public void onDragListener(List<InformationTabBean.ItemsBean> strList) {
                //排序完成后的处理
            }
        });
        // Tapping the shade closes the panel without calling refreshTab, so nothing is saved.
        shadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeKeyBoards();
            }
        });
        // The retry action always requests from the network and bypasses the cache.
        baseFrameLayout.setListener(new BaseFrameLayout.OnAnewLoadListener() {
            @Override
            public void onAnewLoadListener() {
                getInformationTabData();
            }
        });
    }

    /**
     * 保存栏目数据
     */
    private void refreshTab() {
        // Rebuilds everything from popIndexs: one tab title and one InformationTypeFragment per
        // selected position, each given its channel bean under the "bean" key. The same channels
        // are saved to AppConfig as the new selection.
        list.clear();
        fragments.clear();
        SaveInformationBean saveInformationBean = new SaveInformationBean();
        List<InformationTabBean.ItemsBean> saveList = new ArrayList<>();


        for (int i = 0; i < popIndexs.size(); i++) {
            saveList.add(popList.get(popIndexs.get(i)));
            list.add(popList.get(popIndexs.get(i)).getTitle());
            InformationTypeFragment fragment = new InformationTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean", popList.get(popIndexs.get(i)));
            fragment.setArguments(bundle);
            fragments.add(fragment);
            LogUtil.d("name:" + popList.get(popIndexs.get(i)).getTitle() + ",pos:" + i + ",id:" +
                    popList.get(popIndexs.get(i)).getId());
        }
        saveInformationBean.setItemsBeen(saveList);
        AppConfig.getInstance().setChannelData(saveInformationBean);

        popList2.clear();
        popList2.addAll(popList);
        popIndexs2.clear();
        popIndexs2.addAll(popIndexs);


        pagerAdapter.notifyDataSetChanged();
        // A limit of count - 1 keeps every page alive while paging: 5 tabs gives 4 offscreen
        // pages.
        viewPager.setOffscreenPageLimit(fragments.size() - 1);
        viewPager.setCurrentItem(0);
        slideTabView.refreshTab(list);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_info:
                openKeyBoards();
                break;
            case R.id.cancel_text:
                // Cancel hands the grid adapter the lists snapshotted at the last init or
                // refreshTab, then closes the panel without saving.
                popAdapter.setStrList(popList2);
                popAdapter.setIndex(popIndexs2);
                closeKeyBoards();
                break;
            case R.id.save_text:
                refreshTab();
                closeKeyBoards();
                break;
        }

    }

    /**
     * 展开栏目
     */
    private void openKeyBoards() {
        shadeView.setVisibility(View.VISIBLE);
        // Slides the panel in from one own height above it (Y goes from -1.0 to 0.0 of its height)
        // over 200 ms, while the shade covers the content.
        TranslateAnimation mShowAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                -1.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);
        popLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 收起栏目
     */
    private void closeKeyBoards() {
        shadeView.setVisibility(View.GONE);
        // The reverse of the open animation: Y goes from 0.0 to -1.0 of the panel height over 200
        // ms, and the shade is hidden at once.
        TranslateAnimation mHiddenAction = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF,
                0.0f, TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(200);
        popLayout.setAnimation(mHiddenAction);
        popLayout.setVisibility(View.GONE);
    }


    @Override
    public void leftOnClickListener(View v) {

    }

    @Override
    public void rightOnClickListener(View v) {
        ActivitySkipUtil.skip(getActivity(), InformationSearchActivity.class);
    }
}
