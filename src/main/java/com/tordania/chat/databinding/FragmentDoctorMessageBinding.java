/*
 * Gives typed access to the views of R.layout.fragment_doctor_message. These include a search
 * EditText, a tip layout with a close ImageView, a RoundedButton, a SmartRefreshLayout, a
 * RecyclerView and two TextViews. The inflate overloads create the view tree and pass its root to
 * bind. bind looks up eight child views by id in order and constructs the binding only when every
 * one is found. Otherwise it reports the first missing id by resource name in a
 * NullPointerException.
 */
package com.tordania.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tordania.base.widget.RoundedButton;
import com.tordania.chat.R;

/**
 * 医生消息列表界面
 */
public final class FragmentDoctorMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Field names are reordered from their ids, so search the layout by id rather than by field
   * name. For example, btn_open_notice becomes openNoticeButton and iv_notice_tip_close becomes
   * noticeCloseImage.
   */
  @NonNull
  public final RoundedButton openNoticeButton;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final ImageView noticeCloseImage;

  @NonNull
  public final LinearLayout noticeTipLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageCountText;

  public FragmentDoctorMessageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton openNoticeButton, @NonNull EditText searchEdit,
      @NonNull ImageView noticeCloseImage, @NonNull LinearLayout noticeTipLayout,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView messageText, @NonNull TextView messageCountText) {
    this.rootView = rootView;
    this.openNoticeButton = openNoticeButton;
    this.searchEdit = searchEdit;
    this.noticeCloseImage = noticeCloseImage;
    this.noticeTipLayout = noticeTipLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.messageText = messageText;
    this.messageCountText = messageCountText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens afterwards so bind gets the
    // inflated root and not the parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_doctor_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorMessageBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so after a break it names the first view that was
    // not found. For example, a missing recycler_view leaves id at R.id.recycler_view even though
    // the four earlier lookups succeeded.
    int id;
    missingId: {
      id = R.id.btn_open_notice;
      RoundedButton openNoticeButton = ViewBindings.findChildViewById(rootView, id);
      if (openNoticeButton == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.iv_notice_tip_close;
      ImageView noticeCloseImage = ViewBindings.findChildViewById(rootView, id);
      if (noticeCloseImage == null) {
        break missingId;
      }

      id = R.id.layout_notification_tip;
      LinearLayout noticeTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeTipLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tv_message_count;
      TextView messageCountText = ViewBindings.findChildViewById(rootView, id);
      if (messageCountText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A root of any other class throws ClassCastException, and
      // this happens only after all eight lookups have passed.
      return new FragmentDoctorMessageBinding((LinearLayout) rootView, openNoticeButton, searchEdit,
          noticeCloseImage, noticeTipLayout, recyclerView, refreshLayout, messageText,
          messageCountText);
    }
    // The message is built from the resource name of the id that failed, not from its numeric
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
