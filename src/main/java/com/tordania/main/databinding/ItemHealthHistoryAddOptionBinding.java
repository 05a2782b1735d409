/*
 * Holds typed references to eight child views of the item_health_history_add_option layout, under
 * a ConstraintLayout root: one ImageView, one LinearLayoutCompat, two LinearLayouts and four
 * TextViews. inflate produces the tree and calls bind. bind resolves the ids in a fixed order and
 * builds the binding only when all are present; otherwise it throws NullPointerException naming
 * the first missing id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ItemHealthHistoryAddOptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Typed as LinearLayoutCompat, unlike the two LinearLayout fields below; the view under
   * layout_item must be that class or a subclass, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat layoutItem;

  /**
   * Field names drop the underscores of their ids, so layoutItem1 comes from layout_item_1 and
   * tvItem1Name from tv_item_1_name.
   */
  @NonNull
  public final LinearLayout layoutItem1;

  @NonNull
  public final LinearLayout layoutItem2;

  @NonNull
  public final TextView tvItem1Name;

  @NonNull
  public final TextView tvItem1Value;

  @NonNull
  public final TextView tvItem2Name;

  @NonNull
  public final TextView tvItem2Value;

  /**
   * The fields are final and assigned only here, so a binding cannot later be pointed at other
   * views.
   */
  public ItemHealthHistoryAddOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull LinearLayoutCompat layoutItem,
      @NonNull LinearLayout layoutItem1, @NonNull LinearLayout layoutItem2,
      @NonNull TextView tvItem1Name, @NonNull TextView tvItem1Value,
      @NonNull TextView tvItem2Name, @NonNull TextView tvItem2Value) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.layoutItem = layoutItem;
    this.layoutItem1 = layoutItem1;
    this.layoutItem2 = layoutItem2;
    this.tvItem1Name = tvItem1Name;
    this.tvItem1Value = tvItem1Value;
    this.tvItem2Name = tvItem2Name;
    this.tvItem2Value = tvItem2Value;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHealthHistoryAddOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHealthHistoryAddOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind needs; parent only
    // provides LayoutParams.
    View root = inflater.inflate(R.layout.item_health_history_add_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHealthHistoryAddOptionBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups run in order: iv_delete, layout_item, layout_item_1, layout_item_2, then the
    // four text views. The first null exits the block with id still set to that view's id, and no
    // later lookup runs.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_item;
      LinearLayoutCompat layoutItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem == null) {
        break missingId;
      }

      id = R.id.layout_item_1;
      LinearLayout layoutItem1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem1 == null) {
        break missingId;
      }

      id = R.id.layout_item_2;
      LinearLayout layoutItem2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_1_name;
      TextView tvItem1Name = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Name == null) {
        break missingId;
      }

      id = R.id.tv_item_1_value;
      TextView tvItem1Value = ViewBindings.findChildViewById(rootView, id);
      if (tvItem1Value == null) {
        break missingId;
      }

      id = R.id.tv_item_2_name;
      TextView tvItem2Name = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Name == null) {
        break missingId;
      }

      id = R.id.tv_item_2_value;
      TextView tvItem2Value = ViewBindings.findChildViewById(rootView, id);
      if (tvItem2Value == null) {
        break missingId;
      }

      // Reached only when all eight views were found; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemHealthHistoryAddOptionBinding((ConstraintLayout) rootView, ivDelete,
          layoutItem, layoutItem1, layoutItem2, tvItem1Name, tvItem1Value, tvItem2Name,
          tvItem2Value);
    }
    // Converts the numeric id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
