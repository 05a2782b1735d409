/*
 * Shows one ECG recording as a result screen: heart-rate, HRV and breath values, the user's
 * profile in an on-screen header and again in a header inside the PDF layout, and the waveform in
 * a draggable HeartView and a HeartPDFView. When the intent's type is 1 the stored samples are
 * drawn as they are. Otherwise a single-thread timer polls them one at a time into a Handler that
 * streams each one into NskAlgoSdk, and the values the SDK reports under index 9 are collected and
 * drawn two seconds after the input runs out. Share renders the PDF layout to a one-page file
 * named from the recording date and sends it through ShareSDK's WeChat platform, while preview
 * forwards the bean to EcgPreviewPDFActivity. close(), run from onDestroy, stops the timer and
 * drops the handler's pending messages.
 */
package com.tordania.ui.health.activity;

import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;

import com.alibaba.fastjson.JSONArray;
import com.neurosky.AlgoSdk.NskAlgoSdk;
import com.tordania.R;
import com.tordania.constant.Constants;
import com.tordania.framework.base.BaseActivity;
import com.tordania.health.bean.EcgResultBean;
import com.tordania.bean.UserDataBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.DateUtils;
import com.tordania.util.EcgSDKUtils;
import com.tordania.util.LogUtil;
import com.tordania.util.NumberUtil;
import com.tordania.util.ShareManage;
import com.tordania.health.widget.heart.HeartGridView;
import com.tordania.widget.heart.HeartPDFView;
import com.tordania.widget.heart.HeartView;
import com.tordania.widget.statusbar.StatusBarUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class EcgResultActivity extends BaseActivity {
    @BindView(R.id.heart_grid_view)
    HeartGridView mHeartGridView;
    @BindView(R.id.hr_tv)
    TextView mHrTv;
    @BindView(R.id.hrv_tv)
    TextView mHrvTv;
    @BindView(R.id.br_tv)
    TextView mBrTv;
    @BindView(R.id.heart_view)
    HeartView mHeartView;
    @BindView(R.id.ecg_name_tv)
    TextView mEcgNameTv;
    @BindView(R.id.ecg_sex_tv)
    TextView mEcgSexTv;
    @BindView(R.id.ecg_height_tv)
    TextView mEcgHeightTv;
    @BindView(R.id.ecg_weight_tv)
    TextView mEcgWeightTv;
    @BindView(R.id.ecg_age_tv)
    TextView mEcgAgeTv;
    @BindView(R.id.ecg_date_tv)
    TextView mEcgDateTv;
    @BindView(R.id.ecg_pdf_name_tv)
    TextView mEcgPdfNameTv;
    @BindView(R.id.ecg_pdf_sex_tv)
    TextView mEcgPdfSexTv;
    @BindView(R.id.ecg_pdf_age_tv)
    TextView mEcgPdfAgeTv;
    @BindView(R.id.ecg_pdf_height_tv)
    TextView mEcgPdfHeightTv;
    @BindView(R.id.ecg_pdf_weight_tv)
    TextView mEcgPdfWeightTv;
    @BindView(R.id.ecg_pdf_date_tv)
    TextView mEcgPdfDateTv;
    @BindView(R.id.heart_pdf_view)
    HeartPDFView mHeartPdfView;
    @BindView(R.id.heart_pdf_layout)
    LinearLayout mHeartPdfLayout;

    /**
     * Raw input samples; filled once in initData before the timer starts, then only drained by the
     * timer thread's poll.
     */
    private Queue<Float> queue;
    /**
     * Processed samples gathered from the SDK listener; it is created only when type is not 1, and
     * in that case the preview branch of onClick puts it into resultBean.
     */
    private List<Float> queueEcg;
    /**
     * A single worker thread, so successive polls never overlap; close() shuts it down and sets it
     * to null.
     */
    private ScheduledThreadPoolExecutor timer;

    private EcgResultBean resultBean;
    /**
     * Intent extra "type", default 0; 1 draws the bean's samples directly, and any other value
     * sends them through the SDK first.
     */
    private int type;

    /*** 设置全屏*/
    @Override
    public void setContentViewBefore() {
        super.setContentViewBefore();
        // Android requires requestWindowFeature before any content is added to the window, so this
        // call depends on running ahead of the layout being set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cutout mode exists from API 28; short-edges lets the fullscreen content extend into a
        // display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected boolean setStatusBarView() {
        return false;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_ecg_result;
    }

    @Override
    protected void initView() {
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.transparent));
        mHeartGridView.setScreenWaveLineTime(5f);
        mHeartView.setDrawText(true);
        mHeartView.setDragScroll(true);
        // 5 times 512 gives an x range of 2560, built from the same 5 used as the grid's screen
        // line time above.
        mHeartView.setMaxX(5f * 512);
        mHeartView.setLineWidth(6);
        mHeartView.setTextSize(12f);
        mHeartView.setTextColor(Color.parseColor("#999999"));
        timer = new ScheduledThreadPoolExecutor(1);
        queue = new LinkedList<>();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initData() {
        type = getIntent().getIntExtra("type", 0);
        resultBean = (EcgResultBean) getIntent().getSerializableExtra("data");
        // A missing bean or an empty sample list puts the frame in state 2 and leaves every text
        // view and chart unset.
        if (resultBean == null || resultBean.getEcgData() == null || resultBean.getEcgData().isEmpty()) {
            baseFrameLayout.setState(2);
            return;
        }
        mHrTv.setText("HR:" + resultBean.getHeartRate() + " BPM");
        mHrvTv.setText("HRV:" + resultBean.getHrv());
        mBrTv.setText("BR:" + resultBean.getECGBreathValue() + " 次/分");
        mEcgDateTv.setText(resultBean.getDate());

        UserDataBean data = AppConfig.getInstance().getUserData();
        mEcgNameTv.setText("姓名:" + (TextUtils.isEmpty(data.getNickname()) ? "NULL" : data.getNickname()));
        // Only the string "0" shows 男; any other sex value, null included, shows 女.
        mEcgSexTv.setText("性别:" + ("0".equals(data.getSex()) ? "男" : "女"));
        // A zero or negative height or weight shows NULL; the on-screen lines carry no unit, while
        // the PDF lines below add 厘米 and 千克.
        mEcgHeightTv.setText("身高:" + (data.getHeight() <= 0 ? "NULL" : "" + data.getHeight()));
        mEcgWeightTv.setText("体重:" + (data.getWeight() <= 0 ? "NULL" : NumberUtil.formatByDecimal(data.getWeight())));
        // The age is computed once and used for both headers, with the same NULL rule for zero or
        // negative results.
        int age = DateUtils.getAge(data.getBirthday());
        mEcgAgeTv.setText("年龄:" + (age <= 0 ? "NULL" : "" + age));

        mEcgPdfNameTv.setText("姓名:" + (TextUtils.isEmpty(data.getNickname()) ? "NULL" : data.getNickname()));
        mEcgPdfSexTv.setText("性别:" + ("0".equals(data.getSex()) ? "男" : "女"));
        mEcgPdfHeightTv.setText("身高:" + (data.getHeight() <= 0 ? "NULL" : (data.getHeight() + "厘米")));
        mEcgPdfWeightTv.setText("体重:" + (data.getWeight() <= 0 ? "NULL" : (NumberUtil.formatByDecimal(data.getWeight()) + "千克")));
        mEcgPdfAgeTv.setText("年龄:" + (age <= 0 ? "NULL" : ("" + age)));
        mEcgPdfDateTv.setText("日期:" + resultBean.getDate());

        // With type 1 both charts get the stored list and the frame goes straight to state 3; no
        // task is scheduled, so the timer stays idle until close().
        if (type == 1) {
            mHeartPdfView.setData(resultBean.getEcgData());
            mHeartView.setData(resultBean.getEcgData());
            baseFrameLayout.setState(3);
        } else {
            queueEcg = new ArrayList<>();
            // Samples are copied into the queue before startParseEcg schedules the task, so the
            // first poll already sees all of them.
            queue.addAll(resultBean.getEcgData());
            nskAlgoSdk = new NskAlgoSdk();
            EcgSDKUtils.getInstance().init(this, nskAlgoSdk);
            nskAlgoSdk.setOnECGAlgoIndexListener(new NskAlgoSdk.OnECGAlgoIndexListener() {
                @Override
                public void onECGAlgoIndex(int i, int i1) {
                    if (i == 9) {
                        queueEcg.add((float) i1);
                    }
                }
            });
            startParseEcg();
        }
    }

    private void startParseEcg() {
        // Runs every millisecond from time 0 and moves at most one sample per run, so n samples
        // take about n milliseconds, plus one final run that finds the queue empty.
        timer.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Float poll = queue.poll();
                if (poll != null) {
                    Message msg = new Message();
                    msg.obj = poll;
                    handler.sendMessage(msg);
                } else {
                    // Reads the field once so that close() setting it to null between the check
                    // and the call can't cause a NullPointerException here.
                    ScheduledThreadPoolExecutor t = timer;
                    if (t != null) {
                        // shutdown cancels this periodic task after the current run, so the
                        // empty-queue branch is reached only once.
                        t.shutdown();
                    }
                    // queueEcg is read two seconds after the last sample was handed to the
                    // handler, and outputs that arrive later are not drawn; the runnable runs on
                    // the UI thread through the view's post.
                    baseFrameLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            LogUtil.d("STATE_SUCCESS ECG--->" + JSONArray.toJSONString(queueEcg));
                            mHeartPdfView.setData(queueEcg);
                            mHeartView.setData(queueEcg);
                            baseFrameLayout.setState(3);
                        }
                    }, 2000);
                }
            }
        }, 0, 1, TimeUnit.MILLISECONDS);
    }

    // Feeds raw samples to the algorithm SDK; every 200 samples the signal-quality value is sent first,
    // and each sample is converted from unsigned 16 bit to signed and inverted.
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int row_value = ((Float) msg.obj).intValue();
            // Before the first sample and before every 200th one after it (indices 0, 200, 400 and
            // so on), a one-element stream of type 7 with value 200 goes out ahead of the sample.
            if (raw_data_index == 0 || ((raw_data_index % 200) == 0)) {
                short[] socketDataArray = new short[1];
                socketDataArray[0] = 200;
                NskAlgoSdk.NskAlgoDataStream(7, socketDataArray, 1);
            }
            short[] mDataRaw = new short[1];
            // Values of 32768 and up are read as unsigned 16-bit and shifted negative, then the
            // sign is flipped: 65000 becomes -536 and is sent as 536, while 1000 is sent as -1000.
            if (row_value >= 32768) {
                row_value = row_value - 65536;
            }
            mDataRaw[0] = (short) -row_value;
            // The index rises after the type-7 check, so the next sample's check sees how many
            // samples have already been sent.
            raw_data_index++;
            NskAlgoSdk.NskAlgoDataStream(6, mDataRaw, 1);
        }
    };
    private NskAlgoSdk nskAlgoSdk;
    private int raw_data_index;

    /**
     * The null checks let this run more than once; it is called from onDestroy. Afterwards handler
     * is null.
     */
    private void close() {
        try {
            if (timer != null) {
                timer.shutdownNow();
                timer = null;
            }
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the timer stopped and queued messages removed, handleMessage stops feeding the SDK
        // once the screen is destroyed.
        close();
    }

    @OnClick({R.id.share_image, R.id.preview_tv, R.id.back_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_image:
                // The PDF is drawn from the layout as it currently stands; if writing fails the
                // path is an empty string, and that is still passed to the share call.
                String filePath = generatingPDF();
                LogUtil.d("Share ECG PDF File->" + filePath);
                ShareManage.shareFile(Wechat.NAME, generatingPDFName(), filePath);
                break;
            case R.id.preview_tv:
                // For raw input the bean's samples are replaced by the processed queueEcg, so the
                // preview gets what the charts show; with type 1 the bean goes on as received.
                if (type != 1) {
                    resultBean.setEcgData(queueEcg);
                }
                ActivitySkipUtil.skip(this, EcgPreviewPDFActivity.class, resultBean);
                break;
            case R.id.back_layout:
                finish();
                break;
        }
    }

    private String generatingPDF() {
        try {
            // If the directory still can't be made, opening the stream below throws
            // FileNotFoundException, an IOException, and the method returns an empty string.
            File filePath = new File(Constants.PDF_DIR);
            if (!filePath.exists()) {
                filePath.mkdirs();
            }
            File file = new File(Constants.PDF_DIR, generatingPDFName());
            // A file with this name is redrawn and overwritten. An empty name resolves to the
            // directory itself, so its path is returned.
            if (file.isDirectory()) {
                return file.getAbsolutePath();
            }
            // create a new document
            PdfDocument mPdfDocument = new PdfDocument();
            // crate a page description
            PdfDocument.PageInfo pageInfo = new PdfDocument.PageInfo.Builder(mHeartPdfLayout.getWidth(),
                    mHeartPdfLayout.getHeight(), 1).create();
            // start a page
            PdfDocument.Page page = mPdfDocument.startPage(pageInfo);
            // draw something on the page

            mHeartPdfLayout.draw(page.getCanvas());
            // finish the page
            mPdfDocument.finishPage(page);
            // write the document content
            try (FileOutputStream out = new FileOutputStream(file)) {
                // try-with-resources closes the stream, and the finally block closes the document
                // even when writing throws.
                mPdfDocument.writeTo(out);
            } finally {
                // close the document
                mPdfDocument.close();
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    private String generatingPDFName() {
        try {
            SimpleDateFormat sdf0 = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String dateString = resultBean.getDate();
            // A date containing a hyphen is parsed as yyyy-MM-dd HH:mm:ss and anything else as
            // yyyy.MM.dd HH:mm:ss; either way the name becomes ecg_ plus the 14 digits of
            // yyyyMMddHHmmss plus .pdf.
            Date parse = dateString.contains("-") ? sdf2.parse(dateString) : sdf1.parse(dateString);
            return "ecg_" + sdf0.format(parse.getTime()) + ".pdf";
        } catch (ParseException e) {
            e.printStackTrace();
            // An empty name makes generatingPDF resolve to the directory itself and leaves the
            // share label empty.
            return "";
        }
    }
}
