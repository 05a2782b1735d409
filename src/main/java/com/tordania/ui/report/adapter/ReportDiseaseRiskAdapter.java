/*
 * Lists disease risk entries as foldable cards. Each card has a header with the disease name,
 * three grade markers of which at most one is shown, a suggestion text and a nested table of
 * indicator rows drawn by ReportDiseaseRiskFormAdapter. Which cards are open is decided by the
 * caller through setFoldingList. Header, arrow and left-image taps are only passed on to
 * OnTabClickListener with the card position, so a tap changes nothing on screen until the caller
 * updates the folding list.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.report.bean.HealthReportDetailBean;
import com.tordania.widget.ListViewForScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReportDiseaseRiskAdapter extends BaseAdapter<HealthReportDetailBean.DiseasesBean> {

    private List<HealthReportDetailBean.DiseasesBean> list;
    private HashMap<Integer, ReportDiseaseRiskFormAdapter> hashMap;
    /**
     * Positions of the cards shown open; it starts empty, so every card is folded at first, and
     * positions are matched by value.
     */
    private List<Integer> foldingList = new ArrayList<>();
    private OnTabClickListener onTabClickListener;

    public ReportDiseaseRiskAdapter(Context context, List<HealthReportDetailBean.DiseasesBean> mDataList) {
        super(context, mDataList);

        this.list = mDataList;
        this.hashMap = new HashMap<>();
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    /**
     * Replaces the set of open cards and redraws every card; the caller's list is kept by
     * reference, so its later changes also show on the next redraw.
     */
    public void setFoldingList(List<Integer> foldingList) {
        this.foldingList = foldingList;
        notifyDataSetChanged();
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Each card's views are looked up once, when it is inflated, and kept in the holder stored
        // in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.report_disease_risk_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tabLayout = convertView.findViewById(R.id.tab_layout);
            viewHolder.contentLayout = convertView.findViewById(R.id.content_layout);
            viewHolder.tabNameTv = convertView.findViewById(R.id.tab_name_tv);
            viewHolder.tabImage = convertView.findViewById(R.id.tab_folding_image);
            viewHolder.leftImage = convertView.findViewById(R.id.left_btn_1);
            viewHolder.lowLayout = convertView.findViewById(R.id.low_layout);
            viewHolder.centerLayout = convertView.findViewById(R.id.center_layout);
            viewHolder.highLayout = convertView.findViewById(R.id.high_layout);
            viewHolder.formLv = convertView.findViewById(R.id.form_lv);
            viewHolder.measuresTv = convertView.findViewById(R.id.measures_tv);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are attached again on every bind so a recycled card reports the position it
        // shows now, not the one it was built for.
        viewHolder.leftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabMenuLayoutClickListener(position);
                }
            }
        });

        // The header layout and the arrow image send the same folding callback, so tapping either
        // area has the same effect.
        viewHolder.tabLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabFoldingImageClickListener(position);
                }
            }
        });

        viewHolder.tabImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTabClickListener != null) {
                    onTabClickListener.onTabFoldingImageClickListener(position);
                }
            }
        });

        // For example, foldingList [1] shows card 1 with its content and the "below" arrow, and
        // hides the content of every other card, which get the "right" arrow.
        if (foldingList.contains(position)) {
            viewHolder.tabImage.setImageResource(R.mipmap.ic_report_info_below_1);
            viewHolder.contentLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tabImage.setImageResource(R.mipmap.ic_report_info_right_1);
            viewHolder.contentLayout.setVisibility(View.GONE);
        }

        viewHolder.tabNameTv.setText(list.get(position).getName());

        String level = list.get(position).getEvalGrade();
        // At most one of the three markers is visible. INVISIBLE rather than GONE keeps the hidden
        // two taking up their space, so the visible one stays in its own column.
        if ("1".equals(level)) {
            viewHolder.lowLayout.setVisibility(View.VISIBLE);
            viewHolder.centerLayout.setVisibility(View.INVISIBLE);
            viewHolder.highLayout.setVisibility(View.INVISIBLE);
        } else if ("2".equals(level)) {
            viewHolder.lowLayout.setVisibility(View.INVISIBLE);
            viewHolder.centerLayout.setVisibility(View.VISIBLE);
            viewHolder.highLayout.setVisibility(View.INVISIBLE);
        } else if ("3".equals(level)) {
            viewHolder.lowLayout.setVisibility(View.INVISIBLE);
            viewHolder.centerLayout.setVisibility(View.INVISIBLE);
            viewHolder.highLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lowLayout.setVisibility(View.INVISIBLE);
            viewHolder.centerLayout.setVisibility(View.INVISIBLE);
            viewHolder.highLayout.setVisibility(View.INVISIBLE);
        }

        // A null or empty suggestion shows the fixed placeholder text instead.
        String desc = list.get(position).getSuggest();
        viewHolder.measuresTv.setText(TextUtils.isEmpty(desc) ? "未知内容" : desc);

        //当前tab下面的表格，ListView
        setFormData(viewHolder.formLv, list.get(position).getIndexs(), position);

        return convertView;
    }

    class ViewHolder {
        LinearLayout tabLayout;
        LinearLayout contentLayout;
        TextView tabNameTv;
        ImageView tabImage;

        ImageView leftImage;
        LinearLayout lowLayout;
        LinearLayout centerLayout;
        LinearLayout highLayout;

        //表单
        ListViewForScrollView formLv;

        //措施
        TextView measuresTv;
    }

    /**
     * Callbacks carrying the card position: the left image uses the first method, and the header
     * and arrow use the second.
     */
    public interface OnTabClickListener {
        //左侧
        void onTabMenuLayoutClickListener(int position);

        void onTabFoldingImageClickListener(int position);

    }

    //设置表格内容
    private void setFormData(ListViewForScrollView lv, List<HealthReportDetailBean.DiseasesBean.IndexsBeans> formList, int position) {
        ReportDiseaseRiskFormAdapter formAdapter;
        // A new form adapter is built on every bind, so the nested table is filled from this
        // card's indicator list even when the card view was recycled from another position.
        formAdapter = new ReportDiseaseRiskFormAdapter(context, formList);

        lv.setAdapter(formAdapter);
    }
}
