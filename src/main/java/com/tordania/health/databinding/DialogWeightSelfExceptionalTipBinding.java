/*
 * Binds the six views of the dialog_weight_self_exceptional_tip layout, two buttons, two images
 * and two text views, to final fields. bind resolves them in a fixed order, and the inflate
 * overloads only inflate and delegate to it. An absent id aborts the lookups with a
 * NullPointerException naming that id. A ConstraintLayout root is required by the cast in bind.
 */
package com.tordania.health.databinding;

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

import com.tordania.base.widget.RoundedButton;
import com.tordania.health.R;

/**
 * This class is used to access views in the layout file dialog_weight_self_exceptional_tip.xml
 * 本类用于访问布局文件 dialog_weight_self_exceptional_tip.xml 中的视图。
 */
public final class DialogWeightSelfExceptionalTipBinding implements ViewBinding {
  /**
   * Same object passed to bind, exposed through getRoot for use as dialog content.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnNo;

  @NonNull
  public final RoundedButton btnYes;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivWeight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Assigns the views without validation; only bind ensures each one came from the layout.
   */
  public DialogWeightSelfExceptionalTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnNo, @NonNull RoundedButton btnYes, @NonNull ImageView ivClose,
      @NonNull ImageView ivWeight, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.ivClose = ivClose;
    this.ivWeight = ivWeight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWeightSelfExceptionalTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWeightSelfExceptionalTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here; with attachToParent true it must be non-null
    // so addView can attach the root.
    View root = inflater.inflate(R.layout.dialog_weight_self_exceptional_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWeightSelfExceptionalTipBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips construction; id then holds the id that failed, so a layout
    // missing only tv_title reports tv_title after the five earlier lookups succeed.
    missingId: {
      id = R.id.btn_no;
      RoundedButton btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btn_yes;
      RoundedButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_weight;
      ImageView ivWeight = ViewBindings.findChildViewById(rootView, id);
      if (ivWeight == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogWeightSelfExceptionalTipBinding((ConstraintLayout) rootView, btnNo, btnYes,
          ivClose, ivWeight, tvContent, tvTitle);
    }
    // Resolves the failing id to its resource name so the exception reads as an id name instead of
    // a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
