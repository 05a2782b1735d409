/*
 * ListView adapter for the entries inside one report section, using the convertView holder
 * pattern. A newly inflated row gets a ViewHolder stored as its tag, and a recycled row gets its
 * holder back from that tag.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

public class MedicalReportDetailInformationEntryAdapter extends BaseAdapter<String> {
    public MedicalReportDetailInformationEntryAdapter(Context ctx, List<String> list) {
        super(ctx, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null only when the ListView has no recycled row to offer; passing false
        // lets the ListView attach the new view itself.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.medical_report_detail_information_entry_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // Rows created here always carry a ViewHolder tag from the branch above, so the cast
            // holds for recycled rows.
            holder = (ViewHolder) convertView.getTag();
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.m_r_d_i_entry_name_tv_item)
        TextView mNameTv;
        @BindView(R.id.m_r_d_i_entry_value_tv_item)
        TextView mValueTv;
        @BindView(R.id.m_r_d_i_entry_unit_tv_item)
        TextView mUnitTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
