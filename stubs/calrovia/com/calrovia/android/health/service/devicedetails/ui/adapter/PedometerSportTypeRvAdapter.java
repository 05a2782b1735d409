package com.calrovia.android.health.service.devicedetails.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calrovia.android.health.service.devicedetails.bean.postsettingdata.PageItem;

import java.util.List;

/** Stand-in for the LX (LifeSense) SDK's device-settings UI module: plain stand-in written from the calls of its screens in the tree, not the vendor's code. */
public class PedometerSportTypeRvAdapter extends RecyclerView.Adapter<PedometerSportTypeRvAdapter.Holder> {

    private final Context context;
    private final List<PageItem> list;
    private OnAdapterListener listener;

    public PedometerSportTypeRvAdapter(Context context, List<PageItem> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnAdapterListener(OnAdapterListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new CheckBox(context));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PageItem item = list.get(position);
        holder.box.setOnCheckedChangeListener(null);
        holder.box.setText(item.page.name());
        holder.box.setChecked(item.checked);
        holder.box.setOnCheckedChangeListener((button, checked) -> {
            item.checked = checked;
            if (listener != null) {
                listener.onCheckedChange();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CheckBox box;

        Holder(CheckBox box) {
            super(box);
            this.box = box;
        }
    }

    public interface OnAdapterListener {
        void onDragStop();

        void onCheckedChange();
    }
}
