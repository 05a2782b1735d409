/*
 * Binds a layout whose root is itself the RecyclerView, so no child lookups are needed and the
 * binding only holds and returns that one view.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.tordania.main.R;

public final class FragmentQuestionnaireListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  private FragmentQuestionnaireListBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionnaireListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_questionnaire_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionnaireListBinding bind(@NonNull View rootView) {
    // With no children to look up, this check is the only place a null root is rejected; without
    // it the cast would let null through.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout root is anything but a RecyclerView.
    return new FragmentQuestionnaireListBinding((RecyclerView) rootView);
  }
}
