/*
 * Binds the activity_apply_add_member layout's views to typed final fields: a LinearLayout root
 * holding one RoundedButton, two EditTexts and two TextViews. Both inflate overloads end in bind.
 * bind looks up each child id in turn and builds the binding only when all five are present.
 * Otherwise it throws a NullPointerException naming the first missing id. Callers use getRoot()
 * for the content view and reach the children through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityApplyAddMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnSend;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvTag;

  public ActivityApplyAddMemberBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnSend, @NonNull EditText etDesc, @NonNull EditText etRemark,
      @NonNull TextView tvColor, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etDesc = etDesc;
    this.etRemark = etRemark;
    this.tvColor = tvColor;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityApplyAddMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityApplyAddMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the parent's type for the
    // root. With attachToRoot false the inflater returns the layout root rather than the parent,
    // so bind always receives the root and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_apply_add_member, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView throws NullPointerException; the
      // one-argument inflate passes null with false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityApplyAddMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_send;
      RoundedButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = ViewBindings.findChildViewById(rootView, id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = ViewBindings.findChildViewById(rootView, id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.tv_color;
      TextView tvColor = ViewBindings.findChildViewById(rootView, id);
      if (tvColor == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast means a root that is not a LinearLayout throws ClassCastException rather than the
      // NullPointerException below.
      return new ActivityApplyAddMemberBinding((LinearLayout) rootView, btnSend, etDesc, etRemark,
          tvColor, tvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
