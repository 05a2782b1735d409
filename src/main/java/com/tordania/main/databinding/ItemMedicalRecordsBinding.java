/*
 * Binds the item_medical_records layout to typed fields: a ConstraintLayout root, a RoundedButton
 * and three TextViews. Both inflate overloads lead to bind, and the one-argument form inflates
 * with no parent and does not attach. bind resolves the four ids in turn and constructs the holder
 * only if every one resolves. Otherwise it throws a NullPointerException that names the first
 * missing id.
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
import com.tordania.main.R;

public final class ItemMedicalRecordsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton viewButton;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView place;

  @NonNull
  public final TextView title;

  public ItemMedicalRecordsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton viewButton, @NonNull TextView date, @NonNull TextView place,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.viewButton = viewButton;
    this.date = date;
    this.place = place;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMedicalRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take layout parameters suited to
    // parent while the inflater still returns the root; attaching, if requested, happens just
    // below with addView.
    View root = inflater.inflate(R.layout.item_medical_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMedicalRecordsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order is btn_view, tv_date, tv_place, tv_title. If tv_date and tv_title are both
    // absent, the error names tv_date, because the block is left at the first failure.
    missingId: {
      id = R.id.btn_view;
      RoundedButton viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than with the missing-view message.
      return new ItemMedicalRecordsBinding((ConstraintLayout) rootView, viewButton, date, place,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
