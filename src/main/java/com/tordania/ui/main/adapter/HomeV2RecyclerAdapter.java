/*
 * Shows home tool entries from a list of label strings. Each entry displays its label, and an icon
 * chosen by matching that label against a fixed set of names. The owner supplies the list and a
 * Context and may register a listener with setListener. A click on an entry's layout reports its
 * position to that listener.
 */
package com.tordania.ui.main.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;

import java.util.List;

public class HomeV2RecyclerAdapter extends RecyclerView.Adapter<HomeV2RecyclerAdapter.ViewHolder> {

    private List<String> list;
    private Context context;
    private OnRecyclerItemClickListener listener;

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClickListener(int position);
    }

    public void setListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    public HomeV2RecyclerAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.v2_recycler_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listener is replaced on every bind and captures the position being bound.
        holder.toolsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener is optional, so with no listener a click does nothing.
                if (listener != null) {
                    listener.onRecyclerItemClickListener(position);
                }
            }
        });
        holder.tv.setText(list.get(position));

        // Icons are chosen by exact text equality, so a label must equal one of these strings to
        // get an icon. A label with no match gets no setImageResource call in this method.
        if ("SOS".equals(list.get(position))) {
            holder.image.setImageResource(R.mipmap.ic_home_sos);
        } else if ("健康提醒".equals(list.get(position))) {
            holder.image.setImageResource(R.mipmap.ic_home_alarm);
        } else if ("体脂计算器".equals(list.get(position))) {
            holder.image.setImageResource(R.mipmap.ic_home_fat);
        } else if ("BMI计算器".equals(list.get(position))) {
            holder.image.setImageResource(R.mipmap.ic_home_bmi);
        } else if ("热量单位转换器".equals(list.get(position))) {
            holder.image.setImageResource(R.mipmap.ic_home_heat);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout toolsLayout;
        ImageView image;
        TextView tv;

        public ViewHolder(View itemView) {
            super(itemView);
            toolsLayout = (LinearLayout) itemView.findViewById(R.id.item_tools_layout);
            image = (ImageView) itemView.findViewById(R.id.item_image);
            tv = (TextView) itemView.findViewById(R.id.item_name);
        }
    }
}
