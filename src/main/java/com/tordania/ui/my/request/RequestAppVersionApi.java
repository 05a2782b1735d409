/*
 * Asks the server for the latest app version and, when it is newer than the installed one, offers
 * an update dialog that downloads and opens the package. One shared instance comes from
 * getInstance; init(context) must run first because it creates the context, progress dialog,
 * AppUpdateUtil and loading dialog that the other methods use. getAppVersion stores the outcome in
 * AppConfig and posts a NewVersionEvent when the request completes, whether it succeeds or fails.
 * Accepting the dialog downloads on a background thread while the horizontal progress dialog is
 * shown.
 */
package com.tordania.ui.my.request;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.tordania.framework.network.BaseObserver;
import com.tordania.framework.network.RetrofitHelp;
import com.tordania.framework.network.RetrofitManager;
import com.tordania.ui.my.bean.AppVersionBean;
import com.tordania.ui.my.event.NewVersionEvent;
import com.tordania.util.AppConfig;
import com.tordania.util.AppUpdateUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.loading.ZProgressHUD;
import com.tordania.widget.dialog.UpdateDialogHelp;

import java.io.File;

import org.simple.eventbus.EventBus;

/**
 * 获取APP版本号
 */
public class RequestAppVersionApi {

    private ProgressDialog progressDialog;
    private AppUpdateUtil appUpdateUtil;
    /**
     * Set true when a request starts and false when it completes; it is not read anywhere in this
     * class.
     */
    private boolean isLoadingAppVersion;
    private ZProgressHUD loadingDialog;
    private Context context;

    /**
     * The holder class is loaded on first call, which creates the single instance lazily and once.
     */
    public static RequestAppVersionApi getInstance() {
        return AppVersionInstance.RequestAppVersionApi;
    }

    public RequestAppVersionApi init(Context context) {
        this.context = context;
        progressDialog = new ProgressDialog(context);
        // progressDialog 风格
        progressDialog
                .setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // 设置ProgressDialog 标题
        progressDialog.setTitle("正在更新...");
        //设置要显示的信息
        progressDialog.setProgressNumberFormat("%1d MB/%2d MB");
        // 是否可以按退回键取消
        progressDialog.setCancelable(false);
        appUpdateUtil = new AppUpdateUtil(progressDialog);
        loadingDialog = new ZProgressHUD(context);
        // Fills in the shared instance's fields and returns it, so callers can chain into
        // getAppVersion.
        return getInstance();
    }

    public void getAppVersion(boolean isShowDialog) {
        // While an update download is running, no request is sent and only a toast is shown.
        if (AppUpdateUtil.isUpdate) {
            ToastUtil.showShort("当前APP正在更新，请耐心等待更新完成哦");
            return;
        }
        if (isShowDialog) {
            loadingDialog.setMessage("加载中...");
            loadingDialog.show();
        }
        isLoadingAppVersion = true;
        RetrofitManager.getRetrofit2().getApiService().getAppVersion(0)
                .compose(RetrofitHelp.observableIO2Main(context))
                .subscribe(new BaseObserver<AppVersionBean>() {
                    @Override
                    public void onSuccess(AppVersionBean response) {
                        isLoadingAppVersion = false;
                        // A missing body or version counts as up to date; it returns early, so the
                        // event below is not posted twice.
                        if (response == null || response.getVersion() == null) {
                            AppConfig.getInstance().setIsNewVersion(false);
                            if (isShowDialog) {
                                loadingDialog.dismissWithSuccess("已是最新版本");
                            }
                            EventBus.getDefault().post(new NewVersionEvent());
                            return;
                        }
                        // Installed code 12 against server number 13 flags a new version and shows
                        // the dialog; a server number of 12 or lower counts as up to date.
                        if (StringUtil.getVersionCode(context) < response.getVersion().getNumber()) {
                            AppConfig.getInstance().setIsNewVersion(true);
                            if (isShowDialog) {
                                loadingDialog.dismiss();
                            }
                            showDialog(response.getVersion());
                        } else {
                            AppConfig.getInstance().setIsNewVersion(false);
                            if (isShowDialog) {
                                loadingDialog.dismissWithSuccess("已是最新版本");
                            }
                        }
                        EventBus.getDefault().post(new NewVersionEvent());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed request also clears the flag, so listeners of the event treat
                        // it as no update.
                        AppConfig.getInstance().setIsNewVersion(false);
                        EventBus.getDefault().post(new NewVersionEvent());
                        isLoadingAppVersion = false;
                        if (isShowDialog) {
                            loadingDialog.dismissWithFailure("加载失败");
                        }
                    }
                });
    }

    private void showDialog(final AppVersionBean.VersionBean bean) {
        new UpdateDialogHelp(context)
                .setUpdateDialog("发现新版本" + bean.getVersion(),
                bean.getDescription(),bean.getMandatory()==0?2:1)
                .setOnUpdateClickListener(new UpdateDialogHelp.OnUpdateClickListener() {
            @Override
            public void onOkClickListener(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                startUpdate(bean.getDownloadUrl());
            }

            @Override
            public void onCancelClickListener(DialogInterface dialogInterface) {
                // Cancelling only closes the dialog; the new-version flag in AppConfig stays true.
                dialogInterface.dismiss();
            }
        }).show();
    }

    private void startUpdate(final String downloadUrl) {
        // 显示ProgressDialog
        progressDialog.show();
        // downLoadFile returns the finished file directly, so it runs on its own thread to keep
        // the main thread free.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = appUpdateUtil.downLoadFile(downloadUrl);
                // The package is opened only when a file came back and exists; otherwise the
                // failure is just logged.
                if (file != null && file.exists()) {
                    appUpdateUtil.openFile(file, context);
                } else {
                    LogUtil.e("file=null");
                }
            }
        }).start();
    }

    private static class AppVersionInstance {
        static final RequestAppVersionApi RequestAppVersionApi = new RequestAppVersionApi();
    }
}
