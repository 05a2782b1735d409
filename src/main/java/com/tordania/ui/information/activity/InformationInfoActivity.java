/*
 * Shows one content item: the "id" extra drives a GET whose result fills the header, loads the
 * article page into the WebView, starts looping background music and triggers a request for up to
 * two recommendations. Like and favorite buttons send POST or DELETE requests and then call
 * loadData again to refresh counts and icons, while the isLoad flag keeps those refreshes from
 * reloading the page or the music. When opened with a "pushBean" extra it also marks the matching
 * stored message as read. The base frame state moves between 1 on any load failure, 2 when the
 * content is missing, and 3 once the page finishes or a later refresh succeeds. On destroy the
 * player is released, and an EventInformation is posted if any like or favorite change succeeded
 * here.
 */
package com.tordania.ui.information.activity;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.event.EventInformation;
import com.tordania.bean.home.message.PushBean;
import com.tordania.bean.information.InformationInfoBean;
import com.tordania.bean.information.InformationListBean;
import com.tordania.dao.DBUtil;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseFrameLayout;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.information.adapter.InformationAdapter;
import com.tordania.ui.login.activity.LoginActivity;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncDataTask;
import com.tordania.util.LogUtil;
import com.tordania.util.ShareUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.ListViewForScrollView;
import com.tordania.widget.actionbar.Actionbar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * Acts as its own listener for the action bar (back and share), for the like, favorite and music
 * clicks, and for the base frame's retry, which simply runs loadData again.
 */
public class InformationInfoActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener, View.OnClickListener, BaseFrameLayout.OnAnewLoadListener {

    private Actionbar actionbar;//头部
    private TextView nameText, typeText, fromText, timeText, likeCountText, collCountText, releTv;//头信息
    private WebView contentWeb;//内容
    private ProgressBar progressBar;
    private ImageButton likeBtn, collBtn;
    private ImageView musicBtn, infoImage;
    private ListViewForScrollView listView;

    private InformationAdapter adapter;
    /**
     * Shared with the adapter and filled only by loadRecommend; item clicks index straight into
     * it, so its order must match the adapter's rows.
     */
    private List<InformationListBean.ItemsEntity> list;

    /**
     * Read from the "id" intent extra; when it is null or empty, loadData shows state 1 without
     * sending any request.
     */
    private String infoId;
    /**
     * Created once in initView and reused; playMusic resets it before each new source, and
     * onDestroy releases it.
     */
    private MediaPlayer mediaPlayer;
    private ShareUtil shareUtil;
    /**
     * Stays null until the first successful load, and until then like, favorite and share all do
     * nothing.
     */
    private InformationInfoBean infoBean;

    /**
     * isPlay holds the wanted playback state and is kept across pause and resume. isNull means the
     * item has no music URL. isLoad becomes true once the page is loaded. isPrepared becomes true
     * once the music is prepared. isError stops the completion loop after a player error.
     */
    private boolean isPlay = false, isNull = false, isSendMsg = false,isLoad=false,isError=false,isPrepared=false;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_information_info;
    }

    @Override
    protected void initView() {
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        releTv = (TextView) findViewById(R.id.info_rele);
        nameText = (TextView) findViewById(R.id.info_name);
        listView = (ListViewForScrollView) findViewById(R.id.listView);
        typeText = (TextView) findViewById(R.id.info_type);
        fromText = (TextView) findViewById(R.id.info_from);
        timeText = (TextView) findViewById(R.id.info_time);
        contentWeb = (WebView) findViewById(R.id.info_content);
        progressBar = (ProgressBar) findViewById(R.id.pro_bar);
        musicBtn = (ImageView) findViewById(R.id.music_btn);
        likeBtn = (ImageButton) findViewById(R.id.info_like_btn);
        collBtn = (ImageButton) findViewById(R.id.info_coll_btn);
        likeCountText = (TextView) findViewById(R.id.info_like_count);
        collCountText = (TextView) findViewById(R.id.info_coll_count);
        infoImage = (ImageView) findViewById(R.id.info_image);


        // A single player serves the whole screen, so onPause, onResume and the music button all
        // act on this one instance.
        mediaPlayer = new MediaPlayer();
        shareUtil = new ShareUtil(this);
        //初始化webview
        contentWeb.setWebChromeClient(new WebChromeClient());
        contentWeb.getSettings().setSupportZoom(true);
        contentWeb.getSettings().setBuiltInZoomControls(true);
        contentWeb.getSettings().setJavaScriptEnabled(true);//设置开启JavaScript
        contentWeb.getSettings().setUseWideViewPort(true);
        contentWeb.getSettings().setLoadWithOverviewMode(true);
        // Any SSL certificate error cancels the load instead of proceeding, so such a page never
        // reaches 100 percent and state 3 is not set by it.
        contentWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        //获取默认UA
        String userAgent = contentWeb.getSettings().getUserAgentString();
        //设置UA
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            ApplicationInfo info = getPackageManager().getApplicationInfo(getPackageName(), 0);
            String versionName = pi.versionName;
            String appName = (String) getPackageManager().getApplicationLabel(info);
            contentWeb.getSettings().setUserAgentString(appName + "/" + versionName + " " + userAgent);
            LogUtil.i(appName + "/" + versionName + " " + userAgent);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        initFocus();
    }

    /**
     * 初始化焦点问题
     */
    private void initFocus() {
        nameText.requestFocus();
        nameText.setFocusable(true);
        contentWeb.setFocusable(false);
        listView.setFocusable(false);
    }

    @Override
    protected void initData() {
        // Must run before loadData, because a successful load reaches loadRecommend, which reads
        // list and calls the adapter; it also needs the listView found in initView.
        initListData();
        infoId = getIntent().getStringExtra("id");
        final PushBean pushBean = (PushBean) getIntent().getSerializableExtra("pushBean");
        // Marking the message as read runs alongside loadData and does not affect what this screen
        // shows.
        if (pushBean != null) {
            loadDao(pushBean);
        }
        loadData();
    }

    /**
     * 更新已读消息
     *
     * @param pushBean
     */
    private void loadDao(final PushBean pushBean) {
        // The callback gets the PushBean rows the task returns for "dao_msg"; every row with the
        // same messageId, message type 1 and isRead 0 is set to 1 and written back under its own
        // _id, so duplicate rows are all updated.
        new AsyncDataTask(new AsyncDataTask.OnCallBack<PushBean>() {

            @Override
            public void onCallBack(List<PushBean> objects) {
                for (int i = 0; i < objects.size(); i++) {
                    if (pushBean.getMessageId().equals(objects.get(i).getMessageId()) && objects.get(i).getMessageType() == 1 && objects.get(i).getIsRead() == 0) {
                        objects.get(i).setIsRead(1);
                        DBUtil.getInstance(InformationInfoActivity.this).update(objects.get(i), objects.get(i).get_id() + "", "dao_msg");
                    }
                }
            }
        }, this).execute("dao_msg");

    }

    /**
     * 播放音乐
     *
     * @param url
     */
    private void playMusic(String url) {
        try {
            // With an empty URL the player is never given a source; isNull keeps the music button
            // inert and isPrepared stays false.
            if (TextUtils.isEmpty(url)) {
                isNull = true;
            } else {
                LogUtil.d("播放地址->" + url);
                // Returns the player to the idle state, the only state in which setDataSource is
                // accepted, even if it already held a source.
                mediaPlayer.reset();
                //为多媒体播放装载上数据源
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.setDataSource(url);
                // Preparation runs in the background; playback starts only from the prepared
                // listener below.
                mediaPlayer.prepareAsync();

                //监听音乐播放错误
                mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        LogUtil.d("mediaPlayer error what->" + what + ",extra->" + extra);
                        isError=true;
                        return false;
                    }
                });
                //监听循环播放音乐
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        if(!isError){
                            //将音乐重新播放的播放位置设置为初始化位置
                            mediaPlayer.seekTo(0);
                            //把声音为播放音乐资源
                            mediaPlayer.start();
                        }
                    }
                });

                // Playback starts by itself once prepared; isPlay lets onPause and onResume keep
                // it going, and isPrepared unlocks the music button.
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        isPrepared = true;
                        mediaPlayer.start();
                        isPlay = true;
                        isLoad=true;
                    }
                });
            }
        } catch (IOException e) {
            LogUtil.d("mediaPlayer IOException ->" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            LogUtil.d("mediaPlayer Exception ->" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // An empty id skips the request entirely and shows the same state 1 used for network and
        // parse failures.
        if (!TextUtils.isEmpty(infoId)) {
            String params = "?apikey=YOUR_API_KEY";
            // Only a logged-in user adds "&userId=<uid>" to the query, so the request carries no
            // user id when nobody is logged in.
            if (AppConfig.getInstance().getIsLogin()) {
                params = params + "&userId=" + AppConfig.getInstance().getUserData().getUid();
            }
            // The id is placed in the path and the query string is appended after it, giving
            // ".../content/<id>?apikey=...".
            OKHttpUtil.get(String.format("https://api.health-app.example:9000/discoveryapi/v1/content/%s", infoId) + params, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    baseFrameLayout.setState(1);
                }

                @Override
                public void onSuccess(String json) {
                    try {
                        // optInt yields 0 when "code" is missing, so such a reply counts as a
                        // failure and shows state 1, the same as any code other than 200.
                        JSONObject jo = new JSONObject(json);
                        if (jo.optInt("code") == 200) {
                            // The same JSON text is parsed a second time with fastjson into the
                            // typed bean that the header fields and the action methods read.
                            infoBean = JSON.parseObject(json, InformationInfoBean.class);
                            if (infoBean != null && infoBean.getContent() != null) {

                                // loadData also runs after every like or favorite change to
                                // refresh the counts. This guard keeps those refreshes from
                                // restarting the music and reloading the page.
                                if(!isLoad){
                                    playMusic(infoBean.getContent().getBgMusicUrl());
                                    contentWeb.loadUrl(infoBean.getContent().getContentUrl());
                                    isLoad=true;
                                } else {
                                    // The page is already loaded, so a refresh after a retry shows it again.
                                    baseFrameLayout.setState(3);
                                }
                                nameText.setText(infoBean.getContent().getTitle());
                                // Empty source or author fall back to fixed placeholder labels
                                // rather than leaving the text blank.
                                typeText.setText(TextUtils.isEmpty(infoBean.getContent().getSource()) ? "未知来源" : infoBean.getContent().getSource());
                                timeText.setText(infoBean.getContent().getPublishDate());
                                fromText.setText(TextUtils.isEmpty(infoBean.getContent().getAuthor()) ? "未知作者" : infoBean.getContent().getAuthor());

                                PApplication.downloadImage(infoBean.getContent().getListImage(), infoImage);

                                // Counts are shown as number plus label, so 12 praises read "12赞"
                                // and 3 favorites read "3收藏".
                                likeCountText.setText(infoBean.getContent().getPraises() + "赞");
                                collCountText.setText(infoBean.getContent().getFavorites() + "收藏");
                                // Only 0 means not favorited; any other value shows the
                                // highlighted color and the filled icon, and the praise check
                                // below works the same way.
                                if (infoBean.getContent().getIsFavorite() == 0) {
                                    collCountText.setTextColor(getResources().getColor(R.color.gray_999999));
                                    collBtn.setBackgroundResource(R.mipmap.ic_zx_info_no_coll);
                                } else {
                                    collCountText.setTextColor(getResources().getColor(R.color.actionbar_color));
                                    collBtn.setBackgroundResource(R.mipmap.ic_zx_info_coll);
                                }

                                if (infoBean.getContent().getIsPraised() == 0) {
                                    likeCountText.setTextColor(getResources().getColor(R.color.gray_999999));
                                    likeBtn.setBackgroundResource(R.mipmap.ic_zx_info_no_like);
                                } else {
                                    likeCountText.setTextColor(getResources().getColor(R.color.actionbar_color));
                                    likeBtn.setBackgroundResource(R.mipmap.ic_zx_info_like);
                                }
                                // Runs after every successful load, but loadRecommend sends its
                                // request only while the list is still empty.
                                loadRecommend(infoBean);
                            } else {
                                // A 200 reply without content shows state 2 instead of the failure
                                // state 1.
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
        } else {
            baseFrameLayout.setState(1);
        }
    }

    /**
     * 加载推荐资讯
     *
     * @param infoBean
     */
    private void loadRecommend(InformationInfoBean infoBean) {
        // Once the list holds items, refreshes after a like or favorite don't fetch again; if a
        // reply yields no items, the next load asks once more.
        if (list.isEmpty()) {
            // Requests page 1 with a page size of 2, so at most two recommendations are expected.
            String params = "?apikey=YOUR_API_KEY&pageSize=2&pageIndex=1";
            OKHttpUtil.get(String.format("https://api.health-app.example:9000/discoveryapi/v1/recommendation/%s", infoBean.getContent().getId()) + params, new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {

                }

                @Override
                public void onSuccess(String json) {
                    try {
                        JSONObject jo = new JSONObject(json);
                        if (jo.optInt("code") == 200) {
                            InformationListBean listBean = JSON.parseObject(json, InformationListBean.class);
                            if (listBean != null && listBean.getItems() != null) {
                                list.addAll(listBean.getItems());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs after every reply, including a non-200 code or bad JSON, hiding the
                    // list and its title while nothing has been added.
                    if (list.isEmpty()) {
                        listView.setVisibility(View.GONE);
                        releTv.setVisibility(View.GONE);
                    } else {
                        listView.setVisibility(View.VISIBLE);
                        releTv.setVisibility(View.VISIBLE);
                    }

                }
            });
        }
    }

    /**
     * 初始化数据
     */
    private void initListData() {
        // The adapter holds this same list object, so loadRecommend only adds to it and then
        // notifies the adapter.
        list = new ArrayList<>();
        adapter = new InformationAdapter(this, list);
        listView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        baseFrameLayout.setListener(this);
        actionbar.setListener(this);
        likeBtn.setOnClickListener(this);
        collBtn.setOnClickListener(this);
        // The layouts around each button route to the same handler as the buttons, so a tap
        // anywhere on them likes or favorites.
        findViewById(R.id.like_layout).setOnClickListener(this);
        findViewById(R.id.coll_layout).setOnClickListener(this);
        // The tapped item opens in a new detail screen and this one finishes, so its onDestroy
        // stops the music and may post the change event.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(i).getId());
                ActivitySkipUtil.skip(InformationInfoActivity.this, InformationInfoActivity.class, bundle);
                finish();
            }
        });
        musicBtn.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void rightOnClickListener(View v) {
        // Shares the title, digest, page URL and list image, and does nothing until a load has
        // succeeded.
        if (infoBean != null && infoBean.getContent() != null) {
            shareUtil.shareOrImage(infoBean.getContent().getTitle(), infoBean.getContent().getDigest(), infoBean.getContent().getContentUrl(), infoBean.getContent().getListImage());
        }
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_like_btn:
            case R.id.like_layout:
                like();
                break;
            case R.id.info_coll_btn:
            case R.id.coll_layout:
                coll();
                break;
            case R.id.music_btn:
                // The button toggles between pause and start and swaps its icon. With no music URL
                // it does nothing, and so does it while the music is still preparing.
                if (!isNull && isPrepared) {
                    if (isPlay) {
                        isPlay = false;
                        musicBtn.setImageResource(R.mipmap.ic_zx_info_no_sound);
                        mediaPlayer.pause();
                    } else {
                        isPlay = true;
                        mediaPlayer.start();
                        musicBtn.setImageResource(R.mipmap.ic_zx_info_sound);
                    }
                }
                break;
        }
    }

    /**
     * 点赞
     */
    private void like() {
        // A user who is not logged in is sent to LoginActivity with type 1 and a custom
        // transition, and no request is sent.
        if (!AppConfig.getInstance().getIsLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivitySkipUtil.skip(this, LoginActivity.class, bundle);
            overridePendingTransition(R.anim.activit_enter_in,R.anim.activit_exter_in);
        } else if (infoBean != null && infoBean.getContent() != null) {
            // The current isPraised value picks the action: 0 sends a POST to ".../<uid>/thumb"
            // with the contentId, anything else a DELETE to ".../<uid>/thumb/<contentId>".
            if (infoBean.getContent().getIsPraised() == 0) {
                String params = "?apikey=YOUR_API_KEY&contentId=" + infoBean.getContent().getId();
                OKHttpUtil.post(String.format("https://api.health-app.example:9000/discoveryapi/v1/%s/thumb", AppConfig.getInstance().getUserData().getUid()) + params, new OKHttpUtil.AsyncCallBack() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        ToastUtil.showShort("点赞失败");
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jo = new JSONObject(json);
                            if (jo.optInt("code") == 200) {
                                ToastUtil.showShort("已点赞");
                                // isSendMsg marks that a change succeeded, so onDestroy will post
                                // EventInformation, and loadData refreshes the count and icon
                                // without restarting the music or the page.
                                isSendMsg = true;
                                loadData();
                            } else {
                                ToastUtil.showShort("点赞失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort("点赞失败");
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                String params = "?apikey=YOUR_API_KEY";
                OKHttpUtil.delete(String.format("https://api.health-app.example:9000/discoveryapi/v1/%s/thumb/%s", AppConfig.getInstance().getUserData().getUid(), infoBean.getContent().getId()) + params, new OKHttpUtil.AsyncCallBack() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        ToastUtil.showShort("取消点赞失败");
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jo = new JSONObject(json);
                            if (jo.optInt("code") == 200) {
                                ToastUtil.showShort("取消点赞");
                                isSendMsg = true;
                                loadData();
                            } else {
                                ToastUtil.showShort("取消点赞失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort("取消点赞失败");
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    /**
     * 收藏
     */
    private void coll() {
        // Works like like() but with the favorite endpoints and the isFavorite flag.
        if (!AppConfig.getInstance().getIsLogin()) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            ActivitySkipUtil.skip(this, LoginActivity.class, bundle);
            overridePendingTransition(R.anim.activit_enter_in,R.anim.activit_exter_in);
        } else if (infoBean != null && infoBean.getContent() != null) {
            // 0 sends a POST to ".../<uid>/favorite" with the contentId; any other value sends a
            // DELETE to ".../<uid>/favorite/<contentId>".
            if (infoBean.getContent().getIsFavorite() == 0) {
                String params = "?apikey=YOUR_API_KEY&contentId=" + infoBean.getContent().getId();
                OKHttpUtil.post(String.format("https://api.health-app.example:9000/discoveryapi/v1/%s/favorite", AppConfig.getInstance().getUserData().getUid()) + params, new OKHttpUtil.AsyncCallBack() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        ToastUtil.showShort("收藏失败");
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jo = new JSONObject(json);
                            if (jo.optInt("code") == 200) {
                                ToastUtil.showShort("收藏成功");
                                // Sets the same change flag and refresh as a successful like, so
                                // the favorite count and icon update in place.
                                isSendMsg = true;
                                loadData();
                            } else {
                                ToastUtil.showShort("收藏失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort("收藏失败");
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                String params = "?apikey=YOUR_API_KEY";
                OKHttpUtil.delete(String.format("https://api.health-app.example:9000/discoveryapi/v1/%s/favorite/%s", AppConfig.getInstance().getUserData().getUid(), infoBean.getContent().getId()) + params, new OKHttpUtil.AsyncCallBack() {
                    @Override
                    public void onFailure(Request request, IOException e) {
                        ToastUtil.showShort("取消收藏失败");
                    }

                    @Override
                    public void onSuccess(String json) {
                        try {
                            JSONObject jo = new JSONObject(json);
                            if (jo.optInt("code") == 200) {
                                ToastUtil.showShort("取消收藏");
                                isSendMsg = true;
                                loadData();
                            } else {
                                ToastUtil.showShort("取消收藏失败");
                            }
                        } catch (JSONException e) {
                            ToastUtil.showShort("取消收藏失败");
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onPause() {
        // isPlay is set only when music is actually playing; after a pause from the music button,
        // isPlay is already false, so onResume leaves the music paused.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            isPlay = true;
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes whatever onPause stopped, and also starts playback if isPlay was left true by
        // the prepared listener.
        if (isPlay) {
            mediaPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // The player is reset and then released, so it can't be used after this point.
        mediaPlayer.reset();
        mediaPlayer.release();
        // The event goes out only if at least one like or favorite request succeeded while this
        // screen was open.
        if (isSendMsg) {
            EventBus.getDefault().post(new EventInformation());
        }
        super.onDestroy();
    }

    @Override
    public void onAnewLoadListener() {
        loadData();
    }

    /**
     * A public inner class that reuses the platform's class name, so its superclass is written
     * with the full android.webkit name.
     */
    public class WebChromeClient extends android.webkit.WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 percent the bar is hidden and state 3 reveals the content; lower values show
            // the bar again if it was hidden and update its progress, so a new navigation brings
            // it back.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
                baseFrameLayout.setState(3);
            } else {
                if (progressBar.getVisibility() == View.GONE)
                    progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
