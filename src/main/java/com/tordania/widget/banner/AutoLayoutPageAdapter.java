/*
 * Feeds an endlessly scrolling banner of article cards to a pager, each card showing an image, a
 * title and favourite and like counts, with indicator dots kept in step. getCount reports
 * Integer.MAX_VALUE for a non-empty list and each pager position is reduced to a real index by a
 * modulo, so with 3 cards position 7 shows card 1. Each bind fills a tag-held ViewHolder from the
 * bean and re-points the click handler at the real index.
 */
package com.tordania.widget.banner;

import android.content.Context;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.application.PApplication;
import com.tordania.bean.information.InfoBannerBean;

import java.util.List;

public class AutoLayoutPageAdapter extends RecyclingPagerAdapter implements ViewPager.OnPageChangeListener {

    private List<InfoBannerBean> list;
    private Context context;
    private LayoutInflater inflater;
    private LinearLayout dotLayout;
    private OnPagerClickListener onPagerClickListener;

    public void setOnPagerClickListener(OnPagerClickListener onPagerClickListener){
        this.onPagerClickListener = onPagerClickListener;
    }

    public AutoLayoutPageAdapter(List<InfoBannerBean> list, Context context, LinearLayout dotLayout){
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dotLayout = dotLayout;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        // A new page is inflated from auto_layout_1 and its holder kept as the tag; a reused
        // view's tag is cast straight back to ViewHolder.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.auto_layout_1, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }


        // Set again on each bind because a reused card may stand for a different position; the
        // listener receives the real list index.
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onPagerClickListener != null) {
                    onPagerClickListener.onPagerClickListener(getCurrentPosition(position));
                }
            }
        });

        // A null bean skips the whole fill, so a reused card keeps the image and texts of the item
        // it showed before.
        if(list.get(getCurrentPosition(position)) != null) {
            PApplication.downloadImage(list.get(getCurrentPosition(position)).getImageUrl(), holder.img);
            holder.nameText.setText(list.get(getCurrentPosition(position)).getTitle());
            // The favourite and like counts are concatenated with Chinese suffixes meaning people
            // who saved and people who liked the item.
            holder.collText.setText(list.get(getCurrentPosition(position)).getFavorites() + "人收藏");
            holder.likeCountText.setText(list.get(getCurrentPosition(position)).getPraises() + "人点赞");
        }

        return convertView;
    }

    private class ViewHolder{
        ImageView img;
        TextView nameText;
        TextView likeCountText;
        TextView collText;

        public ViewHolder(View itemView){
            img = (ImageView)itemView.findViewById(R.id.imageview);
            nameText = (TextView)itemView.findViewById(R.id.list_name_text);
            likeCountText = (TextView)itemView.findViewById(R.id.list_like_count);
            collText = (TextView)itemView.findViewById(R.id.list_coll_count);
        }
    }

    /**
     * 获取真实数据的位置
     */
    private int getCurrentPosition(int position){
        // Example: 5 cards and position 12 give 12 % 5 = 2; getCount returns 0 for an empty list,
        // so this is not reached with a zero divisor.
        return position % list.size();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

        if(dotLayout != null){
            // Iterates list indices rather than dots, focusing the dot whose index equals the real
            // position and resetting the rest; absent dots are skipped by the null check.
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
     * The dot row follows the passed list, while cards are still read from the list held since
     * construction.
     */
    public void notifyDataSetChanged(List<InfoBannerBean> lists){
        addDot(lists);
        notifyDataSetChanged();
    }

    private void addDot(List<InfoBannerBean> lists){
        if(dotLayout != null){
            dotLayout.removeAllViews();
            for(int i = 0;i<lists.size();i++){
                ImageView img = new ImageView(context);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout
                        .LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
                // Spacing between dots is in raw pixels, not dp.
                layoutParams.rightMargin = 8;

                // Dot 0 starts focused so the row matches the first card before onPageSelected
                // runs.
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
