/*
 * Shows a list of strings, one text per row, in status_list_item.
 */
package com.tordania.adapter.home.tools.food;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 文字选项列表（弹窗里的性别、餐次、食物分类等），每行一段文字
 */
public class StatusAdapter extends BaseAdapter<String> {

    private List<String> list;

    public StatusAdapter(Context context, List<String> list) {
        super(context, list);
        this.list = list;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // Only a missing row is inflated; a recycled row is reused, and because there is no
        // holder, item_text is looked up again on every bind.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.status_list_item, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.item_text)).setText(list.get(position));
        return convertView;
    }
}
