/*
 * Binds the item_query_report_result layout to a ConstraintLayout root with one ImageView and four
 * TextViews. The inflate overloads inflate the layout, attach it to parent only when asked, and
 * pass it to bind. bind resolves the five ids in a fixed order and returns the holder only when
 * all resolve. If one is missing, it throws a NullPointerException with that id's resource name.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ItemQueryReportResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Unlike the status field in the member-apply holder, this status is an ImageView, found under
   * id iv_status.
   */
  @NonNull
  public final ImageView status;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView mechanism;

  @NonNull
  public final TextView title;

  public ItemQueryReportResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView status, @NonNull TextView code, @NonNull TextView date,
      @NonNull TextView mechanism, @NonNull TextView title) {
    this.rootView = rootView;
    this.status = status;
    this.code = code;
    this.date = date;
    this.mechanism = mechanism;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQueryReportResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQueryReportResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root, not parent, is why attachToRoot is false; attaching happens
    // separately below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_query_report_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQueryReportResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks run as iv_status, tv_code, tv_date, tv_mechanism, tv_title. If tv_code and
    // tv_mechanism are both missing, only tv_code is reported, because the block is left at the
    // first failure.
    missingId: {
      id = R.id.iv_status;
      // The lookup's generic result is cast to ImageView at this assignment; a non-ImageView with
      // this id throws a ClassCastException rather than a null.
      ImageView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_mechanism;
      TextView mechanism = ViewBindings.findChildViewById(rootView, id);
      if (mechanism == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This line runs only when all five lookups succeeded; the cast requires the layout root to
      // be a ConstraintLayout.
      return new ItemQueryReportResultBinding((ConstraintLayout) rootView, status, code, date,
          mechanism, title);
    }
    // id still holds the failing lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
