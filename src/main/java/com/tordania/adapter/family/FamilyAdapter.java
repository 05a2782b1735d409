/*
 * Binds family members into list rows, reusing recycled row views through a ViewHolder kept in the
 * view's tag. For each row it wires five tappable areas to an optional OnListItemListener, which
 * receives the row position. It then fills the name, relationship and progress texts from the
 * member at that position. Rows whose state is 0 show only plain labels. Any other state adds
 * questionnaire and self-assessment progress, report counts, and indicator dots when a count
 * differs from its companion y count.
 */
package com.tordania.adapter.family;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.widget.RoundedImageView;

import java.util.List;

/**
 * Rows are typed by FamiliesBean, and each bind reads the member at the given position.
 */
public class FamilyAdapter extends BaseAdapter<FamilyListBean.FamiliesBean> {

    /**
     * Optional. While it is null, taps on row areas do nothing.
     */
    private OnListItemListener onListItemListener;
    /**
     * The same list handed to the base class. createView reads members from it by position, so
     * changes to it appear on the next bind.
     */
    private List<FamilyListBean.FamiliesBean> list;

    public void setOnListItemListener(OnListItemListener onListItemListener) {
        this.onListItemListener = onListItemListener;
    }

    public FamilyAdapter(Context context, List<FamilyListBean.FamiliesBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no recycled row is available. The layout is then inflated with
        // the inherited inflater, and its children are looked up once and cached in the tag.
        // Otherwise the cached holder is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.family_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.whoText = (TextView) convertView.findViewById(R.id.item_who);
            viewHolder.writeBtn = (ImageButton) convertView.findViewById(R.id.item_write_btn);
            viewHolder.surText = (TextView) convertView.findViewById(R.id.sur_text);
            viewHolder.surImage = (RoundedImageView) convertView.findViewById(R.id.sur_image);
            viewHolder.heaText = (TextView) convertView.findViewById(R.id.hea_text);
            viewHolder.heaTimeText = (TextView) convertView.findViewById(R.id.hea_time);
            viewHolder.surLayout = (RelativeLayout) convertView.findViewById(R.id.fam_layout_2);
            viewHolder.heaLayout = (RelativeLayout) convertView.findViewById(R.id.fam_layout_3);
            viewHolder.famLayout = (LinearLayout) convertView.findViewById(R.id.family_layout);
            viewHolder.authText = (TextView) convertView.findViewById(R.id.family_no_auth);
            viewHolder.agoLayout = (RelativeLayout) convertView.findViewById(R.id.fam_layout_4);
            viewHolder.agoText = (TextView) convertView.findViewById(R.id.ago_text);
            viewHolder.fitLayout = (RelativeLayout) convertView.findViewById(R.id.fam_layout_5);
            viewHolder.fitTimeText = (TextView) convertView.findViewById(R.id.fit_time);
            viewHolder.fitText = (TextView) convertView.findViewById(R.id.fit_text);
            viewHolder.contentLayout = (RelativeLayout) convertView.findViewById(R.id.content_layout);

            viewHolder.heaDotImage = (ImageView) convertView.findViewById(R.id.fam_hea_dot_image);
            viewHolder.fitDotImage = (ImageView) convertView.findViewById(R.id.fam_fit_dot_image);


            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Listeners are set on every bind, not only on inflation, because a recycled row must
        // report its new position. Each callback checks for a listener at tap time, so a listener
        // set later still takes effect.
        viewHolder.surLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListItemListener != null) {
                    onListItemListener.onItemSurListener(position);
                }
            }
        });

        viewHolder.heaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListItemListener != null) {
                    onListItemListener.onItemHeaListener(position);
                }
            }
        });

        viewHolder.agoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListItemListener != null) {
                    onListItemListener.onItemAgoListener(position);
                }
            }
        });

        viewHolder.fitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListItemListener != null) {
                    onListItemListener.onItemFitListener(position);
                }
            }
        });

        viewHolder.authText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onListItemListener != null) {
                    onListItemListener.onItemAuthListener(position);
                }
            }
        });

        //昵称
        String name = list.get(position).getNickname();
        // A null or empty nickname shows a fixed placeholder instead.
        viewHolder.nameText.setText(TextUtils.isEmpty(name) ? "未知" : name);
        //与自己的关系
        viewHolder.whoText.setText(list.get(position).getRoleName());

        //问卷进度
        String per = list.get(position).getPercent();
        //自我测评进度
        String per_2 = list.get(position).getPercent_2();

        // State 0 shows the labels without progress or counts and hides both count texts and both
        // dot images.
        if (list.get(position).getState() == 0) {
            viewHolder.surText.setText("健康问卷");
            viewHolder.agoText.setText("自我测评");

            viewHolder.heaTimeText.setText("健康评估");
            viewHolder.heaText.setVisibility(View.GONE);
            viewHolder.fitTimeText.setText("体检报告");
            viewHolder.fitText.setVisibility(View.GONE);

            viewHolder.heaDotImage.setVisibility(View.GONE);
            viewHolder.fitDotImage.setVisibility(View.GONE);
        } else {
            // A progress string is appended only when it is non-empty, so a null or blank percent
            // leaves the bare label.
            if (TextUtils.isEmpty(per)) {
                viewHolder.surText.setText("健康问卷");
            } else {
                viewHolder.surText.setText("健康问卷 " + per);
            }
            if (TextUtils.isEmpty(per_2)) {
                viewHolder.agoText.setText("自我测评");
            } else {
                viewHolder.agoText.setText("自我测评" + per_2);
            }

            int hCont = list.get(position).getHealthCount();
            int yHCount = list.get(position).getyHealthCount();
            // The dot shows when the total differs from its y count and the total is non-zero. For
            // example, healthCount 3 with yHealthCount 2 shows it, while 0 and 0, or 3 and 3, hide
            // it.
            if (hCont != yHCount && hCont != 0) {
                viewHolder.heaDotImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.heaDotImage.setVisibility(View.GONE);
            }

            int cCount = list.get(position).getCheckCount();
            int yCConunt = list.get(position).getyCheckCount();
            // The report dot follows the same rule, using checkCount and yCheckCount.
            if (cCount != yCConunt && cCount != 0) {
                viewHolder.fitDotImage.setVisibility(View.VISIBLE);
            } else {
                viewHolder.fitDotImage.setVisibility(View.GONE);
            }

            // The counts are appended after the label, so a count of 0 still shows as the number
            // 0.
            viewHolder.heaTimeText.setText("健康评估  " + list.get(position).getHealthCount());
            viewHolder.fitTimeText.setText("体检报告  " + list.get(position).getCheckCount());
        }

        return convertView;
    }

    /**
     * Implemented by the screen that hosts the list. Each method receives the position of the row
     * whose area was tapped.
     */
    public interface OnListItemListener {
        void onItemSurListener(int positon);

        void onItemHeaListener(int positon);

        void onItemAgoListener(int position);

        void onItemFitListener(int position);

        void onItemAuthListener(int position);
    }

    /**
     * Caches the row's child views so findViewById runs only when a row is inflated, not on each
     * rebind.
     */
    class ViewHolder {
        TextView nameText;
        TextView whoText;
        ImageButton writeBtn;
        TextView surText;
        RoundedImageView surImage;
        TextView heaText;
        TextView heaTimeText;
        RelativeLayout surLayout;
        RelativeLayout heaLayout;
        LinearLayout famLayout;
        RelativeLayout contentLayout;
        TextView authText;
        TextView agoText;
        RelativeLayout agoLayout;
        RelativeLayout fitLayout;
        TextView fitTimeText;
        TextView fitText;

        ImageView heaDotImage;
        ImageView fitDotImage;

    }
}
