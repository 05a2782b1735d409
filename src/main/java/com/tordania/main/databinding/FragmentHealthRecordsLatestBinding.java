/*
 * Holds typed references to fifteen views of the fragment_health_records_latest layout under a
 * NestedScrollView root. There are three LinearLayouts named checkup, hospitalization and
 * outpatient, and twelve TextViews whose names carry the same three prefixes. inflate creates the
 * tree and passes it to bind, and bind can also be called on a tree built elsewhere. bind resolves
 * each id in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. The fields are final, so one instance
 * maps exactly one tree.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/**
 * The three prefixes each group four TextViews. The checkup group has a name text where the other
 * two have a department text, and the more, time and view texts repeat in every group.
 */
public final class FragmentHealthRecordsLatestBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout checkupLayout;

  @NonNull
  public final LinearLayout hospitalizationLayout;

  @NonNull
  public final LinearLayout outpatientLayout;

  @NonNull
  public final TextView checkupMoreText;

  @NonNull
  public final TextView checkupNameText;

  @NonNull
  public final TextView checkupTimeText;

  @NonNull
  public final TextView checkupViewText;

  @NonNull
  public final TextView hospitalizationDepartmentText;

  @NonNull
  public final TextView hospitalizationMoreText;

  @NonNull
  public final TextView hospitalizationTimeText;

  @NonNull
  public final TextView hospitalizationViewText;

  @NonNull
  public final TextView outpatientDepartmentText;

  @NonNull
  public final TextView outpatientMoreText;

  @NonNull
  public final TextView outpatientTimeText;

  @NonNull
  public final TextView outpatientViewText;

  /**
   * Arguments follow the order bind resolves them: the three layouts, then the TextViews ordered
   * by id text. Because all twelve TextView parameters share one type, swapping two would still
   * compile but bind the wrong views.
   */
  public FragmentHealthRecordsLatestBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout checkupLayout, @NonNull LinearLayout hospitalizationLayout,
      @NonNull LinearLayout outpatientLayout, @NonNull TextView checkupMoreText,
      @NonNull TextView checkupNameText, @NonNull TextView checkupTimeText,
      @NonNull TextView checkupViewText, @NonNull TextView hospitalizationDepartmentText,
      @NonNull TextView hospitalizationMoreText, @NonNull TextView hospitalizationTimeText,
      @NonNull TextView hospitalizationViewText, @NonNull TextView outpatientDepartmentText,
      @NonNull TextView outpatientMoreText, @NonNull TextView outpatientTimeText,
      @NonNull TextView outpatientViewText) {
    this.rootView = rootView;
    this.checkupLayout = checkupLayout;
    this.hospitalizationLayout = hospitalizationLayout;
    this.outpatientLayout = outpatientLayout;
    this.checkupMoreText = checkupMoreText;
    this.checkupNameText = checkupNameText;
    this.checkupTimeText = checkupTimeText;
    this.checkupViewText = checkupViewText;
    this.hospitalizationDepartmentText = hospitalizationDepartmentText;
    this.hospitalizationMoreText = hospitalizationMoreText;
    this.hospitalizationTimeText = hospitalizationTimeText;
    this.hospitalizationViewText = hospitalizationViewText;
    this.outpatientDepartmentText = outpatientDepartmentText;
    this.outpatientMoreText = outpatientMoreText;
    this.outpatientTimeText = outpatientTimeText;
    this.outpatientViewText = outpatientViewText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthRecordsLatestBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, which gives the root no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthRecordsLatestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from adding the root to parent, while a non-null parent still
    // shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_health_records_latest, parent, false);
    // parent is dereferenced here, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before bind, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHealthRecordsLatestBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id always holds the most recent id tried. For example, if layout_outpatient is missing, the
    // two layouts before it have been found, none of the TextViews has been looked up, and id
    // stays R.id.layout_outpatient for the message.
    missingId: {
      id = R.id.layout_checkup;
      LinearLayout checkupLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkupLayout == null) {
        break missingId;
      }

      id = R.id.layout_hospitalization;
      LinearLayout hospitalizationLayout = ViewBindings.findChildViewById(rootView, id);
      if (hospitalizationLayout == null) {
        break missingId;
      }

      id = R.id.layout_outpatient;
      LinearLayout outpatientLayout = ViewBindings.findChildViewById(rootView, id);
      if (outpatientLayout == null) {
        break missingId;
      }

      // Lookups run through the TextView ids in text order, so within a group more is checked
      // before name or department only where its id sorts first. In the checkup group that order
      // is more, name, time, then view.
      id = R.id.tv_checkup_more;
      TextView checkupMoreText = ViewBindings.findChildViewById(rootView, id);
      if (checkupMoreText == null) {
        break missingId;
      }

      id = R.id.tv_checkup_name;
      TextView checkupNameText = ViewBindings.findChildViewById(rootView, id);
      if (checkupNameText == null) {
        break missingId;
      }

      id = R.id.tv_checkup_time;
      TextView checkupTimeText = ViewBindings.findChildViewById(rootView, id);
      if (checkupTimeText == null) {
        break missingId;
      }

      id = R.id.tv_checkup_view;
      TextView checkupViewText = ViewBindings.findChildViewById(rootView, id);
      if (checkupViewText == null) {
        break missingId;
      }

      id = R.id.tv_hospitalization_department;
      TextView hospitalizationDepartmentText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalizationDepartmentText == null) {
        break missingId;
      }

      id = R.id.tv_hospitalization_more;
      TextView hospitalizationMoreText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalizationMoreText == null) {
        break missingId;
      }

      id = R.id.tv_hospitalization_time;
      TextView hospitalizationTimeText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalizationTimeText == null) {
        break missingId;
      }

      id = R.id.tv_hospitalization_view;
      TextView hospitalizationViewText = ViewBindings.findChildViewById(rootView, id);
      if (hospitalizationViewText == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_department;
      TextView outpatientDepartmentText = ViewBindings.findChildViewById(rootView, id);
      if (outpatientDepartmentText == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_more;
      TextView outpatientMoreText = ViewBindings.findChildViewById(rootView, id);
      if (outpatientMoreText == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_time;
      TextView outpatientTimeText = ViewBindings.findChildViewById(rootView, id);
      if (outpatientTimeText == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_view;
      TextView outpatientViewText = ViewBindings.findChildViewById(rootView, id);
      if (outpatientViewText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups are non-null. The cast fails with ClassCastException
      // if the layout root is not a NestedScrollView.
      return new FragmentHealthRecordsLatestBinding((NestedScrollView) rootView, checkupLayout,
          hospitalizationLayout, outpatientLayout, checkupMoreText, checkupNameText, checkupTimeText,
          checkupViewText, hospitalizationDepartmentText, hospitalizationMoreText,
          hospitalizationTimeText, hospitalizationViewText, outpatientDepartmentText,
          outpatientMoreText, outpatientTimeText, outpatientViewText);
    }
    // getResourceName turns the held id into its package:type/entry name, so a missing
    // layout_outpatient is reported as ending in id/layout_outpatient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
