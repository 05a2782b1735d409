/*
 * Lists survey catalogs, each with a name, a progress text and a radio button, and lets one
 * catalog at a time be chosen by position. Choosing one records its position in integers and
 * redraws all rows so the others uncheck. Half a second later it asks the hosting SurveyActivity
 * to close the keyboard. The context given to the constructor must therefore be a SurveyActivity.
 */
package com.tordania.adapter.home.survey;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.activity.home.survey.SurveyActivity;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.home.survey.SurveySubjectBean;
import com.tordania.widget.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class SurveyClanAdapter extends BaseAdapter<SurveySubjectBean.CatalogsBean> {
    /**
     * Holds at most one row position, the chosen catalog, compared as boxed Integers.
     */
    private List<Integer> integers = new ArrayList<>();
    private List<SurveySubjectBean.CatalogsBean> list;
    private Context context;

    public SurveyClanAdapter(Context context, List<SurveySubjectBean.CatalogsBean> list) {
        super(context, list);
        this.list = list;
        this.context = context;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.survey_clan_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.imageView = (RoundedImageView) convertView.findViewById(R.id.clan_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.clan_name);
            viewHolder.relText = (TextView) convertView.findViewById(R.id.clan_relation);
            viewHolder.proText = (TextView) convertView.findViewById(R.id.clan_sur_pro);
            viewHolder.btn = (RadioButton) convertView.findViewById(R.id.clan_btn);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.item_text);
            viewHolder.progressText = (TextView) convertView.findViewById(R.id.pro_text);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The listener is attached before setChecked below, so binding fires it too. Those calls
        // are no-ops: a checked row is already in integers, and an unchecked row fails isChecked.
        viewHolder.btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Example: with [2] chosen, checking row 5 clears the list to [5] and redraws,
                // which unchecks row 2.
                if (viewHolder.btn.isChecked() && !integers.contains(position)) {
                    integers.clear();
                    integers.add(position);
                    notifyDataSetChanged();
                    // The delayed cast needs the context to be a SurveyActivity, or it throws
                    // ClassCastException.
                    viewHolder.btn.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ((SurveyActivity) context).closeKeyBoards();
                        }
                    }, 500);
                }
            }
        });
        viewHolder.textView.setText(list.get(position).getName());
        if (integers.contains(position)) {
            viewHolder.btn.setChecked(true);
        } else {
            viewHolder.btn.setChecked(false);
        }
        // A null or empty progress shows as 0%; any other value is shown unchanged.
        viewHolder.progressText.setText(TextUtils.isEmpty(list.get(position).getProgress()) ? "0%" : list.get(position).getProgress());
        return convertView;
    }


    class ViewHolder {
        RoundedImageView imageView;
        TextView nameText, relText, proText, textView, progressText;
        RadioButton btn;
    }

}
