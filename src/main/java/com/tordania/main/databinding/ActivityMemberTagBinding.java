/*
 * Binds the member-tag layout, holding its root LinearLayout, save button, tag text view and tag
 * list as final fields. inflate builds the view tree from the layout resource and passes it to
 * bind, which finds each child by ID and stops with an exception if any is absent.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

public final class ActivityMemberTagBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final RoundedTextView rtvTag;

  @NonNull
  public final RecyclerView rvTag;

  public ActivityMemberTagBinding(@NonNull LinearLayout rootView, @NonNull RoundedButton btnSave,
      @NonNull RoundedTextView rtvTag, @NonNull RecyclerView rvTag) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rtvTag = rtvTag;
    this.rvTag = rvTag;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets the parent supply layout params without adding the view;
    // the flag then decides on addView, so passing true with a null parent fails.
    View root = inflater.inflate(R.layout.activity_member_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberTagBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves the block with id still set to the lookup that returned null, and the code
    // after the block turns that id into a resource name for the exception.
    missingId: {
      id = R.id.btn_save;
      RoundedButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.rtv_tag;
      RoundedTextView rtvTag = ViewBindings.findChildViewById(rootView, id);
      if (rtvTag == null) {
        break missingId;
      }

      id = R.id.rv_tag;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout.
      return new ActivityMemberTagBinding((LinearLayout) rootView, btnSave, rtvTag, rvTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
