/*
 * Shows a swipeable three-page onboarding guide and sends the user on to a login or institution
 * route from its last page. initView connects a ViewPager2 to the inner adapter and resizes three
 * dot views on each page change, so the dots track the current page. The adapter binds each
 * position to an icon, title and content picked by the same index from parallel lists. The enter
 * button is visible only on the final page; it navigates through Router and then finishes the
 * activity.
 */
package com.tordania.main.ui.welcome

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.tordania.common.ui.BaseActivity
import com.tordania.main.R
import com.tordania.main.databinding.ActivityGuideBinding
import com.tordania.main.databinding.ViewGuidePageBinding
import dagger.hilt.android.AndroidEntryPoint
import com.tordania.base.utils.DpConverter
import com.tordania.common.router.Router
import com.tordania.common.manager.UserManager

@AndroidEntryPoint(BaseActivity::class)
class GuideActivity : Hilt_GuideActivity<ActivityGuideBinding>() {

    override fun createBinding(): ActivityGuideBinding {
        return ActivityGuideBinding.inflate(layoutInflater)
    }

    override fun ActivityGuideBinding.initView() {
        // handle back event
        onBackPressedDispatcher.addCallback {
            // Back moves the whole task to the background rather than closing this screen, so the
            // guide is still showing when the user returns.
            moveTaskToBack(false)
        }

        // The order here must match the page order, because dot i is the one widened when page i
        // is selected.
        val dotList = listOf(dot1, dot2, dot3)

        val adapter = ViewPagerAdapter(this@GuideActivity)
        viewPager.adapter = adapter
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                for ((index, view) in dotList.withIndex()) {
                    val layoutParams = view.layoutParams
                    // The selected page's dot is 30 dp wide and every other dot 6 dp. For example,
                    // selecting position 1 makes dot2 30 dp and dot1 and dot3 6 dp.
                    layoutParams.width = DpConverter.dpToPx(this@GuideActivity, if (index == position) 30f else 6f)
                    view.layoutParams = layoutParams
                }
            }
        })
    }

    inner class ViewPagerAdapter(val context: Context):
        RecyclerView.Adapter<ViewPagerAdapter.ViewHolder>() {

        /**
         * The page count comes from this list. The guide_title and guide_content arrays need at
         * least this many entries, or binding a page fails with an index-out-of-bounds error.
         */
        private val pageIcons = listOf(
            R.drawable.ic_guide_page_1st,
            R.drawable.ic_guide_page_2nd,
            R.drawable.ic_guide_page_3rd,
        )

        inner class ViewHolder(val viewBinding: ViewGuidePageBinding):
            RecyclerView.ViewHolder(viewBinding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ViewGuidePageBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.viewBinding.ivGuide.setImageResource(pageIcons[position])

            holder.viewBinding.tvTitle.text = context.resources.getStringArray(R.array.guide_title)[position]
            holder.viewBinding.tvContent.text = context.resources.getStringArray(R.array.guide_content)[position]

            // Holders are recycled, so the button is hidden explicitly on the other pages.
            // Otherwise a holder reused from the last page would keep it visible.
            if (position == itemCount - 1) {
                holder.viewBinding.btnEnter.visibility = View.VISIBLE
                holder.viewBinding.btnEnter.setOnClickListener {
                    // 如果已登录跳到登录页，未登录直接跳机构页
                    val path: String = if(UserManager.isLoggedIn()) {
                        "/user/login"
                    } else {
                        "/user/inst"
                    }
                    Router.navigate(path)
                    // Finishing after starting the route keeps the guide off the back stack.
                    finish()
                }
            }else {
                holder.viewBinding.btnEnter.visibility = View.GONE
            }
        }
        override fun getItemCount(): Int {
            return pageIcons.size
        }
    }
}
