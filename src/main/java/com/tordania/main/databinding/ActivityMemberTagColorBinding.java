/*
 * Binds the member-tag color layout: the root LinearLayout, a save button, a tag text view and a
 * color list. bind resolves these children by ID under the given root and builds the binding only
 * once all three are found. The inflate overloads build the tree from the layout resource first;
 * the single-argument form gives no parent and does not attach.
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

public final class ActivityMemberTagColorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final RoundedTextView rtvTag;

  @NonNull
  public final RecyclerView rvColor;

  public ActivityMemberTagColorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnSave, @NonNull RoundedTextView rtvTag,
      @NonNull RecyclerView rvColor) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.rtvTag = rtvTag;
    this.rvColor = rvColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberTagColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberTagColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_tag_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberTagColorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order btn_save, rtv_tag, rv_color; findChildViewById searches the
      // root's descendants, and the first miss ends the block with id pointing at that view.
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

      id = R.id.rv_color;
      RecyclerView rvColor = ViewBindings.findChildViewById(rootView, id);
      if (rvColor == null) {
        break missingId;
      }

      return new ActivityMemberTagColorBinding((LinearLayout) rootView, btnSave, rtvTag, rvColor);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
