/*
 * Binds each health report entry to a list row showing its name, formatted date, company, last
 * four phone characters and company logo. The entry's isGet value picks one of two button labels
 * and backgrounds, and decides whether a share button appears. Taps on those two buttons go to the
 * OnFetchReportListener set through the setter, with the row position. If no listener is set, taps
 * do nothing.
 */
package com.tordania.adapter.home.health;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.framework.base.BaseAdapter;
import com.tordania.application.PApplication;
import com.tordania.ui.report.bean.ReportBean;
import com.tordania.widget.RoundedImageView;

import java.text.SimpleDateFormat;
import java.util.List;

public class ReportListAdapter extends BaseAdapter<ReportBean.ReportListBean> {
   /**
    * Holds the list reference from the constructor; createView reads each row's bean from it by
    * position.
    */
   private List<ReportBean.ReportListBean> list;
    private OnFetchReportListener  onFetchReportListener;
    public ReportListAdapter(Context context, List<ReportBean.ReportListBean> list) {
        super(context, list);
        this.list=list;
    }

    public void setOnFetchReportListener(OnFetchReportListener onFetchReportListener) {
        this.onFetchReportListener = onFetchReportListener;
    }
    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a new row inflates the layout and caches its child views in a ViewHolder tag.
        // Recycled rows reuse the tag, so every bind below must set each state again.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.health_list_list_item, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.timeText= (TextView) convertView.findViewById(R.id.item_time);
            viewHolder.nameText= (TextView) convertView.findViewById(R.id.item_name);
            viewHolder.healthNameText=(TextView) convertView.findViewById(R.id.item_health_name);
            viewHolder.fromText= (TextView) convertView.findViewById(R.id.item_from);
            viewHolder.fetchText=(TextView) convertView.findViewById(R.id.item_fetch);
           viewHolder.shareBtn= (ImageView) convertView.findViewById(R.id.item_share);
            viewHolder.imageView= (RoundedImageView) convertView.findViewById(R.id.imageView);
           convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // isGet of 0 shows one label and background with the share button hidden; any other value
        // shows the other label, background and share button. Both branches set all three, so a
        // recycled row never keeps the previous item's state.
        if (list.get(position).getIsGet()==0){
            viewHolder.fetchText.setText("提取");
            viewHolder.shareBtn.setVisibility(View.GONE);
            viewHolder.fetchText.setBackgroundResource(R.drawable.report_list_no_get_bg);
        }else {
            viewHolder.fetchText.setText("查看");
            viewHolder.shareBtn.setVisibility(View.VISIBLE);
            viewHolder.fetchText.setBackgroundResource(R.drawable.report_list_get_bg);
        }
        // A new listener is attached on every bind, so the captured position matches this row's
        // current item. The listener field is read at click time, so a later setter call reaches
        // rows already drawn.
        viewHolder.fetchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFetchReportListener!=null){
                    onFetchReportListener.onFetchReportListener(position);
                }
            }
        });

        viewHolder.shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onFetchReportListener!=null){
                    onFetchReportListener.onFetchReportShareListener(position);
                }
            }
        });
        viewHolder.nameText.setText(list.get(position).getName());
        viewHolder.timeText.setText(formatTime(list.get(position).getDate()));
        viewHolder.fromText.setText(list.get(position).getPeisCompany());
        String str=list.get(position).getAuthPhone();

        // authPhone must be non-null and at least four characters long. An 11-character value
        // gives substring(7, 11), its last four characters, appended after the prefix label.
        viewHolder.healthNameText.setText("手机尾号:" + str.substring(str.length() - 4, str.length()));
        // The logo address is the company URI with an apikey query appended, handed with the
        // rounded view to PApplication.downloadImage.
        PApplication.downloadImage(list.get(position).getCmpyLogoUri()+"?apikey=YOUR_API_KEY",viewHolder.imageView);
        return convertView;
    }

    class ViewHolder {
        TextView timeText,nameText,healthNameText,fromText,fetchText;
        ImageView shareBtn;
        RoundedImageView imageView;
    }

    /**
     * Host callbacks for taps on the fetch/view button and the share button, each given the tapped
     * row's position in the list.
     */
    public interface OnFetchReportListener{
        void onFetchReportListener(int position);
        void onFetchReportShareListener(int position);
    }

    /**
     * A time of 0 yields the unknown-date label. Otherwise the value is read as epoch milliseconds
     * and formatted as year-month-day in the default time zone, with a new SimpleDateFormat on
     * each call.
     */
    private String  formatTime(long time){
        String formatTime;
        if (time==0){
            formatTime="未知日期";
        }else {
            SimpleDateFormat shf = new SimpleDateFormat("yyyy年MM月dd日");
            formatTime = shf.format(time);
        }
        return  formatTime;
    }
}
