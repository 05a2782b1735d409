/*
 * Gives typed, final references to the views of the fragment_zhan_home layout, so calling code
 * reaches them without its own id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind finds eleven required child views by id and hands them, with the root, to
 * the constructor. Code that already holds an inflated tree can call bind directly. Fields are set
 * once, so one binding belongs to exactly one view tree.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;
import com.zhpan.bannerview.BannerViewPager;

public final class FragmentZhanHomeBinding implements ViewBinding {
  /**
   * The inflated layout's root: bind casts the given view to NestedScrollView, and getRoot returns
   * this same object.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Looked up under the id banner, which does not match the field name, so search for banner when
   * changing the layout.
   */
  @NonNull
  public final BannerViewPager bannerPager;

  @NonNull
  public final CardView cardViewTop;

  @NonNull
  public final CardView containerArticle;

  @NonNull
  public final LinearLayout layoutArchive;

  @NonNull
  public final LinearLayout layoutCheckup;

  @NonNull
  public final LinearLayout layoutManagement;

  @NonNull
  public final LinearLayout layoutPropagandaEducation;

  @NonNull
  public final View topFlag;

  @NonNull
  public final TextView tvArticleMore;

  @NonNull
  public final TextView tvHealthArticle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the views without checking them; only bind guarantees that every argument was found in
   * one tree, so any other caller must supply non-null views itself.
   */
  public FragmentZhanHomeBinding(@NonNull NestedScrollView rootView,
      @NonNull BannerViewPager bannerPager, @NonNull CardView cardViewTop,
      @NonNull CardView containerArticle, @NonNull LinearLayout layoutArchive,
      @NonNull LinearLayout layoutCheckup, @NonNull LinearLayout layoutManagement,
      @NonNull LinearLayout layoutPropagandaEducation, @NonNull View topFlag,
      @NonNull TextView tvArticleMore, @NonNull TextView tvHealthArticle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bannerPager = bannerPager;
    this.cardViewTop = cardViewTop;
    this.containerArticle = containerArticle;
    this.layoutArchive = layoutArchive;
    this.layoutCheckup = layoutCheckup;
    this.layoutManagement = layoutManagement;
    this.layoutPropagandaEducation = layoutPropagandaEducation;
    this.topFlag = topFlag;
    this.tvArticleMore = tvArticleMore;
    this.tvHealthArticle = tvHealthArticle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentZhanHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root is not attached and gets no layout params
    // from a parent, so the caller must place getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhanHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and passes parent only so the root's layout params are built for
    // it. Attachment is done by addView below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zhan_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhanHomeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this block past the return, leaving id set to the first
    // missing view in lookup order; when all eleven are found, the method returns inside the
    // block.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches the views under rootView and yields null when none carries this
      // id; the typed assignment casts, so a view of another class here throws ClassCastException.
      BannerViewPager bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      id = R.id.card_view_top;
      CardView cardViewTop = ViewBindings.findChildViewById(rootView, id);
      if (cardViewTop == null) {
        break missingId;
      }

      id = R.id.container_article;
      CardView containerArticle = ViewBindings.findChildViewById(rootView, id);
      if (containerArticle == null) {
        break missingId;
      }

      id = R.id.layout_archive;
      LinearLayout layoutArchive = ViewBindings.findChildViewById(rootView, id);
      if (layoutArchive == null) {
        break missingId;
      }

      id = R.id.layout_checkup;
      LinearLayout layoutCheckup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckup == null) {
        break missingId;
      }

      id = R.id.layout_management;
      LinearLayout layoutManagement = ViewBindings.findChildViewById(rootView, id);
      if (layoutManagement == null) {
        break missingId;
      }

      id = R.id.layout_propaganda_education;
      LinearLayout layoutPropagandaEducation = ViewBindings.findChildViewById(rootView, id);
      if (layoutPropagandaEducation == null) {
        break missingId;
      }

      id = R.id.top_flag;
      View topFlag = ViewBindings.findChildViewById(rootView, id);
      if (topFlag == null) {
        break missingId;
      }

      id = R.id.tv_article_more;
      TextView tvArticleMore = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleMore == null) {
        break missingId;
      }

      id = R.id.tv_health_article;
      TextView tvHealthArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthArticle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a NestedScrollView, for example when bind is
      // given a view from a different layout.
      return new FragmentZhanHomeBinding((NestedScrollView) rootView, bannerPager, cardViewTop,
          containerArticle, layoutArchive, layoutCheckup, layoutManagement,
          layoutPropagandaEducation, topFlag, tvArticleMore, tvHealthArticle, tvTitle);
    }
    // Converts the stored number back to a resource name of the form package:id/entry, so a
    // missing title would be reported with the entry tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
