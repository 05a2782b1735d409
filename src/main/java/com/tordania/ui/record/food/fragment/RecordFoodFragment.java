/*
 * Shows a paged list of foods for one food type and lets the user pick a weight for a tapped food
 * before handing it to the hosting RecordAddFoodActivity. loadData posts a request for the current
 * page and fills the list that the adapter also holds, replacing it on page 1 and appending
 * otherwise. A tap opens a bottom popup whose ruler writes the chosen weight into weightCount and
 * updates the calorie text. Confirming with a non-zero weight starts a dot animation toward the
 * activity's badge. When the animation ends, the computed calories and weight are written onto the
 * list item and the item is passed to the activity.
 */
package com.tordania.ui.record.food.fragment;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;
import com.tordania.R;
import com.tordania.anim.AniManager;
import com.tordania.framework.base.BaseFragment;
import com.tordania.framework.network.OKHttpUtil;
import com.tordania.ui.record.food.activity.RecordAddFoodActivity;
import com.tordania.ui.record.food.adapter.FoodAdapter;
import com.tordania.ui.record.food.bean.FoodListBean;
import com.tordania.ui.record.food.bean.FoodTypeBean;
import com.tordania.ui.record.food.bean.RequestFoodListBean;
import com.tordania.util.AppConfig;
import com.tordania.util.LogUtil;
import com.tordania.widget.PopupView;
import com.tordania.widget.rulerview.SimpleRulerView;
import com.tordania.widget.xlistview.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 饮食记录
 */
public class RecordFoodFragment extends BaseFragment implements View.OnClickListener {

    private XListView xListView;
    private PopupView popupView;
    /**
     * TextView of the most recently tapped row; startAnim reads its window position as the
     * animation's starting point.
     */
    private View view;
    private ImageView closeImage;
    private ImageView okImage;
    private SimpleRulerView rulerView;
    private TextView foodCountTv;
    private TextView foodHotTv;
    private TextView titleTv;

    /**
     * The adapter is built on this same list, so it is changed in place and then notified, never
     * replaced.
     */
    private List<FoodListBean.DataBean.ItemsBean> list;
    /**
     * One-based page number; refresh and reload reset it to 1, and load-more increments it before
     * requesting.
     */
    private int page = 1;
    private int pageSize = 20;
    private FoodAdapter foodAdapter;
    private FoodTypeBean.DataBean typeBean;

    private AniManager aniManager;

    /**
     * Position of the tapped item, shared by the ruler listener and the confirm button; both index
     * list with it.
     */
    private int clickIndex = 0;

    /**
     * Weight chosen on the ruler. Zero means confirm does nothing, and it is set back to 0 after
     * an item has been handed to the activity.
     */
    private int weightCount = 0;

    @Override
    protected int setContentView() {
        return R.layout.fragment_food;
    }

    @Override
    protected boolean setActionBarView() {
        return false;
    }

    @Override
    protected void initView(View view) {
        xListView = (XListView) view.findViewById(R.id.xListView);

        // One popup is built here and reused for every tap; only its texts and ruler position
        // change per food.
        popupView = new PopupView(getActivity());
        popupView.setCustomLayout(getPopView());
        popupView.setMask(true);
        popupView.setAnimToPop(R.style.AnimationFade);

        aniManager = new AniManager();


    }

    /**
     * Fills the popup view fields that initPop, setListener and the food click listener later
     * dereference.
     */
    private View getPopView() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.food_key_board_layout, null);
        closeImage = (ImageView) root.findViewById(R.id.close_image);
        okImage = (ImageView) root.findViewById(R.id.ok_image);
        foodCountTv = (TextView) root.findViewById(R.id.food_value_tv);
        foodHotTv = (TextView) root.findViewById(R.id.food_hot_tv);
        rulerView = (SimpleRulerView) root.findViewById(R.id.ruler);
        titleTv = (TextView) root.findViewById(R.id.title_tv);
        return root;
    }

    @Override
    protected void initData() {
        // If no bean is stored under "data", typeBean stays null and loadData only sets state 1
        // without sending a request.
        typeBean = (FoodTypeBean.DataBean) getArguments().getSerializable("data");

        initList();

        initPop();

        loadData();
    }

    private void initList() {
        list = new ArrayList<>();
        foodAdapter = new FoodAdapter(getActivity(), list);
        // Load-more stays off until a response returns a full page.
        xListView.setPullLoadEnable(false);
        xListView.setAutoLoadEnable(true);
        xListView.setAdapter(foodAdapter);
        xListView.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadData();
            }

            @Override
            public void onLoadMore() {
                page++;
                loadData();
            }
        });

        foodAdapter.setOnFoodClickListener(new FoodAdapter.OnFoodClickListener() {
            @Override
            public void onFoodClickListener(int position, TextView tv) {
                view = tv;
                clickIndex = position;
                // The popup is reset from the tapped item each time, so values from a previous
                // food do not carry over.
                titleTv.setText(list.get(position).getName());
                popupView.showAtLocation(((RecordAddFoodActivity) getActivity()).baseFrameLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                rulerView.invalidate();
                // Ruler index is the stored weight divided by 10 with integer division, e.g. 150
                // or 155 both select index 15.
                rulerView.setSelectedIndex(list.get(position).getWeight() / 10);
                foodCountTv.setText(list.get(position).getWeight() + "");

                // Seeding weightCount lets confirm add the item at its stored weight even if the
                // ruler is never moved.
                weightCount = list.get(position).getWeight();

                // A hot count of zero or less is shown as "0大卡".
                if (list.get(position).getHotCount() > 0) {
                    foodHotTv.setText(list.get(position).getHotCount() + "大卡");
                } else {
                    foodHotTv.setText("0大卡");
                }
            }
        });
    }

    private void loadData() {
        if (typeBean == null) {
            baseFrameLayout.setState(1);
        } else {

            // The request body carries only a columns list holding the single value 1.
            RequestFoodListBean requestFoodListBean = new RequestFoodListBean();
            List<Integer> columns = new ArrayList<>();
            columns.add(1);
            requestFoodListBean.setColumns(columns);

            // Paging and key travel as query parameters appended after the path built below.
            String paramJson = "?apikey=" + "YOUR_API_KEY" + "&page=" + page
                    + "&pageSize=" + pageSize;

            // The path holds the food type's id and the current user's people id.
            OKHttpUtil.post(String.format("https://api.foodrecord.example:9000/foodsapi/v2/foods/%s/%s", typeBean.getFId(), AppConfig.getInstance().getUserData().getPeopleId()) + paramJson, gson.toJson(requestFoodListBean), new OKHttpUtil.AsyncCallBack() {
                @Override
                public void onFailure(Request request, IOException e) {
                    baseFrameLayout.setState(1);
                    xListView.stopRefresh();
                    xListView.stopLoadMore();
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        // The response code is read with org.json first; the full response is
                        // parsed into FoodListBean only when it is 200.
                        JSONObject j = new JSONObject(response);
                        int code = j.optInt("code");
                        if (code == 200) {

                            FoodListBean foodListBean = JSON.parseObject(response, FoodListBean.class);

                            if (foodListBean != null && foodListBean.getData() != null && foodListBean.getData().getItems() != null) {

                                // A page shorter than pageSize ends paging, e.g. 7 items disables
                                // load-more while 20 enables it.
                                if (foodListBean.getData().getItems().size() < pageSize) {
                                    xListView.setPullLoadEnable(false);
                                } else {
                                    xListView.setPullLoadEnable(true);
                                }

                                // State 2 is set only for an empty first page; an empty later page
                                // leaves the content state 3.
                                if (page == 1 && foodListBean.getData().getItems().isEmpty()) {
                                    baseFrameLayout.setState(2);
                                } else {
                                    baseFrameLayout.setState(3);
                                }

                                // Clearing on page 1 makes a refresh or reload replace the list
                                // instead of appending to it.
                                if (page == 1 && !list.isEmpty()) {
                                    list.clear();
                                }
                                list.addAll(foodListBean.getData().getItems());

                                foodAdapter.notifyDataSetChanged();

                            } else {
                                baseFrameLayout.setState(1);
                            }
                        } else {
                            baseFrameLayout.setState(1);
                        }

                        // Both indicators are stopped on every parsed outcome, whichever of
                        // refresh or load-more started the request.
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                    } catch (JSONException e) {
                        baseFrameLayout.setState(1);
                        xListView.stopRefresh();
                        xListView.stopLoadMore();
                        e.printStackTrace();
                    }
                }
            });

        }
    }

    private void initPop() {
        // Default ruler position until a tapped food sets its own.
        rulerView.setSelectedIndex(10);
        rulerView.setOnValueChangeListener(new SimpleRulerView.OnValueChangeListener() {
            @Override
            public void onChange(SimpleRulerView view, int position, float weight) {
                LogUtil.d("weight->" + weight + ",position->" + position);

                // The ruler weight is truncated toward zero, e.g. 149.7 becomes 149.
                weightCount = (int) weight;

                List<FoodListBean.DataBean.ItemsBean.ListBean> listBeans = list.get(clickIndex).getList();
                if (listBeans != null && !listBeans.isEmpty()) {
                    // Calories use the first unit's value per 100 of weight, e.g. value 52 with
                    // weight 150 gives 52 * 150 / 100 = 78.0.
                    double hotValue = listBeans.get(0).getValue();
                    double hotCount = hotValue * weightCount / 100;
                    foodHotTv.setText(hotCount + "大卡");
                }
                foodCountTv.setText(weightCount + "");
            }
        });
    }

    private void startAnim(final int position) {
        // Weight is captured now, so the value applied at animation end is the one confirmed, even
        // though weightCount is shared.
        final int weight = weightCount;
        int[] location_c = new int[2];
        int[] location_s = new int[2];
        // The dot travels from the tapped row's text to the activity's badge over 400 ms.
        view.getLocationInWindow(location_s);
        ((RecordAddFoodActivity) getActivity()).badgeView.getLocationInWindow(location_c);
        ImageView imageView = new ImageView(getActivity());
        imageView.setImageResource(R.mipmap.dot_focus);
        aniManager.setTime(400);
        aniManager.setAnim(getActivity(), imageView, location_s, location_c);
        aniManager.setOnAnimListener(new AniManager.AnimListener() {
            @Override
            public void setAnimBegin(AniManager aniManager) {
                LogUtil.d("开始执行动画");
            }

            @Override
            public void setAnimEnd(AniManager aniManager) {
                LogUtil.d("结束执行动画");

                // A food without units is still added with its weight; its calories stay as they were.
                List<FoodListBean.DataBean.ItemsBean.ListBean> listBeans = list.get(position).getList();
                if (listBeans != null && !listBeans.isEmpty()) {
                    double hotValue = listBeans.get(0).getValue();
                    double hotCount = hotValue * weight / 100;
                    list.get(position).setHotCount(hotCount);
                }

                // Weight is stored after calories so the item handed over below carries both.
                list.get(position).setWeight(weight);

                ((RecordAddFoodActivity) getActivity()).setSportData(list.get(position));
                // Resetting weightCount means another confirm without moving the ruler is skipped
                // until a food is tapped again.
                weightCount = 0;
            }
        });
    }

    @Override
    protected void setListener() {
        closeImage.setOnClickListener(this);
        okImage.setOnClickListener(this);
    }

    @Override
    protected void initRequestParams() {

    }

    @Override
    public void onClick(View view) {
        // Both buttons close the popup; only the ok button may go on to add the item.
        switch (view.getId()) {
            case R.id.close_image:
                popupView.dismiss();
                break;
            case R.id.ok_image:
                popupView.dismiss();

                // A zero weight, from the ruler or a food stored with weight 0, skips the
                // animation and the hand-off.
                if (weightCount != 0) {
                    startAnim(clickIndex);
                }

                break;
        }
    }

    @Override
    public void onAnewLoadListener() {
        super.onAnewLoadListener();
        // Reload restarts from the first page, so the list is replaced rather than extended.
        page = 1;
        loadData();
    }
}
