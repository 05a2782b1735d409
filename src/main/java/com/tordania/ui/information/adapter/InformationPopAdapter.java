/*
 * Shows titles in grid cells and highlights the cells whose positions are in the index list.
 * setIndex swaps that list and redraws, so the highlight follows selection changes.
 */
package com.tordania.ui.information.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.bean.information.InformationTabBean;
import com.tordania.framework.base.BaseAdapter;

import java.util.List;

/**
 * pop Adapter
 */
public class InformationPopAdapter extends BaseAdapter<InformationTabBean.ItemsBean> {

  /**
   * Titles, one per cell, read by position.
   */
  private List<InformationTabBean.ItemsBean> list;
  /**
   * Positions to highlight; contains is checked once per cell.
   */
  private List<Integer> index;
  class ViewHolder{
    TextView text;
    LinearLayout layout;
  }
  private Context context;
  public InformationPopAdapter(Context context, List<InformationTabBean.ItemsBean> list,List<Integer> index) {
    super(context, list);
    this.list=list;
    this.index=index;
    this.context=context;
  }

  /**
   * Replaces the highlighted positions and redraws the visible cells.
   */
  public void setIndex( List<Integer> index){
    this.index=index;
    this.notifyDataSetChanged();
  }

  @Override public View createView(int position, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder=null;
    if (view == null) {
      view = inflater.inflate(R.layout.information_pop_gridview_item, viewGroup, false);
      viewHolder = new ViewHolder();
      viewHolder.layout=(LinearLayout)view.findViewById(R.id.item_layout);//布局
      viewHolder.text=(TextView)view.findViewById(R.id.item_text);//内容
      view.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
    //赋值
    if(index.contains(position)){
      viewHolder.layout.setBackgroundResource(R.drawable.information_btn_bg);
      viewHolder.text.setTextColor(context.getResources().getColor(R.color.actionbar_color));
    }else{
      viewHolder.layout.setBackgroundResource(R.color.white);
      viewHolder.text.setTextColor(context.getResources().getColor(R.color.default_font_color));
    }
    viewHolder.text.setText(list.get(position).getTitle());
    return view;
  }
}
