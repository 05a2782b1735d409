/*
 * Renders one row per news item in a list, recycling row views through a holder stored as the
 * view's tag. Each call to createView sets every view of the row from the item at that position,
 * so nothing from a reused row carries over. A missing summary falls back to the title, a missing
 * source to fixed placeholder text, and counts are shown as plain text.
 */
package com.tordania.ui.serve.information.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.information.InformationListBean;
import com.tordania.util.DateUtils;

import java.util.List;

public class InformationAdapter extends BaseAdapter<InformationListBean.ItemsEntity> {

    public InformationAdapter(Context context, List<InformationListBean.ItemsEntity> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // convertView is null when there is no row to reuse; a new row stores its holder as tag so
        // later reuse skips the id lookups.
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.information_lv_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // 是否收藏
        if (list.get(position).getIsFavorite() == 1) {
            holder.mCollectedImage.setImageResource(R.mipmap.ic_information_collect_no_normal);
        } else {
            holder.mCollectedImage.setImageResource(R.mipmap.ic_information_collect_normal);
        }
        // 是否点赞
        if (list.get(position).getIsPraised() == 1) {
            holder.mLikeImage.setImageResource(R.mipmap.ic_information_like_no_normal);
        } else {
            holder.mLikeImage.setImageResource(R.mipmap.ic_information_like_normal);
        }
        // The separator shows only on the first row; both branches set it, so a recycled first-row
        // view reused further down hides it again.
        if (position == 0) {
            holder.lineView.setVisibility(View.VISIBLE);
        } else {
            holder.lineView.setVisibility(View.GONE);
        }
        //标题
        String title = list.get(position).getTitle();
        //简介
        String digest = list.get(position).getDigest();
        holder.mNameTv.setText(title);
        // A null or empty summary repeats the title, so the description line is filled whenever a
        // title exists.
        holder.mDesTv.setText(TextUtils.isEmpty(digest) ? title : digest);
        //来源
        String source = list.get(position).getSource();
        // A null or empty source shows a fixed placeholder text.
        holder.mFromTv.setText(TextUtils.isEmpty(source) ? "未知来源" : source);
        //多久前
        holder.mBeforeTimeTv.setText(DateUtils.getTimeBeforeForYmdhms(list.get(position).getPublishDate()));
        //点赞数
        holder.mLikeNumberTv.setText(String.valueOf(list.get(position).getPraises()));
        //收藏数
        holder.mCollectedNumberTv.setText(String.valueOf(list.get(position).getFavorites()));
        //图片
        DDApplication.downloadImage(list.get(position).getListImage(), holder.mImage);
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.information_image_item)
        ImageView mImage;
        @BindView(R.id.information_from_tv_item)
        TextView mFromTv;
        @BindView(R.id.information_name_tv_item)
        TextView mNameTv;
        @BindView(R.id.information_des_tv_item)
        TextView mDesTv;
        @BindView(R.id.information_before_time_tv_item)
        TextView mBeforeTimeTv;
        @BindView(R.id.information_collected_image_item)
        ImageView mCollectedImage;
        @BindView(R.id.information_collected_number_tv_item)
        TextView mCollectedNumberTv;
        @BindView(R.id.information_like_image_item)
        ImageView mLikeImage;
        @BindView(R.id.information_like_number_tv_item)
        TextView mLikeNumberTv;
        @BindView(R.id.line_view)
        View lineView;

        ViewHolder(View view) {
            // ButterKnife fills the annotated fields from the row view and throws if any id is
            // missing.
            ButterKnife.bind(this, view);
        }
    }
}
