/*
 * Shows past search terms as rows, each with a name and a delete icon. A tap on the row and a tap
 * on the icon go to separate callbacks of OnItemClickListener, each with the row's position. The
 * listener lives in this class and is set through setListener. Row views are reused through the
 * holder kept in each view's tag.
 */
package com.tordania.ui.health.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

public class FoodSearchHistoryAdapter extends BaseAdapter<String> {
    /**
     * Stays null until setListener is called, and the click handlers ignore taps while it is null.
     */
    private OnItemClickListener listener;

    public FoodSearchHistoryAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View createView(final int position, View view, ViewGroup parent) {
        FoodSearchHistoryAdapter.ViewHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.search_default_history_item, parent, false);
            holder = new FoodSearchHistoryAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (FoodSearchHistoryAdapter.ViewHolder) view.getTag();
        }
        // Both click listeners are set again on every call. Otherwise a recycled row would report
        // the position it was first built for instead of the one it now shows.
        holder.mDeleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onDeleteClick(position);
                }
            }
        });
        holder.mLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != listener) {
                    listener.onItemClick(position);
                }
            }
        });
        holder.mNameTv.setText(list.get(position));
        return view;
    }

    /**
     * This holder is a non-static inner class, so each instance also holds a reference to its
     * adapter.
     */
    class ViewHolder {
        @BindView(R.id.search_history_name_tv_item)
        TextView mNameTv;
        @BindView(R.id.search_history_delete_image_item)
        ImageView mDeleteImage;
        @BindView(R.id.search_history_layout_item)
        LinearLayout mLayout;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The listener can be set or replaced at any time, since the click handlers read the field
     * only when a tap happens.
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two tappable parts of a row. Both receive the adapter position of the row
     * that was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);

        void onDeleteClick(int position);
    }

}
