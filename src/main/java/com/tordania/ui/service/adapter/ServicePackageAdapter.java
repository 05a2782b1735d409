/*
 * Shows service packages as grid cells with a name and a price plus unit, and tracks the single
 * selected package in the public selIndex. selIndex starts at 0 and is read by the pay screen.
 * Tapping a cell moves the selection and redraws the grid.
 */
package com.tordania.ui.service.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.service.bean.ServiceBean;

import java.util.List;

//健康服务
public class ServicePackageAdapter extends BaseAdapter<ServiceBean.DataBean> {

    private List<ServiceBean.DataBean> list;
    public int selIndex = 0;

    public ServicePackageAdapter(Context context, List<ServiceBean.DataBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.service_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = (TextView) convertView.findViewById(R.id.item_tv);
            viewHolder.unitTv = (TextView) convertView.findViewById(R.id.item_unit);
            viewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.item_layout);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only the cell at selIndex gets the service_package_no_normal_bg background, and every
        // other cell is reset to the normal one, which recycled views need.
        if (position == selIndex) {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.service_package_no_normal_bg);
        }else{
            viewHolder.itemLayout.setBackgroundResource(R.drawable.service_package_normal_bg);
        }
        // The listener is set again on every bind because it captures this call's position, and a
        // recycled view may now show a different package. Tapping the cell that is already
        // selected skips the redraw.
        viewHolder.itemLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(position != selIndex){
                    selIndex = position;
                    notifyDataSetChanged();
                }

            }
        });
        String name = list.get(position).getName();
        String unit = list.get(position).getUnit();
        String price = list.get(position).getPrice();
        viewHolder.nameTv.setText(name);
        // Price and unit are joined with no separator; for example, "99" and "/month" show
        // "99/month".
        viewHolder.unitTv.setText(price + unit);
        return convertView;
    }

    class ViewHolder {
        TextView nameTv;
        TextView unitTv;
        LinearLayout itemLayout;
    }

}
