/*
 * Lists health cards for editing; each row shows the card name, a switch that controls whether the
 * card is shown, and a drag handle. Switch taps write showed (1 or 0) straight into the list
 * beans. A long press on the handle starts a drag through the ItemTouchHelper given to setHelper.
 * The public isMove and isSwitch flags are set by these actions and never reset here, so callers
 * can check after editing whether the order or visibility changed.
 */
package com.tordania.ui.health.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.health.bean.HealthCardBean;
import com.tordania.util.VibratorUtil;
import com.tordania.device.widget.DKSwitchButton;

import java.util.List;

public class CardAdapter extends BaseRecyclerViewAdapter<HealthCardBean, CardAdapter.ViewHolder>{

    public boolean isMove;
    public boolean isSwitch;
    private ItemTouchHelper helper;
    /**
     * Must be called before a drag can start; while helper is null, a long press on the handle
     * does nothing but is still consumed.
     */
    public void setHelper(ItemTouchHelper helper){
        this.helper = helper;
    }
    public CardAdapter(Context ctx, List<HealthCardBean> datas) {
        super(ctx, datas);
    }

    @Override
    public ViewHolder createRecyclerViewHolder(final ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.health_card_edit_item,parent,false);
        final ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onRecyclerBindViewHolder(final ViewHolder holder, final int position) {
        holder.mCardNameTv.setText(list.get(position).getName());

        if(list.get(position).getShowed() == 1){
            holder.mSwBtn.setOpen();
        }else {
            holder.mSwBtn.setClosed();
        }

        holder.mDragImage.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
               if(helper!=null){
                   isMove = true;
                   helper.startDrag(holder);
                   // The cast needs the adapter to be created with an Activity context; the 50 ms
                   // vibration signals that the drag has started.
                   VibratorUtil.Vibrate((Activity) ctx,50L);
               }
                return true;
            }
        });

        holder.mSwBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's current position instead of the bound one, because a drag can
                // move the row after binding; a row that reports NO_POSITION is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                isSwitch = true;
                // Flips both the bean and the switch view, so the data matches what is shown
                // without a rebind.
                if(holder.mSwBtn.isOpen()){
                    list.get(pos).setShowed(0);
                    holder.mSwBtn.setClosed();
                }else {
                    list.get(pos).setShowed(1);
                    holder.mSwBtn.setOpen();
                }
            }
        });
    }

     static class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        @BindView(R.id.card_name_tv)
        TextView mCardNameTv;
        @BindView(R.id.sw_btn)
        DKSwitchButton mSwBtn;
        @BindView(R.id.card_layout)
        LinearLayout mCardLayout;
        @BindView(R.id.card_drag_image)
        ImageView mDragImage;
         public ViewHolder(View view) {
             super(view);
             ButterKnife.bind(this, view);
         }
     }
}
