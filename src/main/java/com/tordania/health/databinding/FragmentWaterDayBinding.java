/*
 * Holds direct references to the views of the fragment_water_day layout, whose root is a
 * ConstraintLayout stored in the rootView field. inflate creates the tree and sends it to bind.
 * bind finds eleven descendants by id in a fixed order and constructs the object only when none is
 * missing. The first absent id ends the lookup with a NullPointerException carrying that id's
 * resource name. All references are final and set once by the constructor.
 */
package com.tordania.health.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.health.R;
import com.tordania.health.widget.CupProgressView;
import com.tordania.health.widget.HealthDateSwitch;
import com.tordania.widget.swipemenulistview.SwipeMenuListView;

public final class FragmentWaterDayBinding implements ViewBinding {
  /**
   * The layout's root itself, found by no lookup; bind casts its argument to ConstraintLayout, so
   * another root type fails with a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CupProgressView cupView;

  @NonNull
  public final HealthDateSwitch dateSwitch;

  @NonNull
  public final ImageView ivWaterAdd;

  @NonNull
  public final LinearLayout layoutCupCapacity;

  @NonNull
  public final LinearLayout layoutDrinkCup;

  @NonNull
  public final LinearLayout layoutWaterTarget;

  /**
   * Assigned from the lookup of R.id.list_view; a view of a different type under that id makes
   * bind throw a ClassCastException rather than return null, and the same holds for the other
   * looked-up fields.
   */
  @NonNull
  public final SwipeMenuListView listView;

  @NonNull
  public final TextView tvCupCapacity;

  @NonNull
  public final TextView tvDrinkProgressDesc;

  @NonNull
  public final TextView tvWaterTarget;

  @NonNull
  public final TextView tvWaterValue;

  /**
   * Stores the views as passed, with no validation; only bind ensures none is null before calling
   * here.
   */
  public FragmentWaterDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull CupProgressView cupView, @NonNull HealthDateSwitch dateSwitch,
      @NonNull ImageView ivWaterAdd, @NonNull LinearLayout layoutCupCapacity,
      @NonNull LinearLayout layoutDrinkCup, @NonNull LinearLayout layoutWaterTarget,
      @NonNull SwipeMenuListView listView, @NonNull TextView tvCupCapacity,
      @NonNull TextView tvDrinkProgressDesc, @NonNull TextView tvWaterTarget,
      @NonNull TextView tvWaterValue) {
    this.rootView = rootView;
    this.cupView = cupView;
    this.dateSwitch = dateSwitch;
    this.ivWaterAdd = ivWaterAdd;
    this.layoutCupCapacity = layoutCupCapacity;
    this.layoutDrinkCup = layoutDrinkCup;
    this.layoutWaterTarget = layoutWaterTarget;
    this.listView = listView;
    this.tvCupCapacity = tvCupCapacity;
    this.tvDrinkProgressDesc = tvDrinkProgressDesc;
    this.tvWaterTarget = tvWaterTarget;
    this.tvWaterValue = tvWaterValue;
  }

  /**
   * Returns the ConstraintLayout held in rootView, typed narrower than ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterDayBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must attach the returned root and its layout
    // params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the returned view is the layout's root; the parent only
    // helps build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_water_day, parent, false);
    // The manual addView means attachToParent may be true only when parent is non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterDayBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup so that, after a break, the error path knows which view was
    // missing.
    int id;
    // Labeled block giving all eleven failed-lookup branches one exit; a full pass returns from
    // inside it.
    missingId: {
      id = R.id.cup_view;
      // findChildViewById searches the descendants of rootView and yields null when no descendant
      // has the id.
      CupProgressView cupView = ViewBindings.findChildViewById(rootView, id);
      if (cupView == null) {
        break missingId;
      }

      id = R.id.date_switch;
      HealthDateSwitch dateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (dateSwitch == null) {
        break missingId;
      }

      id = R.id.iv_water_add;
      ImageView ivWaterAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivWaterAdd == null) {
        break missingId;
      }

      id = R.id.layout_cup_capacity;
      LinearLayout layoutCupCapacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutCupCapacity == null) {
        break missingId;
      }

      id = R.id.layout_drink_cup;
      LinearLayout layoutDrinkCup = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrinkCup == null) {
        break missingId;
      }

      id = R.id.layout_water_target;
      LinearLayout layoutWaterTarget = ViewBindings.findChildViewById(rootView, id);
      if (layoutWaterTarget == null) {
        break missingId;
      }

      id = R.id.list_view;
      SwipeMenuListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.tv_cup_capacity;
      TextView tvCupCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvCupCapacity == null) {
        break missingId;
      }

      id = R.id.tv_drink_progress_desc;
      TextView tvDrinkProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDrinkProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_water_target;
      TextView tvWaterTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterTarget == null) {
        break missingId;
      }

      id = R.id.tv_water_value;
      TextView tvWaterValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWaterValue == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new FragmentWaterDayBinding((ConstraintLayout) rootView, cupView, dateSwitch,
          ivWaterAdd, layoutCupCapacity, layoutDrinkCup, layoutWaterTarget, listView, tvCupCapacity,
          tvDrinkProgressDesc, tvWaterTarget, tvWaterValue);
    }
    // Maps the failing int id to its resource name; for example, if cup_view and date_switch are
    // found but iv_water_add is not, this resolves iv_water_add.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException even though nothing was dereferenced,
    // so callers must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
