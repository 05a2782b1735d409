/*
 * Shows family members as avatar-and-name items and draws a coloured border around the one whose
 * position equals selIndex. The owner passes in the member list and a Context and may register a
 * listener with setListener. Moving the highlight means changing selIndex and then rebinding the
 * affected rows. Each bind loads the member photo through PApplication.downloadImage, which falls
 * back to a default head image. A click or long click on the item layout reports the bound
 * position to the listener.
 */
package com.tordania.ui.main.adapter;

import android.content.Context;
import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.ui.family.bean.FamilyBean;
import com.tordania.util.DisplayUtil;
import com.tordania.widget.RoundedImageView;

import java.util.List;

public class FamilyV2RecyclerAdapter extends RecyclerView.Adapter<FamilyV2RecyclerAdapter.ViewHolder> {

    private List<FamilyBean.FamiliesBean> list;
    private Context context;
    private OnRecyclerItemClickListener listener;

    public interface OnRecyclerItemClickListener {
        void onRecyclerItemClickListener(int position);

        void onRecyclerItemLongListener(int position);
    }

    public void setListener(OnRecyclerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 选中的家庭成员
     */
    public int selIndex = 0;

    public FamilyV2RecyclerAdapter(List<FamilyBean.FamiliesBean> list
            , Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public FamilyV2RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.v2_family_recycler_item, parent, false);
        FamilyV2RecyclerAdapter.ViewHolder viewHolder = new FamilyV2RecyclerAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final FamilyV2RecyclerAdapter.ViewHolder holder, final int position) {
        // Both branches use the same 2dp border width and differ only in colour, with the
        // unselected colour fully transparent (alpha 00). Because of this the avatar keeps the
        // same size and position when the selection moves.
        if (this.selIndex == position) {
            holder.imageView.setBorderWidth((float) DisplayUtil.dip2px(this.context, 2));
            holder.imageView.setBorderColor(Color.parseColor("#38b4b8"));
        } else {
            holder.imageView.setBorderWidth((float) DisplayUtil.dip2px(this.context, 2));
            holder.imageView.setBorderColor(Color.parseColor("#00000000"));
        }
        // An apikey query parameter is appended to every photo URL. R.mipmap.ic_default_head is
        // passed as the default image.
        PApplication.downloadImage(list.get(position).getPhotoUrl() + "?apikey=YOUR_API_KEY"
                , holder.imageView, R.mipmap.ic_default_head);

        String sname = list.get(position).getName();
        // A null or empty name shows a fixed placeholder text instead of a blank label.
        holder.nameTv.setText(TextUtils.isEmpty(sname) ? "未填写" : sname);

        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setListener is optional, so with no listener a click does nothing.
                if (listener != null) {
                    listener.onRecyclerItemClickListener(position);
                }
            }
        });
        holder.layout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (listener != null) {
                    listener.onRecyclerItemLongListener(position);
                }
                // Returning true consumes the long press, so the normal click listener is not
                // fired after it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView imageView;
        TextView nameTv;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = (RoundedImageView) itemView.findViewById(R.id.round_image);
            nameTv = (TextView) itemView.findViewById(R.id.item_name);
            layout = (LinearLayout) itemView.findViewById(R.id.item_layout);
        }
    }
}
