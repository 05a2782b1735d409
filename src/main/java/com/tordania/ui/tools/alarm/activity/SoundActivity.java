/*
 * Lets the user pick an alarm sound from a fixed list and hands the choice back to the caller. The
 * incoming "sound" extra preselects a matching row. A tap toggles that row and clears every other
 * row. finish puts the selected name under "sound" with result code 200. Because the result is
 * attached inside finish itself, leaving through the back arrow or any other finish call returns
 * the current choice.
 */
package com.tordania.ui.tools.alarm.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.tordania.R;
import com.tordania.bean.home.tools.SoundBean;
import com.tordania.framework.base.BaseActivity;
import com.tordania.ui.tools.alarm.adapter.SoundAdapter;
import com.tordania.util.LogUtil;
import com.tordania.widget.actionbar.Actionbar;

import java.util.ArrayList;
import java.util.List;

public class SoundActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener,AdapterView.OnItemClickListener {

    private Actionbar actionbar;
    private ListView listView;
    private SoundAdapter adapter;
    private List<SoundBean> list;

    /**
     * The currently checked row, or null when none is; finish reads it.
     */
    private SoundBean soundBean;

    private String sound;

    /**
     * Display names are shown as rows and returned as they are. AlarmActivity.playMusic turns
     * spaces into underscores and maps the remaining names to asset files, so an entry added here
     * needs a matching mp3 under music/.
     */
    private String [] soundName = {"A Little Bit Of Salt","I Finally Found Someone","Happy Dinner","Late Autumn",
    "Sentimental Green","Ukkari kun no Tameni","彼岸","春之声圆舞曲","梦释然(琵琶演奏版)","暖暖",
    "情非得已","时光倒流","思念的季节","甜甜的钢琴版","听到涛声主题曲八音盒版",
    "我不愿让你一个人","小水果","夜的音乐","幽灵公主主题曲八音盒版","遇见"};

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
    protected void initData() {
        initListData();
        sound = getIntent().getStringExtra("sound");

        // An empty or default incoming sound leaves every row unchecked and soundBean null. The
        // comparison treats underscores in a row name as spaces.
        if (!TextUtils.isEmpty(sound) && !"默认".equals(sound)){
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSound().replace("_"," ").equals(sound)){
                    list.get(i).setIsChecked(1);
                    soundBean = list.get(i);
                } else {
                    list.get(i).setIsChecked(0);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    private void initListData() {
        list = new ArrayList<>();

        for (String aSoundName : soundName) {
            SoundBean bean = new SoundBean();
            bean.setSound(aSoundName);
            list.add(bean);
        }

        adapter = new SoundAdapter(this, list);
        listView.setAdapter(adapter);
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
    protected void setListener() {
        actionbar.setListener(this);

        listView.setOnItemClickListener(this);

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
        // With nothing checked, a new SoundBean is created so getSound can still be read into the
        // result.
        if (soundBean == null){
            soundBean = new SoundBean();
        }
        LogUtil.d("finish sound:*********" + soundBean.getSound() + "*********");
        Intent intent = new Intent();
        intent.putExtra("sound", soundBean.getSound());
        setResult(200, intent);
        super.finish();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        // Tapping the checked row unchecks it and clears the selection; tapping any other row
        // selects it. The loop then unchecks every other row, so at most one row is checked.
        if (list.get(i).getIsChecked() == 0) {
            list.get(i).setIsChecked(1);
            soundBean = list.get(i);
        } else {
            list.get(i).setIsChecked(0);
            soundBean = null;
        }

        for (int d = 0; d < list.size(); d++) {
            if (i != d) {
                list.get(d).setIsChecked(0);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
