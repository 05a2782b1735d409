/*
 * Adapts a list of HealthEvaluationBean items to RecyclerView rows. createRecyclerViewHolder
 * inflates psychological_rv_item and wraps it in a ViewHolder whose fields ButterKnife fills.
 * onRecyclerBindViewHolder writes the item's name, question count, tested-people count, an
 * estimated duration and icon into that holder. Row clicks go to the base adapter's listener with
 * the row position; inflater, list and listener all come from BaseRecyclerViewAdapter.
 */
package com.tordania.ui.serve.evaluation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.application.DDApplication;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.serve.evaluation.bean.HealthEvaluationBean;
import com.tordania.widget.RoundedImageView;

import java.util.List;

/**
 * 心理测试
 */
public class PsychologicalRvAdapter extends BaseRecyclerViewAdapter<HealthEvaluationBean, PsychologicalRvAdapter.ViewHolder> {

    public PsychologicalRvAdapter(Context context, List<HealthEvaluationBean> list) {
        super(context, list);
    }

    @Override
    public PsychologicalRvAdapter.ViewHolder createRecyclerViewHolder(ViewGroup parent, int i) {
        View view = inflater.inflate(R.layout.psychological_rv_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onRecyclerBindViewHolder(PsychologicalRvAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.mHotTv.setVisibility(position==0?View.VISIBLE:View.GONE);
        viewHolder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    // The position reported is the one captured when this row was last bound.
                    listener.onItemClick(position);
                }
            }
        });
        // This branch sets the final state of the hot badge: shown on the first row and INVISIBLE
        // on the others, so the badge still takes its layout space there.
        if (position == 0) {
            viewHolder.mHotTv.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mHotTv.setVisibility(View.INVISIBLE);
        }
        viewHolder.mNameTv.setText(list.get(position).getName());
        viewHolder.mQuestionNumberTv.setText(list.get(position).getQuestionCount() + "个问题");
        viewHolder.mPeopleNumberTv.setText(list.get(position).getCount() + "人已测");
        // Estimates 30 seconds per question with integer division: 7 questions give 210 / 60 = 3
        // minutes, and 1 question gives 0.
        viewHolder.mTimeTv.setText(list.get(position).getQuestionCount() * 30 / 60 + "分钟");
        DDApplication.downloadImage(list.get(position).getIcoUri(), viewHolder.mImage);
    }


    static class ViewHolder extends RecyclerViewHolder {
        @BindView(R.id.psy_name_tv_item)
        TextView mNameTv;
        @BindView(R.id.psy_layout_image_item)
        RoundedImageView mImage;
        @BindView(R.id.psy_people_number_tv_item)
        TextView mPeopleNumberTv;
        @BindView(R.id.psy_question_number_tv_item)
        TextView mQuestionNumberTv;
        @BindView(R.id.psy_time_tv_item)
        TextView mTimeTv;
        @BindView(R.id.psy_go_answer_tv_item)
        TextView mGoAnswerTv;
        @BindView(R.id.psy_hot_tv_item)
        TextView mHotTv;
        @BindView(R.id.psy_layout_item)
        RelativeLayout mLayout;
        @BindView(R.id.view_bottom_line)
        View mViewBottomLine;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields below from the inflated row view.
            ButterKnife.bind(this, view);
        }
    }
}
