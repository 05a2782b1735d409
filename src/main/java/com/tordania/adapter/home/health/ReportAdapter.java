/*
 * Binds family members to list rows. Each new row inflates the layout, finds its two text views
 * once and keeps them in a ViewHolder on the view's tag, then fills them from the member at that
 * position.
 */
package com.tordania.adapter.home.health;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.family.FamilyListBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 体检报告首页的家人列表：每行显示家人称呼与手机号
 */
public class ReportAdapter extends BaseAdapter<FamilyListBean.FamiliesBean> {

    private List<FamilyListBean.FamiliesBean> list;

    public ReportAdapter(Context context, List<FamilyListBean.FamiliesBean> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means there is no row to recycle, while a recycled row already
        // carries its holder in its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.report_assessment_survey_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.nameText = convertView.findViewById(R.id.item_name);
            viewHolder.valueText = convertView.findViewById(R.id.item_value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        FamilyListBean.FamiliesBean bean = list.get(position);
        // TextUtils.isEmpty treats null and "" alike, so a member with no role name shows its
        // nickname instead.
        viewHolder.nameText.setText(TextUtils.isEmpty(bean.getRoleName()) ? bean.getNickname() : bean.getRoleName());
        // The mobile number is shown as given, with no fallback.
        viewHolder.valueText.setText(bean.getMobile());
        return convertView;
    }

    class ViewHolder {
        TextView nameText;
        TextView valueText;
    }
}
