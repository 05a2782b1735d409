/*
 * Shows the detail page of one content item. initData reads an id from the intent, fetches the
 * item as JSON, fills the header views, loads the item's page into the WebView, starts looping
 * background music, and then fetches related recommendations into the list once. The like and
 * favorite buttons send a POST or a DELETE depending on the current flag, and on success reload
 * the detail so counts and icons come from the server again. The flags isLoad, isPrepared, isPlay
 * and isNull gate music and page loading across reloads. isSendMsg makes onDestroy post an
 * EventInformation once any change has succeeded.
 */
package com.tordania.activity.information;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.activity.login.LoginActivity;
import com.tordania.adapter.information.InformationAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.event.EventInformation;
import com.tordania.bean.home.message.PushBean;
import com.tordania.bean.information.InformationInfoBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.dao.DBUtil;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ShareUtil;
import com.tordania.util.ToastUtil;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.actionbar.Actionbar;

import cz.msebera.android.httpclient.Header;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 资讯详情
 */

public class InformationInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener,
        BaseFrameLayout.OnAnewLoadListener{
    private Actionbar actionbar;
    private TextView nameText;
    private ListViewForScrollView listView;
    private TextView typeText;
    private TextView fromText;
    private TextView timeText;
    private WebView contentText;
    private ImageView musicBtn;
    private MediaPlayer mediaPlayer;
    /**
     * True while music should be playing. Set in onPrepared, flipped by the music button, and read
     * by onResume to restart playback; it is false until the player is prepared, so onResume never
     * starts an unprepared player.
     */
    private boolean isPlay=false;
    /**
     * Set when the detail has no background music URL; the music button then does nothing.
     */
    private boolean isNull=false;
    private TextView likeCountText;
    private TextView collCountText;
    private ImageButton likeBtn;
    private ImageButton collBtn;
    /**
     * Backing list shared with the adapter. loadRecommend appends to it only while it is empty, so
     * it is filled at most once per screen.
     */
    private List<InformationListBean.ItemsEntity> list;
    private InformationAdapter adapter;
    private ShareUtil shareUtil;
    private String infoId;
    private InformationInfoBean infoBean;
    private ProgressBar progressBar;
    /**
     * Becomes true after any like or favorite change the server accepts; onDestroy uses it to
     * decide whether to post EventInformation.
     */
    private boolean isSendMsg=false;
    private ImageView infoImage;
    /**
     * True after the first successful detail load (also set in onPrepared). Later reloads skip
     * restarting the music and reloading the WebView and only refresh the texts and icons.
     */
    private boolean isLoad=false;
    /**
     * The music button is ignored until onPrepared has run, because pausing or starting before
     * preparation would act on an unready player.
     */
    private boolean isPrepared=false;

    @Override
    protected int setContentView() {
        return R.layout.activity_information_info;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        nameText = (TextView) findViewById(R.id.info_name);
        listView = (ListViewForScrollView) findViewById(R.id.listView);
        typeText = (TextView) findViewById(R.id.info_type);
        fromText = (TextView) findViewById(R.id.info_from);
        timeText = (TextView) findViewById(R.id.info_time);
        contentText = (WebView) findViewById(R.id.info_content);
        progressBar = (ProgressBar) findViewById(R.id.pro_bar);
        musicBtn = (ImageView) findViewById(R.id.music_btn);
        likeBtn = (ImageButton) findViewById(R.id.info_like_btn);
        collBtn = (ImageButton) findViewById(R.id.info_coll_btn);
        likeCountText = (TextView) findViewById(R.id.info_like_count);
        collCountText = (TextView) findViewById(R.id.info_coll_count);
        infoImage= (ImageView) findViewById(R.id.info_image);
        // One player for the whole screen; playMusic reuses it and onDestroy releases it.
        mediaPlayer=new MediaPlayer();
        shareUtil=new ShareUtil(this);
        // The inner WebChromeClient below drives progressBar from the page load progress.
        contentText.setWebChromeClient(new WebChromeClient());
        contentText.getSettings().setSupportZoom(true);
        contentText.getSettings().setBuiltInZoomControls(true);//设置支持缩放
        contentText.getSettings().setJavaScriptEnabled(true);
        // The user agent becomes "label/versionName " followed by the default string; for example,
        // label "Reader" and version "2.0" give "Reader/2.0 " plus the WebView default.
        String ua = contentText.getSettings().getUserAgentString();
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), 0);
            String versionName = packageInfo.versionName;
            String appName = (String) getPackageManager().getApplicationLabel(info);
            contentText.getSettings().setUserAgentString(appName+"/"+versionName+" "+ua);
            LogUtil.i(appName+"/"+versionName+" "+ua);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        initFocus();
    }


    /**
     * Moves focus to the title and makes the embedded list unfocusable, so the list does not take
     * the initial focus.
     */
    private void initFocus() {
        nameText.requestFocus();
        listView.setFocusable(false);
    }

    @Override
    protected void initData() {
        // Must run before loadData, because loadRecommend reads list and adapter on the success
        // path.
        initListData();
        // A missing or empty id makes loadData set state 1 without sending a request.
        infoId=getIntent().getStringExtra("id");
        PushBean pushBean= (PushBean) getIntent().getSerializableExtra("pushBean");
        // Only present when the screen is opened from a push message.
        if(pushBean!=null)loadDao(pushBean);
        loadData();
    }

    /**
     * 将对应的推送消息标记为已读
     */
    private void loadDao(final PushBean pushBean) {
        // AsyncDataTask loads the rows of the "dao_msg" table. Each row with the same messageId,
        // messageType 1 and isRead 0 is set to isRead 1 and written back by its _id, so duplicate
        // unread rows are all marked.
        new AsyncDataTask(new AsyncDataTask.OnCallBack<PushBean>() {
            @Override
            public void onCallBack(List<PushBean> objects) {
                for(int i=0;i<objects.size();i++){
                    if(pushBean.getMessageId().equals(objects.get(i).getMessageId())
                            &&objects.get(i).getMessageType()==1&&objects.get(i).getIsRead()==0){
                        objects.get(i).setIsRead(1);
                        DBUtil.getInstance(InformationInfoActivity.this).update(objects.get(i),
                                objects.get(i).get_id()+"","dao_msg");
                    }
                }
            }
        }, this).execute(new String[]{"dao_msg"});
    }

    /**
     * 播放音乐
     */
    private void playMusic(String bgUrl) {
        // An empty URL only sets isNull and leaves the player idle. Otherwise reset returns the
        // player to the idle state, which setDataSource requires even if an earlier source was
        // set. prepareAsync returns at once and onPrepared starts playback later.
        try {
            if(TextUtils.isEmpty(bgUrl)){
                isNull=true;
            }else{
                mediaPlayer.reset();
                mediaPlayer.setDataSource(bgUrl);
                mediaPlayer.prepareAsync();
                // Seeking back to 0 and restarting on completion makes the track loop.
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        mediaPlayer.seekTo(0);
                        mediaPlayer.start();
                    }
                });
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        // Also sets isLoad, so a detail reload after preparation cannot restart
                        // the music.
                        isPrepared=true;
                        mediaPlayer.start();
                        isPlay=true;
                        isLoad=true;
                    }
                });
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the content request from infoId and appends userId only when logged in. For id 42 and
     * uid 7 the query ends with "&userId=7". Every outcome sets a baseFrameLayout state: 3 when
     * content is shown, 2 when the body parses but has no content, 1 on a bad code, bad JSON, a
     * network failure or a missing id.
     */
    private void loadData() {
        if(!TextUtils.isEmpty(infoId)) {
            String url = String.format("http://api.example:9000/discoveryapi/v1/content/%s", infoId);
            String par = "?apikey=API_KEY";
            if (AppConfig.getInstance().getIsLogin()) {
                par += "&userId=" + AppConfig.getInstance().getUserData().getUid();
            }
            url += par;
            AsyncHttpUtil.get(url, new AsyncHttpResponseHandler() {

                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        LogUtil.d("资讯详情：" + new String(responseBody));
                        // The body is parsed twice: once with org.json to read "code", then with
                        // fastjson into the bean. optInt gives 0 when "code" is absent, so such a
                        // response goes to state 1.
                        JSONObject object = new JSONObject(new String(responseBody));
                        if (object.optInt("code") == 200) {
                            infoBean = JSON.parseObject(new String(responseBody), InformationInfoBean.class);
                            if(infoBean!=null&&infoBean.getContent()!=null){
                                // Only the first successful load starts the music and the WebView;
                                // reloads after like or favorite only refresh the fields below.
                                if (!isLoad) {
                                    playMusic(infoBean.getContent().getBgMusicUrl());
                                    contentText.loadUrl(infoBean.getContent().getContentUrl());
                                    isLoad=true;
                                }
                                baseFrameLayout.setState(3);
                                //加载信息
                                nameText.setText(infoBean.getContent().getTitle());
                                String source=infoBean.getContent().getSource();
                                // An empty source shows "未知来源" (unknown source); an empty author
                                // below shows "未知作者" (unknown author).
                                typeText.setText(TextUtils.isEmpty(source)?"未知来源":source);
                                timeText.setText(infoBean.getContent().getPublishDate());
                                String funtor=infoBean.getContent().getAuthor();
                                fromText.setText(TextUtils.isEmpty(funtor)?"未知作者":funtor);
                                PApplication.downloadImage(infoBean.getContent().getListImage(),infoImage);
                                // Counts get a unit suffix, for example 5 praises show "5赞" and 3
                                // favorites show "3收藏".
                                likeCountText.setText(infoBean.getContent().getPraises()+"赞");
                                collCountText.setText(infoBean.getContent().getFavorites()+"收藏");
                                // isFavorite 0 shows the gray count and the not-collected icon;
                                // any other value shows the highlighted pair. isPraised below
                                // follows the same rule.
                                if(infoBean.getContent().getIsFavorite()==0){
                                    collCountText.setTextColor(getResources().getColor(R.color.gray_999999));
                                    collBtn.setBackgroundResource(R.mipmap.ic_zx_info_no_coll);
                                }else{
                                    collCountText.setTextColor(getResources().getColor(R.color.actionbar_color));
                                    collBtn.setBackgroundResource(R.mipmap.ic_zx_info_coll);
                                }

                                if(infoBean.getContent().getIsPraised()==0){
                                    likeCountText.setTextColor(getResources().getColor(R.color.gray_999999));
                                    likeBtn.setBackgroundResource(R.mipmap.ic_zx_info_no_like);
                                }else{
                                    likeCountText.setTextColor(getResources().getColor(R.color.actionbar_color));
                                    likeBtn.setBackgroundResource(R.mipmap.ic_zx_info_like);
                                }

                                // Runs on every successful load, but loadRecommend only sends a
                                // request while the list is empty.
                                loadRecommend(infoBean);
                            }else{
                                baseFrameLayout.setState(2);
                            }
                        }else{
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
        }else{
            baseFrameLayout.setState(1);
        }
    }

    /**
     * 加载相关推荐
     */
    private void loadRecommend(InformationInfoBean infoBean) {
        // The empty check keeps reloads from appending the same recommendations again. pageSize=2
        // and pageIndex=1 ask for at most two items. A failure or non-200 code leaves the list
        // empty, so the next successful reload tries again.
        if(list.isEmpty()){
            String url=String.format("http://api.example:9000/discoveryapi/v1/recommendation/%s",infoBean.getContent().getId());
            String par="?apikey=API_KEY&pageSize=2&pageIndex=1";
            url+=par;
            AsyncHttpUtil.get(url, new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    try {
                        LogUtil.d("相关推荐:" + new String(responseBody));
                        JSONObject object = new JSONObject(new String(responseBody));
                        if (object.optInt("code") == 200) {
                            InformationListBean listBean = JSON.parseObject(new String(responseBody), InformationListBean.class);
                            if (listBean != null && listBean.getItems() != null) {
                                list.addAll(listBean.getItems());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

                }
            });
        }
    }

    private void initListData() {
        list=new ArrayList<>();
        adapter=new InformationAdapter(this,list);
        listView.setAdapter(adapter);
    }

    @Override
    public void onAnewLoadListener() {
        loadData();
    }

    @Override
    protected void setListener() {
        baseFrameLayout.setListener(this);
        actionbar.setListener(this);
        likeBtn.setOnClickListener(this);
        collBtn.setOnClickListener(this);
        findViewById(R.id.like_layout).setOnClickListener(this);
        findViewById(R.id.coll_layout).setOnClickListener(this);
        // Opens a new detail screen for the tapped item and finishes this one, so this screen's
        // onDestroy releases its player and may post the event.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle=new Bundle();
                bundle.putString("id",list.get(i).getId());
                ActivitySkipUtil.skip(InformationInfoActivity.this,InformationInfoActivity.class,bundle);
                finish();
            }
        });

        musicBtn.setOnClickListener(this);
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
    public void rightOnClickListener(View v) {
        if(infoBean!=null&&infoBean.getContent()!=null){
            shareUtil.shareOrImage(infoBean.getContent().getTitle(),infoBean.getContent().getDigest(),infoBean.getContent().getContentUrl()
                    ,infoBean.getContent().getListImage());
        }
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.music_btn:
                // With no music URL, or before preparation, the tap is ignored. Otherwise it
                // toggles between pause and start and swaps the icon to match.
                if(!isNull&&isPrepared){
                    if(isPlay){
                        isPlay=false;
                        musicBtn.setImageResource(R.mipmap.ic_zx_info_no_sound);
                        mediaPlayer.pause();
                    }else{
                        isPlay=true;
                        mediaPlayer.start();
                        musicBtn.setImageResource(R.mipmap.ic_zx_info_sound);
                    }
                }
                break;
            case R.id.like_layout:
            case R.id.info_like_btn:
                like();
                break;
            case R.id.coll_layout:
            case R.id.info_coll_btn:
                coll();
                break;
        }
    }

    /**
     * When not logged in, the tap opens LoginActivity instead. Otherwise isPraised decides the
     * request: 0 sends a POST with contentId to add a thumb, any other value sends a DELETE on the
     * thumb path for this content. On code 200 it sets isSendMsg and reloads the detail, so the
     * new count and icon come from the server response. A failure only shows a toast and changes
     * no state.
     */
    private void like() {
        if(!AppConfig.getInstance().getIsLogin()){
            ActivitySkipUtil.skip(this,LoginActivity.class);
        }else{
            // 详情尚未加载完成时忽略点击
            if(infoBean==null||infoBean.getContent()==null){
                return;
            }
            if(infoBean.getContent().getIsPraised()==0){
                String url=String.format("http://api.example:9000/discoveryapi/v1/%s/thumb", AppConfig.getInstance().getUserData().getUid());
                String par="?apikey=API_KEY&contentId="+infoBean.getContent().getId();
                url+=par;
                AsyncHttpUtil.post(url, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            LogUtil.d(new String(responseBody));
                            JSONObject object = new JSONObject(new String(responseBody));
                            if (object.optInt("code") == 200) {
                                ToastUtil.showShort("已点赞");
                                isSendMsg=true;
                                loadData();
                            } else {
                                ToastUtil.showShort("点赞失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort("点赞失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ToastUtil.showShort("点赞失败");
                    }
                });
            }else{
                String url=String.format("http://api.example:9000/discoveryapi/v1/%s/thumb/%s", AppConfig.getInstance().getUserData().getUid(),infoBean.getContent().getId());
                String par="?apikey=API_KEY";
                url+=par;
                AsyncHttpUtil.delete(url, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            LogUtil.d(new String(responseBody));
                            JSONObject object = new JSONObject(new String(responseBody));
                            if (object.optInt("code") == 200) {
                                ToastUtil.showShort("取消点赞");
                                isSendMsg=true;
                                loadData();
                            } else {
                                ToastUtil.showShort("取消点赞失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort("取消点赞失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ToastUtil.showShort("取消点赞失败");
                    }
                });
            }
        }
    }

    /**
     * Same flow as like, applied to favorites. isFavorite 0 sends a POST with contentId, any other
     * value sends a DELETE on the favorite path. Success sets isSendMsg and reloads the detail; a
     * non-200 code, bad JSON or a network failure only shows a toast.
     */
    private void coll() {
        if(!AppConfig.getInstance().getIsLogin()){
            ActivitySkipUtil.skip(this,LoginActivity.class);
        }else{
            // 详情尚未加载完成时忽略点击
            if(infoBean==null||infoBean.getContent()==null){
                return;
            }
            if(infoBean.getContent().getIsFavorite()==0){
                String url=String.format("http://api.example:9000/discoveryapi/v1/%s/favorite", AppConfig.getInstance().getUserData().getUid());
                String par="?apikey=API_KEY&contentId="+infoBean.getContent().getId();
                url+=par;
                AsyncHttpUtil.post(url, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            JSONObject object = new JSONObject(new String(responseBody));
                            if (object.optInt("code") == 200) {
                                ToastUtil.showShort("收藏成功");
                                isSendMsg=true;
                                loadData();
                            } else {
                                ToastUtil.showShort("收藏失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort("收藏失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ToastUtil.showShort("收藏失败");
                    }
                });
            }else{
                String url=String.format("http://api.example:9000/discoveryapi/v1/%s/favorite/%s", AppConfig.getInstance().getUserData().getUid(),infoBean.getContent().getId());
                String par="?apikey=API_KEY";
                url+=par;
                AsyncHttpUtil.delete(url, new AsyncHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            JSONObject object = new JSONObject(new String(responseBody));
                            if (object.optInt("code") == 200) {
                                ToastUtil.showShort("取消收藏");
                                isSendMsg=true;
                                loadData();
                            } else {
                                ToastUtil.showShort("取消收藏失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort("取消收藏失败");
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                        ToastUtil.showShort("取消收藏失败");
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        // Pausing music that is playing sets isPlay, so onResume restarts it. If the user had
        // paused it, isPlay is already false and playback stays paused after resume.
        if(mediaPlayer.isPlaying()){
            mediaPlayer.pause();
            isPlay=true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isPlay)mediaPlayer.start();
    }

    @Override
    protected void onDestroy() {
        // The player is reset and released here, so it cannot be used after this. The event is
        // posted only if some like or favorite change succeeded on this screen.
        mediaPlayer.reset();
        mediaPlayer.release();
        if(isSendMsg)EventBus.getDefault().post(new EventInformation());
        super.onDestroy();
    }


    /**
     * Maps page load progress onto progressBar.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar is hidden. A lower value shows it again if it was hidden, for example
            // when a new page starts loading after an earlier one finished, and sets the progress.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

    }
}
