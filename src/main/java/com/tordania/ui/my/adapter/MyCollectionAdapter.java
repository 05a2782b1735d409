/*
 * Binds collection items to recycled list rows through a private ViewHolder that is created once
 * per inflated row and read back from the row's tag afterwards. Each row's image size comes from
 * the screen width when the row is first created, and every bind resets the like icon, the texts
 * and the image for the item at that position. The context must be an Activity, because it is cast
 * to one to measure the screen.
 */
package com.tordania.ui.my.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.my.MyCollectionBean;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.util.DisplayUtil;

import java.util.List;

/**
 * 我的收藏的Adapter
 */

public class MyCollectionAdapter extends BaseAdapter<MyCollectionBean.ItemsEntity> {
    /**
     * Same list reference that was handed to the superclass, so createView reads items straight
     * from it by position.
     */
    List<MyCollectionBean.ItemsEntity> list;
    Context context;

    public MyCollectionAdapter(Context context, List<MyCollectionBean.ItemsEntity> data) {
        super(context, data);
        this.context = context;
        this.list = data;
    }

    @Override
    public View createView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.information_listview_item, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) view.findViewById(R.id.list_image);
            viewHolder.nameText = (TextView) view.findViewById(R.id.list_name_text);
            viewHolder.contentText = (TextView) view.findViewById(R.id.list_content_text);
            viewHolder.typeText = (TextView) view.findViewById(R.id.list_type);
            viewHolder.likeBtn = (ImageButton) view.findViewById(R.id.list_like_btn);
            viewHolder.likeCountText = (TextView) view.findViewById(R.id.list_like_count);
            view.setTag(viewHolder);
            //设置ImageView的固定大小
            ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
            // Three images fit across the screen after a 20 dp margin. For example, a 1080 px
            // screen where dip2px returns 60 gives (1080 - 60) / 3 = 340, then (340 / 4) * 3 = 85
            // * 3 = 255; dividing before multiplying truncates first.
            int Width = (DisplayUtil.getWidth((Activity) context) - DisplayUtil.dip2px(context, 20)) / 3;
            int Height = (Width / 4) * 3;
            layoutParams.width = Width;
            layoutParams.height = Height;
            viewHolder.imageView.setLayoutParams(layoutParams);
        } else {
            // Recycled rows keep the image size set when they were created, so only the content
            // below is rebound.
            viewHolder = (ViewHolder) view.getTag();
        }
        // An isPraised of exactly 1 picks one icon, and any other value picks the other. Both
        // branches set the icon so a recycled row never keeps the previous item's state.
        if (list.get(i).getIsPraised() == 1) {
            viewHolder.likeBtn.setBackgroundResource(R.mipmap.ic_zx_no_normal);
        } else {
            viewHolder.likeBtn.setBackgroundResource(R.mipmap.ic_zx_normal);
        }
        viewHolder.nameText.setText(list.get(i).getTitle());
        String source = list.get(i).getSource();
        // A null or empty source shows placeholder text instead of a blank label.
        viewHolder.typeText.setText(TextUtils.isEmpty(source) ? "未知资源" : source);
        // Concatenating with an empty string forces the String form of setText, so the count is
        // never looked up as a resource id.
        viewHolder.likeCountText.setText(list.get(i).getPraises() + "");
        viewHolder.contentText.setText(list.get(i).getDigest());
        // The image loads on every bind, so a recycled row gets the current item's picture.
        PApplication.downloadImage(list.get(i).getListImage(), viewHolder.imageView);
        return view;
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    private class ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView contentText;
        TextView likeCountText;
        ImageButton likeBtn;
        TextView typeText;
    }
}
