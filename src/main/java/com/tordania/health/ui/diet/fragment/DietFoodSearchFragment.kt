/*
 * Shows a non-paging list of food search results that are handed in through submitFoodList, and
 * sends taps on a row's detail or add button to the hosting DietAddFoodActivity. The adapter is
 * created with the fragment and bound to the RecyclerView in initView.
 */
package com.tordania.health.ui.diet.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.tordania.common.R
import com.tordania.common.databinding.CommonFragmentListViewBinding
import com.tordania.common.ui.BaseFragment
import com.tordania.health.ui.diet.activity.DietAddFoodActivity
import com.tordania.health.ui.diet.adapter.FoodListAdapter
import com.tordania.health.bean.FoodListBean

class DietFoodSearchFragment :
    BaseFragment<CommonFragmentListViewBinding>() {
    /**
     * One instance per fragment, shared by initView and submitFoodList, so lists submitted later
     * land in the adapter the RecyclerView shows.
     */
    private val foodListAdapter = FoodListAdapter()

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): CommonFragmentListViewBinding {
        return CommonFragmentListViewBinding.inflate(inflater, container, false)
    }

    override fun CommonFragmentListViewBinding.initView() {
        // Neither refresh nor load more on the search result list
        refreshLayout.apply {
            setEnableRefresh(false)
            setEnableLoadMore(false)
        }
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DietFoodSearchFragment.context)
            adapter = foodListAdapter
        }

        foodListAdapter.apply {
            // Show the common empty page when there is nothing to list
            isStateViewEnable = true
            // With the state view enabled, this empty-page layout takes the list's place whenever
            // the adapter holds no items.
            setStateViewLayout(requireContext(), R.layout.common_empty_page_layout)
            // Both handlers look up the tapped row by position and return without action if no
            // item is there. When the host activity is not a DietAddFoodActivity, the as? cast
            // yields null and the tap does nothing.
            addOnItemChildClickListener(com.tordania.health.R.id.iv_detail) { adapter, _, position ->
                val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
                (activity as? DietAddFoodActivity)?.showFoodDetail(item.id)
            }
            addOnItemChildClickListener(com.tordania.health.R.id.iv_add) { adapter, _, position ->
                val item = adapter.getItem(position) ?: return@addOnItemChildClickListener
                (activity as? DietAddFoodActivity)?.addFood(item)
            }
        }
    }

    /**
     * Replaces the list shown with foodList as a whole.
     */
    fun submitFoodList(foodList: List<FoodListBean>?) {
        foodListAdapter.submitList(foodList)
    }
}
