/*
 * Wraps the view tree inflated from R.layout.fragment_message_g3 in one object that exposes the
 * root and fourteen child views as fields. Either inflate overload inflates the layout, attaches
 * it to the parent only when asked, and passes the root to bind. bind finds every child under that
 * root and hands them all to the constructor. It throws rather than return a partial object, so
 * any instance built through these factories holds all of its views. getRoot returns the inflated
 * layout root, never the parent it was added to.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tordania.base.widget.BadgeView;
import com.tordania.main.R;

/**
 * Holds direct references to the views of R.layout.fragment_message_g3 so callers skip repeated
 * lookups. Every field is final and set once. The constructor itself checks nothing, so bind is
 * the path that guarantees each view is present.
 */
public final class FragmentMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to ConstraintLayout, so binding a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layoutMarketingMsg;

  @NonNull
  public final LinearLayout layoutQueueUpMsg;

  @NonNull
  public final LinearLayout layoutServiceMsg;

  @NonNull
  public final LinearLayout layoutSystemMsg;

  @NonNull
  public final LinearLayout layoutWarningMsg;

  @NonNull
  public final RecyclerView listViewMsg;

  @NonNull
  public final BadgeView marketingMsgCount;

  @NonNull
  public final BadgeView queueUpMsgCount;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final BadgeView serviceMsgCount;

  @NonNull
  public final BadgeView systemMsgCount;

  @NonNull
  public final View topFlag;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final BadgeView warningMsgCount;

  /**
   * Stores the given views as they are, with no lookup or null check. Building an instance
   * directly therefore skips the guarantee that bind gives.
   */
  public FragmentMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layoutMarketingMsg, @NonNull LinearLayout layoutQueueUpMsg,
      @NonNull LinearLayout layoutServiceMsg, @NonNull LinearLayout layoutSystemMsg,
      @NonNull LinearLayout layoutWarningMsg, @NonNull RecyclerView listViewMsg,
      @NonNull BadgeView marketingMsgCount, @NonNull BadgeView queueUpMsgCount,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull BadgeView serviceMsgCount,
      @NonNull BadgeView systemMsgCount, @NonNull View topFlag, @NonNull TextView tvList,
      @NonNull BadgeView warningMsgCount) {
    this.rootView = rootView;
    this.layoutMarketingMsg = layoutMarketingMsg;
    this.layoutQueueUpMsg = layoutQueueUpMsg;
    this.layoutServiceMsg = layoutServiceMsg;
    this.layoutSystemMsg = layoutSystemMsg;
    this.layoutWarningMsg = layoutWarningMsg;
    this.listViewMsg = listViewMsg;
    this.marketingMsgCount = marketingMsgCount;
    this.queueUpMsgCount = queueUpMsgCount;
    this.refreshLayout = refreshLayout;
    this.serviceMsgCount = serviceMsgCount;
    this.systemMsgCount = systemMsgCount;
    this.topFlag = topFlag;
    this.tvList = tvList;
    this.warningMsgCount = warningMsgCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attachment, so the root comes back standalone for the caller to place.
   */
  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so the inflater returns the layout root itself
    // rather than the parent, and that root is what bind needs. The parent still supplies layout
    // params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_message_g3, parent, false);
    // A true attachToParent requires a non-null parent; with null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found is reported by its ID.
      int id;
      // The labeled block turns each missing view into a break that skips the return. Control
      // falls through to the throw below, with id still holding the ID that failed.
      missingId: {
        // id is reassigned before each lookup, and lookups run in field order. Example: if
        // layout_marketing_msg is found but layout_queue_up_msg is not, the break happens with id
        // set to R.id.layout_queue_up_msg, and none of the later views are looked up.
        id = R.id.layout_marketing_msg;
        LinearLayout layoutMarketingMsg = ViewBindings.findChildViewById(rootView, id);
        if (layoutMarketingMsg == null) {
          break missingId;
        }

        id = R.id.layout_queue_up_msg;
        LinearLayout layoutQueueUpMsg = ViewBindings.findChildViewById(rootView, id);
        if (layoutQueueUpMsg == null) {
          break missingId;
        }

        id = R.id.layout_service_msg;
        LinearLayout layoutServiceMsg = ViewBindings.findChildViewById(rootView, id);
        if (layoutServiceMsg == null) {
          break missingId;
        }

        id = R.id.layout_system_msg;
        LinearLayout layoutSystemMsg = ViewBindings.findChildViewById(rootView, id);
        if (layoutSystemMsg == null) {
          break missingId;
        }

        id = R.id.layout_warning_msg;
        LinearLayout layoutWarningMsg = ViewBindings.findChildViewById(rootView, id);
        if (layoutWarningMsg == null) {
          break missingId;
        }

        id = R.id.list_view_msg;
        RecyclerView listViewMsg = ViewBindings.findChildViewById(rootView, id);
        if (listViewMsg == null) {
          break missingId;
        }

        id = R.id.marketing_msg_count;
        BadgeView marketingMsgCount = ViewBindings.findChildViewById(rootView, id);
        if (marketingMsgCount == null) {
          break missingId;
        }

        id = R.id.queue_up_msg_count;
        BadgeView queueUpMsgCount = ViewBindings.findChildViewById(rootView, id);
        if (queueUpMsgCount == null) {
          break missingId;
        }

        id = R.id.refresh_layout;
        SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
        if (refreshLayout == null) {
          break missingId;
        }

        id = R.id.service_msg_count;
        BadgeView serviceMsgCount = ViewBindings.findChildViewById(rootView, id);
        if (serviceMsgCount == null) {
          break missingId;
        }

        id = R.id.system_msg_count;
        BadgeView systemMsgCount = ViewBindings.findChildViewById(rootView, id);
        if (systemMsgCount == null) {
          break missingId;
        }

        id = R.id.top_flag;
        View topFlag = ViewBindings.findChildViewById(rootView, id);
        if (topFlag == null) {
          break missingId;
        }

        id = R.id.tv_list;
        TextView tvList = ViewBindings.findChildViewById(rootView, id);
        if (tvList == null) {
          break missingId;
        }

        id = R.id.warning_msg_count;
        BadgeView warningMsgCount = ViewBindings.findChildViewById(rootView, id);
        if (warningMsgCount == null) {
          break missingId;
        }

        // Reached only when all fourteen lookups returned non-null.
        return new FragmentMessageBinding((ConstraintLayout) rootView, layoutMarketingMsg,
            layoutQueueUpMsg, layoutServiceMsg, layoutSystemMsg, layoutWarningMsg, listViewMsg,
            marketingMsgCount, queueUpMsgCount, refreshLayout, serviceMsgCount, systemMsgCount,
            topFlag, tvList, warningMsgCount);
      }
      // getResourceName turns the numeric ID into its full resource name, so the message names the
      // view rather than an integer. The exception means no instance is ever created with a null
      // field.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
