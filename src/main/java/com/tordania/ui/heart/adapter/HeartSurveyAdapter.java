/*
 * Renders grouped survey options: each outer row shows a group title above a nested grid of that
 * group's options, built by HeartSurveyGvAdapter. A tap on a grid cell goes to the optional
 * OnClickGvItemListener as a group position and an item position. Because each grid is fed the
 * group's getDataBeans() list, the tapped option is
 * list.get(groupPosition).getDataBeans().get(itemPosition).
 */
package com.tordania.ui.heart.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.heart.bean.HeartPackagSurveyBean;
import com.tordania.ui.heart.bean.HeartSurveyBean;
import com.tordania.widget.GridViewForScrollView;

import java.util.List;

public class HeartSurveyAdapter extends BaseAdapter<HeartPackagSurveyBean> {

    private List<HeartPackagSurveyBean> list;
    private Context context;
    private OnClickGvItemListener listener;

    public void setListener(OnClickGvItemListener listener) {
        this.listener = listener;
    }

    public HeartSurveyAdapter(Context context, List<HeartPackagSurveyBean> list) {
        super(context, list);
        this.list = list;
        this.context = context;
    }

    @Override
    public View createView(final int groupPosition, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Views are found once per newly inflated row; recycled rows reuse the ViewHolder stored
        // in the tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.v2_base_data_item_1, parent, false);
            viewHolder.gv = convertView.findViewById(R.id.item_gv);
            viewHolder.tagTv = convertView.findViewById(R.id.item_tag_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tagTv.setText(list.get(groupPosition).getTitle());
        setGvData(viewHolder.gv, list.get(groupPosition).getDataBeans(), groupPosition);
        return convertView;
    }

    /**
     * A new grid adapter and click listener are built on every bind, so a recycled row's grid
     * always shows, and reports clicks for, the group now at groupPosition.
     */
    private void setGvData(GridViewForScrollView gv, final List<HeartSurveyBean.DataBean> list, final int groupPosition) {
        HeartSurveyGvAdapter gvAdapter = new HeartSurveyGvAdapter(context, list);
        gv.setAdapter(gvAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                // Clicks are dropped when no listener has been set.
                if (listener != null) {
                    listener.onClickGvItemListener(groupPosition, itemPosition);
                }
            }
        });
    }

    class ViewHolder {
        TextView tagTv;
        GridViewForScrollView gv;
    }

    /**
     * Receives the group index in the outer list and the cell index within that group's grid.
     */
    public interface OnClickGvItemListener {
        void onClickGvItemListener(int groupPosition, int itemPosition);
    }
}
