/*
 * Binds each content item to a row showing its image, title, source, digest and praise count,
 * reusing views through a holder stored as the view's tag. The image box size is computed from the
 * screen width each time a row is inflated.
 */
package com.tordania.ui.information.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.information.InformationListBean;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.util.DisplayUtil;

import java.util.List;

public class InformationAdapter extends BaseAdapter<InformationListBean.ItemsEntity> {

  /**
   * The list the activity fills; rows read from it by position.
   */
  private List<InformationListBean.ItemsEntity> list;
  class ViewHolder{
     TextView nameText,typeText,contentText,likeCountText;//名字，类型，内容，点赞数
     ImageView imageView;//图片
     ImageButton likeBtn;//点赞按钮
   }

  public InformationAdapter(Context context, List<InformationListBean.ItemsEntity> list) {
    super(context, list);
    this.list = list;
  }

  @Override public View createView(int position, View view, ViewGroup viewGroup) {
    ViewHolder viewHolder = null;
    // A row is inflated only when no recycled view is passed in; otherwise its holder comes back
    // from the tag.
    if (view == null) {
      view = inflater.inflate(R.layout.information_listview_item, viewGroup, false);
      viewHolder = new ViewHolder();
      viewHolder.imageView=(ImageView) view.findViewById(R.id.list_image);//图片
      viewHolder.nameText=(TextView) view.findViewById(R.id.list_name_text);//名字
      viewHolder.contentText=(TextView) view.findViewById(R.id.list_content_text);//内容
      viewHolder.typeText=(TextView) view.findViewById(R.id.list_type);//类型
      viewHolder.likeBtn=(ImageButton)view.findViewById(R.id.list_like_btn);//点赞按钮
      viewHolder.likeCountText=(TextView) view.findViewById(R.id.list_like_count);//点赞数
      view.setTag(viewHolder);
      // Available width is the screen width minus 20 dp.
      int gridViewWidth = DisplayUtil.getWidth((Activity)context)- DisplayUtil.dip2px(context,20.0F);
      //设置图片默认宽高比 4:3
      int imageWidth = gridViewWidth / 3;
      // Integer division runs step by step: a width of 1040 gives 346, then 346 / 4 = 86, then 86
      // * 3 = 258. The size is set only on newly inflated rows, and reused rows keep theirs.
      int imageHeight = imageWidth / 4 * 3;
      ViewGroup.LayoutParams layoutParams = viewHolder.imageView.getLayoutParams();
      layoutParams.width = imageWidth;
      layoutParams.height = imageHeight;
      viewHolder.imageView.setLayoutParams(layoutParams);
    } else {
      viewHolder = (ViewHolder) view.getTag();
    }
   //赋值
     if(list.get(position).getIsPraised()==1){
       viewHolder.likeBtn.setBackgroundResource(R.mipmap.ic_zx_no_normal);
     }else {
       viewHolder.likeBtn.setBackgroundResource(R.mipmap.ic_zx_normal);
     }
     viewHolder.nameText.setText(list.get(position).getTitle());
     String source=list.get(position).getSource();
     // A null or empty source shows a fixed placeholder text.
     viewHolder.typeText.setText(TextUtils.isEmpty(source) ? "未知资源" : source);
     // Concatenating with "" turns the count into text, so setText does not get an int, which it
     // would treat as a resource id.
     viewHolder.likeCountText.setText(list.get(position).getPraises() + "");

     viewHolder.contentText.setText(list.get(position).getDigest());
     PApplication.downloadImage(list.get(position).getListImage(), viewHolder.imageView);
    return view;
  }
}
