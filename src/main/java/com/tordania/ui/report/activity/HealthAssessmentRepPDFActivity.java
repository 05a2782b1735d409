/*
 * Shows one health-assessment report as a PDF. The HealthAssessmentBean passed in the "data" extra
 * supplies the report path. When that path is empty, it is first fetched with
 * RequestHealthAssessmentApi.getAssessmentReportForPDF and stored back into the bean.
 * LoadPDFAsyncTask downloads the full address into a file named after the bean, PDFView renders
 * it, and each outcome sets a state on baseFrameLayout. onAnewLoadListener repeats the whole path,
 * and onDestroy cancels a running download.
 */
package com.tordania.ui.report.activity;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.network.BaseObserver;
import com.tordania.ui.question.bean.HealthAssessmentBean;
import com.tordania.ui.question.request.RequestHealthAssessmentApi;
import com.tordania.util.LoadPDFAsyncTask;
import com.tordania.util.LogUtil;
import com.tordania.widget.Actionbar;

import java.io.File;

/**
 * 健康评估报告
 */

public class HealthAssessmentRepPDFActivity extends BaseActivity {

    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pdf_view)
    PDFView mPdfView;

    /**
     * Read once from the intent in initData; loadData and loadPDF dereference it, and the early
     * return in initData keeps them from running when it is null.
     */
    private HealthAssessmentBean bean;
    /**
     * The latest download task, kept so onDestroy can cancel it; each loadPDF call replaces it.
     */
    private LoadPDFAsyncTask asyncTask;

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }


    @Override
    protected void initData() {
        bean = (HealthAssessmentBean) getIntent().getSerializableExtra("data");
        // Without a bean there is nothing to load, so state 2 is shown and no request is made.
        if (bean == null) {
            baseFrameLayout.setState(2);
            return;
        }
        loadData();
    }

    private void loadData() {
        String pdfUrl = bean.getPdfUrl();
        // An empty path means the bean does not yet carry the report address, so the server is
        // asked for it first.
        if (TextUtils.isEmpty(pdfUrl)) {
            RequestHealthAssessmentApi.getAssessmentReportForPDF(this, bean.getId(), new BaseObserver<String>() {
                @Override
                public void onSuccess(String reportUrl) {
                    if (TextUtils.isEmpty(reportUrl)) {
                        baseFrameLayout.setState(2);
                    } else {
                        // Storing the fetched path in the bean means a later reload through
                        // onAnewLoadListener skips the request and takes the else branch.
                        bean.setPdfUrl(reportUrl);
                        String allUrl = "https://api.example:9001" + bean.getPdfUrl();
                        loadPDF(allUrl);
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMsg) {
                    baseFrameLayout.setState(1);
                }
            });
        } else {
            String allUrl = "https://api.example:9001" + pdfUrl;
            loadPDF(allUrl);
        }
        // Logs the path as it was before any request, so it is empty whenever the server had to be
        // asked.
        LogUtil.d("pdfUrl->" + pdfUrl);
    }

    private void loadPDF(String url) {
        // The file name joins package name and id, e.g. package "A" and id "17" give "A_17.pdf",
        // so each report gets its own file.
        asyncTask = new LoadPDFAsyncTask(bean.getPackageName() + "_" + bean.getId() + ".pdf");
        asyncTask.execute(url);
        asyncTask.setOnLoadPDFListener(new LoadPDFAsyncTask.OnLoadPDFListener() {
            @Override
            public void onCompleteListener(File file) {
                // Pages scroll vertically with spacing 5 and open at page 0; only the load and
                // error callbacks change the state, while the page-change and scroll callbacks do
                // nothing.
                mPdfView.fromFile(file)
                        .enableSwipe(true)
                        .spacing(5)
                        .defaultPage(0)
                        .swipeHorizontal(false)//是否横向滚动模式
                        .enableAntialiasing(true)// improve rendering a little bit on low-res screens
                        .enableDoubletap(true)
                        .enableAnnotationRendering(true)// render annotations (such as comments, colors or forms)
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {//加载完成
                                LogUtil.d("PDF加载完成");
                                baseFrameLayout.setState(3);
                            }
                        })
                        .onError(new OnErrorListener() {
                            @Override
                            public void onError(Throwable t) {
                                LogUtil.d("PDF加载异常" + t.getMessage());
                                baseFrameLayout.setState(1);
                            }
                        })
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int pageCount) {
                                //当前第几页，一共有多少页
                            }
                        })
                        .onPageScroll(new OnPageScrollListener() {
                            @Override
                            public void onPageScrolled(int page, float positionOffset) {
                                //页码，缩放比例
                            }
                        })
                        .load();
            }

            @Override
            public void onFailureListener() {
                LogUtil.d("PDF下载失败");
                // Posting to the view runs setState on the main thread, whichever thread reports
                // the failure.
                baseFrameLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        baseFrameLayout.setState(1);
                    }
                });
            }

            @Override
            public void onProgressListener(Integer curPro, Integer maxPro) {
                // Sizes are logged in whole kilobytes by integer division, e.g. 1536 bytes shows
                // as 1KB.
                LogUtil.d("PDF下载进度->curPro->" + (curPro / 1024) + "KB,maxPro->" + (maxPro / 1024) + "KB");
            }
        });
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }

    @Override
    public void onAnewLoadListener() {
        loadData();
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_health_rep_assessment;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling with true lets the running download be interrupted so it does not go on after
        // the screen is destroyed.
        if (asyncTask != null) {
            asyncTask.cancel(true);
            asyncTask = null;
        }
        super.onDestroy();
    }
}
