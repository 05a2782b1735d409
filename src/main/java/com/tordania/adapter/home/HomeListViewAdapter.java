/*
 * Binds information items to list rows, each showing a banner image, a title, and favorite and
 * like counts. Rows are recycled through a ViewHolder kept in the view tag. The banner is sized
 * once per inflated row from the screen width, so every row's image has the same shape. The
 * picture itself is loaded into the row's ImageView by the application's download helper.
 */
package com.tordania.adapter.home;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.information.InformationListBean;
import com.tordania.util.DisplayUtil;

import java.util.List;

public class HomeListViewAdapter extends BaseAdapter<InformationListBean.ItemsEntity> {
    private List<InformationListBean.ItemsEntity> list;

    public HomeListViewAdapter(Context context, List<InformationListBean.ItemsEntity> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.home_listview_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.list_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.list_name_text);
            viewHolder.likeCountText = (TextView) convertView.findViewById(R.id.list_like_count);
            viewHolder.collText = (TextView) convertView.findViewById(R.id.list_coll_count);

            viewHolder.viewShade = (ImageView) convertView.findViewById(R.id.view_shade);

            convertView.setTag(viewHolder);

            // Sizing runs only when a row is first inflated, and recycled rows keep the size they
            // got then. The context must be an Activity, or the cast fails.
            ViewGroup.LayoutParams params = viewHolder.imageView.getLayoutParams();
            int w = DisplayUtil.getWidth((Activity) context) - DisplayUtil.dip2px(context, 20 + 0);
            // The integer division runs first, so the height is two fifths of the width rounded
            // down. For example, w = 1040 gives 1040 / 5 = 208 and h = 416.
            int h = w / 5 * 2;
            params.width = w;
            params.height = h;
            viewHolder.imageView.setLayoutParams(params);
            // The shade overlay gets the same params object as the image, so both cover the same
            // area.
            viewHolder.viewShade.setLayoutParams(params);


        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.nameText.setText(list.get(position).getTitle());
        // Both counts are shown as the number followed by a fixed text suffix.
        viewHolder.collText.setText(list.get(position).getFavorites() + "人收藏");
        viewHolder.likeCountText.setText(list.get(position).getPraises() + "人点赞");
        PApplication.downloadImage(list.get(position).getListImage(), viewHolder.imageView);
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView nameText;
        TextView likeCountText;
        TextView collText;
        ImageView viewShade;
    }

}
