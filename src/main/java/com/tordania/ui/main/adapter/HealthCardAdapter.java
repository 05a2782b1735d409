/*
 * Renders a list of HealthCardBean items as health cards. For each position, createView either
 * reuses a row or inflates health_card_2_item, keeps its views in a ViewHolder bound by
 * ButterKnife and stores that holder as the row's tag. The card's numeric type picks an icon.
 * Whether the value string is usable decides between two states: a value state showing value,
 * unit, time and source, and a hint state showing a type-specific prompt with the value cleared.
 * Type 11 values are parsed as JSON into an ECG record, and its heart rate is shown in bpm.
 */
package com.tordania.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.health.bean.HealthCardBean;
import com.tordania.health.bean.HealthDataBean;
import com.tordania.util.DateUtils;

import java.util.List;

public class HealthCardAdapter extends BaseAdapter<HealthCardBean> {
    public HealthCardAdapter(Context context, List<HealthCardBean> list) {
        super(context, list);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row keeps what the previous item set, so each view touched below must be set
        // or cleared for every item. For a type outside 3–14 neither switch assigns anything, so
        // the icon and the hint text stay as the recycled row left them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.health_card_2_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The name is set for every item, before the state is chosen.
        holder.mHealthCardNameTv.setText(list.get(position).getCardName());

        final String value = list.get(position).getValue();
        int type = list.get(position).getType();

        // Types 3 to 14 each map to exactly one mipmap icon; for example, type 7 gets
        // ic_card_heart.
        switch (type){
            case 14:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_stress);
                break;
            case 13:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_hrv);
                break;
            case 12:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_water);
                break;
            case 11:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_ecg);
                break;
            case 10:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_tem);
                break;
            case 9:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_bo);
                break;
            case 8:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_bs);
                break;
            case 7:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_heart);
                break;
            case 6:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_bp);
                break;
            case 5:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_weight);
                break;
            case 4:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_sleep);
                break;
            case 3:
                holder.mCardImage.setImageResource(R.mipmap.ic_card_sport);
                break;
            default:break;
        }
        // A value counts as present unless it is empty, the literal string "null", or "无". For
        // example, a type 7 card with value "72" takes the value state, while value "null" takes
        // the hint branch.
        if (!TextUtils.isEmpty(value)&&!"null".equals(value)&&!"无".equals(value)){
            if (type==11){
                try{
                    // Every backslash is removed before fastjson parses the text, so escaped
                    // quotes (\") become plain quotes. This also removes backslashes inside string
                    // values.
                    HealthDataBean.EcgBean ecgBean = JSON.parseObject(value.replace("\\",""), HealthDataBean.EcgBean.class);
                    // The string concatenation makes the argument a CharSequence, whatever type
                    // getHeartRate returns.
                    holder.mHealthCardValueTv.setText(""+ecgBean.getHeartRate());
                    holder.mHealthCardUnitTv.setText("bpm");
                }catch (Exception e){
                    e.printStackTrace();
                    // On a parse failure, value and unit are blanked, but the row stays in the
                    // value state, so time and source are still filled below.
                    holder.mHealthCardValueTv.setText("");
                    holder.mHealthCardUnitTv.setText("");
                }
            }else {
                // Non-ECG types show the raw value string unchanged, with the item's own unit.
                holder.mHealthCardValueTv.setText(value);
                holder.mHealthCardUnitTv.setText(list.get(position).getUnit());
            }

            // The hint and the time layout are always toggled opposite to each other; the else
            // branch reverses this pair.
            holder.mHealthCardHintTv.setVisibility(View.GONE);
            holder.mHealthCardTimeLayout.setVisibility(View.VISIBLE);
            final String latestTime = list.get(position).getLatestTime();
            // An empty latest time shows blank instead of calling
            // DateUtils.getTimeBeforeForYmdhms.
            holder.mHealthCardTimeTv.setText(TextUtils.isEmpty(latestTime) ? "" : DateUtils.getTimeBeforeForYmdhms(latestTime));
            final String source = list.get(position).getSource();
            holder.mHealthCardSourceTv.setText(TextUtils.isEmpty(source) ? "" : source);
        }else {
            holder.mHealthCardTimeLayout.setVisibility(View.GONE);
            holder.mHealthCardHintTv.setVisibility(View.VISIBLE);
            // Hint texts use the same type numbers as the icon switch above, with "\n" splitting
            // each prompt over two lines.
            switch (type){
                case 14:
                    holder.mHealthCardHintTv.setText("关注压力\n了解身心健康");
                    break;
                case 13:
                    holder.mHealthCardHintTv.setText("关注心率变异性\n掌握心率波动变化");
                    break;
                case 12:
                    holder.mHealthCardHintTv.setText("关注饮水\n每天应该喝八杯水");
                    break;
                case 11:
                    holder.mHealthCardHintTv.setText("关注心电\n掌握心电变化");
                    break;
                case 10:
                    holder.mHealthCardHintTv.setText("关注体温\n掌握体温变化小心感冒哦");
                    break;
                case 9:
                    holder.mHealthCardHintTv.setText("关注血氧\n提升心肺能力");
                    break;
                case 8:
                    holder.mHealthCardHintTv.setText("关注血糖\n预防控制糖尿病");
                    break;
                case 7:
                    holder.mHealthCardHintTv.setText("连接心率\n掌握心率变化");
                    break;
                case 6:
                    holder.mHealthCardHintTv.setText("关注血压\n掌握血压变化");
                    break;
                case 5:
                    holder.mHealthCardHintTv.setText("连接设备\n开启体重管理");
                    break;
                case 4:
                    holder.mHealthCardHintTv.setText("很久没有更新了\n测测睡眠数据");
                    break;
                case 3:
                    holder.mHealthCardHintTv.setText("保持活力\n记录每一次锻炼");
                    break;
                default:break;
            }
            // Cleared so that a recycled row does not keep the number and unit of the card it
            // showed before.
            holder.mHealthCardValueTv.setText("");
            holder.mHealthCardUnitTv.setText("");
        }
        return convertView;
    }

    /**
     * Holds one row's views. Its fields are filled by ButterKnife.bind through
     * HealthCardAdapter$ViewHolder_ViewBinding, and the holder lives as long as its row, through
     * the row's tag.
     */
    static class ViewHolder {
        @BindView(R.id.health_card_name_tv)
        TextView mHealthCardNameTv;
        @BindView(R.id.health_card_time_tv)
        TextView mHealthCardTimeTv;
        @BindView(R.id.health_card_source_tv)
        TextView mHealthCardSourceTv;
        @BindView(R.id.health_card_time_layout)
        LinearLayout mHealthCardTimeLayout;
        @BindView(R.id.health_card_hint_tv)
        TextView mHealthCardHintTv;
        @BindView(R.id.health_card_layout_item)
        LinearLayout mHealthCardLayoutItem;
        @BindView(R.id.health_card_water_value_tv)
        TextView mHealthCardWaterValueTv;
        @BindView(R.id.health_card_water_unit_tv)
        TextView mHealthCardWaterUnitTv;
        @BindView(R.id.health_card_water_layout)
        LinearLayout mHealthCardWaterLayout;
        @BindView(R.id.health_card_smoke_value_tv)
        TextView mHealthCardSmokeValueTv;
        @BindView(R.id.health_card_smoke_unit_tv)
        TextView mHealthCardSmokeUnitTv;
        @BindView(R.id.health_card_smoke_layout)
        LinearLayout mHealthCardSmokeLayout;
        @BindView(R.id.health_card_drink_value_tv)
        TextView mHealthCardDrinkValueTv;
        @BindView(R.id.health_card_drink_unit_tv)
        TextView mHealthCardDrinkUnitTv;
        @BindView(R.id.health_card_drink_layout)
        LinearLayout mHealthCardDrinkLayout;
        @BindView(R.id.health_card_value_tv)
        TextView mHealthCardValueTv;
        @BindView(R.id.health_card_unit_tv)
        TextView mHealthCardUnitTv;
        @BindView(R.id.health_card_value_layout)
        LinearLayout mHealthCardValueLayout;
        @BindView(R.id.health_card_image_item)
        ImageView mCardImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
