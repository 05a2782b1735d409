/*
 * Downloads a file over HTTP or HTTPS into Constants.PDF_DIR as fileName plus ".pdf", using
 * blocking I/O on the calling thread, so it has to run off the main thread, while status messages
 * are posted to the main looper as toasts. downloadFile returns the same target File whether or
 * not the download worked, so callers should check that it exists. A file that is already present
 * is not fetched again, and a failure while writing deletes the partial file.
 */
package com.tordania.util;

import android.os.Handler;
import android.os.Looper;

import com.tordania.constant.Constants;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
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

public class DownloadUtils {



    public File downloadFile(String downloadUrl, String fileName) {
        LogUtil.d("downloadUrl->"+downloadUrl+"\nfileName->"+fileName);
        File mFile = new File(Constants.PDF_DIR);
        if (!mFile.exists()) {
            mFile.mkdirs();
        }
        File pdfFile = new File(Constants.PDF_DIR + "/" + fileName + ".pdf");
        if (pdfFile.exists()) {
            toastMsg("该报告文件已经存在");
        } else {
            try {
                URL url = new URL(downloadUrl);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setReadTimeout(10000);
                httpURLConnection.setConnectTimeout(10000);
                httpURLConnection.setRequestMethod("GET");
                // For HTTPS, the socket factory comes from an SSLContext with no key managers and
                // the trust managers from tM, so the server is checked against the system's
                // default trust store.
                if(httpURLConnection instanceof HttpsURLConnection){
                    //单项认证
                    SSLContext sslContext = SSLContext.getInstance("SSL");
                    sslContext.init(null,tM(),new SecureRandom());
                    SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
                    ((HttpsURLConnection)httpURLConnection).setSSLSocketFactory(sslSocketFactory);
                }
                httpURLConnection.setDoInput(true);
                httpURLConnection.connect();
                // getContentLength is -1 when the server sends no length, and integer division
                // then logs the total as 0KB; a length of 2,048,000 bytes would log as 2000KB.
                int count = httpURLConnection.getContentLength();
                int curCount = 0;
                if (httpURLConnection.getResponseCode() == 200) {
                    toastMsg("下载任务已创建");
                    InputStream is = httpURLConnection.getInputStream();
                    FileOutputStream fos = null;
                    try {
                    fos = new FileOutputStream(pdfFile);
                    byte[] buff = new byte[1024];
                    // Reads in chunks of up to 1024 bytes until read returns -1; end of stream is
                    // the only normal exit and returns the finished file.
                    while(true) {
                        int curRead = is.read(buff);
                        if (curRead == -1) {
                            is.close();
                            fos.close();
                            httpURLConnection.disconnect();
                            toastMsg("下载完成，文件目录：" + pdfFile.getAbsolutePath());
                            return pdfFile;
                        } else {
                            curCount += curRead;
                            fos.write(buff, 0, curRead);
                            LogUtil.d("下载进度:" + curCount / 1024 + "KB/" + count / 1024 + "KB");
                        }
                    }
                    } catch (Exception e) {
                        closeQuietly(fos);
                        pdfFile.delete();
                        throw e;
                    } finally {
                        closeQuietly(is);
                        closeQuietly(fos);
                        httpURLConnection.disconnect();
                    }
                } else {
                    toastMsg("下载失败：errCode " + httpURLConnection.getResponseCode());
                }
            } catch (MalformedURLException e) {
                toastMsg("下载失败："  + e.getMessage());
                e.printStackTrace();
            } catch (IOException e) {
                toastMsg("下载失败：" + e.getMessage());
                e.printStackTrace();
            } catch (KeyManagementException e) {
                toastMsg("下载失败："  + e.getMessage());
                e.printStackTrace();
            } catch (Exception e) {
                toastMsg("下载失败："  + e.getMessage());
                e.printStackTrace();
            }

        }
        // Reached when the file already existed, the response was not 200, or an error was caught,
        // so the returned File may not exist.
        return pdfFile;
    }

    /**
     * 获取系统默认的证书信任管理器，失败时返回null（使用默认信任设置）。
     */
    public TrustManager[] tM() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void closeQuietly(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posting to the main looper lets this be called from the download thread, since toasts have
     * to be shown on the main thread.
     */
    public  void toastMsg(final String msg) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(msg);
            }
        });
    }

}
