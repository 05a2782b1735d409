/*
 * Lists the answer options of one question in a ListView, each row showing "value.text" with a
 * check control that reflects a shared list of selected positions. All rows use one view type,
 * taken from the public viewType field: 0 inflates the radio row and any other value the box row.
 * A row tap is forwarded as its position to the registered listener, which owns the selection
 * logic. The adapter only redraws from selList, which must be set before rows are drawn.
 */
package com.tordania.ui.question.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.serve.evaluation.bean.OptionBean;

import java.util.List;

public class AssessmentQuestionOptionAdapter extends BaseAdapter<OptionBean> {
    private OnItemClickListener listener;
    /**
     * Holds the caller's list object itself, so positions the caller adds or removes appear after
     * notifyDataSetChanged.
     */
    private List<Integer> selList;
    /**
     * Must stay between 0 and 2, because ListView requires every item view type to be below
     * getViewTypeCount.
     */
    public int viewType = 0;

    public AssessmentQuestionOptionAdapter(Context context, List<OptionBean> data) {
        super(context, data);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows keep their holder in the view tag; because every position has the same
        // type, a recycled row matches this position's layout as long as viewType is not changed
        // while rows exist.
        if (convertView == null) {
            if (getItemViewType(position) == 0) {
                convertView = inflater.inflate(R.layout.assessment_question_radio_item, parent, false);
            } else {
                convertView = inflater.inflate(R.layout.assessment_question_box_item, parent, false);
            }
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (getItemViewType(position) != 0) {
            holder.mBoxTv.setText(list.get(position).getValue() + "." + list.get(position).getText());
            // The listener is set again on every bind so a tap reports this row's current
            // position, not the position the recycled row was first created for.
            holder.mBoxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            if (selList.contains(position)) {
                holder.mBox.setChecked(true);
            } else {
                holder.mBox.setChecked(false);
            }
            // Hides the separator on the last row only; with 4 options, position 3 has it hidden
            // and positions 0 to 2 show it.
            holder.mBoxBottomLine.setVisibility(position == list.size()-1 ? View.GONE : View.VISIBLE);
        } else {
            holder.mRadioTv.setText(list.get(position).getValue() + "." + list.get(position).getText());
            holder.mRadioLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(position);
                    }
                }
            });
            if (selList.contains(position)) {
                holder.mRadio.setChecked(true);
            } else {
                holder.mRadio.setChecked(false);
            }
            holder.mRadioBottomLine.setVisibility(position == list.size()-1 ? View.GONE : View.VISIBLE);
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        // viewType is the question's answerType: 1 single choice, 2 multiple choice (0 is a typed answer)
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    static class ViewHolder {
        @BindView(R.id.assessment_question_option_radio_item)
        RadioButton mRadio;
        @BindView(R.id.assessment_question_option_radio_tv_item)
        TextView mRadioTv;
        @BindView(R.id.assessment_question_option_radio_layout_item)
        LinearLayout mRadioLayout;
        @BindView(R.id.view_bottom_line_1)
        View mRadioBottomLine;
        @BindView(R.id.assessment_question_option_box_item)
        CheckBox mBox;
        @BindView(R.id.assessment_question_option_box_tv_item)
        TextView mBoxTv;
        @BindView(R.id.assessment_question_option_box_layout_item)
        LinearLayout mBoxLayout;
        @BindView(R.id.view_bottom_line_2)
        View mBoxBottomLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Redraws at once; it has to be called before the first draw, because createView reads selList
     * for every row.
     */
    public void setSelList(List<Integer> selList) {
        this.selList = selList;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
