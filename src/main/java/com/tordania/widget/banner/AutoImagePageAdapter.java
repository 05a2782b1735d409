/*
 * Supplies an endlessly scrolling image banner to a pager and keeps a row of indicator dots in
 * step with it. getCount reports Integer.MAX_VALUE for a non-empty list, and each pager position
 * is folded onto the real list by a modulo. Pages reuse a tag-held ViewHolder, and each bind loads
 * the image URL and re-points the click handler at the real index.
 */
package com.tordania.widget.banner;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.tordania.R;
import com.tordania.application.PApplication;

import java.util.List;

public class AutoImagePageAdapter extends RecyclingPagerAdapter implements ViewPager.OnPageChangeListener {

    private List<String> list;
    private Context context;
    private LayoutInflater inflater;
    private LinearLayout dotLayout;
    private OnPagerClickListener onPagerClickListener;

    public void setOnPagerClickListener(OnPagerClickListener onPagerClickListener){
        this.onPagerClickListener = onPagerClickListener;
    }

    public AutoImagePageAdapter(List<String> list, Context context, LinearLayout dotLayout){
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dotLayout = dotLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A new page is inflated and its holder stored as the tag; a passed-in view must have come
        // from this method, since its tag is cast back to ViewHolder.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.auto_layout, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }


        // Replaced on every bind because a reused page may now stand for another position; the
        // listener gets the real list index, not the pager position.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onPagerClickListener != null) {
                    onPagerClickListener.onPagerClickListener(getCurrentPosition(position));
                }
            }
        });

        // A null URL skips loading, so a reused view keeps the image it last showed.
        if(list.get(getCurrentPosition(position)) != null) {
            PApplication.downloadImage(list.get(getCurrentPosition(position)), holder.img);
        }

        return convertView;
    }

    private class ViewHolder{
        ImageView img;

        public ViewHolder(View itemView){
            img = (ImageView)itemView.findViewById(R.id.imageview);
        }
    }

    /**
     * 获取真实数据的位置
     */
    private int getCurrentPosition(int position){
        // With 4 images, pager position 10 maps to 10 % 4 = 2; an empty list never gets here
        // because getCount then returns 0.
        return position % list.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        if(dotLayout != null){
            // Loops over list indices, not dots; a missing dot makes getChildAt return null, which
            // the check skips.
            for(int i=0;i<list.size();i++){
                ImageView img = (ImageView)dotLayout.getChildAt(i);
                if(img!=null){
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if(getCurrentPosition(position)==i){
                        img.setImageResource(R.mipmap.ic_dot_focus);
                    }else{
                        img.setImageResource(R.mipmap.ic_dot_normal);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public int getCount() {
        return (list == null || list.isEmpty())?0:Integer.MAX_VALUE;
    }

    /**
     * Dots are rebuilt from the passed list, while pages keep reading the list given to the
     * constructor.
     */
    public void notifyDataSetChanged(List<String> lists){
        addDot(lists);
        notifyDataSetChanged();
    }

    private void addDot(List<String> lists){
        if(dotLayout != null){
            dotLayout.removeAllViews();
            for(int i = 0;i<lists.size();i++){
                ImageView img = new ImageView(context);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // The margin is in raw pixels, not dp.
                layoutParams.rightMargin = 8;

                // The first dot starts focused, matching real index 0 before any page is selected.
                if(i==0){
                    img.setImageResource(R.mipmap.ic_dot_focus);
                }else{
                    img.setImageResource(R.mipmap.ic_dot_normal);
                }
                img.setLayoutParams(layoutParams);
                dotLayout.addView(img);
            }
        }
    }

    public interface OnPagerClickListener{
        public void onPagerClickListener(int position);
    }

}
