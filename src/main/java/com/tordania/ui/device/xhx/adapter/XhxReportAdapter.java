/*
 * Shows the detail sections of a report in a ListView, one row per XhxReportDetailItemBean. Each
 * row shows a name, a result, an optional star score and up to three analysis texts, plus a nested
 * indicator list filled by XhxReportIndicatorAdapter and a tag grid filled by
 * XhxReportHealthTagAdapter. Whether a row's index explanation is unfolded is stored in its bean.
 * createView restores that state whenever a recycled view is rebound, and the click handler
 * changes the view and the bean together.
 */
package com.tordania.ui.device.xhx.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.device.xhx.bean.XhxReportDetailChildItemBean;
import com.tordania.ui.device.xhx.bean.XhxReportDetailItemBean;
import com.tordania.widget.CustomGridView;
import com.tordania.widget.CustomListView;

import java.util.ArrayList;
import java.util.List;

public class XhxReportAdapter extends BaseAdapter<XhxReportDetailItemBean> {

    public XhxReportAdapter(Context context, List<XhxReportDetailItemBean> list) {
        super(context, list);
    }

    @Override
    public View createView(final int position, View child, ViewGroup parent) {
        // A new row is inflated and its holder is stored as the view tag. A recycled row reuses
        // the holder from its tag, so the views are looked up only once per row view.
        final ViewHolder viewHolder;
        if (child == null) {
            child = inflater.inflate(R.layout.xhx_report_item, parent, false);
            viewHolder = new ViewHolder(child);
            child.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) child.getTag();
        }

        // 重要指标释义
        viewHolder.mSignificanceTv.setVisibility(list.get(position).isUnfoldIndexDes() ? View.VISIBLE : View.GONE);
        // Visibility and arrow icon come from the bean's flag and not from the recycled view's old
        // state, so a row reused for another item shows that item's state.
        viewHolder.mSignificanceImage.setImageResource(list.get(position).isUnfoldIndexDes() ? R.mipmap.ic_mall_sort_up : R.mipmap.ic_mall_sort_below);
        // The handler reads the current flag, shows the opposite state and then flips the flag.
        // For example, with the flag false, a tap makes the explanation visible, switches the icon
        // to ic_mall_sort_up and stores true; the next tap reverses all three.
        viewHolder.mSignificanceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                XhxReportDetailItemBean bean = list.get(position);
                viewHolder.mSignificanceTv.setVisibility(bean.isUnfoldIndexDes() ? View.GONE : View.VISIBLE);
                viewHolder.mSignificanceImage.setImageResource(bean.isUnfoldIndexDes() ? R.mipmap.ic_mall_sort_below : R.mipmap.ic_mall_sort_up);

                bean.setUnfoldIndexDes(!bean.isUnfoldIndexDes());

                // Writes the same bean back at the same index. The flag change is already in the
                // object it refers to.
                list.set(position, bean);

            }
        });

        viewHolder.mNameTv.setText(list.get(position).getName());
        viewHolder.mResultTv.setText(list.get(position).getDes());
        viewHolder.mSignificanceTv.setText(list.get(position).getIndexDes());
        // A negative score hides the bar with INVISIBLE, which still reserves its space in the
        // row.
        if (list.get(position).getStarsScore() < 0) {
            viewHolder.mRatingBar.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.mRatingBar.setVisibility(View.VISIBLE);
            viewHolder.mRatingBar.setFillColor(list.get(position).getStartsColor());
            // Zero passes the check above and shows the bar with no stars filled.
            viewHolder.mRatingBar.setRating((float) list.get(position).getStarsScore());
        }

        String dataAnalyse = list.get(position).getDataAnalysis();
        // Each analysis text and its hint label show only when the text is non-empty, and
        // TextUtils.isEmpty treats null as empty. Both branches set visibility, so a recycled row
        // never keeps the previous item's state. hint1 is left as the layout sets it.
        if (TextUtils.isEmpty(dataAnalyse)) {
            viewHolder.hint2.setVisibility(View.GONE);
            viewHolder.mDataAnalyseTv.setVisibility(View.GONE);
        } else {
            viewHolder.hint2.setVisibility(View.VISIBLE);
            viewHolder.mDataAnalyseTv.setVisibility(View.VISIBLE);
            viewHolder.mDataAnalyseTv.setText(dataAnalyse);
        }
        String peopleAnalyse = list.get(position).getPersonalAnalysis();
        if (TextUtils.isEmpty(peopleAnalyse)) {
            viewHolder.hint3.setVisibility(View.GONE);
            viewHolder.mPeopleAnalyseTv.setVisibility(View.GONE);

        } else {
            viewHolder.hint3.setVisibility(View.VISIBLE);
            viewHolder.mPeopleAnalyseTv.setVisibility(View.VISIBLE);
            viewHolder.mPeopleAnalyseTv.setText(peopleAnalyse);
        }
        String healthAdvice = list.get(position).getHealthAdvice();
        if (TextUtils.isEmpty(healthAdvice)) {
            viewHolder.hint4.setVisibility(View.GONE);
            viewHolder.mHealthSuggestTv.setVisibility(View.GONE);
        } else {
            viewHolder.hint4.setVisibility(View.VISIBLE);
            viewHolder.mHealthSuggestTv.setVisibility(View.VISIBLE);
            viewHolder.mHealthSuggestTv.setText(healthAdvice);
        }


        // Both nested views get a fresh adapter on every bind, so each time a row is shown its
        // list and grid are rebuilt.
        setLvData(viewHolder.mLv, list.get(position).getValues());
        setGvData(viewHolder.mGv, list.get(position).getIcons(),
                list.get(position).getIconColor(),
                list.get(position).getIconLevel());

        return child;

    }

    private void setLvData(CustomListView lv, List<XhxReportDetailChildItemBean> list) {
        XhxReportIndicatorAdapter adapter = new XhxReportIndicatorAdapter(context, list);
        lv.setAdapter(adapter);
    }

    /**
     * A null icon list is replaced by an empty one, so the grid adapter always receives a list.
     * Colour and level are handed to that adapter before it is attached.
     */
    private void setGvData(CustomGridView gv, List<String> list, int color, int level) {
        List<String> iconList = new ArrayList<>();
        if (list == null) list = iconList;

        XhxReportHealthTagAdapter adapter = new XhxReportHealthTagAdapter(context, list);
        adapter.setColor(color);
        adapter.setLevel(level);
        gv.setAdapter(adapter);
    }

    /**
     * Holds one row's views. Its constructor binds them through ButterKnife.
     */
    static class ViewHolder {
        @BindView(R.id.xhx_report_name_tv_item)
        TextView mNameTv;
        @BindView(R.id.xhx_report_rating_bar_item)
        SimpleRatingBar mRatingBar;
        @BindView(R.id.xhx_report_lv_item)
        CustomListView mLv;
        @BindView(R.id.xhx_report_result_tv_item)
        TextView mResultTv;
        @BindView(R.id.xhx_report_gv_item)
        CustomGridView mGv;
        @BindView(R.id.xhx_report_significance_image_item)
        ImageView mSignificanceImage;
        @BindView(R.id.xhx_report_significance_layout_item)
        LinearLayout mSignificanceLayout;
        @BindView(R.id.xhx_report_significance_tv_item)
        TextView mSignificanceTv;
        @BindView(R.id.xhx_report_data_analyse_tv_item)
        TextView mDataAnalyseTv;
        @BindView(R.id.xhx_report_people_analyse_tv_item)
        TextView mPeopleAnalyseTv;
        @BindView(R.id.xhx_report_health_suggest_tv_item)
        TextView mHealthSuggestTv;
        @BindView(R.id.hint_tv_1)
        TextView hint1;
        @BindView(R.id.hint_tv_2)
        TextView hint2;
        @BindView(R.id.hint_tv_3)
        TextView hint3;
        @BindView(R.id.hint_tv_4)
        TextView hint4;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
