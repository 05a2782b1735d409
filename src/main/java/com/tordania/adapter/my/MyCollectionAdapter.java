/*
 * Binds collection entries to rows showing a thumbnail, title, source label, digest and a like
 * button with its count. The thumbnail is sized only when a row is first inflated, and recycled
 * rows keep that size through the ViewHolder stored in the tag. Every bind then resets the like
 * icon, the texts and the image, so nothing shows through from the row's previous item.
 */
package com.tordania.adapter.my;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.my.MyCollectionBean;
import com.tordania.util.DisplayUtil;

import java.util.List;

public class MyCollectionAdapter extends BaseAdapter<MyCollectionBean.ItemsEntity> {

    Context context;
    List<MyCollectionBean.ItemsEntity> list;

    public MyCollectionAdapter(Context context, List<MyCollectionBean.ItemsEntity> list) {
        super(context, list);
        this.context = context;
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.information_listview_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.list_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.list_name_text);
            viewHolder.contentText = (TextView) convertView.findViewById(R.id.list_content_text);
            viewHolder.typeText = (TextView) convertView.findViewById(R.id.list_type);
            viewHolder.likeBtn = (ImageButton) convertView.findViewById(R.id.list_like_btn);
            viewHolder.likeCountText = (TextView) convertView.findViewById(R.id.list_like_count);
            convertView.setTag(viewHolder);
            //给图片设置大小
            ViewGroup.LayoutParams lp = viewHolder.imageView.getLayoutParams();
            // Three thumbnails fit across the screen less 20dp of margin, and the height keeps a
            // 4:3 ratio. width / 4 is integer division done before the multiply: 1080px wide with
            // 20dp = 60px gives (1080 - 60) / 3 = 340, and 340 / 4 * 3 = 255. The cast requires
            // the adapter's context to be an Activity.
            int width = (DisplayUtil.getWidth((Activity) context) - DisplayUtil.dip2px(context, 20)) / 3;
            int height = (width / 4) * 3;
            lp.width = width;
            lp.height = height;

            viewHolder.imageView.setLayoutParams(lp);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Only isPraised == 1 selects the no_normal mipmap; any other value selects the other one.
        if (list.get(position).getIsPraised() == 1) {
            viewHolder.likeBtn.setBackgroundResource(R.mipmap.ic_zx_no_normal);
        } else {
            viewHolder.likeBtn.setBackgroundResource(R.mipmap.ic_zx_normal);
        }
        viewHolder.nameText.setText(list.get(position).getTitle());
        String source = list.get(position).getSource();
        // A null or empty source falls back to a fixed label.
        viewHolder.typeText.setText(TextUtils.isEmpty(source) ? "未知资源" : source);
        // Concatenation turns the count into a String, so setText shows it as text.
        viewHolder.likeCountText.setText(list.get(position).getPraises() + "");
        viewHolder.contentText.setText(list.get(position).getDigest());

        PApplication.downloadImage(list.get(position).getListImage(), viewHolder.imageView);
        return convertView;
    }


    private class ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView contentText;
        TextView typeText;
        ImageButton likeBtn;
        TextView likeCountText;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

}
