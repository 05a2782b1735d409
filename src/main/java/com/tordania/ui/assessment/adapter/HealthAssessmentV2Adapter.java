/*
 * Builds the rows of the health assessment list from AssessListBean.DatasBean items. Each row's
 * views are looked up once and kept in a ViewHolder stored in the view tag, so rebinding only
 * loads the icon and sets the name.
 */
package com.tordania.ui.assessment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.assessment.bean.AssessListBean;

import java.util.List;

/**
 * 健康评估列表，每行显示图标与名称；首项综合评估没有图标地址，显示默认图
 */
public class HealthAssessmentV2Adapter extends BaseAdapter<AssessListBean.DatasBean> {
    /**
     * The same list that was passed to BaseAdapter, kept here so createView can index it by
     * position.
     */
    private List<AssessListBean.DatasBean> list;

    public HealthAssessmentV2Adapter(Context context, List<AssessListBean.DatasBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its two views are found once. A recycled row returns its
        // ViewHolder through getTag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_health_assessment_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.iconImage = (ImageView) convertView.findViewById(R.id.item_icon_image);
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.item_name_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The icon is requested on every bind, including for recycled rows, so the image view is
        // given the current item's icon address rather than the one it showed before.
        PApplication.downloadImage(list.get(position).getIcoUrl(), viewHolder.iconImage);
        viewHolder.nameTv.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        ImageView iconImage;
        TextView nameTv;
    }
}
