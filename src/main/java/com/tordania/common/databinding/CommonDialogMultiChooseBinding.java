/*
 * Binds the multi-choice dialog's layout to typed fields. Both inflate overloads build the view
 * tree and end in bind, which finds the title, close icon, list and OK button by id. A layout
 * lacking any of the four fails inside bind with that view's resource name, so a binding that is
 * returned never has a null field.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordania.base.widget.RoundedButton;
import com.tordania.common.R;

/**
 * Binding for common_dialog_multi_choose (the form ViewBinding generates).
 */
public final class CommonDialogMultiChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvChoose;

  @NonNull
  public final RoundedButton btnOk;

  /**
   * Private: instances come only from bind, after every view has been found.
   */
  private CommonDialogMultiChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull ImageView ivClose, @NonNull RecyclerView rvChoose, @NonNull RoundedButton btnOk) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.ivClose = ivClose;
    this.rvChoose = rvChoose;
    this.btnOk = btnOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogMultiChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogMultiChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand lets the parent's layout params apply while
    // bind still receives the layout's own root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.common_dialog_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogMultiChooseBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so when a break leaves the block it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_choose;
      RecyclerView rvChoose = ViewBindings.findChildViewById(rootView, id);
      if (rvChoose == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      RoundedButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      return new CommonDialogMultiChooseBinding((LinearLayout) rootView, tvTitle, ivClose, rvChoose, btnOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
