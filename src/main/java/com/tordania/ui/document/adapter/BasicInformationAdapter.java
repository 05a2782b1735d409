/*
 * Shows a RecyclerView of entries in three row styles picked by each entry's type: type 1 is a
 * colored tag row, type 2 is a grey name/content row, and any other type is a normal name/content
 * row. The public editFlag turns on edit controls: a module edit button on some tag rows and a
 * pencil icon on some content rows. Taps on these controls reach one OnEditClickListener with the
 * bound position. editFlag is read only during binding, so the adapter must be refreshed after it
 * changes for the rows to update.
 */
package com.tordania.ui.document.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseRecyclerViewAdapter;
import com.tordania.ui.document.bean.BasicBean;

import java.util.List;

public class BasicInformationAdapter extends BaseRecyclerViewAdapter<BasicBean, BasicInformationAdapter.ViewHolder> {
    private OnEditClickListener onEditClickListener;
    /**
     * Read on every bind; nothing here triggers a rebind when it changes.
     */
    public boolean editFlag = false;

    public BasicInformationAdapter(Context ctx, List<BasicBean> list) {
        super(ctx, list);
    }

    public void setOnEditClickListener(OnEditClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    @Override
    public ViewHolder createRecyclerViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = inflater.inflate(R.layout.basic_rv_item, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onRecyclerBindViewHolder(ViewHolder viewHolder, final int position) {
        // Type 1 shows only the tag label and hides the name/content layout and the pencil icon.
        if (list.get(position).getType() == 1) {
            viewHolder.editImage.setVisibility(View.GONE);
            viewHolder.layout.setVisibility(View.GONE);
            viewHolder.tagTv.setVisibility(View.VISIBLE);
            int tagType = list.get(position).getTagType();
            // The module edit button appears only in edit mode and only for tag types 4 through 8,
            // so tag type 3, for example, never shows it.
            if (editFlag && (tagType == 4 || tagType == 5 || tagType == 6 || tagType == 7 || tagType == 8)) {
                viewHolder.editTv.setVisibility(View.VISIBLE);
            } else {
                viewHolder.editTv.setVisibility(View.GONE);
            }

            viewHolder.tagTv.setText(list.get(position).getName());
            GradientDrawable mGroupDrawable = null;
            // The background is fetched only while the button is visible. mutate() gives this view
            // its own drawable state, so recoloring one row does not recolor other views that
            // share the background resource. The cast requires the rv_edit background to be a
            // GradientDrawable.
            if (viewHolder.editTv.getVisibility() == View.VISIBLE) {
                mGroupDrawable = (GradientDrawable) viewHolder.editTv.getBackground().mutate();
            }
            // Colors cycle every four tag types, and the edit button always takes the color that
            // the tag label uses in the case before it. Tag type 5 gives 5 % 4 = 1, so the button
            // is basic_f0c269 and the label is basic_5216f1. Tag type 4 gives 0 and falls to
            // default. A negative tag type gives a negative remainder and also falls to default.
            switch (list.get(position).getTagType() % 4) {
                case 1:
                    if (mGroupDrawable != null) {
                        mGroupDrawable.setStroke(1, ctx.getResources().getColor(R.color.basic_f0c269));
                        mGroupDrawable.setColor(ctx.getResources().getColor(R.color.basic_f0c269));
                    }
                    viewHolder.tagTv.setBackgroundResource(R.color.basic_5216f1);
                    break;
                case 2:
                    if (mGroupDrawable != null) {
                        mGroupDrawable.setStroke(1, ctx.getResources().getColor(R.color.basic_5216f1));
                        mGroupDrawable.setColor(ctx.getResources().getColor(R.color.basic_5216f1));
                    }
                    viewHolder.tagTv.setBackgroundResource(R.color.basic_3ed4b0);
                    break;
                case 3:
                    if (mGroupDrawable != null) {
                        mGroupDrawable.setStroke(1, ctx.getResources().getColor(R.color.basic_3ed4b0));
                        mGroupDrawable.setColor(ctx.getResources().getColor(R.color.basic_3ed4b0));
                    }
                    viewHolder.tagTv.setBackgroundResource(R.color.basic_a9a1fc);
                    break;
                default:
                    if (mGroupDrawable != null) {
                        mGroupDrawable.setStroke(1, ctx.getResources().getColor(R.color.basic_a9a1fc));
                        mGroupDrawable.setColor(ctx.getResources().getColor(R.color.basic_a9a1fc));
                    }
                    viewHolder.tagTv.setBackgroundResource(R.color.basic_f0c269);
                    break;

            }

        } else {
            // Type 2 rows never show edit controls and use grey text.
            if (list.get(position).getType() == 2) {
                viewHolder.editImage.setVisibility(View.GONE);
                viewHolder.layout.setVisibility(View.VISIBLE);
                viewHolder.tagTv.setVisibility(View.GONE);
                viewHolder.editTv.setVisibility(View.GONE);
                viewHolder.nameTv.setTextColor(ctx.getResources().getColor(R.color.gray_999999));
                viewHolder.contentTv.setTextColor(ctx.getResources().getColor(R.color.gray_999999));
            } else {
                int tagType = list.get(position).getTagType();
                // Other rows show the pencil only in edit mode and only when the tag type is
                // outside 3 through 7, so tag type 8 or 0, for example, shows it.
                if (editFlag && (tagType != 3 && tagType != 4 && tagType != 5 && tagType != 6 && tagType != 7)) {
                    viewHolder.editImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.editImage.setVisibility(View.GONE);
                }

                viewHolder.layout.setVisibility(View.VISIBLE);
                viewHolder.tagTv.setVisibility(View.GONE);
                viewHolder.editTv.setVisibility(View.GONE);
                // Text colors are set in this branch too because a recycled holder may still carry
                // the grey of a type 2 row.
                viewHolder.nameTv.setTextColor(ctx.getResources().getColor(R.color.basic_font));
                viewHolder.contentTv.setTextColor(ctx.getResources().getColor(R.color.basic_font));
            }
            viewHolder.nameTv.setText(list.get(position).getName());
            // A null or empty content value shows 无 instead of a blank.
            viewHolder.contentTv.setText(TextUtils.isEmpty(list.get(position).getContent()) ? "无" : list.get(position).getContent());

        }

        // A bottom spacer appears only under the last row. The else branch hides it again in
        // holders recycled from the former last row.
        if (position == list.size() - 1) {
            viewHolder.botMargin.setVisibility(View.VISIBLE);
        } else {
            viewHolder.botMargin.setVisibility(View.GONE);
        }

        // Both listeners are set on every bind, even when their view is hidden. They report the
        // position captured at bind time, which can differ from the current position if items move
        // without a rebind.
        viewHolder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onEditClickListener != null) {
                    onEditClickListener.onEditModuleClickListener(position);
                }
            }
        });
        viewHolder.editImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onEditClickListener != null) {
                    onEditClickListener.onEditSingleClickListener(position);
                }
            }
        });

    }

    /**
     * Looks up all views once per inflated item. Every field exists for every row type, which
     * binding relies on when it toggles visibility.
     */
    class ViewHolder extends BaseRecyclerViewAdapter.RecyclerViewHolder {
        TextView contentTv, nameTv, tagTv, editTv;
        ImageView editImage;
        View botMargin;
        LinearLayout layout;

        public ViewHolder(View itemView) {
            super(itemView);
            layout = itemView.findViewById(R.id.rv_layout);
            tagTv = itemView.findViewById(R.id.rv_tag_tv);
            nameTv = itemView.findViewById(R.id.rv_name_tv);
            editTv = itemView.findViewById(R.id.rv_edit);
            contentTv = itemView.findViewById(R.id.rv_content_tv);
            editImage = itemView.findViewById(R.id.rv_edit_image);
            botMargin = itemView.findViewById(R.id.bot_margin);
        }
    }

    /**
     * onEditSingleClickListener comes from the pencil icon on a content row, and
     * onEditModuleClickListener comes from the edit button on a tag row.
     */
    public interface OnEditClickListener {
        void onEditSingleClickListener(int position);

        void onEditModuleClickListener(int position);
    }

}
