/*
 * Shows tool names as list rows with a check mark and lets a tap add or remove that name in a
 * selection list the caller supplies. The adapter keeps the caller's list object, so taps change
 * it in place and the caller sees the result through its own reference or getSelectList. Until
 * setSelectList is called no row shows a check and taps do nothing.
 */
package com.tordania.ui.tools;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * 添加工具：点击切换是否选中，选中的工具名称保存在selectList
 */
public class AddToolsAdapter extends BaseAdapter<String> {

    private List<String> list;
    /**
     * Shared with the caller, not copied; while null, check marks stay hidden and taps are
     * ignored.
     */
    private List<String> selectList;//已选的工具

    public AddToolsAdapter(Context context, List<String> list) {
        super(context, list);
        this.list = list;
    }

    public void setSelectList(List<String> selectList) {
        this.selectList = selectList;
        // Redraws the rows so check marks match the new selection at once.
        notifyDataSetChanged();
    }

    public List<String> getSelectList() {
        return selectList;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.v2_add_tools_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.toolsLayout = convertView.findViewById(R.id.tools_item_layout);
            viewHolder.toolsNameTv = convertView.findViewById(R.id.tools_item_name);
            viewHolder.toolsCheckImage = convertView.findViewById(R.id.tools_check_image);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Selection is matched by name, so two rows with the same name are checked and unchecked
        // together.
        final String name = list.get(position);
        viewHolder.toolsNameTv.setText(name);
        //已选的显示勾选
        if (selectList != null && selectList.contains(name)) {
            viewHolder.toolsCheckImage.setVisibility(View.VISIBLE);
        } else {
            viewHolder.toolsCheckImage.setVisibility(View.INVISIBLE);
        }

        // A new listener is set on each bind so it captures this row's name; a recycled view would
        // otherwise keep toggling the name it was first bound to.
        viewHolder.toolsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectList != null) {
                    if (selectList.contains(name)) {
                        selectList.remove(name);
                    } else {
                        selectList.add(name);
                    }
                    // Redraws every row so this row's check mark shows the toggle.
                    notifyDataSetChanged();
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        RelativeLayout toolsLayout;
        TextView toolsNameTv;
        ImageView toolsCheckImage;
    }
}
