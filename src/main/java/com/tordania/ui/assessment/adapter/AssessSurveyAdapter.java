/*
 * Displays survey questions in two row styles: choice questions as a grid of options, and
 * questions with answerType 3 as a tappable input field showing the current value and unit.
 * getViewTypeCount and getItemViewType must agree, so the list hands back recycled rows of the
 * matching layout. Which holder fields are filled depends on that type. Taps are not handled here;
 * they are forwarded with row and option positions to the OnClickSubjectListener set through
 * setListener.
 */
package com.tordania.ui.assessment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.document.adapter.BaseDataGvAdapter;
import com.tordania.ui.document.bean.BaseSurveyBean;
import com.tordania.widget.GridViewForScrollView;

import java.util.List;

public class AssessSurveyAdapter extends BaseAdapter<BaseSurveyBean.DatasBean> {
    private List<BaseSurveyBean.DatasBean> list ;
    /**
     * May be null; every click path checks it before calling, so taps are ignored until
     * setListener has been called.
     */
    private OnClickSubjectListener listener ;

    public void setListener(OnClickSubjectListener listener) {
        this.listener = listener;
    }


    public AssessSurveyAdapter(Context context, List<BaseSurveyBean.DatasBean> list) {
        super(context, list);
        this.list = list ;
    }


    /**
     * Must cover every value getItemViewType returns, 0 and 1, because the list keeps a separate
     * recycle pool for each type.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // answerType 3 maps to the input layout (type 1); every other answerType, for example 1 or
        // 2, maps to the grid layout (type 0).
        return list.get(position).getAnswerType() == 3 ? 1 : 0;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only the fields of the inflated layout are set. gv is null in an input row's holder, and
        // valueTv, unitTv and inputLayout are null in a grid row's holder; the type switch below
        // reads only the matching fields.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            switch (getItemViewType(position)) {
                case 0:
                    convertView = inflater.inflate(R.layout.v2_assess_survey_list_item_1, parent, false);
                    viewHolder.gv = (GridViewForScrollView) convertView.findViewById(R.id.item_gv);
                    viewHolder.tagTv = (TextView) convertView.findViewById(R.id.item_tag_tv_1);
                    break ;
                case 1:
                    convertView = inflater.inflate(R.layout.v2_assess_survey_list_item_2, parent, false);
                    viewHolder.valueTv = (TextView)convertView.findViewById(R.id.item_value_tv);
                    viewHolder.unitTv = (TextView)convertView.findViewById(R.id.item_unit_tv);
                    viewHolder.inputLayout = (LinearLayout)convertView.findViewById(R.id.input_layout);
                    viewHolder.tagTv = (TextView) convertView.findViewById(R.id.item_tag_tv_2);
                    break ;
                default:break;
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }
        switch (getItemViewType(position)){
            case 0:
                // The grid is made non-focusable, and a new grid adapter is built on every bind
                // from the row's options and its current selections.
                viewHolder.gv.setFocusable(false);
                setGvData(viewHolder.gv, list.get(position).getSubjectBeanList(),list.get(position).getResultList(),position);
                break;
            case 1:
                viewHolder.unitTv.setText( TextUtils.isEmpty(list.get(position).getRangeBean().getUnit()) ? "" : list.get(position).getRangeBean().getUnit());

                // The shown value is the first entry of the result list; a null or empty list, or
                // an empty first entry, leaves the field blank.
                String value = "" ;
                if (list.get(position).getResultList() != null && !list.get(position).getResultList().isEmpty()){
                    value = list.get(position).getResultList().get(0);
                }
                viewHolder.valueTv.setText(TextUtils.isEmpty(value) ? "" : value);

                // The listener is replaced on every bind, so a recycled row reports its current
                // position rather than the position it was created for.
                viewHolder.inputLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null){
                            listener.onClickInputListener(position);
                        }
                    }
                });
                break;
            default:break;
        }

        // Each layout has its own tag view, but both are stored in the same holder field, so the
        // question text is set here for either type.
        viewHolder.tagTv.setText(list.get(position).getQuestion());
        return convertView;
    }


    /**
     * rowPosition identifies the question row and the item click's position identifies the option
     * within it; both are passed to onClickSubjectListener.
     */
    private void setGvData(final GridViewForScrollView gv, List<BaseSurveyBean.DatasBean.SubjectBean> list,List<String> resultList,final int rowPosition) {
        BaseDataGvAdapter gvAdapter = new BaseDataGvAdapter(context,list) ;
        gvAdapter.setSelectList(resultList);
        gv.setAdapter(gvAdapter);
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (listener != null){
                    listener.onClickSubjectListener(rowPosition,position);
                }
            }
        });
    }

    public interface OnClickSubjectListener {
        void onClickSubjectListener(int rowPosition,int position);
        void onClickInputListener(int position);
    }



    class ViewHolder {
        GridViewForScrollView gv ;
        TextView tagTv ;

        TextView valueTv ;
        TextView unitTv ;
        LinearLayout inputLayout ;
    }
}
