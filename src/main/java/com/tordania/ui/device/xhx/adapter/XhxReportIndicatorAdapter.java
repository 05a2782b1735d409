/*
 * Shows a report section's indicators in a ListView with two row kinds, chosen by each bean's
 * type. Type 0 rows show a name, a coloured value and a health state text, and type 1 rows show a
 * name and value only. getViewTypeCount and getItemViewType make the ListView hand back recycled
 * views of the matching kind, so the holder stored in a view's tag fits the row's type.
 */
package com.tordania.ui.device.xhx.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.device.xhx.bean.XhxReportDetailChildItemBean;

import java.util.List;

public class XhxReportIndicatorAdapter extends BaseAdapter<XhxReportDetailChildItemBean> {

    public XhxReportIndicatorAdapter(Context context, List<XhxReportDetailChildItemBean> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View child, ViewGroup parent) {
        ViewHolder viewHolder;
        if (child == null) {
            // Any type other than 0 also inflates the second layout.
            switch (getItemViewType(position)) {
                case 0:
                    child = inflater.inflate(R.layout.xhx_report_indicator_1_item, parent, false);
                    break;
                case 1:
                    child = inflater.inflate(R.layout.xhx_report_indicator_2_item, parent, false);
                    break;
                default:
                    child = inflater.inflate(R.layout.xhx_report_indicator_2_item, parent, false);
                    break;
            }
            viewHolder = new ViewHolder(child);
            child.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) child.getTag();
        }


        // Each case touches only the fields present in its layout, because the other fields are
        // null there. A type other than 0 or 1 sets no text.
        switch (getItemViewType(position)) {
            case 0:
                viewHolder.mNameTv.setText(list.get(position).getName());
                viewHolder.mValueTv.setText(list.get(position).getValue());
                viewHolder.mValueTv.setTextColor(list.get(position).getLevelColor());
                String message = list.get(position).getHealth();
                // Html.fromHtml renders markup in the health text. A null or empty text shows "--"
                // instead.
                viewHolder.mStateTv.setText(TextUtils.isEmpty(message) ? "--" : Html.fromHtml(list.get(position).getHealth()));

                break;
            case 1:
                viewHolder.mName2Tv.setText(list.get(position).getName());
                viewHolder.mValue2Tv.setText(list.get(position).getValue());
                break;
        }

        return child;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The ListView requires the returned value to lie between 0 and getViewTypeCount() - 1, so
     * beans may only carry type 0 or 1.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    static class ViewHolder {
        @Nullable
        @BindView(R.id.xhx_report_indicator_name_tv_item)
        TextView mNameTv;
        @Nullable
        @BindView(R.id.xhx_report_indicator_value_tv_item)
        TextView mValueTv;
        @Nullable
        @BindView(R.id.xhx_report_indicator_state_tv_item)
        TextView mStateTv;
        @Nullable
        @BindView(R.id.xhx_report_indicator_name_2_tv_item)
        TextView mName2Tv;
        @Nullable
        @BindView(R.id.xhx_report_indicator_value_2_tv_item)
        TextView mValue2Tv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
