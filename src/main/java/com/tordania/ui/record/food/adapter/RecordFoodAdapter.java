/*
 * Shows one section of a day's record as rows of name, amount and kcal. The generic list holds one
 * of five bean classes, and type says which: 1 to 4 are meal-section beans with amounts in grams,
 * and 5 is the sport bean with amounts in minutes. Each case casts list elements to its own class,
 * so type has to match the list's element class before any row is drawn.
 */
package com.tordania.ui.record.food.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.record.food.bean.FoodAndSportBean;

import java.util.List;

public class RecordFoodAdapter<T> extends BaseAdapter<T> {

    private List<T> list;
    /**
     * Defaults to 1, the breakfast beans. setType does not redraw the list, so a new type only
     * shows once rows are bound again.
     */
    public int type = 1;

    public RecordFoodAdapter(Context context, List<T> data) {
        super(context, data);
        list = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_food_and_sport_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameTv = convertView.findViewById(R.id.item_name);
            viewHolder.valueTv = convertView.findViewById(R.id.item_value);
            viewHolder.kcalTv = convertView.findViewById(R.id.item_kcal);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // If type does not match the list's bean class, the cast throws ClassCastException on the
        // first row that is bound. A type outside 1 to 5 matches no case, so the row keeps
        // whatever text it already had.
        switch (type) {
            case 1:
                FoodAndSportBean.DataBean.BreakfastBean.ListBeanXX beanXX = (FoodAndSportBean.DataBean.BreakfastBean.ListBeanXX) list.get(position);
                // A null or empty name shows "--". The value goes through TextUtils.isEmpty in the
                // same way, so "120" shows "120大卡" and an empty value shows "--".
                viewHolder.nameTv.setText(TextUtils.isEmpty(beanXX.getName()) ? "--" : beanXX.getName());;
                viewHolder.valueTv.setText(TextUtils.isEmpty("" + beanXX.getAmount()) ? "--" : beanXX.getAmount() + "g");
                viewHolder.kcalTv.setText(TextUtils.isEmpty(beanXX.getValue()) ? "--" : beanXX.getValue() + "大卡");
                break;
            case 2:
                FoodAndSportBean.DataBean.LunchBean.ListBean listBean = (FoodAndSportBean.DataBean.LunchBean.ListBean) list.get(position);
                viewHolder.nameTv.setText(TextUtils.isEmpty(listBean.getName()) ? "--" : listBean.getName());;
                viewHolder.valueTv.setText(TextUtils.isEmpty("" + listBean.getAmount()) ? "--" : listBean.getAmount() + "g");
                viewHolder.kcalTv.setText(TextUtils.isEmpty(listBean.getValue()) ? "--" : listBean.getValue() + "大卡");
                break;
            case 3:
                FoodAndSportBean.DataBean.DinnerBean.ListBeanXXX listBeanXXX = (FoodAndSportBean.DataBean.DinnerBean.ListBeanXXX) list.get(position);
                viewHolder.nameTv.setText(TextUtils.isEmpty(listBeanXXX.getName()) ? "--" : listBeanXXX.getName());;
                viewHolder.valueTv.setText(TextUtils.isEmpty("" + listBeanXXX.getAmount()) ? "--" : listBeanXXX.getAmount() + "g");
                viewHolder.kcalTv.setText(TextUtils.isEmpty(listBeanXXX.getValue()) ? "--" : listBeanXXX.getValue() + "大卡");
                break;
            case 4:
                FoodAndSportBean.DataBean.ExtraBean.ListBeanX listBeanX = (FoodAndSportBean.DataBean.ExtraBean.ListBeanX) list.get(position);
                viewHolder.nameTv.setText(TextUtils.isEmpty(listBeanX.getName()) ? "--" : listBeanX.getName());;
                viewHolder.valueTv.setText(TextUtils.isEmpty("" + listBeanX.getAmount()) ? "--" : listBeanX.getAmount() + "g");
                viewHolder.kcalTv.setText(TextUtils.isEmpty(listBeanX.getValue()) ? "--" : listBeanX.getValue() + "大卡");
                break;
            case 5:
                FoodAndSportBean.DataBean.SportBean.ListBeanXXXX listBeanXXXX = (FoodAndSportBean.DataBean.SportBean.ListBeanXXXX) list.get(position);
                viewHolder.nameTv.setText(TextUtils.isEmpty(listBeanXXXX.getName()) ? "--" : listBeanXXXX.getName());;
                // Sport rows label the amount in minutes instead of grams, e.g. an amount of 30
                // shows "30min"; every other field is handled the same way as in the meal cases.
                viewHolder.valueTv.setText(TextUtils.isEmpty("" + listBeanXXXX.getAmount()) ? "--" : listBeanXXXX.getAmount() + "min");
                viewHolder.kcalTv.setText(TextUtils.isEmpty(listBeanXXXX.getValue()) ? "--" : listBeanXXXX.getValue() + "大卡");
                break;
        }



              return convertView;
    }


    class ViewHolder {
        TextView nameTv;
        TextView valueTv;
        TextView kcalTv;
    }
}
