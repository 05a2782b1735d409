/*
 * Uploads a local image as the user's head image, then saves the new image address to the user
 * profile, as one chained request. The multipart form carries fields from a
 * RequestHeadImageFileBean, the userId as modelId, and the file itself. When the upload succeeds,
 * onSuccess edits the cached UserDataBean and issues alterUserInfo, whose Boolean result reaches
 * the caller's observer on the main thread.
 */
package com.tordania.ui.my.request;

import android.content.Context;

import com.tordania.framework.network.BaseFunction;
import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.framework.parse.BaseResponseBean;
import com.tordania.bean.UserDataBean;
import com.tordania.ui.my.bean.RequestHeadImageFileBean;
import com.tordania.ui.my.bean.UploadHeadImageBean;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;

import io.reactivex.ObservableSource;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestUploadHeadImageApi {

    public static void uploadHeadImage(Context context,String path,
                                String userId,BaseObserver<Boolean> baseObserver) {
        File file = new File(path);
        // OkHttp reads the file only when the body is written, so a bad path surfaces as a request
        // failure rather than here.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        RequestHeadImageFileBean bean = new RequestHeadImageFileBean(0);
        MultipartBody multipartBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("modelName", bean.getModelName())
                .addFormDataPart("key", bean.getKey())
                .addFormDataPart("serviceName", bean.getServiceName())
                .addFormDataPart("modelId", userId)
                .addFormDataPart("file", file.getName(), requestBody).build();

        RetrofitManager.getRetrofit2().getApiService().uploadHeadImageFile(multipartBody)
                .flatMap(new BaseFunction<UploadHeadImageBean, Boolean>() {
                    @Override
                    public ObservableSource<BaseResponseBean<Boolean>> onSuccess(BaseResponseBean<UploadHeadImageBean> bean) {
                        // The cached user object is changed in place before alterUserInfo has
                        // succeeded.
                        UserDataBean userBean = AppConfig.getInstance().getUserData();
                        // Copies id into userId so the profile update carries both fields.
                        userBean.setUserId(userBean.getId());
                        // The head image address is the fixed download path followed by the id the
                        // upload returned.
                        userBean.setHeadImgUrl("/fileapi/v1/files/download/"+bean.body.getId());
                        LogUtil.d("headImageUrl->" + userBean.getHeadImgUrl());
                        return RetrofitManager.getRetrofit2().getApiService().alterUserInfo(userBean);
                    }
                })
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(baseObserver);
    }
}
