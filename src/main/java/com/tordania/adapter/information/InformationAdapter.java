/*
 * Fills news list rows with a thumbnail, title, source, digest and like count. The like icon is
 * chosen by the item's praised flag. Rows come from the framework BaseAdapter's createView hook
 * and reuse a ViewHolder kept in the row tag. The thumbnail size is set once per inflated row from
 * the screen width.
 */
package com.tordania.adapter.information;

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
import com.tordania.bean.information.InformationListBean;
import com.tordania.util.DisplayUtil;

import java.util.List;

public class InformationAdapter extends BaseAdapter<InformationListBean.ItemsEntity> {
    private List<InformationListBean.ItemsEntity> list;

    public InformationAdapter(Context context, List<InformationListBean.ItemsEntity> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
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

            // The thumbnail takes a third of the screen width after 20dp is removed, at a 4:3
            // width-to-height ratio, and the context must be an Activity for the cast to succeed.
            // Integer division runs w/4 before multiplying by 3. For example, if 20dp comes to
            // 60px on a 1080px screen, w = (1080-60)/3 = 340 and h = 85*3 = 255.
            ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
            int w = (DisplayUtil.getWidth((Activity) context) - DisplayUtil.dip2px(context, 20)) / 3;
            int h = w / 4 * 3;
            layoutParams.width = w;
            layoutParams.height = h;
            viewHolder.imageView.setLayoutParams(layoutParams);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A praised flag of 1 picks one like icon, and anything else picks the other. Both
        // branches set the icon, so a recycled row never keeps a stale one.
        if (list.get(position).getIsPraised() == 1) {
            viewHolder.likeBtn.setBackgroundResource(R.mipmap.ic_zx_no_normal);
        } else {
            viewHolder.likeBtn.setBackgroundResource(R.mipmap.ic_zx_normal);
        }
        viewHolder.nameText.setText(list.get(position).getTitle());
        String source = list.get(position).getSource();
        // An empty or null source falls back to a fixed placeholder label.
        viewHolder.typeText.setText(TextUtils.isEmpty(source) ? "未知资源" : source);
        viewHolder.likeCountText.setText(list.get(position).getPraises() + "");
        viewHolder.contentText.setText(list.get(position).getDigest());
        PApplication.downloadImage(list.get(position).getListImage(), viewHolder.imageView);
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView contentText;
        TextView typeText;
        ImageButton likeBtn;
        TextView likeCountText;
    }
}
