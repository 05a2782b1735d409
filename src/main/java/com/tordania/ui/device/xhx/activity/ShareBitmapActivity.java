/*
 * Previews the image at the path given in the pathFile extra and offers two WeChat targets in a
 * single grid row. Tapping a target calls ShareManage.shareFile with that platform's name, a title
 * string and the same path, so one path serves as both the preview and the shared file. The list
 * built in initData is both the adapter's data and the lookup table for the click handler.
 */
package com.tordania.ui.device.xhx.activity;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.device.xhx.adapter.ShareBitmapAdapter;
import com.tordania.ui.share.ShareBean;
import com.tordania.util.ShareManage;
import com.tordania.widget.Actionbar;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.wechat.friends.Wechat;

/**
 * 分享截图：显示调用方保存的截图（"pathFile"），点击平台把图片文件分享出去
 */
public class ShareBitmapActivity extends BaseActivity {
    @BindView(R.id.actionbar)
    Actionbar mActionbar;
    @BindView(R.id.share_bitmap_image)
    ImageView mShareBitmapImage;
    @BindView(R.id.share_bitmap_rv)
    RecyclerView mShareBitmapRv;

    private String pathFile;
    private List<ShareBean> list;

    @Override
    protected int setContentView() {
        return R.layout.activity_share_bitmap;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void initView() {
        baseFrameLayout.setState(3);
    }

    @Override
    protected void initData() {
        pathFile = getIntent().getStringExtra("pathFile");
        // Without a path the preview stays empty; decodeFile returns null for an unreadable file,
        // which also leaves the image blank.
        if (pathFile != null) {
            mShareBitmapImage.setImageBitmap(BitmapFactory.decodeFile(pathFile));
        }
        list = new ArrayList<>();
        list.add(shareBean(ShareBean.ShareType.WECHAT, "微信"));
        list.add(shareBean(ShareBean.ShareType.WECHAT_MOMENTS, "朋友圈"));
        ShareBitmapAdapter adapter = new ShareBitmapAdapter(this, list);
        adapter.setListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Every entry other than WECHAT is sent to moments, so any further entry added to
                // the list would go there too.
                ShareManage.shareFile(list.get(position).shareType == ShareBean.ShareType.WECHAT ? Wechat.NAME : ShareManage.WECHAT_MOMENTS,
                        getString(R.string.xhx_speed_report), pathFile);
            }
        });
        // The span count equals the number of entries, which puts every target in one row; an
        // empty list would give a span of zero, which GridLayoutManager rejects.
        mShareBitmapRv.setLayoutManager(new GridLayoutManager(this, list.size()));
        mShareBitmapRv.setAdapter(adapter);
    }

    private ShareBean shareBean(ShareBean.ShareType type, String name) {
        ShareBean bean = new ShareBean();
        bean.shareType = type;
        bean.name = name;
        // All entries share the same icon.
        bean.image = R.mipmap.ic_share;
        return bean;
    }

    @Override
    protected void setListener() {
        mActionbar.setListener(this);
    }

    @Override
    public void leftOnClickListener(View v) {
        finish();
    }
}
