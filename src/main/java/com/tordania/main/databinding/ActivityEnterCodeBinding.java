/*
 * Binds the enter-code layout, a LinearLayout root with a done button, a code input and a label,
 * to typed fields. inflate builds the tree and hands it to bind. bind looks up the three children
 * in order and throws with the first one that is absent.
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

public final class ActivityEnterCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnDone;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final TextView tvCodeType;

  public ActivityEnterCodeBinding(@NonNull LinearLayout rootView, @NonNull RoundedButton btnDone,
      @NonNull EditText etCode, @NonNull TextView tvCodeType) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.etCode = etCode;
    this.tvCodeType = tvCodeType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. Attachment is left to the next
    // step, so the returned View is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_enter_code, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then holds that view's ID.
    int id;
    // Checks btn_done, then et_code, then tv_code_type. If both et_code and tv_code_type are
    // missing, only et_code is named.
    missingId: {
      id = R.id.btn_done;
      RoundedButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.tv_code_type;
      TextView tvCodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeType == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityEnterCodeBinding((LinearLayout) rootView, btnDone, etCode, tvCodeType);
    }
    // id still holds the failed lookup's ID, which is turned into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
