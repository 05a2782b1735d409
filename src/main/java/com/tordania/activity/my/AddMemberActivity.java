/*
 * Collects a nickname, a family relation and an optional avatar, then registers the new family
 * member on the server and announces it with an EventFamily post on EventBus. initData fetches the
 * relation list and builds the relation popup from it; picking an item stores its id in
 * addFamilyBean and shows its name. The avatar comes from the camera or gallery, passes through
 * the system crop activity, and is saved to a file whose path goes into urlPath. The action bar's
 * right button uploads that file, if any, to obtain imageId, and then calls add whether the upload
 * succeeded or not; add validates the fields and posts the bean as JSON.
 */
package com.tordania.activity.my;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.tools.food.StatusAdapter;
import com.tordania.bean.event.EventFamily;
import com.tordania.bean.family.RequestAddFamilyBean;
import com.tordania.bean.my.RelationsBean;
import com.tordania.constant.Constants;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.FileUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.NetUtils;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.PopupView;
import com.tordania.widget.RoundedImageView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.loading.ZProgressHUD;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 类描述：添加家庭成员
 */
public class AddMemberActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener,
        View.OnClickListener, PopupView.OnPopDismiss {
    private Actionbar actionbar;//头布局
    private TextView addmem_relation;//选择家庭关系
    private RoundedImageView addIcon;//选择头像
    private EditText addmem_nickname;//修改昵称

    //头像
    private Button photographBtn, photoBtn, cancelBtn;
    /**
     * Request codes that onActivityResult uses to tell the gallery pick (0), camera shot (1) and
     * crop (2) results apart.
     */
    private static final int REQUESTCODE_TAKE = 1;// 请求码
    private static final int REQUESTCODE_PICK = 0;
    private static final int REQUESTCODE_CUTTING = 2;
    /**
     * Used both as the suffix of the camera output file after Constants.TIMESTAMP and as the name
     * under which FileUtil.saveFile stores the cropped bitmap.
     */
    private static final String IMAGE_FILE_NAME = "hImage.png";
    private PopupView popupView;//修改头像弹框

    //家庭成员关系
    private PopupView relationpop;
    private List<RelationsBean.RelativesBean> relationList;//家庭成员关系列表

    private ZProgressHUD progressHUD;//网络加载框
    //加载框
    private ZProgressHUD dialog;
    /**
     * Dimming view made visible whenever a popup opens and hidden by the popup buttons or
     * onPopDismiss.
     */
    private View shadowview;//遮罩层
    /**
     * Request body: the role id is set when a relation is picked, and the nickname and photo id
     * are set in add just before sending.
     */
    private RequestAddFamilyBean addFamilyBean;
    /**
     * Starts empty, so add sends an empty photo id when no avatar was uploaded or the upload's
     * code was not 200.
     */
    private String imageId = "";//头像id
    /**
     * Path of the saved cropped avatar; it stays null until setPicToView runs, and while it is
     * empty postHeadImage skips the upload.
     */
    private String urlPath;//图片路径

    @Override
    protected int setContentView() {
        return R.layout.activity_addmember;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
        actionbar = (Actionbar) findViewById(R.id.actionbar);
        addmem_relation = (TextView) findViewById(R.id.addmem_relation);
        addIcon = (RoundedImageView) findViewById(R.id.add_icon);
        addmem_nickname = (EditText) findViewById(R.id.addmem_nickname);
        dialog = new ZProgressHUD(this);
        shadowview = findViewById(R.id.view);

        // 修改头像
        popupView = new PopupView(this);
        popupView.setCustomLayout(getPopView());
        popupView.setAnimToPop(R.style.AnimationFade);

        // 家庭成员关系
        relationpop = new PopupView(this);
    }

    /**
     * Inflates the avatar source layout: btn1 takes a photo, btn2 opens the gallery, btn3 cancels,
     * and a tap on the surrounding pop_layout just dismisses the popup.
     */
    private View getPopView() {
        View view = LayoutInflater.from(this).inflate(R.layout.personal_data_pop_layout, null);
        photographBtn = (Button)view.findViewById(R.id.btn1);
        photoBtn = (Button)view.findViewById(R.id.btn2);
        cancelBtn = (Button)view.findViewById(R.id.btn3);
        photographBtn.setOnClickListener(this);
        photoBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        view.findViewById(R.id.pop_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupView.dismiss();
            }
        });
        return view;
    }

    @Override
    protected void initData() {
        // The bean must exist before the relation list arrives, because the list's item click
        // stores the role id into it.
        addFamilyBean = new RequestAddFamilyBean();
        // 选择家庭成员关系
        getRelationList();
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        addmem_relation.setOnClickListener(this);
        addIcon.setOnClickListener(this);
        // Both popups report dismissal to onPopDismiss so the shadow view is hidden however they
        // close.
        popupView.setOnPopDismiss(this);
        relationpop.setOnPopDismiss(this);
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
        // The upload runs first so that its returned id can be placed in the bean before add sends
        // it.
        postHeadImage(urlPath);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The branch is chosen by request code alone: pick and crop results continue only when
        // data is non-null, while the camera result is detected by whether its output file exists.
        switch (requestCode) {
            case REQUESTCODE_PICK:// 直接从相册获取
                if (data != null) {
                    startPhotoZoom(data.getData());
                }
                break;
            case REQUESTCODE_TAKE:// 调用相机拍照
                // Rebuilds the path takePhoto gave the camera; if TIMESTAMP is "12345", the file
                // is 12345hImage.png in the external storage root.
                File temp = new File(Environment.getExternalStorageDirectory() + "/" + Constants.TIMESTAMP + "hImage.png");
                if (!temp.exists()) {
                    LogUtil.e("File is null");
                } else {
                    temp = new File(Environment.getExternalStorageDirectory() + "/" + Constants.TIMESTAMP + "hImage.png");
                    startPhotoZoom(Uri.fromFile(temp));
                }
                break;
            case REQUESTCODE_CUTTING:// 取得裁剪后的图片
                if (data != null) {
                    setPicToView(data);
                }
                break;
        }
    }

    /**
     * 裁剪图片方法实现
     */
    public void startPhotoZoom(Uri uri) {
        // Asks the crop activity for a 1:1 aspect and a 300x300 output; with return-data true the
        // bitmap comes back in the result extras under "data", which is where setPicToView reads
        // it.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", true);
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, REQUESTCODE_CUTTING);
    }

    /**
     * 保存裁剪之后的图片数据
     */
    private void setPicToView(Intent picData) {
        // Saves the returned bitmap through FileUtil.saveFile, keeps the path for the later upload
        // and shows the bitmap in addIcon; a later crop overwrites urlPath, so only the last
        // chosen avatar is uploaded.
        Bundle extras = picData.getExtras();
        if (extras != null) {
            // 取得裁剪后的图片
            Bitmap photo = extras.getParcelable("data");
            // 获取文件路径
            urlPath = FileUtil.saveFile(IMAGE_FILE_NAME, photo);
            LogUtil.e("urlPath:" + urlPath);
            // 这里可以取得path路径，做上传用处
            addIcon.setImageBitmap(photo);
        }
    }

    /**
     * Requires a non-empty relation that is not the placeholder "请选择" and a non-empty nickname; on
     * a validation failure or with no network it dismisses the dialog that postHeadImage may have
     * shown and shows a toast instead.
     */
    private void add() {
        if (!NetUtils.isConnected(AddMemberActivity.this)) {
            dialog.dismiss();
            ToastUtil.showShort("无网络连接");
        } else {
            String relation = addmem_relation.getText().toString().trim();
            String nickname = addmem_nickname.getText().toString().trim();
            if (!StringUtil.isEmpty(relation) && !relation.equals("请选择") && !StringUtil.isEmpty(nickname)){
                // The dialog may already be showing from postHeadImage, so it is shown only when
                // it is not.
                if (!dialog.isShowing()){
                    dialog.setMessage("添加中...");
                    dialog.show();//加载框
                }
                addFamilyBean.setNickname(nickname);//昵称
                addFamilyBean.setPhotoFileId(imageId);//更换头像
                String request = "http://health-api.example:9000/" + "userapi/v1/%s/family"
                        + "?apikey=" + "YOUR_API_KEY";
                // The %s in the path is replaced by the current user's uid from AppConfig, so the
                // member is added under that user.
                String url = String.format(request, AppConfig.getInstance().getUserData().getUid());
                // The bean is serialised with the gson instance inherited from BaseActivity.
                String json = gson.toJson(addFamilyBean);
                AsyncHttpUtil.post(this, url, json, new AsyncHttpResponseHandler() {

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                        try {
                            LogUtil.d(new String(responseBody));
                            JSONObject object = new JSONObject(new String(responseBody));
                            // The outcome is decided by the body's own "code" field rather than
                            // the HTTP status: 200 is success, 403 means this family relation
                            // already exists, and any other code or an unparseable body counts as
                            // failure.
                            int code = object.optInt("code");
                            if (code == 200){
                                dialog.dismissWithSuccess("添加成功");
                                //添加成功
                                EventBus.getDefault().post(new EventFamily());
                                actionbar.postDelayed(new Runnable(){
                                    @Override
                                    public void run(){
                                        finish();
                                    }
                                }, 500L);
                            } else if (code == 403){
                                dialog.dismissWithFailure("已存在对应家人关系");
                            } else {
                                dialog.dismissWithFailure("添加失败");
                            }
                        } catch (JSONException e) {
                            dialog.dismissWithFailure("添加失败");
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                          Throwable error) {
                        // Transport or HTTP errors end the same way as a failing code.
                        dialog.dismissWithFailure("添加失败");
                    }
                });
            } else {
                dialog.dismiss();
                ToastUtil.show("昵称，家庭关系 不能为空", Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Handles three cases: with no saved avatar it goes straight to add; with no network it stops
     * after a toast and sends nothing; otherwise it uploads the file as multipart field "file" and
     * then runs add after any response, so a failed upload still adds the member with the current
     * imageId.
     */
    private void postHeadImage(String urlPath) {
        if (TextUtils.isEmpty(urlPath)){
            add();
        } else if (!NetUtils.isConnected(AddMemberActivity.this)) {
            ToastUtil.showShort("无网络连接");
        } else {
            dialog.setMessage("添加中...");
            dialog.show();
            RequestParams params = new RequestParams();
            try {
                params.put("file", new File(urlPath));
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            String param = "?" + "apikey=" + "YOUR_API_KEY" + "&serviceName=userapi"
                    + "&modelName=" + "com.ddyk.platform.user.model.UserFamilyMember" + "&key=avatar";
            AsyncHttpUtil.post("http://health-api.example:9000/" + "fileapi/v1/upload" + param, params,
                    new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                            LogUtil.d(new String(responseBody));
                            try {
                                JSONObject object = new JSONObject(new String(responseBody));
                                int code = object.optInt("code");
                                if (code == 200) {
                                    // imageId changes only on code 200, taking the top-level "id"
                                    // field of the response.
                                    imageId = object.optString("id");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            add();
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
                                              Throwable error) {
                            add();
                        }
                    });
        }
    }

    @Override
    public void onClick(View v) {
        // One handler covers the relation field, the avatar and the avatar popup's three buttons;
        // opening a popup shows the shadow view, and each popup button hides it again and
        // dismisses the popup after launching its intent.
        switch (v.getId()){
            case R.id.addmem_relation:
                // 亲属 列表
                shadowview.setVisibility(View.VISIBLE);
                // Both popups are anchored at the bottom centre of the root view.
                relationpop.showAtLocation(findViewById(R.id.addmem_rootview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            // pop
            case R.id.add_icon:
                shadowview.setVisibility(View.VISIBLE);
                popupView.showAtLocation(findViewById(R.id.addmem_rootview), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                break;
            case R.id.btn1:
                // 拍照
                takePhoto();
                shadowview.setVisibility(View.GONE);
                popupView.dismiss();
                break;
            case R.id.btn2:
                // 相册
                openPhoto();
                shadowview.setVisibility(View.GONE);
                popupView.dismiss();
                break;
            case R.id.btn3:
                // 取消
                shadowview.setVisibility(View.GONE);
                popupView.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 从相册中取图片
     */
    private void openPhoto() {
        // The picked image's uri comes back under REQUESTCODE_PICK and goes on to the crop step.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUESTCODE_PICK);
    }

    /**
     * A fresh millisecond timestamp is written to the shared Constants.TIMESTAMP before launch, so
     * each shot gets its own file name and onActivityResult can rebuild the exact output path.
     */
    private void takePhoto() {
        // 意图：用于拍照
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定调用相机拍照后照片的储存路径
        Constants.TIMESTAMP = System.currentTimeMillis() + "";
        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment
                .getExternalStorageDirectory(), Constants.TIMESTAMP + IMAGE_FILE_NAME)));
        startActivityForResult(takeIntent, REQUESTCODE_TAKE);
    }

    /**
     * 获取家庭成员关系列表
     */
    private void getRelationList(){
        // The list is reset to an empty list so it is non-null before the response arrives.
        relationList = new ArrayList<>();
        String params = "?" + "apikey=" + "YOUR_API_KEY";
        String url = "http://health-api.example:9000/" + "userapi/v1/family/relatives" + params;
        AsyncHttpUtil.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    LogUtil.d(new String(responseBody));
                    // The body is parsed twice: first with org.json to read "code", then with
                    // fastjson into RelationsBean; the popup is built only for code 200 with a
                    // non-null relatives list.
                    JSONObject object = new JSONObject(new String(responseBody));
                    int code = object.optInt("code");
                    if (code == 200){
                        RelationsBean relationsBean = JSON.parseObject(new String(responseBody), RelationsBean.class);
                        //家庭成员关系列表
                        relationList = relationsBean.getRelatives();
                        if (relationList != null){
                            View view = getLayoutInflater().inflate(R.layout.pop_relationlist, null);
                            relationpop.setCustomLayout(view);
                            relationpop.setAnimToPop(R.style.AnimationFade);
                            ListView lv = (ListView) view.findViewById(R.id.addmem_relationlist);
                            // Names are copied in the same order as relationList, so a clicked
                            // position indexes both lists.
                            final List<String> list = new ArrayList<>();
                            for (int i = 0; i < relationList.size(); i ++){
                                list.add(relationList.get(i).getName());
                            }
                            StatusAdapter adapter = new StatusAdapter(AddMemberActivity.this, list);
                            lv.setAdapter(adapter);
                            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // 家庭成员关系列表
                                    addFamilyBean.setRoleId(relationList.get(position).getId());
                                    addmem_relation.setText(list.get(position));
                                    relationpop.dismiss();
                                }
                            });
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // On failure nothing is shown, and relationpop keeps no layout.
            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    public void onPopDismiss() {
        // Runs for whichever popup closes, so the shadow view never stays visible after a
        // dismissal.
        shadowview.setVisibility(View.GONE);
    }
}
