/*
 * Gives typed access to the views of the SOS early-warning detail screen so callers need no
 * repeated findViewById lookups. Both inflate overloads build the tree from
 * R.layout.activity_early_warning_sos_detail and hand the new root to bind. bind can also wrap a
 * tree that is already inflated. It resolves each of the twenty-five required child views by ID
 * and passes them, with the root, to the constructor. All lookups happen once, when the binding is
 * built, and each field then refers to a view that stays in the hierarchy.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Each field is final and is assigned once in the constructor, so a binding never changes after it
 * is built.
 */
public final class ActivityEarlyWarningSosDetailBinding implements ViewBinding {
  /**
   * Same object that getRoot returns, and the top of the tree that holds every other field's view;
   * bind casts the given root to ConstraintLayout before storing it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final EditText etSuggestions;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutChat;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final FrameLayout layoutOpt;

  @NonNull
  public final LinearLayout layoutVideo;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContentText;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceIdText;

  /**
   * tvLevel and tvStatus are typed as the project's RoundedTextView, so the views under those IDs
   * must be of that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final RoundedTextView tvLevel;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationText;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final RoundedTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWorkCount;

  public ActivityEarlyWarningSosDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnSave, @NonNull EditText etSuggestions,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout layoutCall,
      @NonNull LinearLayout layoutChat, @NonNull LinearLayout layoutContent,
      @NonNull FrameLayout layoutOpt, @NonNull LinearLayout layoutVideo, @NonNull Space space,
      @NonNull TextView tvAge, @NonNull TextView tvContent, @NonNull TextView tvContentText,
      @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceIdText,
      @NonNull RoundedTextView tvLevel, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationText, @NonNull TextView tvMobile, @NonNull TextView tvName,
      @NonNull TextView tvSex, @NonNull RoundedTextView tvStatus, @NonNull TextView tvTime,
      @NonNull TextView tvTimeText, @NonNull TextView tvTitle, @NonNull TextView tvWorkCount) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etSuggestions = etSuggestions;
    this.ivAvatar = ivAvatar;
    this.layoutCall = layoutCall;
    this.layoutChat = layoutChat;
    this.layoutContent = layoutContent;
    this.layoutOpt = layoutOpt;
    this.layoutVideo = layoutVideo;
    this.space = space;
    this.tvAge = tvAge;
    this.tvContent = tvContent;
    this.tvContentText = tvContentText;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceIdText = tvDeviceIdText;
    this.tvLevel = tvLevel;
    this.tvLocation = tvLocation;
    this.tvLocationText = tvLocationText;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTimeText = tvTimeText;
    this.tvTitle = tvTitle;
    this.tvWorkCount = tvWorkCount;
  }

  /**
   * Returns the root stored at construction; nothing is looked up again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached.
   */
  @NonNull
  public static ActivityEarlyWarningSosDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEarlyWarningSosDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching, so the inflater returns the layout's own
    // root rather than the parent; passing parent still lets it create matching layout params for
    // that root.
    View root = inflater.inflate(R.layout.activity_early_warning_sos_detail, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView is called on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a ConstraintLayout and whose descendants hold all
   * twenty-five required IDs.
   */
  @NonNull
  public static ActivityEarlyWarningSosDetailBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its ID.
    int id;
    // Every failed lookup breaks out of this labeled block to the one error path below; because id
    // is set before each search, it still holds the ID that was not found after the break.
    missingId: {
      // Searches run in field order, so if several views are absent only the first in this order
      // is reported, with btn_save checked first and tv_work_count last.
      id = R.id.btn_save;
      RoundedButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_suggestions;
      EditText etSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (etSuggestions == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_call;
      LinearLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_chat;
      LinearLayout layoutChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_opt;
      FrameLayout layoutOpt = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpt == null) {
        break missingId;
      }

      id = R.id.layout_video;
      LinearLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content_text;
      TextView tvContentText = ViewBindings.findChildViewById(rootView, id);
      if (tvContentText == null) {
        break missingId;
      }

      id = R.id.tv_device_id;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tv_device_id_text;
      TextView tvDeviceIdText = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdText == null) {
        break missingId;
      }

      // The result goes straight into a RoundedTextView variable; a plain TextView under this ID
      // causes a ClassCastException here rather than the missing-view path.
      id = R.id.tv_level;
      RoundedTextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_location_text;
      TextView tvLocationText = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationText == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_status;
      RoundedTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView tvTimeText = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_count;
      TextView tvWorkCount = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkCount == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityEarlyWarningSosDetailBinding((ConstraintLayout) rootView, btnSave,
          etSuggestions, ivAvatar, layoutCall, layoutChat, layoutContent, layoutOpt, layoutVideo,
          space, tvAge, tvContent, tvContentText, tvDeviceId, tvDeviceIdText, tvLevel, tvLocation,
          tvLocationText, tvMobile, tvName, tvSex, tvStatus, tvTime, tvTimeText, tvTitle,
          tvWorkCount);
    }
    // Example: if btn_save and et_suggestions resolve but iv_avatar does not, id still equals
    // R.id.iv_avatar and getResourceName turns it into a full name of the form
    // package:id/iv_avatar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException so a layout that lacks a required view fails at bind time
    // and not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
