/*
 * Shows family members in a RecyclerView, each row with a round photo and a role name, and marks
 * one row as selected with a line view. The selected position is held in index. Tapping a row
 * first moves that highlight and redraws every row. Only then is the position reported to the
 * optional listener, so callers learn of a selection after the highlight has already moved.
 */
package com.tordania.adapter.home;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.widget.RoundedImageView;

import java.util.List;

public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<HomeRecyclerViewAdapter.ViewHolder> {
    private Context context;
    private List<FamilyListBean.FamiliesBean> list;
    /**
     * Position of the highlighted row; it starts at the first row.
     */
    private int index = 0;
    private OnRecyListener onRecyListener;

    public HomeRecyclerViewAdapter(List<FamilyListBean.FamiliesBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnRecyListener(OnRecyListener onRecyListener) {
        this.onRecyListener = onRecyListener;
    }

    /**
     * Uses notifyDataSetChanged rather than a per-item update, so both the old and the new
     * selected rows are rebound. The value is stored as given, with no range check.
     */
    public void setIndex(int index) {
        this.index = index;
        notifyDataSetChanged();
    }

    @Override
    public HomeRecyclerViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.home_recyclerview_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(convertView);
        viewHolder.imageView = (RoundedImageView) convertView.findViewById(R.id.recy_image);
        viewHolder.textView = (TextView) convertView.findViewById(R.id.recy_name_text);
        viewHolder.line = convertView.findViewById(R.id.recy_line);
        viewHolder.recyLayout = (LinearLayout) convertView.findViewById(R.id.recy_layout);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The click listener captures the position passed to this bind call.
        holder.recyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setIndex(position);
                if (onRecyListener != null) {
                    onRecyListener.onRecyListener(position);
                }
            }
        });
        // Only the row whose position equals index shows its line. All others set it to GONE,
        // which also clears a line left on a recycled row.
        if (position == index) {
            holder.line.setVisibility(View.VISIBLE);
        } else {
            holder.line.setVisibility(View.GONE);
        }
        holder.textView.setText(list.get(position).getRoleName());

        // A fixed query parameter is appended to the photo URL before loading. A default head
        // image resource is also passed to the download helper.
        PApplication.downloadImage(list.get(position).getPhotoUrl() + "?apikey=123456", holder.imageView, R.mipmap.ic_default_head);

    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list shows no rows.
        return list.size();
    }

    public interface OnRecyListener {
        void onRecyListener(int pos);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView textView;
        View line;
        LinearLayout recyLayout;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

}
