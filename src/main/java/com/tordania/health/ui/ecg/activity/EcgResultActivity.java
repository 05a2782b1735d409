/*
 * Shows a stored ECG result by filling the patient and measurement text of both the on-screen view
 * and a PDF layout, then drawing the waveform. When the intent's type is 1, the stored samples are
 * drawn as they are. Otherwise they are queued, and a one-thread scheduler polls one sample per
 * millisecond and hands it to the main-thread handler, which converts it and streams it into
 * NskAlgoSdk; the SDK's index-9 callbacks fill ecgValues, which are drawn once the queue runs dry.
 * Share renders the PDF layout to a one-page file after a storage permission request, preview
 * opens a PDF activity, and destroy stops playback.
 */
package com.tordania.health.ui.ecg.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.pdf.PdfDocument;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.neurosky.AlgoSdk.NskAlgoSdk;
import com.tordania.common.bean.AppUserInfo;
import com.tordania.common.bean.MemberBean;
import com.tordania.health.bean.EcgResultBean;
import com.tordania.health.databinding.ActivityEcgResultBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.internal.CancelAdapt;

import com.tordania.util.DateUtils;
import com.tordania.util.EcgSDKUtils;
import com.tordania.constant.Constants;
import com.tordania.common.ui.BaseActivity;
import com.tordania.base.utils.Logger;
import com.tordania.health.ui.ecg.MemberConverter;
import com.tordania.util.NumberUtil;
import com.tordania.common.utils.PermissionHelper;
import com.tordania.common.manager.TimeProvider;
import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint(BaseActivity.class)
public class EcgResultActivity extends Hilt_EcgResultActivity<ActivityEcgResultBinding> implements View.OnClickListener, CancelAdapt {

    public EcgResultBean ecgResult;
    public ScheduledThreadPoolExecutor scheduler;
    /**
     * Raw samples waiting for playback; filled completely in initData before the scheduler starts,
     * then drained only by the scheduler thread.
     */
    public Queue<Float> pendingSamples;
    /**
     * Values reported by the SDK listener; these replace the raw samples in the charts and in the
     * preview when resultType is not 1.
     */
    public List<Float> ecgValues;
    /**
     * Count of samples already streamed, used to repeat the 200 notice at the start of each block
     * of 200 samples.
     */
    public int sampleCount;
    /**
     * Intent "type" extra; 1 means the stored data is drawn directly, and any other value runs it
     * through the SDK.
     */
    public int resultType;

    public NskAlgoSdk algoSdk;
    public MemberBean member;
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            float f = (Float) msg.obj;
            int mm_data = (int) f;
            // True for samples 0, 200, 400 and so on, so the value 200 is streamed under code 7
            // before each block of 200 samples.
            if (sampleCount == 0 || sampleCount % 200 == 0) {
                // 通知算法一秒的数据的下标
                short[] fq_data = new short[1];
                fq_data[0] = (short) 200;
                NskAlgoSdk.NskAlgoDataStream(7, fq_data, 1);
            }
            short[] leadData = new short[1];
            // Treat the sample as unsigned 16-bit, convert it to signed and invert it
            leadData[0] = mm_data >= 65536 / 2 ? (short) -(mm_data - 65536) : (short) -mm_data;
            sampleCount++;
            //--------------通知算法处理，得到算法结果--------------//
            NskAlgoSdk.NskAlgoDataStream(6, leadData, 1);
        }
    };

    @Override
    public ActivityEcgResultBinding createBinding() {
        return ActivityEcgResultBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView(@NonNull ActivityEcgResultBinding binding) {
        getBinding().heartGridView.setScreenWaveLineTime(5f);
        getBinding().heartView.setDrawText(true);
        getBinding().heartView.setDragScroll(true);
        getBinding().heartView.setMaxX(2560);
        getBinding().heartView.setLineWidth(6);
        getBinding().heartView.setTextSize(12);
        getBinding().heartView.setTextColor(Color.parseColor("#999999"));

        // Created here, before initData runs, because initData may start playback straight away on
        // this scheduler and queue.
        scheduler = new ScheduledThreadPoolExecutor(1);
        pendingSamples = new LinkedList<>();
        // The preview button stays hidden, so it cannot be clicked while ecgValues may still be
        // empty.
        getBinding().previewTv.setVisibility(View.GONE);

        setClickListeners();
        initData();
    }

    public void setClickListeners() {
        getBinding().previewTv.setOnClickListener(this);
        getBinding().shareImage.setOnClickListener(this);
        getBinding().backLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == com.tordania.health.R.id.share_image) {
            // Exporting needs both storage permissions; the callback only proceeds when the
            // request reports success.
            PermissionHelper.INSTANCE.requestPermissions(this, Arrays.asList(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    "分享", (success, grantedList, deniedList) -> {
                        shareEcgPdf(success, deniedList, grantedList);
                        return kotlin.Unit.INSTANCE;
                    });
        } else if (i == com.tordania.health.R.id.preview_tv) {
            // For SDK-processed results, the bean sent to the preview carries the processed values
            // instead of the raw samples.
            if (resultType != 1) {
                ecgResult.setEcgData(ecgValues);
            }
            Intent intent = new Intent(this, EcgPreviewPDFActivity.class);
            intent.putExtra("data", ecgResult);
            intent.putExtra("member", member);
            startActivity(intent);
        } else if (i == com.tordania.health.R.id.back_layout) {
            finish();
        }
    }

    private void shareEcgPdf(boolean success, List<String> deniedList, List<String> grantedList) {
        if (success) {
            // The returned path is only logged; on an export error it is the empty string.
            String path = exportEcgPdf();
            Logger.INSTANCE.log("Share ECG PDF File->" + path);
        }
    }

    public void initData() {
        resultType = getIntent().getIntExtra("type", 0);
        ecgResult = (EcgResultBean) getIntent().getSerializableExtra("data");
        member = getIntent().getParcelableExtra("member");
        // With no result or no samples, an empty state is shown and no chart, SDK or playback is
        // set up.
        if (ecgResult == null || ecgResult.getEcgData() == null || ecgResult.getEcgData().isEmpty()) {
            showEmpty("");
            return;
        }
        getBinding().hrTv.setText("HR:" + ecgResult.getHeartRate() + " BPM");
        getBinding().hrvTv.setText("HRV:" + ecgResult.getHrv());
        getBinding().brTv.setText("BR:" + ecgResult.getECGBreathValue() + " 次/分");
        getBinding().ecgDateTv.setText(ecgResult.getDate());

        AppUserInfo userInfo;
        if (member != null) {
            // A member passed in the intent takes precedence; without one, the user info from
            // TimeProvider is shown.
            userInfo = MemberConverter.toUserInfo(member);
        } else {
            userInfo = TimeProvider.INSTANCE.getUserInfo();
        }
        getBinding().ecgNameTv.setText("姓名:" + (TextUtils.isEmpty(userInfo.getNickname()) ? "NULL" : userInfo.getNickname()));
        // A sex of 0 shows 女 and any other value shows 男, the same rule as the PDF line below.
        getBinding().ecgSexTv.setText("性别:" + (userInfo.getSex() == 0 ? "女" : "男"));
        getBinding().ecgHeightTv.setText("身高:" + (userInfo.getHeight() <= 0 ? "NULL" : userInfo.getHeight()));
        getBinding().ecgWeightTv.setText("体重:" + (userInfo.getWeight() <= 0 ? "NULL" : NumberUtil.formatTwoDecimal(userInfo.getWeight())));
        // An age of 0 or below, as with a height or weight of 0 or below, is shown as NULL.
        final int age = DateUtils.getAge(userInfo.getBirthday());
        getBinding().ecgAgeTv.setText("年龄:" + (age <= 0 ? "NULL" : age));

        getBinding().ecgPdfView.ecgPdfNameTv.setText("姓名:" + (TextUtils.isEmpty(userInfo.getNickname()) ? "NULL" : userInfo.getNickname()));
        getBinding().ecgPdfView.ecgPdfSexTv.setText("性别:" + (userInfo.getSex() != 0 ? "男" : "女"));
        getBinding().ecgPdfView.ecgPdfHeightTv.setText("身高:" + (userInfo.getHeight() <= 0 ? "NULL" : (userInfo.getHeight() + "厘米")));
        getBinding().ecgPdfView.ecgPdfWeightTv.setText("体重:" + (userInfo.getWeight() <= 0 ? "NULL" : (NumberUtil.formatTwoDecimal(userInfo.getWeight()) + "千克")));
        getBinding().ecgPdfView.ecgPdfAgeTv.setText("年龄:" + (age <= 0 ? "NULL" : age));
        getBinding().ecgPdfView.ecgPdfDateTv.setText("日期:" + ecgResult.getDate());

        // Stored data is drawn at once with no loading dialog; the other branch draws only after
        // playback ends.
        if (resultType == 1) {
            getBinding().ecgPdfView.heartPdfView.setData(ecgResult.getEcgData());
            getBinding().heartView.setData(ecgResult.getEcgData());
        } else {
            ecgValues = new ArrayList<>();
            pendingSamples.addAll(ecgResult.getEcgData());
            algoSdk = new NskAlgoSdk();

            // The listener must be registered before playback starts, or early SDK output would be
            // lost.
            EcgSDKUtils.getInstance().init(this, algoSdk);
            algoSdk.setOnECGAlgoIndexListener(new NskAlgoSdk.OnECGAlgoIndexListener() {
                @Override
                public void onECGAlgoIndex(int algoIndex, int Value) {
                    // Only callbacks with index 9 are collected; every other index is ignored.
                    if (algoIndex == 9) {
                        ecgValues.add((float) Value);
                    }
                }
            });
            startSamplePlayback();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResources();
    }

    // Feeds one queued sample per millisecond; once the queue is empty the processed values are shown
    public final void startSamplePlayback() {
        // The loading dialog stays up until the delayed runnable below dismisses it.
        showLoadingDialog(getString(com.tordania.common.R.string.loading));
        // The task runs first with no delay and then every millisecond on the scheduler thread, so
        // a queue of n samples takes at least n milliseconds to play.
        scheduler.scheduleAtFixedRate(new Runnable() {
                                          @Override
                                          public void run() {
                                              final Float sample = pendingSamples.poll();
                                              if (sample != null) {
                                                  android.os.Message msg = new android.os.Message();
                                                  msg.obj = sample;
                                                  handler.sendMessage(msg);
                                              } else {
                                                  // When the queue is empty, shutdown stops any
                                                  // further runs of this periodic task.
                                                  ScheduledThreadPoolExecutor executor = scheduler;
                                                  if (executor != null) {
                                                      executor.shutdown();
                                                  }
                                                  // Posting through the root view runs the drawing on
                                                  // the UI thread, 2000 ms after the queue empties.
                                                  getBinding().getRoot().postDelayed(new Runnable() {
                                                      @Override
                                                      public void run() {
                                                          getBinding().ecgPdfView.heartPdfView.setData(ecgValues);
                                                          getBinding().heartView.setData(ecgValues);
                                                          dismissLoadingDialog();
                                                      }
                                                  }, 2000);
                                              }
                                          }
                                      },
                0,
                1,
                TimeUnit.MILLISECONDS
        );
    }

    /**
     * Fields are set to null, so a second call does nothing.
     */
    public final void releaseResources() {
        try {
            if (scheduler != null) {
                // shutdownNow also cancels playback that is still in progress when the activity is
                // destroyed.
                scheduler.shutdownNow();
                scheduler = null;
            }
            if (handler != null) {
                // A null token removes every pending message, so queued samples are no longer
                // streamed into the SDK.
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final String exportEcgPdf() {
        try {
            final File ecgDir = new File(Constants.PDF_DIR);
            if (!ecgDir.exists()) {
                ecgDir.mkdirs();
            }
            // The file name comes from the result date, so exporting the same result again reuses
            // one file name.
            File oFile = new File(Constants.PDF_DIR, buildPdfFileName());
            // An existing file is returned without redrawing, so a later change to the layout is
            // not written to it.
            if (oFile.exists()) {
                return oFile.getAbsolutePath();
            }
            final PdfDocument pdfDocument = new PdfDocument();
            // One page, numbered 1, sized to the layout's current measured width and height in
            // pixels.
            PdfDocument.Page page = pdfDocument.startPage(
                    new PdfDocument.PageInfo.Builder(getBinding().ecgPdfView.contentLayout.getWidth(), getBinding().ecgPdfView.contentLayout.getHeight(), 1).create());
            getBinding().ecgPdfView.contentLayout.draw(page.getCanvas());
            pdfDocument.finishPage(page);
            // The stream is closed by try-with-resources and the document in finally, even if
            // writeTo fails.
            try (FileOutputStream outputStream = new FileOutputStream(oFile)) {
                pdfDocument.writeTo(outputStream);
            } finally {
                pdfDocument.close();
            }

            return oFile.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }

    @NonNull
    public final String buildPdfFileName() {
        try {
            SimpleDateFormat fileFormat = new SimpleDateFormat("yyyyMMddHHmmss");
            SimpleDateFormat dateFormat1 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
            SimpleDateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String strDate = ecgResult.getDate();
            Date currentDate;
            // A date containing a hyphen is parsed as yyyy-MM-dd HH:mm:ss, and any other date as
            // yyyy.MM.dd HH:mm:ss.
            if (strDate.contains("-")) {
                currentDate = dateFormat2.parse(ecgResult.getDate());
            } else {
                currentDate = dateFormat1.parse(ecgResult.getDate());
            }
            // Either input form becomes the same fourteen digits, year through second, between
            // "ecg_" and ".pdf".
            String fileName = "ecg_" + (fileFormat.format(currentDate.getTime())) + ".pdf";
            return fileName;

        } catch (ParseException px) {
            px.printStackTrace();
            // An unparsable date gives an empty name instead of an exception.
            return "";
        }
    }
}
