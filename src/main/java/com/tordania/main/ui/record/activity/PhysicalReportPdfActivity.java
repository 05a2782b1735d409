/*
 * Shows a health report PDF: start() passes a relative path, onLoadStateChanged prefixes the
 * server base URL, and loadPdf downloads the file through PdfDownloadTask, then renders it in the
 * binding's pdfView. Loading, content and error states are switched through BaseActivity helpers
 * as the download and rendering report back. The running task is held in a field so onDestroy can
 * cancel it.
 */
package com.tordania.main.ui.record.activity;

import android.content.Context;
import android.content.Intent;

import com.tordania.common.ui.BaseActivity;
import com.tordania.main.databinding.ActivityPhysicalReportPdfBinding;

import java.io.File;

import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.tordania.base.utils.Logger;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.tordania.main.ui.record.PdfDownloadTask;
import com.tordania.common.config.ServerConfig;

public class PhysicalReportPdfActivity extends BaseActivity<ActivityPhysicalReportPdfBinding> {
    private PdfDownloadTask task;

    /**
     * The url extra is a path relative to ServerConfig's base URL, not a full address.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, PhysicalReportPdfActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public ActivityPhysicalReportPdfBinding createBinding() {
        return ActivityPhysicalReportPdfBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onLoadStateChanged() {
        showLoading("");
        String url = getIntent().getStringExtra("url");
        url = ServerConfig.INSTANCE.getBaseUrl() + url;
        loadPdf(url);
    }

    public final void loadPdf(String url) {
        // The saved file name comes from the last path segment: ".../reports/r42" becomes
        // 健康报告_r42.pdf. String.split drops trailing empty strings, so a trailing slash uses the
        // segment before it.
        String[] split = url.split("/");
        task = new PdfDownloadTask("健康报告_" + split[split.length - 1] + ".pdf");
        task.execute(url);
        task.setOnLoadPDFListener(new PdfDownloadTask.Listener() {
            @Override
            public void onProgress(Integer curPro, Integer maxPro) {
                // Values arrive in bytes; integer division floors to whole kilobytes, so 1536
                // bytes logs as 1KB.
                Logger.INSTANCE.log("PDF下载进度->curPro->" + curPro/1024 +"KB"+",maxPro->"+maxPro/1024+"KB");
            }

            @Override
            public void onError() {
                Logger.INSTANCE.e("PDF下载失败");

                // Posting to the root view's queue runs showError on the main thread, whichever
                // thread reports the failure.
                getBinding().getRoot().post(new Runnable() {
                    @Override
                    public void run() {
                        showError("");
                    }
                });
            }

            @Override
            public void onDownloaded(File file) {
                // Render settings: swipe paging, 5 units between pages, first page shown, double
                // tap off, and pages snap into place; load completion swaps the loading view for
                // the content, and a render error shows the error view.
                getBinding().pdfView
                        .fromFile(file)
                        .enableSwipe(true)
                        .spacing(5)
                        .defaultPage(0)
                        .enableDoubletap(false)
                        .enableAnnotationRendering(true)
                        .enableAntialiasing(true)
                        .pageSnap(true)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                Logger.INSTANCE.log("PDF加载完成");
                                showContent();
                            }
                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                Logger.INSTANCE.log("PDF加载异常" + t.getMessage());

                                showError("");
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {

                            }
                        })
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {

                            }
                        })
                        .load();
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (task != null) {
            // cancel(true) allows the running download to be interrupted; clearing the field drops
            // the reference to the task.
            task.cancel(true);
            task = null;
        }
        super.onDestroy();
    }
}
