/*
 * Fills list rows with information items, one per InformationListBean.ItemsEntity, showing its
 * list image, title, source, formatted publish date and like and favorite counts. createView
 * reuses a recycled row when one is passed in. It keeps the row's ViewHolder in the view's tag, so
 * the ButterKnife lookup runs only when a row is first inflated.
 */
package com.tordania.ui.main.adapter;

import android.content.Context;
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

public class ServeAdapter extends BaseAdapter<InformationListBean.ItemsEntity>
{
    public ServeAdapter(Context context,List<InformationListBean.ItemsEntity> list)
    {
        super(context,list);

    }

    @Override
    public View createView (int position, View convertView, ViewGroup parent)
    {

        ViewHolder viewHolder;
        // A null convertView means no row can be reused, so a new one is inflated and its holder
        // stored as the tag. A reused row must already carry that tag, or the cast below fails.
        if (convertView == null)
        {
            convertView = inflater.inflate(R.layout.information_item, parent,false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        else
        {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        int praise=list.get(position).getPraises();
        int favorites=list.get(position).getFavorites();
        DDApplication.downloadImage(list.get(position).getListImage(),viewHolder.mInformationImage);
        viewHolder.mInformationTitleTv.setText(list.get(position).getTitle());
        viewHolder.mInformationDateTv.setText(DateUtils.getTimeBeforeForYmdhms(list.get(position).getPublishDate()));
        viewHolder.mInformationSourceTv.setText(list.get(position).getSource());
        // A count of zero or below hides the label: praise 0 gives GONE and praise 3 shows it. The
        // text is set either way, so a reused row never keeps an old count.
        viewHolder.mInformationLikeCountTv.setVisibility(praise>0?View.VISIBLE:View.GONE);
        viewHolder.mInformationLikeCountTv.setText(praise+"人喜欢");
        viewHolder.mInformationCollCountTv.setVisibility(favorites>0?View.VISIBLE:View.GONE);
        viewHolder.mInformationCollCountTv.setText(favorites+"人收藏");

        return convertView;

    }

    static class ViewHolder
    {
        @BindView(R.id.information_image_item)
        ImageView mInformationImage;
        @BindView(R.id.information_source_tv_item)
        TextView  mInformationSourceTv;
        @BindView(R.id.information_title_tv_item)
        TextView  mInformationTitleTv;
        @BindView(R.id.information_date_tv_item)
        TextView  mInformationDateTv;
        @BindView(R.id.information_like_count_tv_item)
        TextView  mInformationLikeCountTv;
        @BindView(R.id.information_coll_count_tv_item)
        TextView  mInformationCollCountTv;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);

        }

    }

}
