/*
 * Handles drag-to-reorder for the health card list. Only vertical drags are allowed and swiping is
 * off. A drag must be started by calling startDrag, because long-press dragging is disabled. Each
 * onMove step swaps two cards in datas and also swaps their sequence values, so the sequences keep
 * the same order by list index. The positions it receives index straight into datas, so this must
 * be the same list, in the same order, that the adapter displays.
 */
package com.tordania.ui.health.adapter;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.tordania.health.bean.HealthCardBean;
import com.tordania.util.LogUtil;

import java.util.Collections;
import java.util.List;

public class CardItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private List<HealthCardBean> datas;
    public CardItemTouchHelperCallback(List<HealthCardBean> datas){
        super();
        this.datas = datas;
    }

    public boolean isMove = false;

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        int fromPosition = viewHolder.getAdapterPosition();
        int toPosition = target.getAdapterPosition();

        LogUtil.d("fromPosition->" + fromPosition+",toPosition->"+toPosition);
            isMove = true;
            // For card A at 0 with sequence 5 and card B at 1 with sequence 7, A takes 7 and B
            // takes 5. The swap then puts B at 0 and A at 1, which leaves sequences 5 and 7 by
            // position.
            HealthCardBean m = new HealthCardBean();
            HealthCardBean from = datas.get(fromPosition);
            HealthCardBean to = datas.get(toPosition);

            m.setSequence(from.getSequence());
            from.setSequence(to.getSequence());
            to.setSequence(m.getSequence());

            datas.set(fromPosition, from);
            datas.set(toPosition, to);

            Collections.swap(datas,fromPosition,toPosition);
            // Notifying the move makes the RecyclerView animate the row to its new place without
            // rebinding the whole list.
            recyclerView.getAdapter().notifyItemMoved(fromPosition,toPosition);
        return true;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        //列表滑动监听
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        //列表拖拽后状态恢复监听

        LogUtil.d("clearView pos->"+viewHolder.getAdapterPosition());
        for (int i = 0; i<datas.size(); i++){

        }
    }
}
