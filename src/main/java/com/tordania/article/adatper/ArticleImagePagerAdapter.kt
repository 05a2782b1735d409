/*
 * Pages through image URLs with one zoomable PhotoView per page and keeps a row of dot indicators
 * in step with the visible page. It is registered both as the ViewPager's adapter and as its
 * page-change listener. notifyDataSetChanged rebuilds the dots with the first one selected, and
 * onPageSelected then marks the dot whose index matches the new page. Tapping an image finishes
 * the host activity, and long presses go to an optional listener.
 */
package com.tordania.article.adatper

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import coil.load
import com.github.chrisbanes.photoview.PhotoView
import com.tordania.article.R
import com.tordania.base.utils.DpConverter

class ArticleImagePagerAdapter(private val images: List<String>, private val activity: Activity, private val dotLayout: LinearLayout) : PagerAdapter(), ViewPager.OnPageChangeListener {

    private var listener: OnImageLongClickListener? = null

    interface OnImageLongClickListener {
        fun onLongClick(position: Int): Boolean
    }

    fun setListener(listener: OnImageLongClickListener) {
        this.listener = listener
    }

    private class PhotoHolder(view: View) {
        var photoView: PhotoView = view.findViewById(R.id.photo_view)
    }

    override fun getCount(): Int {
        return images.size
    }

    /**
     * The identity check works because instantiateItem returns the inflated page view itself as
     * the key object.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = LayoutInflater.from(activity).inflate(R.layout.item_article_image, container, false)
        val holder = PhotoHolder(view)
        holder.photoView.load(images[position])
        // Returns the listener's answer when one is set; with none it returns false, so the long
        // press is not consumed.
        holder.photoView.setOnLongClickListener {
            listener?.let {
                return@setOnLongClickListener it.onLongClick(position)
            }
            false
        }
        holder.photoView.setOnClickListener { activity.finish() }
        // The adapter must attach the page to the container itself, and destroyItem removes that
        // same view.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun notifyDataSetChanged() {
        super.notifyDataSetChanged()
        renderDots()
    }

    private fun renderDots() {
        // Old dots are cleared first, so repeated calls leave exactly one dot per image; for
        // example, three images give three dots with index 0 selected.
        dotLayout.removeAllViews()
        for (i in 0 until images.size) {
            val dotView = ImageView(activity)
            dotView.scaleType = ImageView.ScaleType.CENTER_CROP
            val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            layoutParams.rightMargin = DpConverter.dpToPx(activity, 5f)
            if (i == 0) {
                dotView.setImageResource(R.drawable.ic_image_dot_select)
            } else {
                dotView.setImageResource(R.drawable.ic_image_dot_normal)
            }
            dotView.layoutParams = layoutParams
            dotLayout.addView(dotView)
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {
        // Walks dotLayout's children by index and relies on renderDots having added one ImageView
        // per page, in page order.
        for (i in 0 until dotLayout.childCount) {
            val dotView = dotLayout.getChildAt(i) as ImageView
            if (position == i) {
                dotView.setImageResource(R.drawable.ic_image_dot_select)
            } else {
                dotView.setImageResource(R.drawable.ic_image_dot_normal)
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {}
}
