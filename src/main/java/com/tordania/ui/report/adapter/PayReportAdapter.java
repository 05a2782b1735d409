/*
 * Lists purchasable report packages as tappable cards showing name, price and disease names, and
 * keeps a single selected card. The selection is just a position in selIndex: a tap stores its
 * position and redraws, and every bind picks the background by checking whether the row is that
 * position.
 */
package com.tordania.ui.report.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.report.bean.ReportPackageBean;

import java.util.List;

public class PayReportAdapter extends BaseAdapter<ReportPackageBean.DataBean> {

    private List<ReportPackageBean.DataBean> list;

    /**
     * Public so callers can read which package is chosen; it starts at 0, so the first package is
     * selected before any tap, and with an empty list it points at no item.
     */
    public int selIndex = 0;

    public PayReportAdapter(Context context, List<ReportPackageBean.DataBean> list) {
        super(context, list);
        this.list = list;
    }


    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pay_report_item, parent, false);
            holder = new ViewHolder();
            holder.layout = (RelativeLayout) convertView.findViewById(R.id.service_a_layout);
            holder.nameText = (TextView) convertView.findViewById(R.id.service_a);
            holder.priceText = (TextView) convertView.findViewById(R.id.service_a_price);
            holder.infoText = (TextView) convertView.findViewById(R.id.service_a_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the already selected card does nothing, avoiding a needless redraw.
                if (selIndex != position) {
                    selIndex = position;
                    notifyDataSetChanged();
                }
            }
        });
        if (selIndex == position) {
            holder.layout.setBackgroundResource(R.drawable.pay_service_layout_no_normal_bg);
        } else {
            holder.layout.setBackgroundResource(R.drawable.pay_service_layout_normal_bg);
        }
        holder.nameText.setText(list.get(position).getName());
        // The price follows a ¥ sign exactly as getPrice returns it, with no formatting.
        holder.priceText.setText("¥" + list.get(position).getPrice());
        holder.infoText.setText(list.get(position).getDiseaseNames());
        return convertView;
    }

    class ViewHolder {
        RelativeLayout layout;
        TextView nameText;
        TextView priceText;
        TextView infoText;
    }
}
