/*
 * Gives typed access to the views of R.layout.activity_chat_video. These are the views under the
 * invite, accept, reject, calling and cancel-invite ids, the opposite name, hint and image, a blur
 * shade and two ZmtVideoView instances. The inflate overloads create the tree and pass its root to
 * bind. bind looks up twenty-three child views by id in a fixed order and calls the constructor
 * only after all of them are found. A lookup that returns null stops the bind with an exception
 * naming that id, so a binding returned by bind has no null field.
 */
package com.tordania.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.chat.R;
import com.tordania.chat.widget.ZmtVideoView;

/**
 * Instances normally come from bind. The public constructor stores its arguments as given and
 * checks none of them.
 */
public final class ActivityChatVideoBinding implements ViewBinding {
  /**
   * This is the layout's top-level view. bind casts the view it receives to RelativeLayout, so
   * getRoot returns the same object that was inflated or bound.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout beAcceptLayout;

  @NonNull
  public final LinearLayout beInviteLayout;

  @NonNull
  public final LinearLayout beRejectLayout;

  @NonNull
  public final LinearLayout callingHangupLayout;

  @NonNull
  public final LinearLayout callingLayout;

  @NonNull
  public final ImageView callingSwitchCameraImage;

  @NonNull
  public final LinearLayout callingSwitchCameraLayout;

  /**
   * Several field names differ from their ids. For example, calling_switch_camera_tv binds to
   * callingSwitchCameraText, and the other _tv ids likewise become ...Text fields.
   */
  @NonNull
  public final TextView callingSwitchCameraText;

  @NonNull
  public final ImageView callingSwitchVoiceImage;

  @NonNull
  public final LinearLayout callingSwitchVoiceLayout;

  @NonNull
  public final TextView callingSwitchVoiceText;

  @NonNull
  public final TextView callingTimeText;

  @NonNull
  public final ImageView cancelInviteImage;

  @NonNull
  public final LinearLayout cancelInviteLayout;

  @NonNull
  public final TextView cancelInviteText;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView oppositeHintText;

  @NonNull
  public final ImageFilterView oppositeImage;

  @NonNull
  public final LinearLayout oppositeLayout;

  @NonNull
  public final TextView oppositeNameText;

  /**
   * Held as a plain View, so callers must cast it to use any subclass methods.
   */
  @NonNull
  public final View shadeBlur;

  /**
   * This field and videoView2 are separate ZmtVideoView instances bound from video_view and
   * video_view_2. Nothing in this class ties either one to a particular side of the call.
   */
  @NonNull
  public final ZmtVideoView videoView;

  @NonNull
  public final ZmtVideoView videoView2;

  /**
   * Arguments arrive in the order bind passes them. The constructor does no null or type checks,
   * so nothing here guarantees that directly supplied views belong to one tree.
   */
  public ActivityChatVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout beAcceptLayout, @NonNull LinearLayout beInviteLayout,
      @NonNull LinearLayout beRejectLayout, @NonNull LinearLayout callingHangupLayout,
      @NonNull LinearLayout callingLayout, @NonNull ImageView callingSwitchCameraImage,
      @NonNull LinearLayout callingSwitchCameraLayout, @NonNull TextView callingSwitchCameraText,
      @NonNull ImageView callingSwitchVoiceImage, @NonNull LinearLayout callingSwitchVoiceLayout,
      @NonNull TextView callingSwitchVoiceText, @NonNull TextView callingTimeText,
      @NonNull ImageView cancelInviteImage, @NonNull LinearLayout cancelInviteLayout,
      @NonNull TextView cancelInviteText, @NonNull RelativeLayout contentLayout,
      @NonNull TextView oppositeHintText, @NonNull ImageFilterView oppositeImage,
      @NonNull LinearLayout oppositeLayout, @NonNull TextView oppositeNameText,
      @NonNull View shadeBlur, @NonNull ZmtVideoView videoView, @NonNull ZmtVideoView videoView2) {
    this.rootView = rootView;
    this.beAcceptLayout = beAcceptLayout;
    this.beInviteLayout = beInviteLayout;
    this.beRejectLayout = beRejectLayout;
    this.callingHangupLayout = callingHangupLayout;
    this.callingLayout = callingLayout;
    this.callingSwitchCameraImage = callingSwitchCameraImage;
    this.callingSwitchCameraLayout = callingSwitchCameraLayout;
    this.callingSwitchCameraText = callingSwitchCameraText;
    this.callingSwitchVoiceImage = callingSwitchVoiceImage;
    this.callingSwitchVoiceLayout = callingSwitchVoiceLayout;
    this.callingSwitchVoiceText = callingSwitchVoiceText;
    this.callingTimeText = callingTimeText;
    this.cancelInviteImage = cancelInviteImage;
    this.cancelInviteLayout = cancelInviteLayout;
    this.cancelInviteText = cancelInviteText;
    this.contentLayout = contentLayout;
    this.oppositeHintText = oppositeHintText;
    this.oppositeImage = oppositeImage;
    this.oppositeLayout = oppositeLayout;
    this.oppositeNameText = oppositeNameText;
    this.shadeBlur = shadeBlur;
    this.videoView = videoView;
    this.videoView2 = videoView2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to turn the root's layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the inflater use parent to build the root's
    // LayoutParams. Attaching separately afterwards means bind always receives the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.activity_chat_video, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatVideoBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    // Each null result breaks out of this labeled block, which skips the constructor and falls
    // through to the throw below. For example, if be_accept_layout and be_invite_layout are found
    // but be_reject_layout is absent, id holds R.id.be_reject_layout at the break.
    missingId: {
      id = R.id.be_accept_layout;
      // findChildViewById searches the descendants of rootView. Its generic result is cast to the
      // declared variable type, so a view with this id but an incompatible class fails with a
      // ClassCastException instead of returning null.
      LinearLayout beAcceptLayout = ViewBindings.findChildViewById(rootView, id);
      if (beAcceptLayout == null) {
        break missingId;
      }

      id = R.id.be_invite_layout;
      LinearLayout beInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (beInviteLayout == null) {
        break missingId;
      }

      id = R.id.be_reject_layout;
      LinearLayout beRejectLayout = ViewBindings.findChildViewById(rootView, id);
      if (beRejectLayout == null) {
        break missingId;
      }

      id = R.id.calling_hangup_layout;
      LinearLayout callingHangupLayout = ViewBindings.findChildViewById(rootView, id);
      if (callingHangupLayout == null) {
        break missingId;
      }

      id = R.id.calling_layout;
      LinearLayout callingLayout = ViewBindings.findChildViewById(rootView, id);
      if (callingLayout == null) {
        break missingId;
      }

      id = R.id.calling_switch_camera_image;
      ImageView callingSwitchCameraImage = ViewBindings.findChildViewById(rootView, id);
      if (callingSwitchCameraImage == null) {
        break missingId;
      }

      id = R.id.calling_switch_camera_layout;
      LinearLayout callingSwitchCameraLayout = ViewBindings.findChildViewById(rootView, id);
      if (callingSwitchCameraLayout == null) {
        break missingId;
      }

      id = R.id.calling_switch_camera_tv;
      TextView callingSwitchCameraText = ViewBindings.findChildViewById(rootView, id);
      if (callingSwitchCameraText == null) {
        break missingId;
      }

      id = R.id.calling_switch_voice_image;
      ImageView callingSwitchVoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (callingSwitchVoiceImage == null) {
        break missingId;
      }

      id = R.id.calling_switch_voice_layout;
      LinearLayout callingSwitchVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (callingSwitchVoiceLayout == null) {
        break missingId;
      }

      id = R.id.calling_switch_voice_tv;
      TextView callingSwitchVoiceText = ViewBindings.findChildViewById(rootView, id);
      if (callingSwitchVoiceText == null) {
        break missingId;
      }

      id = R.id.calling_time_tv;
      TextView callingTimeText = ViewBindings.findChildViewById(rootView, id);
      if (callingTimeText == null) {
        break missingId;
      }

      id = R.id.cancel_invite_image;
      ImageView cancelInviteImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelInviteImage == null) {
        break missingId;
      }

      id = R.id.cancel_invite_layout;
      LinearLayout cancelInviteLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelInviteLayout == null) {
        break missingId;
      }

      id = R.id.cancel_invite_tv;
      TextView cancelInviteText = ViewBindings.findChildViewById(rootView, id);
      if (cancelInviteText == null) {
        break missingId;
      }

      id = R.id.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.opposite_hint_tv;
      TextView oppositeHintText = ViewBindings.findChildViewById(rootView, id);
      if (oppositeHintText == null) {
        break missingId;
      }

      id = R.id.opposite_image;
      ImageFilterView oppositeImage = ViewBindings.findChildViewById(rootView, id);
      if (oppositeImage == null) {
        break missingId;
      }

      id = R.id.opposite_layout;
      LinearLayout oppositeLayout = ViewBindings.findChildViewById(rootView, id);
      if (oppositeLayout == null) {
        break missingId;
      }

      id = R.id.opposite_name_tv;
      TextView oppositeNameText = ViewBindings.findChildViewById(rootView, id);
      if (oppositeNameText == null) {
        break missingId;
      }

      id = R.id.shade_blur;
      View shadeBlur = ViewBindings.findChildViewById(rootView, id);
      if (shadeBlur == null) {
        break missingId;
      }

      id = R.id.video_view;
      ZmtVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view_2;
      ZmtVideoView videoView2 = ViewBindings.findChildViewById(rootView, id);
      if (videoView2 == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. The root cast throws
      // ClassCastException if the view passed in is not a RelativeLayout.
      return new ActivityChatVideoBinding((RelativeLayout) rootView, beAcceptLayout, beInviteLayout,
          beRejectLayout, callingHangupLayout, callingLayout, callingSwitchCameraImage,
          callingSwitchCameraLayout, callingSwitchCameraText, callingSwitchVoiceImage,
          callingSwitchVoiceLayout, callingSwitchVoiceText, callingTimeText, cancelInviteImage,
          cancelInviteLayout, cancelInviteText, contentLayout, oppositeHintText, oppositeImage,
          oppositeLayout, oppositeNameText, shadeBlur, videoView, videoView2);
    }
    // getResourceName turns the saved id into its full resource name for the message. It throws
    // Resources.NotFoundException itself if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Because bind throws here rather than returning null, callers of bind and inflate get either
    // a complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
