/*
 * Holds typed references to the thirteen views of the item_warning_list layout: two
 * RoundedButtons, two RoundedTextViews, eight TextViews and one plain View. Callers reach it
 * through inflate, which inflates and then delegates to bind, or through bind on an existing root.
 * bind checks each child in declaration order and builds the holder only when every one is
 * present. Otherwise it throws a NullPointerException whose message holds the resource name of the
 * first absent ID.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

public final class ItemWarningListBinding implements ViewBinding {
  /**
   * Top element of the layout; getRoot returns it, and bind casts the supplied root to
   * ConstraintLayout to fill it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnHandle;

  @NonNull
  public final RoundedButton btnView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentText;

  /**
   * Declared as RoundedTextView, so the view with ID tv_level must be that widget type in the
   * layout despite the tv prefix.
   */
  @NonNull
  public final RoundedTextView tvLevel;

  @NonNull
  public final RoundedTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserInfo;

  @NonNull
  public final TextView tvWarningContent;

  /**
   * Typed as a plain View, so any widget with this ID satisfies the binding.
   */
  @NonNull
  public final View vDivider;

  public ItemWarningListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnHandle, @NonNull RoundedButton btnView,
      @NonNull TextView tvContent, @NonNull TextView tvContentText,
      @NonNull RoundedTextView tvLevel, @NonNull RoundedTextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTimeText, @NonNull TextView tvTitle,
      @NonNull TextView tvUserInfo, @NonNull TextView tvWarningContent, @NonNull View vDivider) {
    this.rootView = rootView;
    this.btnHandle = btnHandle;
    this.btnView = btnView;
    this.tvContent = tvContent;
    this.tvContentText = tvContentText;
    this.tvLevel = tvLevel;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvTitle = tvTitle;
    this.tvUserInfo = tvUserInfo;
    this.tvWarningContent = tvWarningContent;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningListBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the item root; with true it would return the
    // parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_warning_list, parent, false);
    if (attachToParent) {
      // Manual attach after inflation; requires parent to be non-null whenever attachToParent is
      // true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningListBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below writes its ID into id before searching, so breaking out on a miss leaves
    // the failed ID ready for the message. For example, if tv_time is absent, the six earlier
    // finds are discarded and id equals R.id.tv_time.
    missingId: {
      id = R.id.btn_handle;
      RoundedButton btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.btn_view;
      RoundedButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_level;
      RoundedTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundedTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      // The same ID name appears in other layouts; lookups are scoped to rootView's subtree, so
      // only this item's title is found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_info;
      TextView tvUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfo == null) {
        break missingId;
      }

      id = R.id.tv_warning_content;
      TextView tvWarningContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningContent == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // Reached only after all twelve child lookups succeed; the root itself is cast rather than
      // looked up.
      return new ItemWarningListBinding((ConstraintLayout) rootView, btnHandle, btnView, tvContent,
          tvContentText, tvLevel, tvStatus, tvTime, tvTimeText, tvTitle, tvUserInfo,
          tvWarningContent, vDivider);
    }
    // getResourceName resolves the failed ID through the root's Resources into its
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
