/*
 * Downloads an update package over HTTP or HTTPS into Constants.APK_DIR, and openFile hands a file
 * to the system package installer. Progress first drives the ProgressDialog passed to the
 * constructor. Once the user dismisses that dialog, onDismiss sets flag, and the download loop
 * then sends percentages through handler, which updates notification 1 about every 500 ms.
 * downLoadFile does blocking network I/O, so it must run off the main thread, while this object
 * must be built on a thread with a Looper for handler to work.
 */
package com.tordania.util;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.NotificationCompat;
import android.util.Log;
import android.widget.Toast;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.constant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

/**
 * URLConnection下载
 */

public class AppUpdateUtil implements DialogInterface.OnDismissListener {
    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;
    private Notification notification;
    private ProgressDialog progressDialog;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what != 0) {
                builder.setProgress(100, msg.what, false);
                builder.setContentText("下载进度:" + msg.what + "%");
                notification = builder.build();
                notificationManager.notify(1, notification);
            }

        }
    };
    /**
     * Written on the UI thread by onDismiss and read by the download loop on the worker thread,
     * which is why it is volatile.
     */
    private volatile boolean flag = false;
    /**
     * Static and true only while downLoadFile is running; it is reset on both completion and
     * IOException.
     */
    public static boolean isUpdate = false;

    public AppUpdateUtil(ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        initNotification();
        setListener();
    }

    private void setListener() {
        progressDialog.setOnDismissListener(this);
    }

    private void initNotification() {
        notificationManager = (NotificationManager) PApplication.app.getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(PApplication.app);
        builder.setContentTitle("正在更新...")
                .setSmallIcon(R.mipmap.ic_app)
                .setLargeIcon(BitmapFactory.decodeResource(PApplication.app.getResources(), R.mipmap.ic_app))
                .setDefaults(Notification.DEFAULT_LIGHTS)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(false)
                .setContentText("下载进度:" + 0 + "%")
                .setProgress(100, 0, false);

        notification = builder.build();

    }

    public File downLoadFile(String httpUrl) {
        isUpdate = true;
        LogUtil.e("开始下载");
        // The timestamp prefix gives each download a new file name.
        String fileName = System.currentTimeMillis() + "_tordaNia.apk";
        File tmpFile = new File(Constants.APK_DIR);
        if (!tmpFile.exists()) {
            tmpFile.mkdirs();
        }
        final File file = new File(Constants.APK_DIR + "/" + fileName);
        try {
            URL url = new URL(httpUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestMethod("GET");
            // For HTTPS, an SSLContext built on tM's trust managers and the default hostname
            // verifier are installed. Any setup error is printed, and the connection keeps its own
            // defaults.
            if (conn instanceof HttpsURLConnection) {
                try {
                    SSLContext sc = SSLContext.getInstance("SSL");
                    sc.init(null, tM(), new SecureRandom());
                    SSLSocketFactory ssf = sc.getSocketFactory();
                    ((HttpsURLConnection) conn).setSSLSocketFactory(ssf);
                    ((HttpsURLConnection) conn).setHostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            conn.setDoInput(true);
            conn.connect();
            // getContentLength is -1 when the server sends no length, which makes the dialog's
            // maximum 0.
            int count = conn.getContentLength();//得到文件大小
            int curCount = 0;
            // The dialog counts whole MiB: 25,000,000 bytes gives 25,000,000 / 1024 / 1024 = 23.
            progressDialog.setMax(count / 1024 / 1024);
            int responseCode = conn.getResponseCode();
            // Only a 200 response writes the file. Any other code goes straight to the dismissal
            // below and still returns the path.
            if (responseCode == 200) {
                InputStream is = conn.getInputStream();
                FileOutputStream fos = null;
                try {
                fos = new FileOutputStream(file);
                byte buf[] = new byte[1024];
                int curRead = 0;
                long beforeTime = System.currentTimeMillis();
                while ((curRead = is.read(buf)) != -1) {
                    curCount += curRead;
                    if (flag) {
                        if (System.currentTimeMillis() - beforeTime > 500) {
                            Message message = new Message();
                            // Percent of the total length: 5,000,000 of 20,000,000 bytes gives 25.
                            message.what = (int) (((double) curCount / (double) count) * 100);
                            handler.sendMessage(message);
                            beforeTime = System.currentTimeMillis();
                        }
                    } else {
                        progressDialog.setProgress(curCount / 1024 / 1024);
                    }

                    fos.write(buf, 0, curRead);
                }
                } finally {
                    if (fos != null) {
                        fos.close();
                    }
                    is.close();
                    conn.disconnect();
                }
                LogUtil.e("下载完成");
                // Clears the progress notification only if the download had moved to the
                // background.
                if (flag) {
                    notificationManager.cancel(1);
                }
            }
            isUpdate = false;
            // Removing the listener first stops onDismiss from showing its toast and switching to
            // notification mode on normal completion.
            progressDialog.setOnDismissListener(null);
            progressDialog.dismiss();
        } catch (IOException e) {
            LogUtil.e("下载异常");
            isUpdate = false;
            // Only a timeout closes the dialog and shows a message. This is done on the current
            // activity's UI thread because this method runs on a worker thread. Other IO errors
            // only return null.
            if (e instanceof SocketTimeoutException) {
                AppManager.getAppManager().currentActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.setOnDismissListener(null);
                        progressDialog.dismiss();
                        isUpdate = false;
                        Toast.makeText(PApplication.app, "连接超时", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            e.printStackTrace();
            return null;
        }
        return file;
    }

    public void openFile(File file, Context context) {
        Log.e("OpenFile", file.getName());
        Intent intent = new Intent();
        // Needed because the given context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        ToastUtil.showShort("下载任务正在后台运行，可查看状态栏通知了解进度");
        flag = true;
    }

    // 系统默认的证书校验；失败时返回 null，SSLContext 会使用默认信任管理器
    public TrustManager[] tM() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

}
