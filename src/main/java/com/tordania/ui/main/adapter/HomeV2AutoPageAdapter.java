/*
 * Feeds an endlessly scrolling home-screen pager with health summary cards and keeps a row of
 * indicator dots in step with it. getCount reports Integer.MAX_VALUE for a non-empty list, and
 * every virtual position is folded back with position % list.size(). That folded value picks the
 * card layout in getView and is also the real index passed to click callbacks and dot updates.
 * Card contents come from the shared HomeBannerBean, which is null until
 * notifyDataSetChanged(HomeBannerBean) stores it; each bind then shows either that card's data or
 * its no-data layout. The dot row is built by notifyDataSetChanged(List) and refreshed in
 * onPageSelected, which only runs if the adapter is registered as the pager's page-change
 * listener.
 */
package com.tordania.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tordania.R;
import com.tordania.ui.main.bean.HomeBannerBean;
import com.tordania.util.StringUtil;
import com.tordania.widget.CircleArcProgressView;
import com.tordania.widget.CircleProgressView_result;
import com.tordania.widget.banner.RecyclingPagerAdapter;

import java.util.List;

/**
 * Serves both as the page source and as the ViewPager.OnPageChangeListener; of the three listener
 * callbacks only onPageSelected has a body.
 */
public class HomeV2AutoPageAdapter extends RecyclingPagerAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Its size sets how many distinct cards cycle and how many dots are walked; it must not be
     * empty when getItemViewType or getCurrentPosition runs, since both take a modulo by its size
     * and would throw ArithmeticException on zero.
     */
    private List<String> list;
    /**
     * Used only by addDot to create the dot ImageViews.
     */
    private Context context;
    /**
     * Created once in the constructor and reused for every card inflation.
     */
    private LayoutInflater inflater;
    /**
     * Holds the indicator dots; may be null, in which case addDot and onPageSelected do nothing.
     */
    private LinearLayout dotLayout;
    /**
     * Every card re-reads this on each bind, and while it is null every card shows its no-data
     * layout.
     */
    private HomeBannerBean bean;

    /**
     * Taps are ignored until a listener is set, because each click handler checks this for null
     * first.
     */
    private OnPagerClickListener onPagerClickListener;
    /**
     * May be called at any time; the click handlers read the field when a click happens, not when
     * the card was bound.
     */
    public void setOnPagerClickListener(OnPagerClickListener onPagerClickListener) {
        this.onPagerClickListener = onPagerClickListener;
    }

    /**
     * The first callback receives the real card index, 0 to list.size() - 1, from any card's main
     * layout; the second is fired only by the two add images on the water card.
     */
    public interface OnPagerClickListener{
        void onPagerClickListener(int position);
        void onPagerClickWaterListener();
    }

    /**
     * The list is kept by reference, so its size when a page binds, not at construction, decides
     * the cycle. No dots are built here; notifyDataSetChanged(List) creates them.
     */
    public HomeV2AutoPageAdapter(List<String> list, Context context, LinearLayout dotLayout) {
        this.list = list;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.dotLayout = dotLayout;
    }


    /**
     * Maps a virtual position to the card kind: with seven titles, position 15 gives 15 % 7 = 1,
     * the blood sugar card. Both switches in getView rely on this value matching their case
     * numbers.
     */
    @Override
    public int getItemViewType(int position) {
        return position % list.size();
    }

    /**
     * Seven card layouts exist, one per inflation branch in getView; this count is fixed and does
     * not follow the list size.
     */
    @Override
    public int getViewTypeCount() {
        return 7;
    }

    /**
     * Builds or rebinds one card in two phases. With no view supplied it inflates the layout for
     * the card kind and caches that kind's child views, plus the shared title, click area and
     * no-data views, in a ViewHolder stored as the view's tag. Then it fills the card from bean,
     * toggling between data and no-data layouts, and attaches a click handler that reports the
     * real index. A supplied convertView must come from an earlier call for the same kind, because
     * only that kind's holder fields are set.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public View getView(final int position, View convertView, ViewGroup container) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Only the views of the chosen layout are looked up; the holder fields for the other
            // kinds stay null, so the binding switch below must see the same kind.
            switch (getItemViewType(position)) {
                case 0:
                    convertView = inflater.inflate(R.layout.v2_home_pager_item_1, container, false);
                    viewHolder.waterDataLayout = (RelativeLayout) convertView.findViewById(R.id.water_data_layout);
                    viewHolder.circleProgressView = (CircleProgressView_result) convertView.findViewById(R.id.water_circle_view);
                    viewHolder.waterValueTv = (TextView) convertView.findViewById(R.id.water_value_tv);
                    viewHolder.waterAboutValueTv = (TextView) convertView.findViewById(R.id.water_about_value_tv);
                    viewHolder.addImage = (ImageView) convertView.findViewById(R.id.add_image);
                    viewHolder.addImage_1 = (ImageView) convertView.findViewById(R.id.add_image_1);
                    break;
                case 1:
                    convertView = inflater.inflate(R.layout.v2_home_pager_item_2, container, false);
                    viewHolder.bloodDataLayout = (LinearLayout) convertView.findViewById(R.id.blood_data_layout);
                    viewHolder.beforeStateTv = (TextView) convertView.findViewById(R.id.before_state_tv);
                    viewHolder.laterStateTv = (TextView) convertView.findViewById(R.id.later_state_tv);
                    viewHolder.beforeValueTv = (TextView) convertView.findViewById(R.id.before_value_tv);
                    viewHolder.beforeUnitTv = (TextView) convertView.findViewById(R.id.before_unit_tv);
                    viewHolder.laterValueTv = (TextView) convertView.findViewById(R.id.later_value_tv);
                    viewHolder.laterUnitTv = (TextView) convertView.findViewById(R.id.later_unit_tv);
                    viewHolder.bloodDateTv = (TextView) convertView.findViewById(R.id.blood_date_tv);
                    viewHolder.beforeProgressView = (CircleArcProgressView) convertView.findViewById(R.id.before_arc_progress_view);
                    viewHolder.laterProgressView = (CircleArcProgressView) convertView.findViewById(R.id.later_arc_progress_view);
                    break;
                case 2:
                    convertView = inflater.inflate(R.layout.v2_home_pager_item_3, container, false);
                    viewHolder.foodDataLayout = (LinearLayout) convertView.findViewById(R.id.food_data_layout);
                    viewHolder.foodAddCircleProgressView = (CircleProgressView_result) convertView.findViewById(R.id.food_add_circle_view);
                    viewHolder.foodExpendCircleProgressView = (CircleProgressView_result) convertView.findViewById(R.id.food_expend_circle_view);
                    viewHolder.foodAddTagTv = (TextView) convertView.findViewById(R.id.food_add_tag_tv);
                    viewHolder.foodExpendTagTv = (TextView) convertView.findViewById(R.id.food_expend_tag_tv);
                    viewHolder.foodAddValueTv = (TextView) convertView.findViewById(R.id.food_add_value_tv);
                    viewHolder.foodExpendValueTv = (TextView) convertView.findViewById(R.id.food_expend_value_tv);
                    break;
                case 3:
                    convertView = inflater.inflate(R.layout.v2_home_pager_item_4, container, false);
                    viewHolder.weightDataLayout = (RelativeLayout) convertView.findViewById(R.id.weight_data_layout);
                    viewHolder.weightValueTv = (TextView) convertView.findViewById(R.id.weight_value_tv);
                    viewHolder.weightDateTv = (TextView) convertView.findViewById(R.id.weight_date_tv);
                    break;
                case 4:
                    convertView = inflater.inflate(R.layout.v2_home_pager_item_5, container, false);
                    viewHolder.pressureDataLayout = (LinearLayout) convertView.findViewById(R.id.pressure_data_layout);
                    viewHolder.pressureValueTv = (TextView) convertView.findViewById(R.id.pressure_value_tv);
                    viewHolder.pressureStateTv = (TextView) convertView.findViewById(R.id.pressure_state_tv);
                    viewHolder.pressureDateTv = (TextView) convertView.findViewById(R.id.pressure_date_tv);
                    viewHolder.pressureProgressBar = (CircleArcProgressView) convertView.findViewById(R.id.pressure_arc_bar);
                    break;
                case 5:
                    convertView = inflater.inflate(R.layout.v2_home_pager_item_6, container, false);
                    viewHolder.sleepDataLayout = (RelativeLayout) convertView.findViewById(R.id.sleep_date_layout);
                    viewHolder.sleepCircleProgressView = (CircleProgressView_result) convertView.findViewById(R.id.sleep_circle_view);
                    viewHolder.sleepDateTv = (TextView) convertView.findViewById(R.id.sleep_date_tv);
                    viewHolder.sleepHValueTv = (TextView) convertView.findViewById(R.id.sleep_h_value_tv);
                    viewHolder.sleepMValueTv = (TextView) convertView.findViewById(R.id.sleep_m_value_tv);
                    break;
                // Kind 6 lands here, as does any kind not matched by the cases above.
                default:
                    convertView = inflater.inflate(R.layout.v2_home_pager_item_7, container, false);
                    viewHolder.heartDataLayout = (RelativeLayout) convertView.findViewById(R.id.heart_data_layout);
                    viewHolder.heartValueTv = (TextView) convertView.findViewById(R.id.heart_value_tv);
                    viewHolder.heartDateTv = (TextView) convertView.findViewById(R.id.heart_date_tv);
                    viewHolder.heartStateImage = (ImageView) convertView.findViewById(R.id.heart_state_image);
                    break;

            }
            // All layouts are expected to contain these three ids, since they are looked up after
            // the switch whatever the kind.
            viewHolder.nameText = (TextView) convertView.findViewById(R.id.pager_tv);
            viewHolder.layout = (RelativeLayout) convertView.findViewById(R.id.pager_layout);
            viewHolder.noDataLayout = (RelativeLayout) convertView.findViewById(R.id.no_data_layout);
            // The holder travels with the view, so a later call with this view skips the
            // findViewById work.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on every call, for new and reused views alike. That is why each visibility
        // and text is set explicitly in both branches, rather than being left over from a previous
        // bind.
        switch (getItemViewType(position)) {
            case 0:
                // Listeners are replaced on each bind. Both add images lead to the same water
                // callback; addImage_1 is the one made visible only in the no-data state.
                viewHolder.addImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPagerClickListener != null) onPagerClickListener.onPagerClickWaterListener();
                    }
                });
                viewHolder.addImage_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onPagerClickListener != null) onPagerClickListener.onPagerClickWaterListener();
                    }
                });

                // A missing link anywhere in the drink chain down to its data object counts as no
                // data. An empty value inside that data object does not count; it is shown as zero
                // below.
                if (bean == null || bean.getData() == null || bean.getData().getDrink() == null || bean.getData().getDrink().getValue() == null ||  bean.getData().getDrink().getValue().getData() == null) {
                    viewHolder.noDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.addImage_1.setVisibility(View.VISIBLE);
                    viewHolder.waterDataLayout.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.noDataLayout.setVisibility(View.INVISIBLE);
                    viewHolder.addImage_1.setVisibility(View.GONE);
                    viewHolder.waterDataLayout.setVisibility(View.VISIBLE);
                    HomeBannerBean.DataBeanXXX.DrinkBean.ValueBeanXXXXX.DataBeanXX drinkBean = bean.getData().getDrink().getValue().getData();
                    viewHolder.circleProgressView.setFormat(3);
                    viewHolder.circleProgressView.setBackgroundColor(Color.parseColor("#999999"));
                    viewHolder.circleProgressView.setProgressColor(Color.parseColor("#8dd660"));

                    String value = drinkBean.getValue();
                    String unit = bean.getData().getDrink().getValue().getOne();
                    // For a warn of "1500~2000" the split gives ["1500", "2000"] and the target
                    // becomes 2000. For "1500~" it gives a single element, and because the text
                    // contains "~" the warn becomes empty, which the default below then turns into
                    // 0.
                    String warn = drinkBean.getWarn();
                    // Only the part after "~" is kept, so the upper end of the warn range becomes
                    // the daily target. A warn without "~" is used whole.
                    if (!TextUtils.isEmpty(warn)) { String[] warnArr = warn.split("~"); warn = warnArr.length > 1 ? warnArr[1] : (warn.contains("~") ? "" : warn); }
                    String range = drinkBean.getRange();

                    // Empty strings get defaults before parsing: value 0, cup size 250, target 0
                    // and range factor 0. A non-empty, non-numeric string still makes
                    // Float.parseFloat throw NumberFormatException.
                    if (TextUtils.isEmpty(value)) value = "0";
                    float currentValue = Float.parseFloat(value);
                    if (TextUtils.isEmpty(unit)) unit = "250";
                    float unitValue = Float.parseFloat(unit);
                    if (TextUtils.isEmpty(warn)) warn = "0";
                    float tagValue = Float.parseFloat(warn);
                    if (TextUtils.isEmpty(range)) range = "0";
                    float rangeValue = Float.parseFloat(range);
                    // The range entry is a multiplier on the target and gives the upper limit of
                    // the tolerated band; with target 2000 and range "1.2", that limit is 2400.
                    rangeValue = rangeValue * tagValue;


                    // The cup count truncates: 1000 ml with the default 250 ml cup shows 4 cups,
                    // and 1100 ml also shows 4.
                    viewHolder.waterValueTv.setText((int) (currentValue / unitValue) + "杯");
                    viewHolder.waterAboutValueTv.setText("约" + (int) currentValue + "ml");
                    // The ring is capped at the target, so 2200 ml against a 2000 target draws a
                    // full ring while the text still shows the real amount.
                    viewHolder.circleProgressView.setMaxProgress((int) tagValue);
                    viewHolder.circleProgressView.setProgress((int) (currentValue > tagValue ? tagValue : currentValue));

                    // Range type is 1 up to the target, 2 above it up to the scaled limit, and 3
                    // beyond that. With target 2000 and limit 2400, 1800 gives 1, 2200 gives 2 and
                    // 2600 gives 3.
                    if (currentValue <= tagValue) {
                        viewHolder.circleProgressView.setRangeType(1);
                    } else if (currentValue > tagValue && currentValue <= rangeValue) {
                        viewHolder.circleProgressView.setRangeType(2);
                    } else {
                        viewHolder.circleProgressView.setRangeType(3);
                    }

                }
                // The title is set after either branch, so it also shows in the no-data state.
                viewHolder.nameText.setText("我的饮水");
                break;
            case 1:
                // Blood sugar needs only the chain down to its value object. The lower and higher
                // readings inside it are checked separately, and each falls back to its own
                // placeholders.
                if (bean == null|| bean.getData() == null || bean.getData().getBs() == null || bean.getData().getBs().getValue() == null) {
                    viewHolder.bloodDataLayout.setVisibility(View.INVISIBLE);
                    viewHolder.bloodDateTv.setVisibility(View.INVISIBLE);
                    viewHolder.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.bloodDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.bloodDateTv.setVisibility(View.VISIBLE);
                    viewHolder.noDataLayout.setVisibility(View.INVISIBLE);

                    viewHolder.bloodDateTv.setText(TextUtils.isEmpty(bean.getData().getBs().getDate()) ? "--" : bean.getData().getBs().getDate());

                    // The lower reading drives the before views: value text, unit, status word and
                    // a capped arc.
                    if (bean.getData().getBs().getValue().getLower() != null) {
                        String tagValue = bean.getData().getBs().getValue().getLower().getWarn();
                        if (TextUtils.isEmpty(tagValue)) tagValue = "0";
                        float tagValueF = Float.parseFloat(tagValue);

                        String value = bean.getData().getBs().getValue().getLower().getValue();
                        String unit = bean.getData().getBs().getValue().getLower().getUnit();
                        // An empty value is shown as "--" but parsed as 0 for the status and the
                        // arc.
                        float currentValue = Float.parseFloat(TextUtils.isEmpty(value) ? "0" : value);

                        viewHolder.beforeValueTv.setText(TextUtils.isEmpty(value) ? "--" : value);
                        viewHolder.beforeUnitTv.setText(TextUtils.isEmpty(unit) ? "mmol/L" : unit);

                        // A range such as "3.9~6.1" splits into its two ends, and a missing or
                        // empty end stays "0". A value of 5.2 then reads 正常, 3.5 reads 偏低 and 7.0
                        // reads 偏高.
                        String range = bean.getData().getBs().getValue().getLower().getRange();
                        if (!TextUtils.isEmpty(range)) {
                            String[] rangeArr = range.split("~");
                            String rangeMinV = "0";
                            String rangeMaxV = "0";
                            if (rangeArr.length > 0 && !TextUtils.isEmpty(rangeArr[0]))
                                rangeMinV = rangeArr[0];
                            if (rangeArr.length > 1 && !TextUtils.isEmpty(rangeArr[1]))
                                rangeMaxV = rangeArr[1];

                            float rangeMinVF = Float.parseFloat(rangeMinV);
                            float rangeMaxVF = Float.parseFloat(rangeMaxV);

                            if (currentValue < rangeMinVF) {
                                viewHolder.beforeStateTv.setText("偏低");
                            } else if (currentValue >= rangeMinVF && currentValue <= rangeMaxVF) {
                                viewHolder.beforeStateTv.setText("正常");
                            } else {
                                viewHolder.beforeStateTv.setText("偏高");
                            }

                        } else {
                            viewHolder.beforeStateTv.setText("--");
                        }
                        // The arc's maximum is the warn level and progress is clamped to it; with
                        // warn 10 and value 12, the arc is drawn at 10.
                        viewHolder.beforeProgressView.setMaxProgress(tagValueF);
                        viewHolder.beforeProgressView.setProgress(currentValue > tagValueF ? tagValueF : currentValue);

                    } else {
                        // Without a lower reading the arc is set to 0 of 100, so a reused view
                        // keeps no earlier progress.
                        viewHolder.beforeValueTv.setText("--");
                        viewHolder.beforeUnitTv.setText("mmol/L");
                        viewHolder.beforeStateTv.setText("--");
                        viewHolder.beforeProgressView.setMaxProgress(100.0F);
                        viewHolder.beforeProgressView.setProgress(0.0F);

                    }

                    // The higher reading goes through the same steps as the lower one, feeding the
                    // later views.
                    if (bean.getData().getBs().getValue().getHigher() != null) {
                        String range = bean.getData().getBs().getValue().getHigher().getRange();
                        String tagValue = bean.getData().getBs().getValue().getHigher().getWarn();
                        String value = bean.getData().getBs().getValue().getHigher().getValue();
                        String unit = bean.getData().getBs().getValue().getHigher().getUnit();

                        if (TextUtils.isEmpty(tagValue)) tagValue = "0";
                        float tagValueF = Float.parseFloat(tagValue);
                        float currentValue = Float.parseFloat(TextUtils.isEmpty(value) ? "0" : value);

                        viewHolder.laterValueTv.setText(TextUtils.isEmpty(value) ? "--" : value);
                        viewHolder.laterUnitTv.setText(TextUtils.isEmpty(unit) ? "mmol/L" : unit);

                        // An empty range leaves the later status as "--", whatever the value.
                        if (!TextUtils.isEmpty(range)) {
                            String[] rangeArr = range.split("~");
                            String rangeMinV = "0";
                            String rangeMaxV = "0";
                            if (rangeArr.length > 0 && !TextUtils.isEmpty(rangeArr[0]))
                                rangeMinV = rangeArr[0];
                            if (rangeArr.length > 1 && !TextUtils.isEmpty(rangeArr[1]))
                                rangeMaxV = rangeArr[1];

                            float rangeMinVF = Float.parseFloat(rangeMinV);
                            float rangeMaxVF = Float.parseFloat(rangeMaxV);

                            if (currentValue < rangeMinVF) {
                                viewHolder.laterStateTv.setText("偏低");
                            } else if (currentValue >= rangeMinVF && currentValue <= rangeMaxVF) {
                                viewHolder.laterStateTv.setText("正常");
                            } else {
                                viewHolder.laterStateTv.setText("偏高");
                            }

                        } else {
                            viewHolder.laterStateTv.setText("--");
                        }
                        viewHolder.laterProgressView.setMaxProgress(tagValueF);
                        viewHolder.laterProgressView.setProgress(currentValue > tagValueF ? tagValueF : currentValue);

                    } else {
                        viewHolder.laterValueTv.setText("--");
                        viewHolder.laterUnitTv.setText("mmol/L");
                        viewHolder.laterStateTv.setText("--");
                        viewHolder.laterProgressView.setMaxProgress(100.0F);
                        viewHolder.laterProgressView.setProgress(0.0F);
                    }

                }
                viewHolder.nameText.setText("血糖记录");
                break;
            case 2:
                // The diet card is drawn when the diet value object exists. Intake and sport
                // inside it are handled separately, each with its own placeholder state.
                if (bean == null || bean.getData() == null || bean.getData().getDiet() == null || bean.getData().getDiet().getValue() == null) {
                    viewHolder.noDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.foodDataLayout.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.noDataLayout.setVisibility(View.INVISIBLE);
                    viewHolder.foodDataLayout.setVisibility(View.VISIBLE);

                    viewHolder.foodAddCircleProgressView.setFormat(3);
                    viewHolder.foodAddCircleProgressView.setBackgroundColor(Color.parseColor("#999999"));
                    viewHolder.foodAddCircleProgressView.setProgressColor(Color.parseColor("#8dd660"));

                    // With no intake, the ring shows 0 of 100 and the target label shows dashes.
                    if (bean.getData().getDiet().getValue().getIntake() == null) {
                        viewHolder.foodAddCircleProgressView.setProgress(0);
                        viewHolder.foodAddCircleProgressView.setMaxProgress(100);

                        viewHolder.foodAddTagTv.setText("今日目标--千卡");
                        viewHolder.foodAddValueTv.setText("0");
                    } else {

                        String warn = bean.getData().getDiet().getValue().getIntake().getWarn();
                        if (TextUtils.isEmpty(warn)) warn = "0";
                        float warnValue = Float.parseFloat(warn);

                        String range = bean.getData().getDiet().getValue().getIntake().getRange();

                        // max and min are fractions of the target that set the outer band. With
                        // target 2000, max 0.2 and min -0.2, the outer limits are 2400 and 1600.
                        String warningMax = bean.getData().getDiet().getValue().getIntake().getMax();
                        if (TextUtils.isEmpty(warningMax)) warningMax = "0";
                        float warningMaxValue = Float.parseFloat(warningMax);
                        float rangeMaxValue = warnValue + warningMaxValue * warnValue;

                        String warningMin = bean.getData().getDiet().getValue().getIntake().getMin();
                        if (TextUtils.isEmpty(warningMin)) warningMin = "0";
                        float warningMinV = Float.parseFloat(warningMin);
                        float rangeMinValue = warnValue + warningMinV * warnValue;

                        float maxValue = 0;
                        float minValue = 0;

                        // range holds the inner band as two fractions around the target:
                        // "-0.1~0.1" gives 1800 to 2200. A missing upper part falls back to 0.1,
                        // and when range is empty both inner limits stay 0.
                        if (!TextUtils.isEmpty(range)) {
                            String[] rangeStr = range.split("~");
                            String rangeMaxStr = rangeStr.length > 1 ? rangeStr[1] : "0.1";
                            maxValue = warnValue + Float.parseFloat(rangeMaxStr) * warnValue;

                            String rangeMinStr = rangeStr.length > 0 ? rangeStr[0] : "-0.1";
                            minValue = warnValue + Float.parseFloat(rangeMinStr) * warnValue;
                        }

                        String valueStr = bean.getData().getDiet().getValue().getIntake().getValue();
                        if (TextUtils.isEmpty(valueStr)) valueStr = "0";
                        float value = Float.parseFloat(valueStr);

                        // With the example limits 1600, 1800, 2200 and 2400, the chain yields five
                        // bands: 1500 gives type 3, 1700 type 2, 2000 type 1, 2300 type 2 and 2500
                        // type 3.
                        if (value < rangeMinValue) {
                            viewHolder.foodAddCircleProgressView.setRangeType(3);
                        } else if (value >= rangeMinValue && value < minValue) {
                            viewHolder.foodAddCircleProgressView.setRangeType(2);
                        } else if ((value >= minValue && value <= maxValue)) {
                            viewHolder.foodAddCircleProgressView.setRangeType(1);
                        } else if (value > maxValue && value <= rangeMaxValue) {
                            viewHolder.foodAddCircleProgressView.setRangeType(2);
                        } else if (value > rangeMaxValue) {
                            viewHolder.foodAddCircleProgressView.setRangeType(3);
                        }

                        // The ring maximum is the target truncated to int, and progress is clamped
                        // to that target.
                        viewHolder.foodAddCircleProgressView.setMaxProgress((int) warnValue);
                        viewHolder.foodAddCircleProgressView.setProgress((int) (value > warnValue ? warnValue : value));

                        // The target is concatenated as a float, so 2000 prints as "2000.0", while
                        // the eaten value is truncated to an int.
                        viewHolder.foodAddTagTv.setText("今日目标" + warnValue + "千卡");
                        viewHolder.foodAddValueTv.setText((int) value + "");
                    }

                    viewHolder.foodExpendCircleProgressView.setFormat(3);
                    viewHolder.foodExpendCircleProgressView.setBackgroundColor(Color.parseColor("#999999"));
                    viewHolder.foodExpendCircleProgressView.setProgressColor(Color.parseColor("#8dd660"));

                    if (bean.getData().getDiet().getValue().getSport() == null) {
                        viewHolder.foodExpendCircleProgressView.setProgress(0);
                        viewHolder.foodExpendCircleProgressView.setMaxProgress(100);

                        viewHolder.foodExpendTagTv.setText("今日目标" + "--千卡");
                        viewHolder.foodExpendValueTv.setText("0");
                    } else {

                        String warn = bean.getData().getDiet().getValue().getSport().getWarn();
                        if (StringUtil.isEmpty(warn)) warn = "0";
                        float warnValue = Float.parseFloat(warn);

                        // The sport entry carries no range, so the intake's band is used when
                        // there is one.
                        String range = bean.getData().getDiet().getValue().getIntake() == null ? null
                                : bean.getData().getDiet().getValue().getIntake().getRange();

                        float maxValue = 0;
                        float minValue = 0;

                        // Sport uses only the inner band. Target 500 with range "-0.1~0.1" gives
                        // 450 to 550: a value inside scores type 1 and a value on either side
                        // scores type 3. Without an intake range both limits are 0, so only an
                        // exact 0 scores type 1.
                        if (!TextUtils.isEmpty(range)) {
                            String[] rangeStr = range.split("~");
                            String rangeMaxStr = rangeStr.length > 1 ? rangeStr[1] : "0.1";
                            maxValue = warnValue + Float.parseFloat(rangeMaxStr) * warnValue;

                            String rangeMinStr = rangeStr.length > 0 ? rangeStr[0] : "-0.1";
                            minValue = warnValue + Float.parseFloat(rangeMinStr) * warnValue;
                        }


                        String valueStr = bean.getData().getDiet().getValue().getSport().getValue();
                        if (TextUtils.isEmpty(valueStr)) valueStr = "0";
                        float value = Float.parseFloat(valueStr);

                        if (value < minValue) {
                            viewHolder.foodExpendCircleProgressView.setRangeType(3);
                        } else if ((value >= minValue && value <= maxValue)) {
                            viewHolder.foodExpendCircleProgressView.setRangeType(1);
                        } else if (value > maxValue) {
                            viewHolder.foodExpendCircleProgressView.setRangeType(3);
                        }

                        viewHolder.foodExpendCircleProgressView.setMaxProgress((int) warnValue);
                        viewHolder.foodExpendCircleProgressView.setProgress((int) (value > warnValue ? warnValue : value));

                        viewHolder.foodExpendTagTv.setText("今日目标" + warnValue + "千卡");
                        viewHolder.foodExpendValueTv.setText((int) value + "");
                    }
                }
                viewHolder.nameText.setText("饮食运动记录");
                break;
            case 3:
                if (bean == null || bean.getData() == null || bean.getData().getWeight() == null || bean.getData().getWeight().getValue() == null || bean.getData().getWeight().getValue().getData() == null) {
                    viewHolder.noDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.weightDataLayout.setVisibility(View.INVISIBLE);
                    viewHolder.weightDateTv.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.noDataLayout.setVisibility(View.INVISIBLE);
                    viewHolder.weightDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.weightDateTv.setVisibility(View.VISIBLE);

                    // The value comes from the nested data object, while the date comes from the
                    // weight entry itself.
                    String value = bean.getData().getWeight().getValue().getData().getValue();
                    String data = bean.getData().getWeight().getDate();

                    // The kg suffix is added only when a value exists, so "65.5" shows as
                    // "65.5kg".
                    viewHolder.weightValueTv.setText(TextUtils.isEmpty(value) ? "--" : value + "kg");
                    viewHolder.weightDateTv.setText(TextUtils.isEmpty(data) ? "--" : data);
                }
                viewHolder.nameText.setText("体重记录");
                break;
            case 4:
                if (bean == null || bean.getData() == null || bean.getData().getBp() == null || bean.getData().getBp().getValue() == null) {
                    viewHolder.pressureDataLayout.setVisibility(View.INVISIBLE);
                    viewHolder.noDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.pressureDateTv.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.pressureDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.noDataLayout.setVisibility(View.INVISIBLE);
                    viewHolder.pressureDateTv.setVisibility(View.VISIBLE);

                    // The higher reading supplies value, warn and range; the lower reading only
                    // supplies the second number of the display. If the higher reading is absent,
                    // the value parses as 0 and warn stays "0".
                    String height = "";
                    String low = "";
                    String warn = "0";

                    String date = bean.getData().getBp().getDate();

                    String rangeValue = "";

                    if (bean.getData().getBp().getValue().getHigher() != null) {
                        height = bean.getData().getBp().getValue().getHigher().getValue();
                        warn = bean.getData().getBp().getValue().getHigher().getWarn();
                        rangeValue = bean.getData().getBp().getValue().getHigher().getRange();
                    }

                    if (bean.getData().getBp().getValue().getLower() != null) {
                        low = bean.getData().getBp().getValue().getLower().getValue();
                    }
                    float value = Float.parseFloat(TextUtils.isEmpty(height) ? "0" : height);

                    if (TextUtils.isEmpty(warn)) warn = "0";
                    float warnValue = Float.parseFloat(warn);

                    // With range "90~139" and a higher value of 128, the status is 理想血压. Below 90
                    // it is 血压偏低 and above 139 it is 血压偏高. An empty range shows "--" instead.
                    if (!TextUtils.isEmpty(rangeValue)) {
                        String[] rangeValueArr = rangeValue.split("~");

                        String rangeMinV = "0";
                        String rangeMaxV = "0";

                        if (rangeValueArr.length > 0 && !TextUtils.isEmpty(rangeValueArr[0]))
                            rangeMinV = rangeValueArr[0];
                        if (rangeValueArr.length > 1 && !TextUtils.isEmpty(rangeValueArr[1]))
                            rangeMaxV = rangeValueArr[1];

                        float rangeMinF = Float.parseFloat(rangeMinV);
                        float rangeMaxF = Float.parseFloat(rangeMaxV);

                        if (value < rangeMinF) {
                            viewHolder.pressureStateTv.setText("血压偏低");
                        } else if (value >= rangeMinF && value <= rangeMaxF) {
                            viewHolder.pressureStateTv.setText("理想血压");
                        } else {
                            viewHolder.pressureStateTv.setText("血压偏高");
                        }
                    } else {
                        viewHolder.pressureStateTv.setText("--");
                    }

                    // The arc is capped at warn; when warn is 0, the maximum and the progress are
                    // both 0.
                    viewHolder.pressureProgressBar.setMaxProgress(warnValue);
                    viewHolder.pressureProgressBar.setProgress(value > warnValue ? warnValue : value);

                    height = TextUtils.isEmpty(height) ? "--" : height;
                    low = TextUtils.isEmpty(low) ? "--" : low;
                    // Shown as higher/lower, for example "128/82", with "--" for either missing
                    // side.
                    viewHolder.pressureValueTv.setText(height + "/" + low);
                    viewHolder.pressureDateTv.setText(TextUtils.isEmpty(date) ? "--" : date);

                }
                viewHolder.nameText.setText("血压记录");
                break;
            case 5:
                if (bean == null || bean.getData() == null || bean.getData().getSleep() == null || bean.getData().getSleep().getValue() == null || bean.getData().getSleep().getValue().getData() == null) {
                    viewHolder.sleepDataLayout.setVisibility(View.INVISIBLE);
                    viewHolder.noDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.sleepDateTv.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.sleepDataLayout.setVisibility(View.VISIBLE);
                    viewHolder.sleepDateTv.setVisibility(View.VISIBLE);
                    viewHolder.noDataLayout.setVisibility(View.INVISIBLE);

                    viewHolder.sleepCircleProgressView.setFormat(3);
                    viewHolder.sleepCircleProgressView.setBackgroundColor(Color.parseColor("#999999"));
                    viewHolder.sleepCircleProgressView.setProgressColor(Color.parseColor("#8dd660"));

                    // The value is read as decimal hours and split on the dot into whole hours and
                    // a fraction that is turned into minutes. "7.5" gives 7 h and 0.5 × 60 = 30
                    // min; "7.25" gives 7 h 15 min. The array starts as two nulls, so an empty
                    // value yields 0 and 0.
                    String value = bean.getData().getSleep().getValue().getData().getValue();
                    String[] valueArray = new String[2];
                    if (!TextUtils.isEmpty(value)) valueArray = value.split("\\.");
                    String warn = bean.getData().getSleep().getValue().getData().getWarn();

                    String range = bean.getData().getSleep().getValue().getData().getRange();


                    if (TextUtils.isEmpty(value)) value = "0";
                    float valueF = Float.parseFloat(value);

                    float valueH = Float.parseFloat(valueArray.length > 0 && !TextUtils.isEmpty(valueArray[0]) ? valueArray[0] : "0");
                    float valueM = Float.parseFloat(valueArray.length > 1 && !TextUtils.isEmpty(valueArray[1]) ? "0." + valueArray[1] : "0") * 60;

                    // An empty warn defaults to 8 and an empty range to a 1.2 multiplier, so the
                    // tolerated upper limit defaults to 9.6.
                    if (TextUtils.isEmpty(warn)) warn = "8";
                    float warnF = Float.parseFloat(warn);

                    if (TextUtils.isEmpty(range)) range = "1.2";
                    float rangeF = Float.parseFloat(range) * warnF;

                    // With those defaults, 7.5 gives type 1, 9 gives type 2 and 10 gives type 3.
                    if (valueF <= warnF) {
                        viewHolder.sleepCircleProgressView.setRangeType(1);
                    } else if (valueF > warnF && valueF <= rangeF) {
                        viewHolder.sleepCircleProgressView.setRangeType(2);
                    } else {
                        viewHolder.sleepCircleProgressView.setRangeType(3);
                    }

                    String dataValue = bean.getData().getSleep().getDate();
                    viewHolder.sleepDateTv.setText(TextUtils.isEmpty(dataValue) ? "--" : dataValue);
                    // Ring values are truncated to int, so 7.5 hours against a warn of 8 draws 7
                    // of 8.
                    viewHolder.sleepCircleProgressView.setProgress((int)(valueF > warnF ? warnF : valueF));
                    viewHolder.sleepCircleProgressView.setMaxProgress((int) warnF);
                    viewHolder.sleepHValueTv.setText((int) valueH + "");
                    // Minutes are rounded rather than truncated, so a float product that lands
                    // slightly off a whole number, such as 0.3 × 60, still shows 18.
                    viewHolder.sleepMValueTv.setText(Math.round(valueM) + "");

                }
                viewHolder.nameText.setText("我的睡眠");
                break;
            case 6:
                // Only a missing bean or data object hides the heart card outright; otherwise the
                // two possible sources are checked below.
                if (bean == null || bean.getData() == null) {
                    viewHolder.heartDataLayout.setVisibility(View.INVISIBLE);
                    viewHolder.heartDateTv.setVisibility(View.INVISIBLE);
                    viewHolder.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    //Visibility
                    boolean xdglError = bean.getData() == null || bean.getData().getXdgl() == null || bean.getData().getXdgl().getValue() == null || bean.getData().getXdgl().getValue().getData() == null || TextUtils.isEmpty(bean.getData().getXdgl().getValue().getData().getValue());
                    boolean bpError = bean.getData() == null || bean.getData().getBp() == null || bean.getData().getBp().getValue() == null || bean.getData().getBp().getValue().getHeart() == null || TextUtils.isEmpty(bean.getData().getBp().getValue().getHeart().getValue());

                    // The card shows data when either source has a non-empty value. The xdgl entry
                    // is used when it has one, and isCdgl is true only when the blood pressure
                    // heart value must be used instead.
                    if (!xdglError || !bpError) {
                        boolean isCdgl = xdglError;

                        viewHolder.heartDataLayout.setVisibility(View.VISIBLE);
                        viewHolder.heartDateTv.setVisibility(View.VISIBLE);
                        viewHolder.noDataLayout.setVisibility(View.INVISIBLE);

                        //Value
                        float maxValue = 102;
                        // These fixed bounds apply only when the value comes from the blood
                        // pressure entry. The xdgl branch replaces them: max and min become the
                        // outer limits, its warn string "a~b" sets the inner ones, and an empty
                        // max or min reads as 0.
                        float minValue = 45;
                        float rangeMaxValue = 82;
                        float rangeMinValue = 54;
                        String valueStr = "";
                        String valueData = "";

                        // The date follows the chosen source: the blood pressure entry's date in
                        // the first branch, the xdgl entry's date in the second.
                        if (isCdgl) {
                            valueStr = bean.getData().getBp().getValue().getHeart().getValue();
                            valueData = bean.getData().getBp().getDate();
                        } else {
                            valueStr = bean.getData().getXdgl().getValue().getData().getValue();
                            valueData = bean.getData().getXdgl().getDate();

                            String range = bean.getData().getXdgl().getValue().getData().getWarn();

                            String maxValueStr = bean.getData().getXdgl().getValue().getData().getMax();
                            maxValueStr = TextUtils.isEmpty(maxValueStr) ? "0" : maxValueStr;
                            maxValue = Float.parseFloat(maxValueStr);

                            String minValueStr = bean.getData().getXdgl().getValue().getData().getMin();
                            minValueStr = TextUtils.isEmpty(minValueStr) ? "0" : minValueStr;
                            minValue = Float.parseFloat(minValueStr);

                            if (!TextUtils.isEmpty(range)) {
                                String[] rangeValueArr = range.split("~");
                                String rangeMinV = rangeValueArr.length > 0 ? rangeValueArr[0] : "0";
                                String rangeMaxV = rangeValueArr.length > 1 ? rangeValueArr[1] : "0";

                                rangeMinValue = Float.parseFloat(rangeMinV);
                                rangeMaxValue = Float.parseFloat(rangeMaxV);
                            }
                        }

                        float value = Float.parseFloat(TextUtils.isEmpty(valueStr) ? "0" : valueStr);

                        // With the fixed bounds, 40 or 110 picks ic_heart_high, 50 or 90 picks
                        // ic_heart_center, and 70 picks ic_heart_low. The icon therefore marks how
                        // far the value lies from the inner band, with values outside the outer
                        // limits being the farthest.
                        if (value < minValue) {
                            viewHolder.heartStateImage.setImageResource(R.mipmap.ic_heart_high);
                        } else if (minValue <= value && value < rangeMinValue) {
                            viewHolder.heartStateImage.setImageResource(R.mipmap.ic_heart_center);
                        } else if (rangeMinValue <= value && value <= rangeMaxValue) {
                            viewHolder.heartStateImage.setImageResource(R.mipmap.ic_heart_low);
                        } else if (value > rangeMaxValue && value <= maxValue) {
                            viewHolder.heartStateImage.setImageResource(R.mipmap.ic_heart_center);
                        } else if (value > maxValue) {
                            viewHolder.heartStateImage.setImageResource(R.mipmap.ic_heart_high);
                        }

                        // The raw string is shown here, not the parsed number.
                        viewHolder.heartValueTv.setText("心率：" + valueStr);
                        viewHolder.heartDateTv.setText(TextUtils.isEmpty(valueData) ? "--" : valueData);
                    } else {
                        viewHolder.heartDataLayout.setVisibility(View.INVISIBLE);
                        viewHolder.heartDateTv.setVisibility(View.INVISIBLE);
                        viewHolder.noDataLayout.setVisibility(View.VISIBLE);
                    }

                }
                viewHolder.nameText.setText("我的心电");
                break;
        }
        // Set on every bind so the captured position belongs to this page. It reports the real
        // index through getCurrentPosition, so virtual position 15 with seven titles reports 1.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onPagerClickListener != null) {
                    onPagerClickListener.onPagerClickListener(getCurrentPosition(position));
                }
            }
        });

        return convertView;
    }

    /**
     * Left empty; only page selection updates the dots.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Highlights the dot at the real index and resets all the others. It walks list.size()
     * children and skips any index the dot row lacks, so a dot row shorter than the list does not
     * fail.
     */
    @Override
    public void onPageSelected(int position) {
        if (dotLayout != null) {
            for (int i = 0; i < list.size(); i++) {
                ImageView img = (ImageView) dotLayout.getChildAt(i);
                if (img != null) {
                    img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    if (getCurrentPosition(position) == i) {
                        img.setImageResource(R.mipmap.ic_dot_focus);
                    } else {
                        img.setImageResource(R.mipmap.ic_dot_normal);
                    }
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Integer.MAX_VALUE lets the pager scroll forward almost without end, while the modulo maps
     * every position back to a real card. An empty or null list reports 0, so no page is built and
     * no modulo by zero is reached.
     */
    @Override
    public int getCount() {
        return list == null || list.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Rebuilds the dot row from the given list's size and then rebinds pages. The list field keeps
     * the list passed to the constructor, so page cycling still follows that list.
     */
    public void notifyDataSetChanged(List<String> lists) {
        addDot(lists);
        notifyDataSetChanged();
    }

    /**
     * This is the only place bean is assigned; the rebind it triggers lets each card leave or
     * enter its no-data state.
     */
    public void notifyDataSetChanged(HomeBannerBean bean) {
        this.bean = bean;
        notifyDataSetChanged();
    }

    /**
     * Caches one card's views. Only the fields for its own card kind are filled, plus nameText,
     * layout and noDataLayout.
     */
    private class ViewHolder {
        TextView nameText;
        RelativeLayout layout;
        RelativeLayout waterDataLayout;
        CircleProgressView_result circleProgressView;
        TextView waterValueTv;
        TextView waterAboutValueTv;
        LinearLayout bloodDataLayout;
        TextView beforeStateTv;
        TextView laterStateTv;
        TextView beforeValueTv;
        TextView beforeUnitTv;
        TextView laterValueTv;
        TextView laterUnitTv;
        CircleArcProgressView beforeProgressView;
        CircleArcProgressView laterProgressView;
        TextView bloodDateTv;
        LinearLayout foodDataLayout;
        CircleProgressView_result foodAddCircleProgressView;
        CircleProgressView_result foodExpendCircleProgressView;
        TextView foodAddTagTv;
        TextView foodExpendTagTv;
        TextView foodAddValueTv;
        TextView foodExpendValueTv;
        RelativeLayout weightDataLayout;
        TextView weightValueTv;
        TextView weightDateTv;
        RelativeLayout noDataLayout;
        LinearLayout pressureDataLayout;
        TextView pressureValueTv;
        TextView pressureStateTv;
        TextView pressureDateTv;
        CircleArcProgressView pressureProgressBar;
        RelativeLayout sleepDataLayout;
        CircleProgressView_result sleepCircleProgressView;
        TextView sleepDateTv;
        TextView sleepHValueTv;
        TextView sleepMValueTv;
        RelativeLayout heartDataLayout;
        TextView heartValueTv;
        TextView heartDateTv;
        ImageView heartStateImage;
        ImageView addImage;
        ImageView addImage_1;
    }

    /**
     * Folds a virtual pager position into a 0-based real index. It uses the same formula as
     * getItemViewType, so the click index and the card kind always agree.
     */
    private int getCurrentPosition(int position) {
        return position % list.size();
    }

    /**
     * Creates one wrap-content dot per entry of the given list. The first dot gets an extra left
     * margin and starts focused, and every dot gets a right margin of 8 pixels. Existing dots are
     * removed first, so repeated calls don't stack rows.
     */
    private void addDot(List<String> lists) {
        if (dotLayout != null) {
            dotLayout.removeAllViews();
            for (int i = 0; i < lists.size(); i++) {
                ImageView img = new ImageView(context);
                img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                if (i == 0) {
                    params.leftMargin = 8;
                }
                params.rightMargin = 8;
                if (i == 0) {
                    img.setImageResource(R.mipmap.ic_dot_focus);
                } else {
                    img.setImageResource(R.mipmap.ic_dot_normal);
                }
                img.setLayoutParams(params);
                dotLayout.addView(img);
            }
        }
    }
}
