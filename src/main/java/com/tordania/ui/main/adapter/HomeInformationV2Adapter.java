/*
 * Fills list rows with information items, showing each item's title, favourite count, like count
 * and list image. Rows are recycled through a ViewHolder stored in the convertView tag. The image
 * and shade sizes are set only when a row is first inflated, because reused rows already carry
 * those sizes. Item data is read from the same list reference that is handed to the superclass.
 */
package com.tordania.ui.main.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.information.InformationListBean;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.util.DisplayUtil;

import java.util.List;

public class HomeInformationV2Adapter extends BaseAdapter<InformationListBean.ItemsEntity> {

    /**
     * This is the same reference passed to super, and createView reads items through it.
     */
    private List<InformationListBean.ItemsEntity> list;

    public HomeInformationV2Adapter(Context context, List<InformationListBean.ItemsEntity> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_home_information_item,
                    parent, false);
            viewHolder = new ViewHolder();

            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.list_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.list_name_text);
            viewHolder.likeCountText = (TextView) convertView.findViewById(R.id.list_like_count);
            viewHolder.collText = (TextView) convertView.findViewById(R.id.list_coll_count);
            viewHolder.viewShade = (ImageView) convertView.findViewById(R.id.view_shade);

            ViewGroup.LayoutParams params = viewHolder.imageView.getLayoutParams();
            // The width is the screen width minus 20dp, and the height is 2/5 of that width with
            // integer division done first. For example, 1080 px minus 60 px gives 1020, and 1020 /
            // 5 * 2 = 408. Casting context to Activity requires the adapter to be built with an
            // Activity context.
            int width = DisplayUtil.getWidth((Activity) this.context) - DisplayUtil.dip2px(context, 20);
            //设置宽高比 5:2
            int height = width / 5 * 2;
            params.width = width;
            params.height = height;
            viewHolder.imageView.setLayoutParams(params);
            // The shade receives the same params object, so it matches the image size exactly and
            // can overlay it.
            viewHolder.viewShade.setLayoutParams(params);

            // The tag keeps the holder, so a recycled convertView skips the findViewById lookups
            // and the resizing.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.nameText.setText(list.get(position).getTitle());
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
