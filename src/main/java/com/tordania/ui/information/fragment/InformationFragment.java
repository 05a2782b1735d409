/*
 * Hosts the news screen's channel tabs. It takes the channel list from the AppConfig cache, or
 * from the network when nothing is cached, chooses which channels appear as tabs, and builds one
 * InformationTypeFragment per chosen channel inside a ViewPager driven by a SlideTabView. The
 * choice is kept as positions into popList (popIndexs), which the drag grid in a slide-down panel
 * lets the user toggle. Saving rebuilds the tabs through refreshTab and persists the choice;
 * cancelling hands the grid the snapshot in popList2 and popIndexs2. initView must run before
 * initData and setListener, and the lists made by initTabData and initPopData must exist before
 * init appends to them.
 */
package com.tordania.ui.information.fragment;

import android.graphics.Color;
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
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.bean.information.SaveInformationBean;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.information.activity.InformationSearchActivity;
import com.tordania.ui.information.adapter.InformationPagerAdapter;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DisplayUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.SlideTabView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.drag.DragGridView;
import com.tordania.widget.drag.GridViewAdapter;
import com.tordania.widget.shade.ShadowProperty;
import com.tordania.widget.shade.ShadowViewHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 咨讯界面
 */

public class InformationFragment extends BaseFragment implements View.OnClickListener,Actionbar.ActionbarOnClickListener{

    private LinearLayout popLayout;
    private DragGridView popGridView;
    private TextView cancelText,saveText;
    private Actionbar actionbar;
    private SlideTabView slideTabView;
    private InformationPagerAdapter pagerAdapter;
    private List<Fragment> fragments;
    private List<String> list;
    private View shadeView;
    private RelativeLayout addBtn;
    /**
     * popList holds every channel in server order; popList2 is a copy taken at load or at the last
     * save, handed back to the grid on cancel.
     */
    private List<InformationTabBean.ItemsBean> popList,popList2;
    private ViewPager viewPager;
    private GridViewAdapter popAdapter;
    private InformationTabBean tabBean;//栏目数据
    /**
     * Positions into popList of the channels shown as tabs, kept in ascending order; popIndexs2 is
     * the matching snapshot used on cancel.
     */
    private List<Integer> popIndexs,popIndexs2;


    @Override
    protected int setContentView() {
        return R.layout.fragment_infomation;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView(View v) {
        actionbar = (Actionbar)v.findViewById(R.id.title_bar);
        slideTabView = (SlideTabView)v.findViewById(R.id.slideTabView);
        slideTabView.setBackground(R.color.white);

        addBtn = (RelativeLayout)v.findViewById(R.id.add_info);
        viewPager = (ViewPager) v.findViewById(R.id.content_viewPager);

        shadeView = v.findViewById(R.id.shade_view);
        popLayout = (LinearLayout) v.findViewById(R.id.pop_layout);
        popGridView = (DragGridView)v.findViewById(R.id.gridView);
        cancelText = (TextView) v.findViewById(R.id.cancel_text);
        saveText = (TextView) v.findViewById(R.id.save_text);
        // Draws a shadow around the add button with a three dip radius, shifted one dip to the
        // left; both values are converted from dip to pixels for the current screen.
        ShadowViewHelper.bindShadowHelper(new ShadowProperty().setShadowColor(Color.parseColor("#55000000"))
            .setShadowRadius(DisplayUtil.dip2px(getActivity(),3)).setShadowSide(1)
            .setShadowDx(-DisplayUtil.dip2px(getActivity(),1)), addBtn, -1);
    }

    @Override
    protected void initData() {
        // Order matters: the tab and grid adapters are created over empty lists first, so
        // loadNativeData, which may fill them at once from cache, finds them ready.
        initTabData();
        initPopData();
        loadNativeData();
    }

    /*
    加载本地数据栏目数据
     */
    private void loadNativeData() {
        // A cached channel list skips the network entirely; getInformationTabData stores one only
        // after a fetch that returns at least one item.
        tabBean = AppConfig.getInstance().getChannel();
        if (tabBean != null){
            // The frame states follow one pattern in these files: 1 on failure, 2 on an empty
            // result, 3 when content is shown.
            baseFrameLayout.setState(3);
            init(tabBean);
        }else{
            getInformationTabData();
        }
    }

    /**
     * 获取栏目数据
     */
    private void getInformationTabData(){
        OKHttpUtil.get(String.format("https://api.health-portal.example:9000/discoveryapi/v1/channel/%s", PApplication.getInformationChannelConfig()) + "?apikey=YOUR_API_KEY", new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String json) {
                try {
                    JSONObject jsonObj = new JSONObject(json);
                    // A body that parses as JSON but carries any code other than 200 is handled
                    // like a network failure.
                    if (jsonObj.optInt("code") == 200) {
                        tabBean = JSON.parseObject(json, InformationTabBean.class);
                        // Only a non-empty list is cached and shown; a missing or empty items list
                        // shows the empty state and leaves the cache unset, so the next start
                        // fetches again.
                        if(tabBean != null&&tabBean.getItems() != null && !tabBean.getItems().isEmpty()){
                            baseFrameLayout.setState(3);
                            AppConfig.getInstance().setChannel(tabBean);
                            init(tabBean);
                        }else{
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
        });
    }

    private void initTabData(){
        fragments = new ArrayList<>();
        list = new ArrayList<>();
        // The adapter shares the fragments list, so refreshTab only refills that list and calls
        // notifyDataSetChanged.
        pagerAdapter = new InformationPagerAdapter(getFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        slideTabView.setCurrColor(R.color.gray_202020);
        slideTabView.setNoCurrColor(R.color.gray_999999);
        slideTabView.setVisOffLine(false);
        slideTabView.setPaddingRight(DisplayUtil.dip2px(getActivity(),35));
        slideTabView.initTab(list, viewPager);
    }

    /**
     * 初始化弹出层列表数据
     */
    private void initPopData(){
        popList = new ArrayList<>();
        popList2 = new ArrayList<>();
        popIndexs = new ArrayList<>();
        popIndexs2 = new ArrayList<>();
        // The grid adapter is given popList and popIndexs themselves, so later changes to them
        // appear after notifyDataSetChanged.
        popAdapter = new GridViewAdapter(getActivity(),popList,popIndexs);
        popGridView.setAdapter(popAdapter);
    }

    /**
     * Builds the first selection. Every channel goes into popList. With no saved selection, the
     * first five positions are chosen; for example, seven channels give popIndexs [0,1,2,3,4].
     * Otherwise a channel is chosen when its id equals the id of any saved channel, so saved
     * channels missing from the server drop out, and the positions stay in server order.
     */
    private void init(InformationTabBean tabBean){
        List<InformationTabBean.ItemsBean> saveList = AppConfig.getInstance().getChannelData();
        for(int i=0;i<tabBean.getItems().size();i++){
            if (saveList == null || saveList.isEmpty()){
                popList.add(tabBean.getItems().get(i));
                if (i<5) {
                    list.add(tabBean.getItems().get(i).getTitle());
                    popIndexs.add(i);
                }
            }else{
                popList.add(tabBean.getItems().get(i));
                for(int k=0;k<saveList.size();k++){
                    if( saveList.get(k).getId().equals(tabBean.getItems().get(i).getId())){
                        list.add(tabBean.getItems().get(i).getTitle());
                        popIndexs.add(i);
                        break;
                    }
                }
            }
        }
        // Snapshot taken so that a cancel before the first save still has a selection to hand
        // back.
        popList2.addAll(popList);
        popIndexs2.addAll(popIndexs);
        popAdapter.notifyDataSetChanged();
        // refreshTab clears the titles filled above and rebuilds titles and pages from popIndexs.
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
                // Tapping a cell toggles that channel; removing the only remaining one is refused
                // with a toast, so a tap never leaves the selection empty.
                if(popIndexs.contains(position)){
                    if(popIndexs.size()<2){
                        ToastUtil.showShort("选择不能小于1个哦！");
                        return;
                    }
                    // The cast selects List.remove(Object), which removes the value rather than
                    // the element at that index.
                    popIndexs.remove((Integer)position);
                }else{
                    popIndexs.add(position);
                }
                // Keeps tabs in channel order whatever the tap order: [0,2] plus a tap on 1 gives
                // [0,2,1], sorted to [0,1,2].
                Collections.sort(popIndexs);//从小到大排
                popAdapter.notifyDataSetChanged();
            }
        });
        popAdapter.setOnDragListener(new GridViewAdapter.onDragListener() {
            @Override
            public void onDragListener(List<InformationTabBean.ItemsBean> noPinDaoList) {

            }
        });
        shadeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the shade only hides the panel; the grid's lists are not swapped back to
                // the snapshot.
                closeKeyBoards();
            }
        });
        baseFrameLayout.setListener(new BaseFrameLayout.OnAnewLoadListener() {
            @Override
            public void onAnewLoadListener() {
                // Retry after a failed or empty load always goes to the network, not the cache.
                getInformationTabData();
            }
        });
    }

    /**
     * 刷新所有栏目
     */
    private void refreshTab(){
        // Rebuilds the titles and one InformationTypeFragment per selected position; each page
        // receives its channel as the "bean" argument that InformationTypeFragment reads in
        // initData.
        list.clear();
        fragments.clear();
        SaveInformationBean saveInformationBean = new SaveInformationBean();
        List<InformationTabBean.ItemsBean> saveList = new ArrayList<>();
        for(int i=0;i<popIndexs.size();i++){
            saveList.add(popList.get(popIndexs.get(i)));
            list.add(popList.get(popIndexs.get(i)).getTitle());
            InformationTypeFragment fragment = new InformationTypeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("bean",popList.get(popIndexs.get(i)));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
        saveInformationBean.setItemsBeen(saveList);
        // This saved selection is what init matches ids against on the next load.
        AppConfig.getInstance().setChannelData(saveInformationBean);
        // The new state becomes the snapshot a later cancel hands back to the grid.
        popList2.clear();
        popList2.addAll(popList);
        popIndexs2.clear();
        popIndexs2.addAll(popIndexs);
        pagerAdapter.notifyDataSetChanged();
        // Keeps every tab page alive off screen; with five tabs the limit is four.
        viewPager.setOffscreenPageLimit(fragments.size()-1);
        viewPager.setCurrentItem(0);
        slideTabView.refreshTab(list);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_info:
                openKeyBoards();
                break;
            case R.id.cancel_text:
                // Cancel gives the grid adapter the lists from the last save or load, dropping
                // toggles made since the panel opened.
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

    private void openKeyBoards() {
        shadeView.setVisibility(View.VISIBLE);
        // Slides the panel from one full panel height above its place down to its resting position
        // over 200 ms.
        TranslateAnimation mShowAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        mShowAction.setDuration(200);
        popLayout.setAnimation(mShowAction);
        popLayout.setVisibility(View.VISIBLE);
    }

    private void closeKeyBoards() {
        shadeView.setVisibility(View.GONE);
        // Reverse of the open animation: the panel moves up by its own height as it is hidden.
        TranslateAnimation mHiddenAction = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        mHiddenAction.setDuration(200);
        popLayout.setAnimation(mHiddenAction);
        popLayout.setVisibility(View.GONE);
    }

    @Override
    public void rightOnClickListener(View v) {
        // The right action bar button opens the search screen.
        ActivitySkipUtil.skip(getActivity(),InformationSearchActivity.class);
    }

    @Override
    public void leftOnClickListener(View v) {
        // The left action bar button closes the host activity.
        getActivity().finish();
    }
}
