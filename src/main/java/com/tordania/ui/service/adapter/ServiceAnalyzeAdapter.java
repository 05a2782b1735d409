/*
 * Binds each health item to a row with its name, a target text and a LevelProgressBar. The plan
 * string sets the bar's mode: a range such as "low~high" sets low and high nodes with type 2, a
 * single number sets a center node with type 1, and an empty plan sets center 0 with type 1. The
 * reality string becomes the bar's animated progress value.
 */
package com.tordania.ui.service.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.ui.service.bean.ServiceAnalyzeDayBean;
import com.tordania.widget.LevelProgressBar;

import java.util.List;

/**
 * 健康状态分析展示，计划值分范围值（“~”分隔）和单个值两种
 */
public class ServiceAnalyzeAdapter extends BaseAdapter<ServiceAnalyzeDayBean.DataBean.ListBean> {
    private List<ServiceAnalyzeDayBean.DataBean.ListBean> list;

    public ServiceAnalyzeAdapter(Context context, List<ServiceAnalyzeDayBean.DataBean.ListBean> list) {
        super(context, list);
        this.list = list;
    }

    @SuppressLint("NewApi")
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.service_analyze_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.image = (ImageView) convertView.findViewById(R.id.item_image);
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.targetText = (TextView) convertView.findViewById(R.id.item_target_tv);
            viewHolder.levelProgressBar = (LevelProgressBar) convertView.findViewById(R.id.level_bar);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        String node = list.get(position).getPlan();
        if(!TextUtils.isEmpty(node)){
            if(node.contains("~")){
                String[] nodes = node.split("~");
                // The bounds are set only when split yields two parts; for example, "3.9~6.1"
                // gives low 3.9 and high 6.1, while "5~" yields one part because split drops
                // trailing empty strings.
                if(nodes.length>=2){
                    viewHolder.levelProgressBar.setMoreLowNode(Float.parseFloat(nodes[0]));
                    viewHolder.levelProgressBar.setMoreHighNode(Float.parseFloat(nodes[1]));
                }
                viewHolder.levelProgressBar.setTypeNode(2);
            }else{
                // A single plan value must be numeric text, and a value at or below zero is
                // clamped, so "-2" becomes center 0.
                float centerNode = Float.parseFloat(node);
                if(centerNode<=0){
                    centerNode=0;
                }
                viewHolder.levelProgressBar.setCenterNode(centerNode);
                viewHolder.levelProgressBar.setTypeNode(1);
            }
        }else{/*计划值为空时*/
            viewHolder.levelProgressBar.setCenterNode(0);
            viewHolder.levelProgressBar.setTypeNode(1);
        }
        viewHolder.nameText.setText(list.get(position).getName());
        // A null plan prints as empty text rather than "null"; for example, plan "3.9~6.1" with
        // unit "mmol/L" reads "建议:3.9~6.1mmol/L".
        viewHolder.targetText.setText("建议:" + (node == null ? "" : node) + list.get(position).getUnit());
        viewHolder.levelProgressBar.setUnit(list.get(position).getUnit());
        String value = list.get(position).getReality();
        viewHolder.levelProgressBar.setStartAnim(true);
        // A missing reality value draws zero progress; otherwise the value must parse as a float,
        // or parseFloat throws.
        if(TextUtils.isEmpty(value)){
            viewHolder.levelProgressBar.setmProgress(0);
        }else{
            viewHolder.levelProgressBar.setmProgress(Float.parseFloat(value));
        }
        return convertView;
    }


    class ViewHolder {
        ImageView image;
        TextView nameText;
        TextView targetText;
        LevelProgressBar levelProgressBar;
    }
}
