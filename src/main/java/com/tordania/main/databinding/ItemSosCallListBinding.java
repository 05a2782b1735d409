/*
 * Wraps the views of one inflated SOS-call list row, so an adapter can fill the title, time,
 * location, content and status tag and wire the two buttons without repeated lookups. Both inflate
 * overloads inflate the row without attaching it, add it to the parent only on request, and hand
 * the root to bind. bind looks up each of the seven children by ID and stops at the first one that
 * is absent. The constructor is private, so instances come only from bind.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

/** One SOS call in the doctor's SOS list (item_sos_call_list). */
public final class ItemSosCallListBinding implements ViewBinding {
  /**
   * The row's root, which bind casts to ConstraintLayout; a root of any other type makes bind
   * throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnHandle;

  @NonNull
  public final RoundedButton btnView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final RoundedTextView statusTag;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  private ItemSosCallListBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedButton btnHandle,
      @NonNull RoundedButton btnView, @NonNull TextView contentText, @NonNull TextView locationText,
      @NonNull RoundedTextView statusTag, @NonNull TextView timeText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.btnHandle = btnHandle;
    this.btnView = btnView;
    this.contentText = contentText;
    this.locationText = locationText;
    this.statusTag = statusTag;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSosCallListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML get no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSosCallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, because inflating with attach true would return
    // the parent rather than the row's root; attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_sos_call_list, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSosCallListBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block at the first missing view while id still holds that view's ID. For
    // example, if tv_location is absent, the first three lookups succeed and the exception names
    // tv_location.
    missingId: {
      id = R.id.btn_handle;
      RoundedButton btnHandle = ViewBindings.findChildViewById(rootView, id);
      if (btnHandle == null) {
        break missingId;
      }

      id = R.id.btn_view;
      RoundedButton btnView = ViewBindings.findChildViewById(rootView, id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundedTextView statusTag = ViewBindings.findChildViewById(rootView, id);
      if (statusTag == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups found their view.
      return new ItemSosCallListBinding((ConstraintLayout) rootView, btnHandle, btnView, contentText,
          locationText, statusTag, timeText, titleText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
