/*
 * Lets the user pick foods and their weights from a paged remote food list, then returns the picks
 * to the calling screen. Lists load from an HTTP food service, either by nutrient element with an
 * optional category or by a name typed into the search box. Each reply is parsed into FoodListBean
 * and fed to AddFoodAdapter through the shared list. Tapping a row opens a weight wheel running
 * from 0 to 500, and confirming a non-zero weight records that row's position in integers; before
 * list is replaced, those rows are copied into chooseData. Finishing returns chooseData under the
 * "data" extra with result code 1, while two drop-down panels, filled by a category request, set
 * the filters.
 */
package com.tordania.activity.home.tools.food;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.tordania.R;
import com.tordania.framework.base.BaseActivity;
import com.tordania.adapter.home.tools.food.AddFoodAdapter;
import com.tordania.adapter.home.tools.food.StatusAdapter;
import com.tordania.application.PApplication;
import com.tordania.bean.home.tools.FoodCategoryBean;
import com.tordania.bean.home.tools.FoodListBean;
import com.tordania.util.AsyncHttpUtil;
import com.tordania.util.LogUtil;
import com.tordania.util.ToastUtil;
import com.tordania.widget.wheel.WheelPicker;
import com.tordania.widget.xlistview.XListView;

import cz.msebera.android.httpclient.Header;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功    能： 添加食物
 */
public class AddFoodActivity extends BaseActivity implements View.OnClickListener
									, AdapterView.OnItemClickListener, XListView.IXListViewListener {
	//选中的项（多选）
	private List<Integer> integers;
	/**
	 * Filled from the positions in integers whenever list is replaced and when finishing.
	 */
	private List<FoodListBean.ItemsBean> chooseData;
	//食物数据填充listview
	private XListView xListView;
	/**
	 * Rows currently shown; the adapter holds this same list, so it is cleared and refilled in
	 * place, never reassigned, and the positions kept in integers index into it.
	 */
	private List<FoodListBean.ItemsBean> list;
	private AddFoodAdapter adapter;

	/**
	 * Category titles for the category panel, added in the same order as categoryBeans so a tapped
	 * panel position picks the matching bean.
	 */
	private List<String> popFoodList;
	private StatusAdapter popFoodAdapter;
	/**
	 * Element names for the element panel, index-aligned with elementBeans in the same way.
	 */
	private List<String> popRangeList;
	private StatusAdapter popRangeAdapter;
	private ImageButton backBtn;
	private ImageView category_iv,nutrition_iv;
	private EditText editText;
	private TextView category,nutrition;
	private TextView finishText;//完成
	private LinearLayout foodTypeLayout,atpRangeLayout;
	private RelativeLayout foodTypeListLayout,atpListLayout;//食物分类,营养成分选择布局
	private ListView foodTypeListView,atpListView;//食物分类,营养成分选择列表
	//是否已选择食物分类、营养成分
	private boolean isChooseCategory, isChooseElement;
	//营养成分、食物分类
	private List<FoodCategoryBean.ElementsBean> elementBeans;
	/**
	 * Both stay null until the category request succeeds; the panel lists are empty before that,
	 * so no panel item can be tapped.
	 */
	private List<FoodCategoryBean.CategorysBean> categoryBeans;
	/**
	 * Null means no category filter: getFoodList then leaves categoryId out of the URL.
	 */
	private String categroyId = null;
	/**
	 * Sent as nutritionId; it starts at "1", the same value the first load in initData passes.
	 */
	private String elementId = String.valueOf(1);
	private int pageSize = 10; //每页大小
	/**
	 * Pages count from 1; onLoadMore raises this before requesting, while refresh, a new filter
	 * pick and each search set it back to 1.
	 */
	private int pageIndex = 1; //当前页

	//选择重量，滚轮选择食物的重量
	private WheelPicker check_weight_wheel;
	/**
	 * Holds 0 to 500 with each value at its own index, so a weight doubles as a wheel position.
	 */
	private List<Integer> wheelData;
	private Button ok_wheel,cancel_wheel;
	private LinearLayout check_weight_layout;
	//重量输入框
	private EditText unitweight;
	//灰色阴影区域
	private View shadeView;
	//点击的列表项位置
	private int clickedPosition;

	/**
	 * Layout hook of BaseActivity: returns the layout that holds every view looked up in initView.
	 */
	@Override
	protected int setContentView() {
		return R.layout.activity_add_food;
	}

	/**
	 * 初始化控件
	 */
	@Override
	protected void initView() {
		// Shows the same state that the reply handlers set when a page has items.
		baseFrameLayout.setState(3);
		shadeView = findViewById(R.id.shade_view);
		backBtn=(ImageButton) findViewById(R.id.back);
		editText=(EditText) findViewById(R.id.edit);
		finishText=(TextView) findViewById(R.id.finish_text);
		xListView=(XListView) findViewById(R.id.xListView);
		foodTypeLayout=(LinearLayout) findViewById(R.id.food_type_layout);
		atpRangeLayout=(LinearLayout) findViewById(R.id.atp_range_layout);
		foodTypeListLayout=(RelativeLayout) findViewById(R.id.food_type_list_layout);
		atpListLayout=(RelativeLayout) findViewById(R.id.atp_list_layout);
		foodTypeListView=(ListView) findViewById(R.id.food_type_listView);
		atpListView=(ListView) findViewById(R.id.atp_listView);
		check_weight_layout=(LinearLayout)findViewById(R.id.check_weight_layout);
		check_weight_wheel=(WheelPicker)findViewById(R.id.check_weight_wheel);
		cancel_wheel=(Button)findViewById(R.id.cancel_wheel);
		ok_wheel=(Button)findViewById(R.id.ok_wheel);
		unitweight=(EditText)findViewById(R.id.et_weight);
		category=(TextView) findViewById(R.id.food_type_text);
		nutrition=(TextView) findViewById(R.id.tv_nutrition);
		category_iv=(ImageView) findViewById(R.id.category_iv);
		nutrition_iv=(ImageView) findViewById(R.id.nutrition_iv);
		// Both filter headers start white; the click handlers switch a header to the accent colour
		// rgb(39,190,197) while its panel is open.
		foodTypeLayout.setBackgroundColor(getResources().getColor(R.color.white));
		atpRangeLayout.setBackgroundColor(getResources().getColor(R.color.white));
	}

	/**
	 * 初始化数据
	 */
	@Override
	protected void initData() {
		// The list and panels are set up before any request below can answer into them; the
		// category request started inside initPopData fills the panels later.
		initListData();
		initPopData();
		//本页选中数据
		chooseData = new ArrayList<>();
		// Weights 0 to 500 inclusive, which is 501 entries.
		wheelData = new ArrayList<>();
		integers = new ArrayList<>();
		for(int i=0;i<501;i++){
			wheelData.add(i);
		}
		check_weight_wheel.setData(wheelData);
		check_weight_wheel.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
			@Override
			public void onItemSelected(WheelPicker picker, Object data, int position) {
				// Mirrors each wheel stop into the weight box; ok_wheel later reads the box, not
				// the wheel, so a typed value counts as well.
				unitweight.setText(wheelData.get(check_weight_wheel.getCurrentItemPosition())+"");
			}
		});
		// First page with no category and element "1", matching the field defaults, so a later
		// refresh repeats this query until a filter is picked.
		getFoodList(null,"1",pageSize, pageIndex);
	}


	/**
	 * 集合类型数据
	 */
	private void initPopData() {

		popFoodList=new ArrayList<>();
		popFoodAdapter=new StatusAdapter(AddFoodActivity.this, popFoodList);
		foodTypeListView.setAdapter(popFoodAdapter);
		foodTypeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking from both panels, in either order, fires one reload: the second pick
				// sees the other flag set, loads page 1 with both ids and clears both flags. A
				// single pick only stores its id and asks for the other.
				categroyId = categoryBeans.get(position).getId();
				isChooseCategory = true;
				if(isChooseElement){
					pageIndex = 1; //每次刷新页数初始化
					getFoodList(categroyId,elementId,pageSize, pageIndex);
					isChooseCategory = false;
					isChooseElement = false;
				}else{
					ToastUtil.showShort("请选择择营养成分");
				}
				//点击后灰色阴影消失
				shadeView.setVisibility(View.GONE);
				// Resets the header to its closed look; unlike the header toggle, which uses
				// ic_no_white_trigon, this sets the jiantou_blue arrow.
				category.setTextColor(Color.rgb(39, 190, 197));
				category_iv.setImageResource(R.mipmap.jiantou_blue);
				foodTypeLayout.setBackgroundColor(getResources().getColor(R.color.white));

				closeKeyBoards(foodTypeListLayout);
			}
		});
		
		popRangeList=new ArrayList<>();
		popRangeAdapter=new StatusAdapter(AddFoodActivity.this, popRangeList);
		atpListView.setAdapter(popRangeAdapter);
		atpListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Mirror of the category handler above, with the roles of the two flags swapped.
				elementId = elementBeans.get(position).getId();
				isChooseElement = true;
				if(isChooseCategory) {
					pageIndex = 1; //每次刷新页数初始化
					getFoodList(categroyId, elementId, pageSize, pageIndex);
					isChooseCategory = false;
					isChooseElement = false;
				}else{
					ToastUtil.showShort("请选择择食材分类");
				}
				//点击后灰色阴影消失
				shadeView.setVisibility(View.GONE);
				nutrition.setTextColor(Color.rgb(39,190,197));
				nutrition_iv.setImageResource(R.mipmap.jiantou_blue);
				atpRangeLayout.setBackgroundColor(getResources().getColor(R.color.white));
				closeKeyBoards(atpListLayout);
			}
		});
		// The panels stay empty until this asynchronous request returns.
		getCategoryList();
	}

	/**
	 * 已添加item初始化
	 */
	private void initListData() {

		// Created once; later replies only clear and add to it, so the adapter keeps seeing the
		// same list object.
		list=new ArrayList<>();
		adapter=new AddFoodAdapter(AddFoodActivity.this, list);

		// Pull-to-refresh and load-more call onRefresh and onLoadMore on this activity; a first
		// page shorter than pageSize later turns load-more off.
		xListView.setAutoLoadEnable(true);
		xListView.setPullLoadEnable(true);
		xListView.setPullRefreshEnable(true);
		xListView.setXListViewListener(this);
		xListView.setAdapter(adapter);
	}

	@Override
	protected void setListener() {
		shadeView.setOnClickListener(this);
		backBtn.setOnClickListener(this);
		finishText.setOnClickListener(this);
		foodTypeLayout.setOnClickListener(this);
		atpRangeLayout.setOnClickListener(this);
		// Row taps go to onItemClick, which opens the weight wheel.
		xListView.setOnItemClickListener(this);
		//确定修改重量按钮
		ok_wheel.setOnClickListener(this);
		//取消修改重量
		cancel_wheel.setOnClickListener(this);
		//输入框点击，如果重量滚轮显示，即取消
		editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only hides the wheel; a weight left in the box is not applied to any row.
				if(check_weight_layout.getVisibility() == View.VISIBLE){
					check_weight_layout.setVisibility(View.GONE);
				}
			}
		});
		//输入框输入文字监听
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// A search runs on every text change from the first page, and its results
				// replace list just as getFoodList does.
				pageIndex = 1;
				searchFood(s);
				LogUtil.d("搜索");
			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * 按名称搜索食物
	 * @param s 搜索关键字
	 */
	private void searchFood(CharSequence s){
		// key keeps the raw, untrimmed text for the staleness check below, while the query sends
		// it trimmed and URL-encoded; typing "rice " sends key=rice, but the reply is used only
		// while the box still reads "rice ".
		final String key = s.toString();
		String URL = "http://food-api.example:9000/foodapi/v1/foods/name?key=" + Uri.encode(s.toString().trim()) + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&apikey=YOUR_API_KEY";
		AsyncHttpUtil.get(URL, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// A reply for a text no longer in the box is dropped.
				if (!key.equals(editText.getText().toString())) return;
				// Unlike getFoodList, a search always replaces list whole, treating every reply as
				// a fresh first page, and it calls neither stopRefresh nor stopLoadMore.
				try {
					JSONObject jsonObject = new JSONObject(new String(responseBody));
					int code = jsonObject.optInt("code");
					if (code == 200) {

						FoodListBean foodListBean = JSON.parseObject(new String(responseBody), FoodListBean.class);
						//如果有数据，则更新数据
						if (foodListBean != null && foodListBean.getItems() != null) {
							//根据返回结果 是否完整
							//如果返回的数量小于请求的数量，则表示返回数据不完整，说明已经加载到了最后一页
							if (foodListBean.getItems().size() < pageSize) {
								//当数据不完整时，则显示没有更多数据
								xListView.setMNoLoading(true);
							} else {
								xListView.setMNoLoading(false);
							}
							//第一页数据不足一页时关闭上拉加载的功能
							if (pageIndex == 1 && foodListBean.getItems().size() < pageSize) {
								// With pageSize 10 and 4 hits, load-more is turned off; a full
								// first page of 10 turns it back on.
								xListView.setPullLoadEnable(false);
							} else if (pageIndex == 1) {
								xListView.setPullLoadEnable(true);
							}
							// An empty first page shows state 2, and any other usable reply shows
							// state 3; a non-200 code, missing items or unparsable JSON show state
							// 1.
							if (pageIndex == 1 && foodListBean.getItems().isEmpty()) {
								baseFrameLayout.setState(2);
							} else {
								baseFrameLayout.setState(3);
							}
							// Must run before list.clear(), because it reads the chosen rows by
							// their old positions.
							keepChosenItems();
							list.clear();
							list.addAll(foodListBean.getItems());
							adapter.notifyDataSetChanged();
						} else {
							baseFrameLayout.setState(1);
						}
					} else {
						baseFrameLayout.setState(1);
					}
				} catch (JSONException e) {
					baseFrameLayout.setState(1);
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// Failures for a superseded text are ignored too, so an old error cannot replace
				// newer results.
				if (!key.equals(editText.getText().toString())) return;
				baseFrameLayout.setState(1);
			}
		});
}

	/**
	 * Moves the rows chosen in list into chooseData before list is replaced.
	 */
	private void keepChosenItems() {
		// integers holds the positions in list of rows given a non-zero weight, and sorting keeps
		// chooseData in list order. For example, integers [5, 2] over rows A to F adds C, then F,
		// and leaves integers empty for the new rows.
		Collections.sort(integers);
		for (int position : integers) {
			chooseData.add(list.get(position));
		}
		// Clearing is required: once list is refilled, the old positions would point at unrelated
		// rows.
		integers.clear();
	}

	@Override
	protected void initRequestParams() {
	}
	
	/**
	 * 弹出列表显示和消失动画
	 */
	private void openKeyBoards(RelativeLayout popLayout){
		// Starts one own height above its place (Y offset -1 relative to itself) and slides down
		// into place over 200 ms.
		TranslateAnimation mShowAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF,
				0.0f);
		mShowAction.setDuration(200);
		popLayout.setAnimation(mShowAction);
		popLayout.setVisibility(View.VISIBLE);
	}
	
	private void closeKeyBoards(RelativeLayout popLayout) {
		// Reverse of openKeyBoards: the panel slides up by its own height and becomes INVISIBLE,
		// so it keeps its layout space.
		TranslateAnimation mHiddenAction = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				-1);
		mHiddenAction.setDuration(200);
		popLayout.setAnimation(mHiddenAction);
		popLayout.setVisibility(View.INVISIBLE);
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
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:

			AddFoodActivity.this.finish();

			break;
		case R.id.finish_text:
		// Rows chosen on the current page are added after those kept from earlier pages, so older
		// picks come first. chooseData, the ArrayList made in initData, goes out as the "data"
		// extra with result code 1.
		Collections.sort(integers);
		for(int i=0;i<integers.size();i++){
			int position = integers.get(i);
			chooseData.add(list.get(position));
		}
			Intent intent=new Intent(); //添加数据用
				Bundle bundle=new  Bundle();
				bundle.putSerializable("data", (Serializable) chooseData);
				intent.putExtras(bundle);
			this.setResult(1, intent);
			this.finish();
			
			break;
		case R.id.food_type_layout:
			// Toggles the category panel and closes the element panel if it is open, so at most
			// one panel shows afterwards; when switching straight from one panel to the other, the
			// shade stays visible.
			if(foodTypeListLayout.getVisibility()==View.VISIBLE){

				shadeView.setVisibility(View.GONE);
				category.setTextColor(Color.rgb(39,190,197));
				category_iv.setImageResource(R.mipmap.ic_no_white_trigon);
				foodTypeLayout.setBackgroundColor(getResources().getColor(R.color.white));
				closeKeyBoards(foodTypeListLayout);
			}else{
				shadeView.setVisibility(View.VISIBLE);
				category.setTextColor(getResources().getColor(R.color.white));
				category_iv.setImageResource(R.mipmap.jiantou_white);
				foodTypeLayout.setBackgroundColor(Color.rgb(39,190,197));
				openKeyBoards(foodTypeListLayout);
			}
			if (atpListLayout.getVisibility()==View.VISIBLE){
				nutrition.setTextColor(Color.rgb(39,190,197));
				nutrition_iv.setImageResource(R.mipmap.ic_no_white_trigon);
				atpRangeLayout.setBackgroundColor(getResources().getColor(R.color.white));
				closeKeyBoards(atpListLayout);
			}

			break;
		case R.id.atp_range_layout:

			// Same toggle for the element panel, closing the category panel if it is open.
			if(atpListLayout.getVisibility()==View.VISIBLE){

				shadeView.setVisibility(View.GONE);
				nutrition.setTextColor(Color.rgb(39,190,197));
				nutrition_iv.setImageResource(R.mipmap.ic_no_white_trigon);
				atpRangeLayout.setBackgroundColor(getResources().getColor(R.color.white));
				closeKeyBoards(atpListLayout);
			}else{

				shadeView.setVisibility(View.VISIBLE);
				nutrition.setTextColor(getResources().getColor(R.color.white));
				nutrition_iv.setImageResource(R.mipmap.jiantou_white);
				atpRangeLayout.setBackgroundColor(Color.rgb(39,190,197));
				openKeyBoards(atpListLayout);
			}
			if(foodTypeListLayout.getVisibility()==View.VISIBLE){
				category.setTextColor(Color.rgb(39,190,197));
				category_iv.setImageResource(R.mipmap.ic_no_white_trigon);
				foodTypeLayout.setBackgroundColor(getResources().getColor(R.color.white));
				closeKeyBoards(foodTypeListLayout);
			}

			break;

		case R.id.shade_view:
			// Tapping the shade closes whichever panel is open and resets both headers to their
			// closed look.
			if(foodTypeListLayout.getVisibility()==View.VISIBLE){
				closeKeyBoards(foodTypeListLayout);
			}
			if(atpListLayout.getVisibility()==View.VISIBLE){
				closeKeyBoards(atpListLayout);
			}

			category.setTextColor(Color.rgb(39,190,197));
			category_iv.setImageResource(R.mipmap.ic_no_white_trigon);
			foodTypeLayout.setBackgroundColor(getResources().getColor(R.color.white));

			nutrition.setTextColor(Color.rgb(39,190,197));
			nutrition_iv.setImageResource(R.mipmap.ic_no_white_trigon);
			atpRangeLayout.setBackgroundColor(getResources().getColor(R.color.white));

			shadeView.setVisibility(View.GONE);
			break;
		case R.id.cancel_wheel:
			//点击取消选择重量
			check_weight_layout.setVisibility(View.GONE);
			break;
		case R.id.ok_wheel:
			//点击确定选择重量
			check_weight_layout.setVisibility(View.GONE);
			//获取选择的重量数值
			int weight;
			// Empty or non-numeric text leaves the row's weight and the selection unchanged; the
			// wheel panel is already hidden by then.
			try {
				weight = Integer.parseInt(unitweight.getText().toString().trim());
			} catch (NumberFormatException e) {
				break;
			}
			// The weight is stored on the row even when it is zero, so reopening the wheel shows
			// it.
			list.get(clickedPosition).setWeight(weight);
			// A non-zero weight chooses the row once, guarded by contains, and zero unchooses it.
			// Removal passes an Integer, so List.remove(Object) deletes that value rather than the
			// element at that index: integers [4, 7] with row 7 set to 0 becomes [4].
			if(weight!=0) {
				//重量不为0时加入选中列表，不能重复存选中
				if (!integers.contains(new Integer(clickedPosition))){
					integers.add(new Integer(clickedPosition));
				}
			}else {
				//重量为0时，需从选中列表移除
				integers.remove(new Integer(clickedPosition));
			}
			// Redraws so the row shows its new weight.
			adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}


	/**
	 * 点击搜索列表，弹出重量选择框
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		LogUtil.e("onItemClick position:" + position);
		//点击食物名称，弹出重量滚轮选择框
		check_weight_layout.setVisibility(View.VISIBLE);
		// clickedPosition stays set for ok_wheel to apply the weight to. Since each wheelData
		// index equals its value, a stored weight of 150 selects wheel index 150.
		clickedPosition = position-1;
		//设置滚轮重量显示 position-1（因为xListView下标从1开始
		check_weight_wheel.setSelectedItemPosition(list.get(clickedPosition).getWeight());
		//同时文本框选择重量显示
		unitweight.setText(list.get(clickedPosition).getWeight()+"");
	}
	/**
	 * 下拉刷新
	 */
	@Override
	public void onRefresh() {
		pageIndex = 1; //刷新，所以是第一页
		// Refresh always reloads page 1 with the current category filter and elementId.
		getFoodList(categroyId,elementId,pageSize, pageIndex);

	}



	/**
	 * 上拉加载
	 */
	@Override
	public void onLoadMore() {
		// Pre-increments, so the field already names the requested page; getFoodList appends that
		// page to list and leaves integers untouched.
		getFoodList(categroyId,elementId,pageSize, ++pageIndex);//上拉加载
	}

	/**
	 * 食物库分类清单
	 */
	private void getCategoryList() {
		// The category set requested comes from PApplication.getCategoryId(); a failed request is
		// ignored, leaving both panels empty.
		String URL = String.format("http://food-api.example:9000/foodapi/v1/food/category/%s", PApplication.getCategoryId()+"") + "?apikey=YOUR_API_KEY";
		AsyncHttpUtil.get(URL, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					LogUtil.d(new String(responseBody));
					JSONObject jsonObject = new JSONObject(new String(responseBody));

					int code = jsonObject.optInt("code");
					// Any other code leaves the panels as they were.
					if (code == 200) {
						FoodCategoryBean categoryBean = JSON.parseObject(new String(responseBody), FoodCategoryBean.class);
						popFoodList.clear();
						popRangeList.clear();

						// The bean lists are kept so panel taps can read ids by the same positions
						// used to fill the titles and names below.
						categoryBeans = categoryBean.getCategorys();
						elementBeans = categoryBean.getElements();

						for (int i = 0; i < categoryBean.getCategorys().size(); i++) {
							popFoodList.add(categoryBeans.get(i).getTitle());
						}
						popFoodAdapter.notifyDataSetChanged();

						for (int i = 0; i < categoryBean.getElements().size(); i++) {
							popRangeList.add(elementBeans.get(i).getName());
						}

						popRangeAdapter.notifyDataSetChanged();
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
	

	/**
	 * 食物清单
	 */
	private void getFoodList(String categoryId,String elementId, final int pageSize, final int pageIndex) {
	    // The pageSize and pageIndex parameters shadow the fields, so the reply handler judges the
	    // page it asked for even if the field changes meanwhile.
	    String URL;
		// A null categoryId sends only nutritionId, pageSize and pageIndex; otherwise categoryId
		// is added as well.
		if (categoryId == null) {
			URL = "http://food-api.example:9000/foodapi/v1/foods/category?" +
					"nutritionId=" + elementId + "&pageSize=" + pageSize + "&pageIndex=" + pageIndex + "&apikey=YOUR_API_KEY";
		}else {
			URL = "http://food-api.example:9000/foodapi/v1/foods/category?" +
					 "nutritionId="+elementId+"&pageSize=" + pageSize + "&categoryId=" + categoryId + "&pageIndex=" + pageIndex + "&apikey=YOUR_API_KEY";
		}
		AsyncHttpUtil.get(URL, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					LogUtil.d("连接接口");
					JSONObject jsonObject = new JSONObject(new String(responseBody));
					int code = jsonObject.optInt("code");
					if (code == 200) {
						FoodListBean foodListBean = JSON.parseObject(new String(responseBody), FoodListBean.class);
						//如果有数据，则更新数据
						if (foodListBean != null && foodListBean.getItems() != null) {
							//根据返回结果 是否完整
							//如果返回的数量小于请求的数量，则表示返回数据不完整，说明已经加载到了最后一页
								if (foodListBean.getItems().size() < pageSize) {
								//当数据不完整时，则显示没有更多数据
								xListView.setMNoLoading(true);
							} else {
								xListView.setMNoLoading(false);
							}
							//第一页数据不足一页时关闭上拉加载的功能
							if (pageIndex == 1 && foodListBean.getItems().size() < pageSize) {
								xListView.setPullLoadEnable(false);
							} else if (pageIndex == 1) {
								xListView.setPullLoadEnable(true);
							}
							if (pageIndex == 1 && foodListBean.getItems().isEmpty()) {
								baseFrameLayout.setState(2);
							} else {
								baseFrameLayout.setState(3);
							}
							// A first-page response replaces list, after keeping the chosen rows in
							// chooseData; later pages are appended, so positions in integers stay valid.
							if (pageIndex == 1) {
								keepChosenItems();
								list.clear();
							}
							// The log line reads the first item, so it is skipped for an empty
							// page.
							if (!foodListBean.getItems().isEmpty()) {
								LogUtil.i(foodListBean.getItems().get(0).getCalorie()+"====="+foodListBean.getItems().get(0).getPurine()+"======"+foodListBean.getItems().get(0).getSugar());
							}
							list.addAll(foodListBean.getItems());
							adapter.notifyDataSetChanged();

						} else {
							baseFrameLayout.setState(1);
						}
					} else {
						baseFrameLayout.setState(1);
					}
					// The spinners stop on every parsed reply, whatever its code, and again in the
					// catch and in onFailure, so both success and failure end the pull gestures.
					xListView.stopRefresh();
					xListView.stopLoadMore();
				} catch (JSONException e) {
					baseFrameLayout.setState(1);
					xListView.stopRefresh();
					xListView.stopLoadMore();
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// Sets state 1 without touching list, so rows already loaded remain in the
				// adapter.
				xListView.stopRefresh();
				xListView.stopLoadMore();
				baseFrameLayout.setState(1);
			}
		});
	}
}
