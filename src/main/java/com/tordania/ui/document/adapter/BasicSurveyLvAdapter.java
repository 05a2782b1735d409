/*
 * Lists basic-survey questions in two row layouts chosen by answer type: a grid of options backed
 * by a nested BasicSurveyGvAdapter, or a tappable value field with its unit. Taps on an option or
 * on the value field go to one OnClickSubjectListener with the row position, plus the option index
 * for grids. The host then changes the results and refreshes the list. Unlike the base-data list,
 * this one shows the question text as is.
 */
package com.tordania.ui.document.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.document.bean.BasicSurveyBean;
import com.tordania.widget.GridViewForScrollView;
import com.tordania.widget.WrapLayout;

import java.util.List;

public class BasicSurveyLvAdapter extends BaseAdapter<BasicSurveyBean.DataBean.QuestionsBean> {
    private List<BasicSurveyBean.DataBean.QuestionsBean> list;
    /**
     * Optional; while it is null, taps are ignored.
     */
    private OnClickSubjectListener listener;


    public void setListener(OnClickSubjectListener listener) {
        this.listener = listener;
    }

    public BasicSurveyLvAdapter(Context ctx, List<BasicSurveyBean.DataBean.QuestionsBean> list) {
        super(ctx, list);
        this.list = list;
    }

    /**
     * With two declared types, ListView recycles rows only into a layout of the same type, so the
     * holder read back from the tag has the fields that type needs.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Answer type 3 selects the value-entry layout, and any other value, such as 1 or 2,
        // selects the option grid.
        return list.get(position).getAnswerType() == 3 ? 1 : 0;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Only the fields of the inflated layout are filled and the rest of the holder stays
            // null, so the binding switch below must use the same view type.
            switch (getItemViewType(position)) {
                case 0:
                    convertView = inflater.inflate(R.layout.v2_base_data_item_1, parent, false);
                    viewHolder.gv = convertView.findViewById(R.id.item_gv);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.v2_base_data_item_2, parent, false);
                    viewHolder.valueTv = convertView.findViewById(R.id.item_value_tv);
                    viewHolder.unitTv = convertView.findViewById(R.id.item_unit_tv);
                    viewHolder.inputLayout = convertView.findViewById(R.id.input_layout);
                    break;
                default:
                    break;
            }
            // item_tag_tv exists in both layouts, so it is looked up outside the switch.
            viewHolder.tagTv = convertView.findViewById(R.id.item_tag_tv);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        switch (getItemViewType(position)) {
            case 0:
                viewHolder.gv.setFocusable(false);
                // The grid adapter is recreated on each bind with this question's options and
                // results, so the highlights always match the current data.
                setGvData(viewHolder.gv, list.get(position).getSubjectBeanList(), list.get(position).getResultList(), position);
                break;
            case 1:
                // A null or empty unit shows as blank.
                viewHolder.unitTv.setText(TextUtils.isEmpty(list.get(position).getRangeBean().getUnit()) ? "" : list.get(position).getRangeBean().getUnit());
                String value = "";
                // Only the first result is shown, and a null or empty result list leaves the value
                // blank.
                if (list.get(position).getResultList() != null && !list.get(position).getResultList().isEmpty()) {
                    value = list.get(position).getResultList().get(0);
                }
                viewHolder.valueTv.setText(TextUtils.isEmpty(value) ? "" : value);

                // Set on every bind so that a recycled row reports the position it now shows.
                viewHolder.inputLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onClickInputListener(position);
                        }
                    }
                });
                break;

        }
        viewHolder.tagTv.setText(list.get(position).getQuestion());

        return convertView;
    }

    /**
     * The list parameter is the option list of one question, not this adapter's question list.
     * Clicks report itemPosition, the question row, and position, the option index, so tapping the
     * third option of row 0 calls onClickSubjectListener(0, 2).
     */
    private void setGvData(GridViewForScrollView gv, final List<BasicSurveyBean.DataBean.QuestionsBean.SubjectBean> list, List<String> resultList, final int itemPosition) {
        BasicSurveyGvAdapter gvAdapter = new BasicSurveyGvAdapter(context, list);
        gvAdapter.setSelectList(resultList);
        gv.setAdapter(gvAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (listener != null) {
                    listener.onClickSubjectListener(itemPosition, position);
                }
            }
        });
    }

    class ViewHolder {
        TextView tagTv, unitTv, valueTv;
        GridViewForScrollView gv;
        WrapLayout inputLayout;
    }

    /**
     * onClickInputListener is called only from value-entry rows, and onClickSubjectListener only
     * from option grids.
     */
    public interface OnClickSubjectListener {
        void onClickSubjectListener(int itemPosition, int position);

        void onClickInputListener(int position);
    }

}
