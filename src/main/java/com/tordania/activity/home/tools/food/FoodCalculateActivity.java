/*
 * Builds a daily meal calculator screen: four meal lists (breakfast, lunch, dinner, extra meal)
 * are merged into one ListView, and a header circle shows the day's total calorie, purine or sugar
 * against a daily target. Data flows from AppConfig into the meal lists in init(), is edited
 * through AddFoodActivity results, the weight wheel and long-click deletion, and every change goes
 * through updateAll(), which recomputes per-meal totals, rebuilds the merged list, updates the
 * remaining-amount text and redraws the circle. The daily targets come from a network request
 * built from the age, weight, sex and activity-level popup. Meal lists and the target bean are
 * written back to AppConfig in finish().
 */
package com.tordania.activity.home.tools.food;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.tools.food.FoodCalculateAdapter;
import com.tordania.adapter.home.tools.food.StatusAdapter;
import com.tordania.bean.home.tools.DailySumBean;
import com.tordania.bean.home.tools.FoodBean;
import com.tordania.bean.home.tools.FoodListBean;
import com.tordania.util.ActivitySkipUtil;
import com.tordania.util.AppConfig;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.StringUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.CircleProgressView;
import com.tordania.widget.DuDialog;
import com.tordania.widget.PopupView;
import com.tordania.widget.actionbar.Actionbar;
import com.tordania.widget.wheel.WheelPicker;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodCalculateActivity extends BaseActivity implements Actionbar.ActionbarOnClickListener,View.OnClickListener {
    private LinearLayout morningBtnLayout,noonBtnLayout,eveningBtnLayout,addBtnLayout,check_weight_layout;
    private ListView mListView,status_lv;
    /**
     * mList is the four meal lists concatenated in the order morning, noon, night, extra, and it
     * is what the adapter shows. Each meal list starts with a type-0 header row, which the
     * position arithmetic and the totals code both depend on.
     */
    private List<FoodListBean.ItemsBean> mList,morningData,noonData,nightData,extraData;
    private FoodCalculateAdapter mAdapter;
    /**
     * Selects which nutrient is summed and displayed; it starts at ShowCalorie and is changed only
     * by the status dropdown.
     */
    private int status=1;
    public final static int ShowCalorie =1;
    public final static int ShowPurine =2;
    public final static int ShowSugar =3;
    /**
     * Request codes passed to AddFoodActivity; onActivityResult uses them to decide which meal
     * list the returned foods replace.
     */
    public final static int callMorning =100;
    public final static int callNoon =200;
    public final static int callNight =300;
    public final static int callExtra =400;
    private RelativeLayout atpLayout;
    private TextView atpText;
    /**
     * Index into mList (header view already subtracted) of the food row whose weight is being
     * edited; it is read later when ok_wheel is tapped.
     */
    private int clickedPosition;
    private CircleProgressView progressView;
    /**
     * Day total of the current nutrient in display units (raw sum divided by 1000), set by
     * changeSum() and used by drawCircle() as the progress value.
     */
    private double sum;
    private TextView agetext,weightText,unit;
    private EditText unitweight;
    /**
     * Values 0 to 500 stored at the matching index, so a weight can be used directly as a wheel
     * position.
     */
    private List<Integer> wheelData;
    private WheelPicker check_weight_wheel;
    private Button ok_wheel,cancel_wheel;
    private RelativeLayout cover,pop_view;
    private String chooseweight,chooseage;
    private int chooseSex,chooseType;//0为男,1为女
    /**
     * Daily targets for calorie, purine and sugar; loaded from AppConfig, replaced by a successful
     * getDailySum() response and saved again in finish().
     */
    private DailySumBean sumBean;
    private Actionbar actionbar;
    @Override
    protected int setContentView() {
        return R.layout.activity_food_calculate;
    }

    @Override
    protected void initView() {
        cover = (RelativeLayout) findViewById(R.id.cover);
        baseFrameLayout.setState(3);
        actionbar = (Actionbar)findViewById(R.id.actionbar);
        morningBtnLayout = (LinearLayout) findViewById(R.id.morning_btn_layout);
        noonBtnLayout = (LinearLayout) findViewById(R.id.noon_btn_layout);
        eveningBtnLayout = (LinearLayout) findViewById(R.id.evening_btn_layout);
        addBtnLayout = (LinearLayout) findViewById(R.id.add_btn_layout);
        pop_view = (RelativeLayout) findViewById(R.id.pop_view);
        mListView = (ListView)findViewById(R.id.swipe_listView);
        // The header occupies ListView position 0, so every click position must be reduced by one
        // to index mList.
        mListView.addHeaderView(getHeadView(),null,false);
        status_lv = (ListView) findViewById(R.id.status_lv);
        check_weight_layout = (LinearLayout) findViewById(R.id.check_weight_layout);
        check_weight_wheel = (WheelPicker) findViewById(R.id.check_weight_wheel);
        cancel_wheel = (Button) findViewById(R.id.cancel_wheel);
        ok_wheel = (Button) findViewById(R.id.ok_wheel);
        unitweight = (EditText) findViewById(R.id.et_weight);
    }

    /**
     * Inflates the summary header and keeps references to its remaining-amount text, age and
     * weight labels, unit label and progress circle, which changeSum() and drawCircle() update.
     */
    private View getHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.food_calculate_head_view,null);
        atpLayout = (RelativeLayout) headView.findViewById(R.id.atp_layout);
        atpText = (TextView) headView.findViewById(R.id.atp_text);
        agetext = (TextView) headView.findViewById(R.id.age_text);
        weightText = (TextView) headView.findViewById(R.id.weight_text);
        unit = (TextView) headView.findViewById(R.id.text);
        progressView = (CircleProgressView) headView.findViewById(R.id.mycircle);
        return  headView;
    }

    @Override
    protected void initData() {
        init();
    }

    /**
     * Order matters here: the adapter must exist before updateAll() runs at the end, and the meal
     * lists must each hold at least their header row, because refreshdata() and changeSum() read
     * item 0 of every list.
     */
    private void init() {
        mList = new ArrayList<>();
        morningData = new ArrayList<>();
        noonData = new ArrayList<>();
        nightData = new ArrayList<>();
        extraData = new ArrayList<>();

        mAdapter = new FoodCalculateAdapter(this,mList);
        mListView.setAdapter(mAdapter);
        sumBean = AppConfig.getInstance().getDailySum();
        FoodBean foodBean = AppConfig.getInstance().getMorningFood();
        // With nothing saved yet, each meal gets only its header row; mList stays empty until the
        // later updateAll() rebuilds it.
        if(foodBean.getList()==null){
            FoodListBean.ItemsBean morning = new FoodListBean.ItemsBean();
            morning.setType(0);
            morning.setTime("早餐");
            morningData.add(morning);
            FoodListBean.ItemsBean noon = new FoodListBean.ItemsBean();
            noon.setType(0);
            noon.setTime("午餐");
            noonData.add(noon);
            FoodListBean.ItemsBean night = new FoodListBean.ItemsBean();
            night.setType(0);
            night.setTime("晚餐");
            nightData.add(night);
            FoodListBean.ItemsBean extra = new FoodListBean.ItemsBean();
            extra.setType(0);
            extra.setTime("加餐");
            extraData.add(extra);
        }else if(foodBean.getList()!=null){
            morningData = foodBean.getList();
            noonData = AppConfig.getInstance().getNoonFood().getList();
            nightData = AppConfig.getInstance().getNightFood().getList();
            extraData = AppConfig.getInstance().getExtraFood().getList();
            mList.addAll(morningData);
            mList.addAll(noonData);
            mList.addAll(nightData);
            mList.addAll(extraData);
            mAdapter.notifyDataSetChanged();
        }

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                LogUtil.e("click position:"+position);
                int time =0;
                // Type 0 marks a meal header row, matched by its time text to the request code of
                // that meal.
                if(mList.get(position-1).getType()==0){
                    switch (mList.get(position-1).getTime()){
                        case "早餐":
                            time =100;
                            break;
                        case "午餐":
                            time =200;
                            break;
                        case "晚餐":
                            time =300;
                            break;
                        case "加餐":
                            time =400;
                            break;
                        default:
                            break;
                    }
                    // The request code chosen above comes back in onActivityResult, so a header
                    // tap has the same effect as the matching meal button.
                    ActivitySkipUtil.skipForResult(FoodCalculateActivity.this, AddFoodActivity.class,time);
                }else{
                    // A food row opens the weight panel pre-set to that row's current weight; the
                    // value is applied only when ok_wheel is tapped.
                    check_weight_layout.setVisibility(View.VISIBLE);
                    clickedPosition =position-1;
                    // Works because wheel positions equal weights, so a weight of 150 selects
                    // position 150.
                    check_weight_wheel.setSelectedItemPosition(mList.get(clickedPosition).getWeight());
                    unitweight.setText(""+mList.get(clickedPosition).getWeight());
                }
            }
        });
        mListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                // Only food rows can be deleted, which keeps every meal's header row in place;
                // returning false for headers leaves the long click unconsumed.
                if(mList.get(position-1).getType()!=0){
                    final DuDialog dialog = new DuDialog(FoodCalculateActivity.this);
                    dialog.setDialogDefaultLayout("是否删除？");
                    dialog.setOnDialogConfirmOrCancelListener(new DuDialog.OnDialogConfirmOrCancelListener() {
                        @Override
                        public void onDialogConfirmListener() {
                            dialog.dismiss();
                           int truePosition = position-1;
                           int morning = morningData.size();
                           int noon = noonData.size();
                           int night = nightData.size();
                           int extra = extraData.size();
                           // Maps the flat index back to its meal by cumulative sizes. With sizes
                           // 3, 2, 1 and 2, index 4 is past morning (0 to 2) and within noon (3 to
                           // 4), so noonData entry 4 minus 3, which is 1, is removed.
                           if(truePosition<=morning-1) {
                               morningData.remove(truePosition);
                           }else if(truePosition<=morning+noon-1&&truePosition>morning-1){
                               noonData.remove(truePosition-morning);
                           }else if(truePosition<=morning+noon+night-1&&truePosition>morning+noon-1){
                               nightData.remove(truePosition-morning-noon);
                           }else{
                               extraData.remove(truePosition-morning-noon-night);
                           }
                              // Removal touches only the meal list, so updateAll() is needed to
                              // rebuild mList and the totals.
                              updateAll();
                        }

                        @Override
                        public void onDialogCancelListener() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    return  true;
                }
                return false;
            }
        });

        List<String> statuslist = new ArrayList<>();
        statuslist.add("热量");
        statuslist.add("嘌呤");
        statuslist.add("糖分");
        StatusAdapter adapter = new StatusAdapter(this,statuslist);
        status_lv.setAdapter(adapter);
        wheelData = new ArrayList<>();
        // Fills the wheel with 0 to 500 inclusive, the range of weights selectable by scrolling;
        // typed values in the text field are not limited to it.
        for(int i=0;i<501;i++){
            wheelData.add(i);
        }
        check_weight_wheel.setData(wheelData);
        check_weight_wheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
            @Override
            public void onItemSelected(WheelPicker picker, Object data, int position) {
                // Scrolling the wheel overwrites the text field, so whichever of the two was
                // changed last is what ok_wheel parses.
                unitweight.setText(""+wheelData.get(check_weight_wheel.getCurrentItemPosition()));
            }
        });

        // First full calculation; it also fills mList when the meals came from the empty-state
        // branch.
        updateAll();

        chooseweight = AppConfig.getInstance().getCalculateWeight();
        chooseage = AppConfig.getInstance().getCalculateAge();
        chooseType = AppConfig.getInstance().getCalculateChooseType();
        chooseSex = AppConfig.getInstance().getCalculateChoosesex();
        // The labels fall back to zero only when no weight was saved; a saved weight with an empty
        // age still prints the age text as stored.
        if(StringUtil.isEmpty(chooseweight)) {
            agetext.setText("0岁");
            weightText.setText("0KG");
        }
        else {
            agetext.setText(chooseage + "岁");
            weightText.setText(chooseweight + "KG");
        }
    }


    @Override
    protected void initRequestParams() {

    }

    @Override
    protected boolean setWindowDye() {
        return true;
    }

    @Override
    protected boolean setActionBarView() {
        return true;
    }

    @Override
    protected void setListener() {
        actionbar.setListener(this);
        cover.setOnClickListener(this);
        atpLayout.setOnClickListener(this);
        morningBtnLayout.setOnClickListener(this);
        noonBtnLayout.setOnClickListener(this);
        eveningBtnLayout.setOnClickListener(this);
        addBtnLayout.setOnClickListener(this);
        ok_wheel.setOnClickListener(this);
        cancel_wheel.setOnClickListener(this);
        // Positions 0, 1 and 2 of the dropdown map to calorie, purine and sugar; each closes the
        // dropdown, retitles the bar and recomputes everything for the new nutrient.
        status_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               switch (position){
                   case 0:
                       status = ShowCalorie;
                       cover.setVisibility(View.GONE);
                       closeView(pop_view);
                       actionbar.setTitleTxt("膳食热量计算");
                       updateAll();
                       break;
                   case 1:
                       status = ShowPurine;
                       cover.setVisibility(View.GONE);
                       closeView(pop_view);
                       actionbar.setTitleTxt("膳食嘌呤计算");
                       updateAll();
                       break;
                   case 2:
                       status = ShowSugar;
                       cover.setVisibility(View.GONE);
                       closeView(pop_view);
                       actionbar.setTitleTxt("膳食糖分计算");
                       updateAll();
                       break;
                   default:
                       break;
               }
            }
        });
    }

    @Override
    public void rightOnClickListener(View v) {
        // The right action bar button toggles the nutrient dropdown, with the cover shown behind
        // it so that tapping outside closes it.
        if(pop_view.getVisibility()!=View.VISIBLE){
            openView(pop_view);
            cover.setVisibility(View.VISIBLE);
        }else{
            closeView(pop_view);
            cover.setVisibility(View.GONE);
        }
    }

    /**
     * Slides the view down from one full height above its place into position over 200 ms.
     */
    private void openView(RelativeLayout pop_view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, -1f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(200);
        pop_view.setAnimation(translateAnimation);
        pop_view.setVisibility(View.VISIBLE);
    }

    /**
     * Slides the view up by its own height over 200 ms and hides it with INVISIBLE, so it keeps
     * its layout space.
     */
    private void closeView(RelativeLayout pop_view) {
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f,Animation.RELATIVE_TO_SELF, 0.0f,
                 Animation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(200);
        pop_view.setAnimation(translateAnimation);
        pop_view.setVisibility(View.INVISIBLE);
    }

    @Override
    public void leftOnClickListener(View v) {
       finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.morning_btn_layout:
                ActivitySkipUtil.skipForResult(this, AddFoodActivity.class,callMorning);
                break;
            case R.id.noon_btn_layout:
                ActivitySkipUtil.skipForResult(this, AddFoodActivity.class,callNoon);
                break;
            case R.id.evening_btn_layout:
                ActivitySkipUtil.skipForResult(this, AddFoodActivity.class,callNight);
                break;
            case R.id.add_btn_layout:
                ActivitySkipUtil.skipForResult(this, AddFoodActivity.class,callExtra);
                break;
            case R.id.ok_wheel:
                check_weight_layout.setVisibility(View.GONE);
                // Empty or non-numeric text closes the panel and leaves the weight as it was.
                int weight;
                try {
                    weight = Integer.parseInt(unitweight.getText().toString().trim());
                } catch (NumberFormatException e) {
                    break;
                }
                // Same cumulative-size mapping as the delete path: clickedPosition is split into
                // the meal list that owns it and the offset within that list.
                int morning = morningData.size();
                int noon = noonData.size();
                int night = nightData.size();
                int extra = extraData.size();
                if(clickedPosition<=morning-1) {
                    morningData.get(clickedPosition).setWeight(weight);
                }else if(clickedPosition<=morning+noon-1&&clickedPosition>morning-1){
                    noonData.get(clickedPosition-morning).setWeight(weight);
                }else if(clickedPosition<=morning+noon+night-1&&clickedPosition>morning+noon-1){
                    nightData.get(clickedPosition-morning-noon).setWeight(weight);
                }else{
                    extraData.get(clickedPosition-morning-noon-night).setWeight(weight);
                }
                // The new weight is stored on the item shared by the meal list and mList, and
                // updateAll() recomputes every total from it.
                updateAll();
                break;
            case R.id.cancel_wheel:
                check_weight_layout.setVisibility(View.GONE);
                break;
            case R.id.cover:
                if(pop_view.getVisibility()==View.VISIBLE){
                    closeView(pop_view);
                    cover.setVisibility(View.GONE);
                }
                break;
            case R.id.atp_layout:
                // Opens a popup for age, weight, sex and activity level, pre-filled with the
                // current choices and shown over the cover.
                final PopupView pop = new PopupView(this);
                View popView = getLayoutInflater().inflate(R.layout.foodcalculatepop, null);
                final EditText ageet = (EditText) popView.findViewById(R.id.age);
                final EditText weightet = (EditText) popView.findViewById(R.id.weight);
                ageet.setText(chooseage);
                weightet.setText(chooseweight);
                Button ok = (Button) popView.findViewById(R.id.ok);
                RadioGroup radioGroupSex = (RadioGroup) popView.findViewById(R.id.sexradio);
                RadioGroup radioGroupType = (RadioGroup) popView.findViewById(R.id.rg_type);
                // Preselects the radio whose child index equals the stored value, before the
                // listeners are attached, so no change callback fires here.
                for(int i=0;i<2;i++){
                    RadioButton rb = (RadioButton) radioGroupSex.getChildAt(i);
                    if(i==chooseSex)
                        rb.setChecked(true);
                }
                for(int i=0;i<3;i++){
                    RadioButton rb =(RadioButton) radioGroupType.getChildAt(i);
                    if(i==chooseType)
                        rb.setChecked(true);
                }
                // Dismissing the popup in any way hides the cover again.
                pop.setOnPopDismiss(new PopupView.OnPopDismiss() {
                    @Override
                    public void onPopDismiss() {
                        cover.setVisibility(View.GONE);
                    }
                });
                // The sex and activity fields change as soon as a radio is tapped, before OK, and
                // they are persisted only when OK passes validation.
                radioGroupSex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId){
                            case R.id.radio_man:
                                chooseSex = 0;
                                break;
                            case R.id.radio_woman:
                                chooseSex = 1;
                                break;
                            default:
                                break;
                        }
                    }
                });
                // Maps the three activity radios to jobType values 0, 1 and 2 for the request.
                radioGroupType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        switch (checkedId){
                            case R.id.rb_light:
                                chooseType = 0;
                                break;
                            case R.id.rb_medium:
                                chooseType = 1;
                                break;
                            case R.id.rb_heavy:
                                chooseType = 2;
                                break;
                                default:
                                    break;
                        }
                    }
                });
                ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try{
                        chooseage = ageet.getText().toString().trim();
                            chooseweight= weightet.getText().toString().trim();
                        // Age is checked before weight, so only the first missing field is
                        // reported.
                        if(StringUtil.isEmpty(chooseage))
                               ToastUtil.showShort("请输入年龄");
                        else if(StringUtil.isEmpty(chooseweight))
                                ToastUtil.showShort("请输入体重");
                        else{
                            // The request is started before the values are persisted; its result
                            // later replaces sumBean and redraws asynchronously.
                            getDailySum();
                            pop.dismiss();
                                AppConfig.getInstance().setCalculateAge(chooseage);
                                AppConfig.getInstance().setCalculateWeight(chooseweight);
                                AppConfig.getInstance().setCalculateChoosesex(chooseSex);
                                AppConfig.getInstance().setCalculateChooseType(chooseType);
                                weightText.setText(chooseweight+"KG");
                                agetext.setText(chooseage+"岁");
                        }}catch (Exception e){
                            pop.dismiss();
                        }
                    }
                });
                pop.setCustomLayout(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                pop.showAtLocation(atpLayout, Gravity.CENTER);
                cover.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    private void getDailySum() {
        // The query carries the raw age and weight text together with sex and jobType as integers;
        // the text is appended without encoding.
        String url = "http://api.nutrition.example:9000/foodapi/v1/nutritions/day/total?age=" + chooseage + "&weight=" + chooseweight + "&sex=" + chooseSex + "&jobType=" + chooseType + "&apikey=YOUR_API_KEY";
        AsyncHttpUtil.get(url, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                LogUtil.i("调用2.6.4接口");
                try {
                    JSONObject res = new JSONObject(new String(responseBody));
                    // Only a body whose code field is 200 updates the targets; other codes and
                    // failed requests leave sumBean unchanged.
                    int code = res.optInt("code");
                    if(code==200){
                            // The same body is parsed a second time as a DailySumBean, and the new
                            // bean takes effect through updateAll().
                            DailySumBean dailySumBean = JSON.parseObject(new String(responseBody),DailySumBean.class);
                            sumBean = dailySumBean;
                            updateAll();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Data is null when AddFoodActivity returns without a result, and in that case every meal
        // stays as it was.
        if(data!=null){
            // The extra named data is expected to be a serializable list of food items for the
            // meal selected by requestCode.
            List<FoodListBean.ItemsBean> dataList = (List<FoodListBean.ItemsBean>) data.getExtras().getSerializable("data");
            switch (requestCode){
                case callMorning:
                    // Each meal is rebuilt as a fresh header row plus the returned foods, so the
                    // returned list replaces that meal's foods instead of adding to them.
                    morningData.clear();
                    FoodListBean.ItemsBean morning = new FoodListBean.ItemsBean();
                    morning.setType(0);
                    morning.setTime("早餐");
                    morningData.add(morning);
                    morningData.addAll(dataList);
                    updateAll();
                    break;
                case callNoon:
                    noonData.clear();
                    FoodListBean.ItemsBean noon = new FoodListBean.ItemsBean();
                    noon.setType(0);
                    noon.setTime("午餐");
                    noonData.add(noon);
                    noonData.addAll(dataList);
                    updateAll();
                    break;
                case callNight:
                    nightData.clear();
                    FoodListBean.ItemsBean night = new FoodListBean.ItemsBean();
                    night.setType(0);
                    night.setTime("晚餐");
                    nightData.add(night);
                    nightData.addAll(dataList);
                    updateAll();
                    break;
                case callExtra:
                    extraData.clear();
                    FoodListBean.ItemsBean extra = new FoodListBean.ItemsBean();
                    extra.setType(0);
                    extra.setTime("加餐");
                    extraData.add(extra);
                    extraData.addAll(dataList);
                    updateAll();
                    break;
                    default:
                        break;
            }

        }
    }

    /**
     * Rebuilds the flat list in meal order; it must run after any change to the meal lists so that
     * positions keep matching the cumulative-size mapping.
     */
    private void refresh() {
        mList.clear();
        mList.addAll(morningData);
        mList.addAll(noonData);
        mList.addAll(nightData);
        mList.addAll(extraData);
        mAdapter.notifyDataSetChanged();
    }

    // Item 0 of each meal list is the header row that carries the meal's totals.
    private void refreshdata(List<FoodListBean.ItemsBean> dataList) {
        int sumCalorie =0;
        int sumPurine =0;
        int sumSugar=0;
        // This local String shadows the unit TextView field, so the label here is stored on the
        // header item and not shown directly.
        String unit = null;
        // A list holding only its header row skips the loop, and all of its totals become zero.
        if(dataList.size()>=2){
            for(int i=1;i<dataList.size();i++){
                FoodListBean.ItemsBean data = dataList.get(i);
                // Each food contributes weight times its per-unit value in int arithmetic, for
                // example a weight of 150 with a calorie of 120 adds 18000.
                sumCalorie = sumCalorie+data.getWeight()*data.getCalorie();
                sumPurine = sumPurine+data.getWeight()*data.getPurine();
                sumSugar = sumSugar+data.getWeight()*data.getSugar();
            }
        }
        DecimalFormat df = (DecimalFormat) NumberFormat.getInstance();
        df.setMaximumFractionDigits(2);
        switch (status){
            case ShowCalorie:
                unit = "千卡";
                // The raw sum is divided by 1000 and rounded half-up to two places, so 18000 shows
                // as 18.0 and 12345 as 12.35.
                BigDecimal bigDecimal =new BigDecimal((double)sumCalorie/1000.0);
                double kCal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                dataList.get(0).setSum(kCal);
                break;
            case ShowPurine:
                BigDecimal bigDecimal1 =new BigDecimal((double)sumPurine/1000.0d);
                double kPurine = bigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                dataList.get(0).setSum(kPurine);
                unit = "克";
                break;
            case ShowSugar:
                unit = "%";
                // Sugar is shown as a percentage of the daily target, so a sumSugar of 25000
                // against a target of 50000 becomes 50.0; a zero target shows 0 and skips the
                // division.
                if(sumBean.getTotalSugar()!=0) {
                    BigDecimal bigDecimal2 =new BigDecimal((double)sumSugar/(double)sumBean.getTotalSugar()*100.0);
                    double ksugar = bigDecimal2.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    dataList.get(0).setSum(ksugar);
                }
                else
                    dataList.get(0).setSum(0);
                break;
                default:
                    break;
        }
        // The raw sums are stored on the header row for every nutrient, whichever one is
        // displayed, so changeSum() can total the day without looping over food rows.
        dataList.get(0).setUnit(unit);
        dataList.get(0).setSumSugar(sumSugar);
        dataList.get(0).setSumPurine(sumPurine);
        dataList.get(0).setSumCalorie(sumCalorie);
    }

    /**
     * Adds up the four meal headers' raw totals, converts them to display units and sets the
     * header text to how much of the daily target remains.
     */
    private void changeSum() {
        double now,need;
            // Depends on refreshdata() having just run for all four meals, since it reads only the
            // header rows' stored sums.
            double calorie = morningData.get(0).getSumCalorie()+noonData.get(0).getSumCalorie()+nightData.get(0).getSumCalorie();
            double actualCalorie = extraData.get(0).getSumCalorie()+calorie;
            actualCalorie = actualCalorie/1000d;
            double sugar = morningData.get(0).getSumSugar()+noonData.get(0).getSumSugar()+nightData.get(0).getSumSugar();
            double actualSugar = extraData.get(0).getSumSugar()+sugar;
            actualSugar = actualSugar/1000d;
            double purine = morningData.get(0).getSumPurine()+noonData.get(0).getSumPurine()+nightData.get(0).getSumPurine();
            double actualPurine = extraData.get(0).getSumPurine()+purine;
            actualPurine = actualPurine/1000d;
        switch (status) {
            case ShowCalorie:
                sum = actualCalorie;
                now = sum;
                need = sumBean.getTotalCalorie()/1000.0;
                // A negative remainder is clamped to 0 when intake exceeds the target; otherwise
                // it is shown to two decimals, for example a target of 2000.0 minus 1500.5 shows
                // 499.50.
                if(need-now<0)
                    atpText.setText("0");
                else
                 atpText.setText(String.format("%.2f",need-now));
                unit.setText("千卡");
                break;
            case ShowPurine:
                sum = actualPurine;
                now = sum;
                need = sumBean.getTotalPurine()/1000.0;
                if(need-now<0)
                    atpText.setText("0");
                else
                 atpText.setText(String.format("%.2f",need-now));
                unit.setText("克");
                break;
            case ShowSugar:
                sum = actualSugar;
                now = sum;
                need = sumBean.getTotalSugar()/1000.0;
                // For sugar the remainder is shown as a percent of the target: a need of 50 and a
                // now of 20 show 60.00. The inclusive test also sends need and now both equal to 0
                // to 0, which avoids dividing by zero.
                if(need-now<=0)
                    atpText.setText("0");
                else
                 atpText.setText(String.format("%.2f",((need-now)*100)/need));
                 unit.setText("%");
                    break;
            default:
                break;
        }
    }

    @Override
    public void finish() {
        // Every exit through finish() saves the four meal lists, header rows included, and the
        // daily targets, which init() reads back on the next launch.
        FoodBean morning = new FoodBean();
        morning.setList(morningData);
        AppConfig.getInstance().setMorningFood(morning);
        FoodBean noon = new FoodBean();
        noon.setList(noonData);
        AppConfig.getInstance().setNoonFood(noon);
        FoodBean night = new FoodBean();
        night.setList(nightData);
        AppConfig.getInstance().setNightFood(night);
        FoodBean extra = new FoodBean();
        extra.setList(extraData);
        AppConfig.getInstance().setExtraFood(extra);
        AppConfig.getInstance().setDailysum(sumBean);
        super.finish();
    }

    /**
     * The order of steps is required: the meal totals must be computed before refresh() and
     * changeSum() read them, and changeSum() sets sum before drawCircle() uses it.
     */
    private void updateAll(){
        refreshdata(morningData);
        refreshdata(noonData);
        refreshdata(nightData);
        refreshdata(extraData);
        refresh();
        changeSum();
        drawCircle();
    }

    /**
     * Draws progress as the day's total in display units against the current nutrient's target.
     */
    private void drawCircle(){
        int totalValue = 0;
        if(sumBean!=null) {
            switch (status) {
                case ShowCalorie:
                    totalValue = sumBean.getTotalCalorie();
                    break;
                case ShowPurine:
                    totalValue = sumBean.getTotalPurine();
                    break;
                case ShowSugar:
                    totalValue = sumBean.getTotalSugar();
                    break;
                default:
                    break;
            }

            // Integer division drops the fraction, so a target of 2000500 gives a maximum of 2000
            // while sum keeps its decimals.
            int maxProgress = totalValue/1000;
            progressView.setMaxProgress(maxProgress);
            progressView.setProgress((float) sum);
            progressView.invalidate();
        }else{
            progressView.setMaxProgress(0);
            progressView.setProgress(0);
            progressView.invalidate();
        }
    }
}
