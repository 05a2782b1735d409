/*
 * Shows each search keyword item as one row of text, reusing row views through a ViewHolder stored
 * in the view's tag.
 */
package com.tordania.ui.information.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.information.InformationSearchBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 咨讯搜索：关键字提示列表
 */
public class InformationSearchAdapter extends BaseAdapter<InformationSearchBean.ItemsBean> {

    private List<InformationSearchBean.ItemsBean> list;

    public InformationSearchAdapter(Context context, List<InformationSearchBean.ItemsBean> list) {
        super(context, list);
        // This private field hides the base class's list of the same name, so createView here
        // always reads the list given to this constructor.
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // convertView is null only when there is no row to recycle. The row is then inflated with
        // attachToRoot false, because the list view adds it itself, and its holder is stored as
        // the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.information_search_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.keyText = (TextView) convertView.findViewById(R.id.search_key_text);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.keyText.setText(list.get(position).getKeyword());
        return convertView;
    }

    class ViewHolder {
        TextView keyText;
    }
}
