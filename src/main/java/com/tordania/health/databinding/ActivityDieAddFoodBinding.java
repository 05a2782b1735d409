/*
 * Holds typed references to the root LinearLayout and thirteen child views of the
 * activity_die_add_food layout, among them a search field, two RecyclerViews, a SmartRefreshLayout
 * and a FragmentContainerView. Either inflate overload inflates the layout and passes its root to
 * bind, which looks up each child by id in field order. bind constructs the binding only when
 * every lookup succeeds. If any child is missing, the whole bind fails with a NullPointerException
 * naming that id, so a layout edit that drops or renames one of these ids fails at bind time
 * rather than later, when the view is used.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tordania.base.widget.BadgeView;
import com.tordania.base.widget.RoundedButton;
import com.tordania.health.R;

public final class ActivityDieAddFoodBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BadgeView badgeView;

  @NonNull
  public final RoundedButton btnFinish;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout layoutFoodTotal;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvFood;

  @NonNull
  public final FragmentContainerView searchContainer;

  @NonNull
  public final TextView tvFoodAddTypeIntake;

  @NonNull
  public final TextView tvTotalHot;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View vSolid;

  public ActivityDieAddFoodBinding(@NonNull LinearLayout rootView,
      @NonNull BadgeView badgeView, @NonNull RoundedButton btnFinish, @NonNull EditText etSearch,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutFoodTotal,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvCategory,
      @NonNull RecyclerView rvFood, @NonNull FragmentContainerView searchContainer,
      @NonNull TextView tvFoodAddTypeIntake, @NonNull TextView tvTotalHot, @NonNull TextView tvType,
      @NonNull View vSolid) {
    this.rootView = rootView;
    this.badgeView = badgeView;
    this.btnFinish = btnFinish;
    this.etSearch = etSearch;
    this.imageView = imageView;
    this.layoutFoodTotal = layoutFoodTotal;
    this.refreshLayout = refreshLayout;
    this.rvCategory = rvCategory;
    this.rvFood = rvFood;
    this.searchContainer = searchContainer;
    this.tvFoodAddTypeIntake = tvFoodAddTypeIntake;
    this.tvTotalHot = tvTotalHot;
    this.tvType = tvType;
    this.vSolid = vSolid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDieAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDieAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment happens below, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_die_add_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDieAddFoodBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null; id is reassigned before each lookup,
    // so after a break it names the view that was not found, e.g. with rv_food absent the
    // exception reports R.id.rv_food even if later views are also missing.
    missingId: {
      id = R.id.badge_view;
      BadgeView badgeView = ViewBindings.findChildViewById(rootView, id);
      if (badgeView == null) {
        break missingId;
      }

      id = R.id.btn_finish;
      RoundedButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      // The layout id here is image while the field is imageView, so a rename of either side has
      // to be matched on this line.
      id = R.id.image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_food_total;
      LinearLayout layoutFoodTotal = ViewBindings.findChildViewById(rootView, id);
      if (layoutFoodTotal == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_category;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rv_food;
      RecyclerView rvFood = ViewBindings.findChildViewById(rootView, id);
      if (rvFood == null) {
        break missingId;
      }

      id = R.id.search_container;
      // Only the container view is looked up; bind does nothing with any fragment it hosts.
      FragmentContainerView searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.id.tv_food_add_type_intake;
      TextView tvFoodAddTypeIntake = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodAddTypeIntake == null) {
        break missingId;
      }

      id = R.id.tv_total_hot;
      TextView tvTotalHot = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHot == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.v_solid;
      View vSolid = ViewBindings.findChildViewById(rootView, id);
      if (vSolid == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout; otherwise a
      // ClassCastException is thrown here after all lookups have passed.
      return new ActivityDieAddFoodBinding((LinearLayout) rootView, badgeView, btnFinish, etSearch,
          imageView, layoutFoodTotal, refreshLayout, rvCategory, rvFood, searchContainer,
          tvFoodAddTypeIntake, tvTotalHot, tvType, vSolid);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
