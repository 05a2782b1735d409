/*
 * Binds the item_qnr_list layout, the widest holder here: a ConstraintLayout root with a
 * RoundedButton, a RoundedImageView, an ImageView, a LinearLayout, five TextViews and a plain
 * View. Inflation goes through either inflate overload and always ends in bind. bind looks up ten
 * ids one after another, and the labelled block lets any single failure skip the remaining lookups
 * and the constructor. The holder is therefore built only when all ten views exist and match their
 * declared types; otherwise the method throws naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RoundedImageView;
import com.tordania.main.R;

public final class ItemQnrListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton testButton;

  @NonNull
  public final RoundedImageView background;

  @NonNull
  public final ImageView hotFlag;

  /**
   * A container rather than a text view; its id is ll_tested, and its children are not bound
   * individually.
   */
  @NonNull
  public final LinearLayout testedLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quesCount;

  @NonNull
  public final TextView testCount;

  @NonNull
  public final TextView tested;

  @NonNull
  public final TextView time;

  /**
   * Typed as plain View because only its presence is checked, so any view class with id v_line
   * satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * The constructor takes all eleven views positionally and stores them unchecked; the argument
   * order must match the field order, because several parameters share the TextView type and a
   * swap would still compile.
   */
  public ItemQnrListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton testButton, @NonNull RoundedImageView background,
      @NonNull ImageView hotFlag, @NonNull LinearLayout testedLayout, @NonNull TextView name,
      @NonNull TextView quesCount, @NonNull TextView testCount, @NonNull TextView tested,
      @NonNull TextView time, @NonNull View line) {
    this.rootView = rootView;
    this.testButton = testButton;
    this.background = background;
    this.hotFlag = hotFlag;
    this.testedLayout = testedLayout;
    this.name = name;
    this.quesCount = quesCount;
    this.testCount = testCount;
    this.tested = tested;
    this.time = time;
    this.line = line;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQnrListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQnrListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root; parent still supplies its
    // layout parameters, and the explicit addView below performs the attach.
    View root = inflater.inflate(R.layout.item_qnr_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQnrListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Ten lookups run in this order: btn_test, iv_bg, iv_hot_flag, ll_tested, tv_name,
    // tv_ques_count, tv_test_count, tv_tested, tv_time, v_line. With only tv_tested missing, seven
    // lookups succeed and the eighth breaks out with id set to tv_tested.
    missingId: {
      id = R.id.btn_test;
      RoundedButton testButton = ViewBindings.findChildViewById(rootView, id);
      if (testButton == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      // The generic lookup is cast to RoundedImageView at this assignment, so a view with id iv_bg
      // of another class throws a ClassCastException here.
      RoundedImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.iv_hot_flag;
      ImageView hotFlag = ViewBindings.findChildViewById(rootView, id);
      if (hotFlag == null) {
        break missingId;
      }

      id = R.id.ll_tested;
      LinearLayout testedLayout = ViewBindings.findChildViewById(rootView, id);
      if (testedLayout == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.tv_ques_count;
      TextView quesCount = ViewBindings.findChildViewById(rootView, id);
      if (quesCount == null) {
        break missingId;
      }

      id = R.id.tv_test_count;
      TextView testCount = ViewBindings.findChildViewById(rootView, id);
      if (testCount == null) {
        break missingId;
      }

      id = R.id.tv_tested;
      TextView tested = ViewBindings.findChildViewById(rootView, id);
      if (tested == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.v_line;
      // A View-typed lookup accepts any view class, so for v_line the only failure is absence.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, and the arguments follow the
      // constructor's positional order.
      return new ItemQnrListBinding((ConstraintLayout) rootView, testButton, background, hotFlag,
          testedLayout, name, quesCount, testCount, tested, time, line);
    }
    // Reached only by a break; getResourceName converts the numeric id into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
