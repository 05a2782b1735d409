/*
 * Binds the follow-up detail layout, a LinearLayout root holding twelve TextViews, to typed fields
 * that screen code fills with a record's values. inflate builds the tree from the layout and hands
 * it to bind. bind resolves each label by ID in a fixed order and constructs the binding only when
 * all twelve are present. Otherwise it throws with the first missing ID. getRoot returns the root
 * that bind was given.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/**
 * Every child bound here is a TextView, so the binding exposes display fields only; nothing in it
 * reads, formats or validates their text.
 */
public final class ActivityFollowUpDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvDiet;

  @NonNull
  public final TextView tvFrequency;

  @NonNull
  public final TextView tvNextFollowUpDate;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvSatisfaction;

  @NonNull
  public final TextView tvSport;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvWay;

  /**
   * All twelve view parameters share the TextView type, so the compiler cannot catch two swapped
   * arguments. bind passes them in this same order, and any new field must keep the two lists
   * aligned.
   */
  public ActivityFollowUpDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvDepartment,
      @NonNull TextView tvDiet, @NonNull TextView tvFrequency,
      @NonNull TextView tvNextFollowUpDate, @NonNull TextView tvPeople, @NonNull TextView tvReview,
      @NonNull TextView tvSatisfaction, @NonNull TextView tvSport, @NonNull TextView tvStatus,
      @NonNull TextView tvWay) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvDepartment = tvDepartment;
    this.tvDiet = tvDiet;
    this.tvFrequency = tvFrequency;
    this.tvNextFollowUpDate = tvNextFollowUpDate;
    this.tvPeople = tvPeople;
    this.tvReview = tvReview;
    this.tvSatisfaction = tvSatisfaction;
    this.tvSport = tvSport;
    this.tvStatus = tvStatus;
    this.tvWay = tvWay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same LinearLayout instance that was handed to bind; no copy or wrapper is made.
    return rootView;
  }

  @NonNull
  public static ActivityFollowUpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is left unattached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowUpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned View as the layout root rather than the parent. The parent,
    // when given, only supplies layout params for that root.
    View root = inflater.inflate(R.layout.activity_follow_up_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowUpDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view; id then holds that view's ID.
    int id;
    // Lookups run from tv_content to tv_way in field order. For example, with tv_date and tv_way
    // both absent, the message names tv_date and tv_way is never checked.
    missingId: {
      id = R.id.tv_content;
      // Returns null when no descendant of rootView has this ID. A view of a non-TextView class
      // under the ID would instead fail the cast to the declared type.
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_department;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tv_diet;
      TextView tvDiet = ViewBindings.findChildViewById(rootView, id);
      if (tvDiet == null) {
        break missingId;
      }

      id = R.id.tv_frequency;
      TextView tvFrequency = ViewBindings.findChildViewById(rootView, id);
      if (tvFrequency == null) {
        break missingId;
      }

      id = R.id.tv_next_follow_up_date;
      TextView tvNextFollowUpDate = ViewBindings.findChildViewById(rootView, id);
      if (tvNextFollowUpDate == null) {
        break missingId;
      }

      id = R.id.tv_people;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_satisfaction;
      TextView tvSatisfaction = ViewBindings.findChildViewById(rootView, id);
      if (tvSatisfaction == null) {
        break missingId;
      }

      id = R.id.tv_sport;
      TextView tvSport = ViewBindings.findChildViewById(rootView, id);
      if (tvSport == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_way;
      TextView tvWay = ViewBindings.findChildViewById(rootView, id);
      if (tvWay == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root must itself be a LinearLayout or
      // this cast throws.
      return new ActivityFollowUpDetailBinding((LinearLayout) rootView, tvContent, tvDate,
          tvDepartment, tvDiet, tvFrequency, tvNextFollowUpDate, tvPeople, tvReview, tvSatisfaction,
          tvSport, tvStatus, tvWay);
    }
    // Converts the ID of the failed lookup into package:id/name form, so the message shows the
    // layout's name for the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raising NullPointerException here means a caller never gets a binding with an empty field;
    // it must catch the exception or fix the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
