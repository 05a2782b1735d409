/*
 * RecyclerView adapter base that holds a context, an inflater and a data list, sizes itself from
 * the list, and forwards holder creation and binding to two abstract methods. The item click
 * listener is only stored here; subclasses call it from their binding code.
 */
package com.tordania.framework.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView适配器基类
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends BaseRecyclerViewAdapter.RecyclerViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context ctx;
    protected List<T> list;
    protected LayoutInflater inflater;
    //	item点击回调
    protected OnItemClickListener listener;

    public BaseRecyclerViewAdapter(Context ctx, List<T> list) {
        this.ctx = ctx;
        this.list = list;
        this.inflater = LayoutInflater.from(ctx);
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createRecyclerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        onRecyclerBindViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero items rather than an exception.
        return list == null ? 0 : list.size();
    }

    public abstract VH createRecyclerViewHolder(ViewGroup parent, int viewType);

    public abstract void onRecyclerBindViewHolder(VH holder, int position);

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Plain holder used as the upper bound for VH, so concrete holders add their own view fields.
     */
    public static class RecyclerViewHolder extends RecyclerView.ViewHolder {
        public RecyclerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
