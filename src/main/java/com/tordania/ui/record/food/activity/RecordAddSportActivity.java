/*
 * Lets the user pick sports with a time amount for each, shows the calorie total, and uploads the
 * selection. initData builds an empty tab pager and the chosen-sport list, then fetches sport
 * types and adds one RecordSportFragment tab per type. sportList, shown in the bottom ListView,
 * and hashMap, keyed by sport id, hold the same chosen items. Each add, reduce or delete ends in
 * setSportData, which recomputes the badge count and calorie text from hashMap. The OK button
 * posts every chosen sport id with its time and, on code 200, broadcasts EventRecord and closes
 * the screen.
 */
package com.tordania.ui.record.food.activity;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.anim.BadgeView;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.event.EventRecord;
import com.tordania.ui.record.food.adapter.ChooseSportAdapter;
import com.tordania.ui.record.food.bean.SportListBean;
import com.tordania.ui.record.food.bean.SportTypeBean;
import com.tordania.ui.record.food.fragment.RecordSportFragment;
import com.tordania.ui.service.bean.RequestPostServiceDataBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AnimUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DisplayUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.NumberUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.SlideTabView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class RecordAddSportActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener {

    private Actionbar actionbar;
    private SlideTabView tabView;
    private ViewPager viewPager;
    private List<String> tabList;
    private List<Fragment> fragments;
    private TextView editText;
    public BadgeView badgeView;

    private ViewPagerAdapter pagerAdapter;

    private TextView sportHotCountTv;

    private Button okBtn;

    private RoundedImageView roundImage;

    private ListView lv;

    private List<SportListBean.DataBean.ItemsBean> sportList ;

    private ChooseSportAdapter chooseSportAdapter;

    private LinearLayout chooseLayout;

    /**
     * Chosen items keyed by sport id. Its size drives the badge and its values drive the calorie
     * sum, so it must stay in step with sportList.
     */
    private HashMap<Integer,SportListBean.DataBean.ItemsBean> hashMap;

    private View viewShade;

    private TextView editTv;

    private ZProgressHUD dialog;

    @Override
    protected int setContentView() {
        return R.layout.activity_add_sport;
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        editText = (TextView) findViewById(R.id.edit);
        tabView = (SlideTabView) findViewById(R.id.tab_view);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        sportHotCountTv = (TextView) findViewById(R.id.sport_count_tv);
        sportHotCountTv.setText("消耗0大卡");
        okBtn = (Button) findViewById(R.id.ok_btn);
        badgeView = (BadgeView) findViewById(R.id.badge_view);
        // Also starts hidden; setSportData shows it once at least one sport is chosen.
        badgeView.setBadgePosition(5);
        badgeView.setVisibility(View.INVISIBLE);
        roundImage = (RoundedImageView) findViewById(R.id.round_image);
        lv = (ListView) findViewById(R.id.lv);

        chooseLayout = (LinearLayout) findViewById(R.id.sel_sport_layout);
        viewShade = findViewById(R.id.shade);
        editTv = (TextView) findViewById(R.id.edit_tv);

        dialog = new ZProgressHUD(this);
    }

    @Override
    protected void initData() {
        // Order matters: initTab creates the tab and fragment lists that setTabData appends to,
        // and initChooseData creates sportList and hashMap before any callback can touch them.
        initTab();
        initChooseData();
        loadTab();
    }

    private void loadTab(){
        // Fetches the sport types for the current user's people id; the pager stays empty until
        // this succeeds.
        OKHttpUtil.get(String.format("https://api.healthapp.example:9000/peisapi/v2/sports/type/all/%s", AppConfig.getInstance().getUserData().getPeopleId())+"?apikey=YOUR_API_KEY",new OKHttpUtil.AsyncCallBack(){

            @Override
            public void onFailure(Request request, IOException e) {
                // Every failure path sets state 1 on the base frame layout; only a code-200 reply
                // whose parsed data is non-null sets state 3.
                baseFrameLayout.setState(1);
            }

            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject ob = new JSONObject(response);

                    // The raw JSON is checked for code 200 first, and fastjson parses the full
                    // body into SportTypeBean only after that.
                    if (ob.optInt("code") == 200) {
                        SportTypeBean sportTypeBean = JSON.parseObject(response, SportTypeBean.class);
                        if (sportTypeBean != null && sportTypeBean.getData() != null) {
                            setTabData(sportTypeBean);
                            baseFrameLayout.setState(3);
                        } else {
                            baseFrameLayout.setState(1);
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

    private void initChooseData(){
        hashMap = new HashMap<>();
        sportList = new ArrayList<>();
        chooseSportAdapter = new ChooseSportAdapter(this,sportList);
        lv.setAdapter(chooseSportAdapter);
        chooseSportAdapter.setOnAddOrReduceClickListener(new ChooseSportAdapter.OnAddOrReduceClickListener() {
            @Override
            public void onAddClickListener(int i) {
                // Adding raises the time by one and recomputes hot count as value * time / 60.0,
                // for example value 6 and time 10 give 1.0. The item is put into hashMap before
                // setSportData, so setSportData takes its existing-id branch and updates in place
                // rather than appending again.
                int time = sportList.get(i).getTime()+1;
                sportList.get(i).setTime(time);
                double hotCount = sportList.get(i).getValue()*time/60.0;
                sportList.get(i).setHotCount(hotCount);
                hashMap.put(sportList.get(i).getId(), sportList.get(i));
                setSportData(sportList.get(i));
                chooseSportAdapter.notifyDataSetChanged();
            }

            @Override
            public void onReduceClickListener(int i) {
                int time = sportList.get(i).getTime()-1;
                // Reducing from 1 reaches 0, so the item leaves both hashMap and sportList instead
                // of being stored with a zero time.
                if(time>0) {
                    sportList.get(i).setTime(time);
                    double hotCount = sportList.get(i).getValue()*time/60.0;
                    sportList.get(i).setHotCount(hotCount);
                    hashMap.put(sportList.get(i).getId(), sportList.get(i));
                    setSportData(sportList.get(i));
                }else{
                    hashMap.remove(sportList.get(i).getId());
                    sportList.remove(i);
                    // The chooser panel is closed when its last item goes, since the round-image
                    // toggle refuses to open it for an empty list.
                    if(sportList.isEmpty())
                        AnimUtil.closeKeyBoards(viewShade, chooseLayout);
                    // Passing null skips the add or update step and only refreshes the badge and
                    // calorie total from the reduced hashMap.
                    setSportData(null);
                }
                chooseSportAdapter.notifyDataSetChanged();
            }
        });

        viewShade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnimUtil.closeKeyBoards(viewShade, chooseLayout);
            }
        });
    }

    private void initTab() {
        tabList = new ArrayList<>();
        fragments = new ArrayList<>();
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabView.setCurrColor(R.color.actionbar_color);
        tabView.setNoCurrColor(R.color.gray_999999);
        tabView.setVisOffLine(true);
        tabView.setPaddingRight(DisplayUtil.dip2px(this,35));
        // The tab view is bound to the still-empty tabList; setTabData fills it later and calls
        // refreshTab.
        tabView.initTab(tabList, viewPager);
    }

    private void setTabData(SportTypeBean sportTypeBean) {
        // Each type becomes one fragment, given the type bean under the key "data", and one tab
        // title, so fragments and tabList stay index-aligned.
        for (int i = 0; i < sportTypeBean.getData().size(); i++) {
            Bundle b = new Bundle();
            b.putSerializable("data", (Serializable) sportTypeBean.getData().get(i));
            RecordSportFragment fragment = new RecordSportFragment();
            fragment.setArguments(b);
            fragments.add(fragment);
            tabList.add(sportTypeBean.getData().get(i).getName());
        }
        tabView.refreshTab(tabList);
        // Needed because ViewPagerAdapter reads fragments directly and its count only changes
        // after this notification.
        pagerAdapter.notifyDataSetChanged();
    }



    private void postData(){
        // Nothing is sent for an empty selection or with no network; both cases only show a toast
        // and leave the dialog hidden.
        if(sportList.isEmpty()){
            ToastUtil.showShort("请选择要上传的数据");
            return;
        }
        if (!NetUtils.isConnected(this)) {
            ToastUtil.showShort("无网络连接");
            return;
        }
        dialog.setMessage("上传中...");
        dialog.show();

        RequestPostServiceDataBean requestPostServiceDataBean = new RequestPostServiceDataBean();
        requestPostServiceDataBean.setPeopleId(AppConfig.getInstance().getUserData().getPeopleId());
        List<RequestPostServiceDataBean.SportsBean> sports = new ArrayList<>();
        // One SportsBean per chosen item, with the time count sent as the amount; the computed hot
        // count is not sent.
        for(int i=0;i<sportList.size();i++){
            RequestPostServiceDataBean.SportsBean sportsBean = new RequestPostServiceDataBean.SportsBean();
            sportsBean.setSportId(sportList.get(i).getId());
            sportsBean.setAmount(sportList.get(i).getTime());
            sports.add(sportsBean);
        }
        requestPostServiceDataBean.setSports(sports);
        OKHttpUtil.post("https://api.healthapp.example:9000/healthapi/v1/people/data?apikey=YOUR_API_KEY", gson.toJson(requestPostServiceDataBean), new OKHttpUtil.AsyncCallBack() {
            @Override
            public void onFailure(Request request, IOException e) {
                dialog.dismissWithFailure("上传失败");
            }

            @Override
            public void onSuccess(String response) {
                try {
                    if (new JSONObject(response).optInt("code") == 200) {
                        dialog.dismissWithSuccess("上传成功");
                        EventBus.getDefault().post(new EventRecord());
                        // The 400 ms delay lets the success message show before the activity
                        // finishes.
                        okBtn.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 400);
                    } else {
                        dialog.dismissWithFailure("上传失败");
                    }
                } catch (JSONException e) {
                    dialog.dismissWithFailure("上传失败");
                    e.printStackTrace();
                }
            }
        });

    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postData();
            }
        });

        editText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivitySkipUtil.skip(RecordAddSportActivity.this,RecordSearchSportActivity.class);
            }
        });

        roundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing chosen the panel never opens; otherwise a tap toggles it based on
                // whether it is GONE.
                if(!sportList.isEmpty()) {
                    if (chooseLayout.getVisibility() == View.GONE) {
                        AnimUtil.openKeyBoards(viewShade, chooseLayout);
                    } else {
                        AnimUtil.closeKeyBoards(viewShade, chooseLayout);
                    }
                }
            }
        });

        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap turns on edit mode so the adapter can show selection; the second
                // tap deletes whatever was selected and leaves edit mode.
                if(chooseSportAdapter.isEdit){
                    editTv.setText("编辑");
                    deleteSelData();
                }else{
                    editTv.setText("删除");
                    chooseSportAdapter.isEdit = true;
                    chooseSportAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void deleteSelData(){
        List delList = new ArrayList();
        // selList holds positions into sportList. All items are collected before removal, because
        // removing by index in the loop would shift later positions, e.g. deleting 0 then 1 would
        // hit the item that started at 2.
        for(int i=0;i<chooseSportAdapter.selList.size();i++){
            delList.add(sportList.get(chooseSportAdapter.selList.get(i)));
        }
        sportList.removeAll(delList);
        for(Object t:delList){
            SportListBean.DataBean.ItemsBean  itemsBean = (SportListBean.DataBean.ItemsBean)t;
            hashMap.remove(itemsBean.getId());
        }
        // After the deletes, null makes setSportData just recompute the badge and total from what
        // is left in hashMap.
        setSportData(null);
        chooseSportAdapter.selList.clear();
        chooseSportAdapter.isEdit = false;
        chooseSportAdapter.notifyDataSetChanged();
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
    public void rightOnClickListener(View rightView) {

    }

    @Override
    public void leftOnClickListener(View leftView) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Retry from the base layout reruns only the tab request; the chosen-sport list is kept.
        loadTab();
    }



    /**
     * Merges one item into the selection, or with null only refreshes the summary. An id already
     * in hashMap has its time and hot count copied into the matching sportList entry; a new id is
     * appended. The map entry is then replaced, so the id stays unique in both collections.
     */
    public void setSportData(SportListBean.DataBean.ItemsBean bean){
        if(bean!=null){
            if(hashMap.containsKey(bean.getId())){
                for(int i=0;i<sportList.size();i++){
                    if(sportList.get(i).getId()==bean.getId()){
                        sportList.get(i).setTime(bean.getTime());
                        sportList.get(i).setHotCount(bean.getHotCount());
                        break;
                    }
                }
            }else{
                sportList.add(bean);
            }
            chooseSportAdapter.notifyDataSetChanged();
            hashMap.put(bean.getId(),bean);
        }

        // The badge shows how many distinct sports are chosen, not the sum of their times.
        int sportCount = hashMap.size();
        if(sportCount>0) {
            if(badgeView.getVisibility()!=View.VISIBLE) {
                badgeView.setVisibility(View.VISIBLE);
            }
            badgeView.setText(sportCount+"");
        }else{
            if(badgeView.getVisibility()==View.VISIBLE) {
                badgeView.setVisibility(View.INVISIBLE);
            }
        }


        double sportHotCount = 0;
        // Sums the per-item hot counts over hashMap values; keys are unboxed from Integer.
        Iterator iterator = hashMap.keySet().iterator();
        while (iterator.hasNext()){
            int key = (int)iterator.next();
            sportHotCount = sportHotCount + hashMap.get(key).getHotCount();
        }

        // total consumption scales with the user's body weight
        double consumeHotCount = sportHotCount * AppConfig.getInstance().getUserData().getWeight();
        // The total is scaled by the user's weight, e.g. a summed hot count of 1.0 at weight 50
        // gives 50.00. A zero total, from an empty selection or a zero weight, shows the unknown
        // text instead of a number.
        if(consumeHotCount>0){
            sportHotCountTv.setText("消耗热量"+ NumberUtil.formatTwoDecimal(consumeHotCount)+"大卡");
        }else{
            sportHotCountTv.setText("消耗热量未知");
        }
    }


    /**
     * Serves pages straight from the activity's fragments list, so pages appear only as setTabData
     * adds fragments and notifies the adapter.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
