/*
 * Wraps the widget_qnr_multi_check layout, which consists of a single CheckBox. inflate creates
 * it, and bind checks it and casts it to the CheckBox that becomes root. With no child lookups,
 * bind fails only on a null view or on a root of another type.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tordania.main.R;

public final class WidgetQnrMultiCheckBinding implements ViewBinding {
  @NonNull
  public final CheckBox root;

  public WidgetQnrMultiCheckBinding(@NonNull CheckBox root) {
    this.root = root;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return root;
  }

  @NonNull
  public static WidgetQnrMultiCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetQnrMultiCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches when asked and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.widget_qnr_multi_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetQnrMultiCheckBinding bind(@NonNull View rootView) {
    // A null cast would succeed silently, so this check stops a binding from holding a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new WidgetQnrMultiCheckBinding((CheckBox) rootView);
  }
}
