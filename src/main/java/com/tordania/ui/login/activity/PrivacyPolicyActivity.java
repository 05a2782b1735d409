/*
 * Shows the privacy policy text bundled in the app's assets, with an action bar whose left button
 * closes the screen. initData reads the whole file through readNativePrivacy and puts it into a
 * TextView in one step.
 */
package com.tordania.ui.login.activity;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.widget.Actionbar;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.pp_tv)
    TextView mPpTv;

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected boolean setStatusBarView() {
        return true;
    }

    @Override
    protected int setContentView() {
        return R.layout.activity_privacy_policy;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        // The file is read synchronously on the calling thread before the text is set.
        mPpTv.setText(readNativePrivacy(this));
    }

    /**
     * 获取assets里文件内容并转换成String字符串
     */
    private String readNativePrivacy(Context context) {
        // Every line gets a trailing newline, so a file with lines a and b yields a, newline, b,
        // newline; on IOException the stack trace is printed and an empty string is returned,
        // leaving the view blank.
        AssetManager assetManager = context.getAssets();
        try {
            // 打开文件输入流
            InputStream inputStream = assetManager.open("privacy_policy.txt");

            // 将字节流转换为字符流
            InputStreamReader inputStreamReader = new InputStreamReader(inputStream,"UTF-8");

            // 将字符流转换为缓冲字符流
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

            try {
                String line;
                StringBuilder stringBuilder = new StringBuilder();

                while ((line = bufferedReader.readLine()) != null) {
                    stringBuilder.append(line).append("\n");
                }
                return stringBuilder.toString();
            } finally {
                // Closing the buffered reader also closes the wrapped reader and asset stream, and
                // runs even when reading fails.
                bufferedReader.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    protected void setListener() {
        // The activity itself receives the action bar callbacks, including leftOnClickListener.
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View view) {
        finish();
    }

    @Override
    public int setStatusBarColor() {
        return R.color.white;
    }
}
