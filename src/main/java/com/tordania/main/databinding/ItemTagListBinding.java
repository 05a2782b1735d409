/*
 * Wraps the two rounded text views of a tag row, so callers can style the tag text and the add
 * button directly. inflate inflates the row without attaching it, attaches it only on request, and
 * passes the root to bind. bind requires both views and stops at the first one missing.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

/**
 * One tag of a tag list, or the list's trailing add button; also one colour of the tag colours.
 */
public final class ItemTagListBinding implements ViewBinding {
  /**
   * Public, and cast from bind's argument to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedTextView rtvTag;

  @NonNull
  public final RoundedTextView rtvAdd;

  private ItemTagListBinding(@NonNull LinearLayout rootView, @NonNull RoundedTextView rtvTag, @NonNull RoundedTextView rtvAdd) {
    this.rootView = rootView;
    this.rtvTag = rtvTag;
    this.rtvAdd = rtvAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the row rather than the parent; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tag_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Both rtv_tag and rtv_add must be present in the inflated view, whichever one the caller
      // shows. If rtv_tag is missing, id still names it when the block is left.
      id = R.id.rtv_tag;
      RoundedTextView rtvTag = ViewBindings.findChildViewById(rootView, id);
      if (rtvTag == null) {
        break missingId;
      }

      id = R.id.rtv_add;
      RoundedTextView rtvAdd = ViewBindings.findChildViewById(rootView, id);
      if (rtvAdd == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded.
      return new ItemTagListBinding((LinearLayout) rootView, rtvTag, rtvAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
