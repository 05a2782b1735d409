/*
 * Presents a fixed list of twenty alarm sounds and returns the user's single choice. initListData
 * turns soundName into SoundBean rows. initData checks the row whose name equals the incoming
 * "sound" extra, and taps select or clear one row at a time. finish returns the selected bean with
 * result code 200, or an empty bean when nothing is chosen. These names are the strings
 * AlarmActivity later turns into asset file names.
 */
package com.tordania.activity.home.tools.pills;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.tools.alarm.adapter.SoundAdapter;
import com.tordania.bean.home.tools.SoundBean;
import com.tordania.util.LogUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

public class SoundActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, AdapterView.OnItemClickListener{
    private Actionbar actionbar;
    private ListView listView;
    private SoundAdapter adapter;
    private List<SoundBean> list;
    /**
     * The order here is the display order; the entries are the titles shown and returned, not file
     * names.
     */
    private String[] soundName = {"A Little Bit Of Salt", "I Finally Found Someone", "Happy Dinner",
    "Late Autumn", "Sentimental Green",  "Ukkari kun no Tameni", "彼岸", "春之声圆舞曲", "梦释然(琵琶演奏版)",
    "暖暖", "情非得已", "时光倒流", "思念的季节", "甜甜的钢琴版", "听到涛声主题曲八音盒版", "我不愿让你一个人",
    "小水果","夜的音乐","幽灵公主主题曲八音盒版","遇见"};

    /**
     * The current sound as passed in; it is read only in initData.
     */
    private String sound;
    /**
     * Holds the checked row, or null when no row is checked. finish replaces null with an empty
     * SoundBean, so the result always carries a bean.
     */
    private SoundBean soundBean;

    @Override
    protected int setContentView() {
        return R.layout.activity_sound;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);

        actionbar = (Actionbar) findViewById(R.id.actionbar);
        listView = (ListView) findViewById(R.id.listView);
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        initListData();

        sound = getIntent().getStringExtra("sound");
        // An empty value or "默认" skips pre-selection. Underscores in a row's name become spaces
        // before the compare, so an incoming "A Little Bit Of Salt" checks that row and makes it
        // the selection.
        if(!TextUtils.isEmpty(sound) && !"默认".equals(sound)){
            for(int i=0;i<list.size();i++){
                if(list.get(i).getSound().replace("_"," ").equals(sound)){
                    list.get(i).setIsChecked(1);
                    soundBean = list.get(i);
                }else{
                    list.get(i).setIsChecked(0);
                }
            }
            adapter.notifyDataSetChanged();
        }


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

    private void initListData(){
        list = new ArrayList<>();
        for(String str:soundName){
            SoundBean bean = new SoundBean();
            bean.setSound(str);
            list.add(bean);
        }
        adapter = new SoundAdapter(SoundActivity.this,list);
        listView.setAdapter(adapter);
    }

    @Override
    public void finish() {
        if(soundBean == null){
            soundBean = new SoundBean();
        }
        LogUtil.d("finish sound:*********" + soundBean.getSound() + "*********");
        Intent intent = new Intent();
        intent.putExtra("sound", soundBean);
        setResult(200, intent);
        super.finish();
    }

    @Override
    public void rightOnClickListener(View view) {

    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // Tapping an unchecked row selects it, and tapping the checked row clears the selection.
        // The loop below then unchecks every other row, so at most one row is checked at a time.
        if(list.get(position).getIsChecked() == 0){
            list.get(position).setIsChecked(1);
            soundBean = list.get(position);
        } else {
            list.get(position).setIsChecked(0);
            soundBean = null;
        }
        for(int i=0;i<list.size();i++){
            if(position != i){
                list.get(i).setIsChecked(0);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
