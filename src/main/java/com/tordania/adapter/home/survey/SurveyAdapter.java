/*
 * Shows a survey question's answer options either as single choice with radio buttons (type 1) or
 * as multiple choice with checkboxes (any other type). The chosen answers are kept in the integers
 * list. Tapping a row's layout edits that list, redraws every row and then tells the
 * OnClickSurveyListener. Binding checks each button from the list, so the list, not the widgets,
 * records the selection. setFlag(false) makes it read-only; the host can seed it with setIntegers
 * and read it with getIntegers.
 */
package com.tordania.adapter.home.survey;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.home.survey.SurveyBean;

import java.util.ArrayList;
import java.util.List;

public class SurveyAdapter extends BaseAdapter<SurveyBean.FAnswerData> {
    private OnClickSurveyListener onClickSurveyListener;
    private  List<SurveyBean.FAnswerData> list;
    /**
     * Selected answer beans, matched with contains and remove, so membership follows the bean's
     * equals.
     */
    private  List<SurveyBean.FAnswerData> integers=new ArrayList<>();
    public SurveyAdapter(Context context, List<SurveyBean.FAnswerData> list) {
        super(context, list);
        this.list=list;
    }

    public void setOnClickSurveyListener(OnClickSurveyListener onClickSurveyListener) {
        this.onClickSurveyListener = onClickSurveyListener;
    }

    /**
     * Both setters redraw all rows so visibility, enabling and checked state follow the new mode
     * at once.
     */
    public void setType(int type) {
        this.type = type;
        notifyDataSetChanged();
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        notifyDataSetChanged();
    }

    private int type = 1;
    private boolean flag = true;
    /**
     * Returns the live selection list, not a copy, so caller changes appear on the next bind.
     */
    public List<SurveyBean.FAnswerData> getIntegers() {
        return integers;
    }

    /**
     * Appends to the current selection instead of replacing it, so repeated calls can add
     * duplicates or several choices in single-choice mode.
     */
    public void setIntegers(List<SurveyBean.FAnswerData> integers) {
        this.integers.addAll(integers);
        notifyDataSetChanged();
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.survey_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.checkBox=(CheckBox) convertView.findViewById(R.id.checkbox);
            viewHolder.radioButton=(RadioButton) convertView.findViewById(R.id.radioBtn);
            viewHolder.contentText=(TextView) convertView.findViewById(R.id.item_content);
            viewHolder.layout= (LinearLayout) convertView.findViewById(R.id.survey_item_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (type==1){
            viewHolder.radioButton.setVisibility(View.VISIBLE);
            viewHolder.checkBox.setVisibility(View.GONE);
        }else {
            viewHolder.radioButton.setVisibility(View.GONE);
            viewHolder.checkBox.setVisibility(View.VISIBLE);
        }
       // With flag false both buttons are disabled, and the row click handler below also returns
       // at once.
       if (!flag){
           viewHolder.checkBox.setEnabled(false);
           viewHolder.radioButton.setEnabled(false);
       }
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!flag){
                    return;
                }
                if (type!=1){
                    // getVisibility() != 0 means not VISIBLE. A checked box removes the answer,
                    // but the last one is kept: with [A, B] selected, tapping A leaves [B];
                    // tapping B then only redraws and skips the listener.
                    if (viewHolder.checkBox.isChecked()||viewHolder.checkBox.getVisibility()!=0){
                        // keep at least one answer selected
                        if (integers.size()<=1){
                            notifyDataSetChanged();
                            return;
                        }
                        if (integers.contains(list.get(position))) {
                            integers.remove(list.get(position));
                            notifyDataSetChanged();
                        }
                    }else {
                        // An unchecked, visible box adds the answer if it is absent. The listener
                        // is then called whether or not anything changed.
                        if (!integers.contains(list.get(position))) {
                            integers.add(list.get(position));
                            notifyDataSetChanged();
                        }
                    }
                    if (onClickSurveyListener!=null){
                        onClickSurveyListener.onClickSurveyListener();
                    }
                }else {
                    // Single choice: tapping a visible, unchecked radio replaces the whole
                    // selection with this answer and notifies the listener. Tapping the answer
                    // already chosen does nothing.
                    if (!viewHolder.radioButton.isChecked()&&viewHolder.radioButton.getVisibility()==0){
                        if (!integers.contains(list.get(position))) {
                            integers.clear();
                            integers.add(list.get(position));
                            notifyDataSetChanged();
                            if (onClickSurveyListener!=null){
                                onClickSurveyListener.onClickSurveyListener();
                            }
                        }
                    }
                }
            }
        });
        viewHolder.contentText.setText(list.get(position).getText());
        // Checked state is rebuilt from the selection on each bind, since a recycled row's button
        // may still carry another row's state.
        if (integers.contains(list.get(position))){
            if (type==1){
                viewHolder.radioButton.setChecked(true);
            }else {
                viewHolder.checkBox.setChecked(true);
            }
        }else {
            if (type==1){
                viewHolder.radioButton.setChecked(false);
            }else{
                viewHolder.checkBox.setChecked(false);
            }
        }


        return convertView;
    }

    public  interface  OnClickSurveyListener{
        void onClickSurveyListener();
    }
    class ViewHolder {
        CheckBox checkBox;
        RadioButton radioButton;
        TextView contentText;
        LinearLayout layout;
    }

}
