/*
 * Wraps the activity_search_member layout so callers reach its root ConstraintLayout and five
 * child views through final fields. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id, then either constructs the binding or throws an
 * exception naming the first id it could not find.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

public final class ActivitySearchMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the child with id et_search; each field below likewise holds the child found under the
   * matching snake_case id, such as tvNoExistTip from tv_no_exist_tip.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llSearchAction;

  @NonNull
  public final TextView tvKeyword;

  @NonNull
  public final TextView tvNoExistTip;

  public ActivitySearchMemberBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etSearch,
      @NonNull LinearLayout llSearch, @NonNull LinearLayout llSearchAction,
      @NonNull TextView tvKeyword, @NonNull TextView tvNoExistTip) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.llSearchAction = llSearchAction;
    this.tvKeyword = tvKeyword;
    this.tvNoExistTip = tvNoExistTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the call returns the layout's own root; parent, when
    // given, still supplies layout params. Attaching is done by hand below, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchMemberBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends up in the exception below.
    int id;
    // Lookup order decides which id is reported: if tv_keyword and tv_no_exist_tip are both
    // absent, the message names tv_keyword, since it is checked first.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_search_action;
      LinearLayout llSearchAction = ViewBindings.findChildViewById(rootView, id);
      if (llSearchAction == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvKeyword == null) {
        break missingId;
      }

      id = R.id.tv_no_exist_tip;
      TextView tvNoExistTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoExistTip == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout; another root type fails here with a
      // ClassCastException, not the missing-view error.
      return new ActivitySearchMemberBinding((ConstraintLayout) rootView, etSearch, llSearch,
          llSearchAction, tvKeyword, tvNoExistTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
