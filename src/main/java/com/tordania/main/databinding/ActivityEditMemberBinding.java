/*
 * Binds the member-editing layout, which has a finish button, a remark input and two text views,
 * tvColor and tvTag. inflate builds R.layout.activity_edit_member and passes the new root to bind.
 * bind resolves the four child views by ID, checks each for null in order, and builds the binding
 * around a LinearLayout root.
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

public final class ActivityEditMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnFinish;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final TextView tvColor;

  @NonNull
  public final TextView tvTag;

  /**
   * Only stores the given views; the null checks happen in bind before this is called.
   */
  public ActivityEditMemberBinding(@NonNull LinearLayout rootView, @NonNull RoundedButton btnFinish,
      @NonNull EditText etRemark, @NonNull TextView tvColor, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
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
  public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is always the layout's own LinearLayout
    // root, whether or not a parent is given.
    View root = inflater.inflate(R.layout.activity_edit_member, parent, false);
    // A true flag needs a non-null parent, since the root is added to it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditMemberBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Checks run in order btn_finish, et_remark, tv_color, tv_tag, and the first null one ends the
    // search with id still set to that ID.
    missingId: {
      id = R.id.btn_finish;
      RoundedButton btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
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

      // Reached only when all four views were found; casting a root that is not a LinearLayout
      // throws ClassCastException.
      return new ActivityEditMemberBinding((LinearLayout) rootView, btnFinish, etRemark, tvColor,
          tvTag);
    }
    // getResourceName gives the full package:id/name form used in the message, for example a
    // missing et_remark ends the message with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
