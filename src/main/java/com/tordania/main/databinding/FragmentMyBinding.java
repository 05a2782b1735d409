/*
 * Wraps the view tree of one screen layout in an immutable object whose final fields point at the
 * layout's id'd descendants, each with its concrete widget type. Both inflate overloads inflate
 * the layout, attach it to a parent only if asked, and then pass the root to bind. bind looks up
 * every id in a fixed order and stops at the first one that is missing. It then throws an
 * exception naming that resource; only when all lookups succeed does it call the constructor. No
 * state is shared between instances, and getRoot hands back the NestedScrollView that callers
 * place on screen.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.BadgeView;
import com.tordania.base.widget.RoundedTextView;
import com.tordania.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for R.layout.fragment_my_g3 holding a direct, typed reference to each view that has an id,
 * so callers avoid repeated findViewById calls. When built through bind, every field is non-null.
 */
public final class FragmentMyBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts whatever view it is given to this
   * type, so the layout root must be a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * A BadgeView found under already_appt_count; the binding only stores the reference and never
   * sets a count or visibility on it, leaving that to the code that owns the screen.
   */
  @NonNull
  public final BadgeView alreadyApptCount;

  @NonNull
  public final RoundedTextView btnMemberQrCode;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout layoutCustomerService;

  @NonNull
  public final LinearLayout layoutDevice;

  @NonNull
  public final LinearLayout layoutEnterprisePoints;

  @NonNull
  public final LinearLayout layoutHealthCard;

  @NonNull
  public final LinearLayout layoutHealthIntervene;

  @NonNull
  public final LinearLayout layoutHealthService;

  @NonNull
  public final FrameLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutKithAndKin;

  @NonNull
  public final LinearLayout layoutMyAppointment;

  @NonNull
  public final ConstraintLayout layoutOrder;

  @NonNull
  public final LinearLayout layoutOrderAlreadyAppt;

  @NonNull
  public final LinearLayout layoutOrderPay;

  @NonNull
  public final LinearLayout layoutOrderPendingAppt;

  @NonNull
  public final LinearLayout layoutOrderRefund;

  @NonNull
  public final LinearLayout layoutPayPassword;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutSwitchInst;

  @NonNull
  public final LinearLayout llAccumulatePoints;

  @NonNull
  public final LinearLayout llCashBalance;

  @NonNull
  public final LinearLayout llHealthCard;

  @NonNull
  public final LinearLayout llWelfareBalance;

  @NonNull
  public final BadgeView payCount;

  @NonNull
  public final BadgeView pendingApptCount;

  @NonNull
  public final BadgeView refundCount;

  /**
   * Only the reference is stored; no adapter or layout manager is attached here, so the list stays
   * empty until the caller configures it.
   */
  @NonNull
  public final RecyclerView rvPayOrder;

  /**
   * Typed as plain View, so any widget class carrying the top_flag id satisfies the lookup in
   * bind, and callers get only the base View API.
   */
  @NonNull
  public final View topFlag;

  @NonNull
  public final TextView tvAccumulatePoints;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvCashBalance;

  @NonNull
  public final TextView tvCustomerService;

  @NonNull
  public final TextView tvHealthCard;

  @NonNull
  public final TextView tvInstitution;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvPeOrder;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWelfareBalance;

  /**
   * Stores the given views without lookups or null checks; the NonNull annotations guide tools
   * only, so a caller that uses this constructor directly rather than bind must supply non-null
   * views itself.
   */
  public FragmentMyBinding(@NonNull NestedScrollView rootView,
      @NonNull BadgeView alreadyApptCount, @NonNull RoundedTextView btnMemberQrCode,
      @NonNull CircleImageView ivAvatar, @NonNull LinearLayout layoutCustomerService,
      @NonNull LinearLayout layoutDevice, @NonNull LinearLayout layoutEnterprisePoints,
      @NonNull LinearLayout layoutHealthCard, @NonNull LinearLayout layoutHealthIntervene,
      @NonNull LinearLayout layoutHealthService, @NonNull FrameLayout layoutInfo,
      @NonNull LinearLayout layoutKithAndKin, @NonNull LinearLayout layoutMyAppointment,
      @NonNull ConstraintLayout layoutOrder, @NonNull LinearLayout layoutOrderAlreadyAppt,
      @NonNull LinearLayout layoutOrderPay, @NonNull LinearLayout layoutOrderPendingAppt,
      @NonNull LinearLayout layoutOrderRefund, @NonNull LinearLayout layoutPayPassword,
      @NonNull LinearLayout layoutSettings, @NonNull LinearLayout layoutSwitchInst,
      @NonNull LinearLayout llAccumulatePoints, @NonNull LinearLayout llCashBalance,
      @NonNull LinearLayout llHealthCard, @NonNull LinearLayout llWelfareBalance,
      @NonNull BadgeView payCount, @NonNull BadgeView pendingApptCount,
      @NonNull BadgeView refundCount, @NonNull RecyclerView rvPayOrder, @NonNull View topFlag,
      @NonNull TextView tvAccumulatePoints, @NonNull TextView tvAllOrder,
      @NonNull TextView tvCashBalance, @NonNull TextView tvCustomerService,
      @NonNull TextView tvHealthCard, @NonNull TextView tvInstitution, @NonNull TextView tvMobile,
      @NonNull TextView tvPeOrder, @NonNull TextView tvUserName, @NonNull TextView tvWelfareBalance) {
    // Many parameters share the types LinearLayout or TextView, so two swapped names here or in
    // the call from bind would still compile but point a field at the wrong widget; assignments,
    // parameters and bind's argument list must stay in the same order.
    this.rootView = rootView;
    this.alreadyApptCount = alreadyApptCount;
    this.btnMemberQrCode = btnMemberQrCode;
    this.ivAvatar = ivAvatar;
    this.layoutCustomerService = layoutCustomerService;
    this.layoutDevice = layoutDevice;
    this.layoutEnterprisePoints = layoutEnterprisePoints;
    this.layoutHealthCard = layoutHealthCard;
    this.layoutHealthIntervene = layoutHealthIntervene;
    this.layoutHealthService = layoutHealthService;
    this.layoutInfo = layoutInfo;
    this.layoutKithAndKin = layoutKithAndKin;
    this.layoutMyAppointment = layoutMyAppointment;
    this.layoutOrder = layoutOrder;
    this.layoutOrderAlreadyAppt = layoutOrderAlreadyAppt;
    this.layoutOrderPay = layoutOrderPay;
    this.layoutOrderPendingAppt = layoutOrderPendingAppt;
    this.layoutOrderRefund = layoutOrderRefund;
    this.layoutPayPassword = layoutPayPassword;
    this.layoutSettings = layoutSettings;
    this.layoutSwitchInst = layoutSwitchInst;
    this.llAccumulatePoints = llAccumulatePoints;
    this.llCashBalance = llCashBalance;
    this.llHealthCard = llHealthCard;
    this.llWelfareBalance = llWelfareBalance;
    this.payCount = payCount;
    this.pendingApptCount = pendingApptCount;
    this.refundCount = refundCount;
    this.rvPayOrder = rvPayOrder;
    this.topFlag = topFlag;
    this.tvAccumulatePoints = tvAccumulatePoints;
    this.tvAllOrder = tvAllOrder;
    this.tvCashBalance = tvCashBalance;
    this.tvCustomerService = tvCustomerService;
    this.tvHealthCard = tvHealthCard;
    this.tvInstitution = tvInstitution;
    this.tvMobile = tvMobile;
    this.tvPeOrder = tvPeOrder;
    this.tvUserName = tvUserName;
    this.tvWelfareBalance = tvWelfareBalance;
  }

  /**
   * ViewBinding declares getRoot as returning View; narrowing the return to NestedScrollView lets
   * callers use scrolling methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root's layout_ attributes are not resolved
   * against any container; the caller must add the returned root to a view hierarchy itself.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it directly;
   * with false, parent may be null and only serves the inflater for layout parameters.
   */
  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here because inflating with attach set returns the parent
    // rather than the layout root, and bind needs the layout's own root view.
    View root = inflater.inflate(R.layout.fragment_my_g3, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the NestedScrollView, so the same
      // object is both added to parent and bound below.
      parent.addView(root);
    }
    // Binding does not depend on attachment; the lookups search only the subtree under root,
    // whether or not it has a parent.
    return bind(root);
  }

  /**
   * Takes a root view that was already inflated from this layout, for example one a fragment
   * received, and resolves every required id beneath it; the result or the exception is fully
   * determined before the constructor runs.
   */
  @NonNull
  public static FragmentMyBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // The block only ends by return or by break; each break skips the return and lands at the
    // throw below, so reaching the code after the block always means one lookup returned null.
    missingId: {
      // Lookups run in alphabetical order of id name, and the block stops at the first failure, so
      // when several views are missing only the alphabetically first one is reported.
      id = R.id.already_appt_count;
      // The return type is inferred from the variable, so a view with this id but an unrelated
      // class fails with a ClassCastException here rather than with the missing-view message
      // below.
      BadgeView alreadyApptCount = ViewBindings.findChildViewById(rootView, id);
      if (alreadyApptCount == null) {
        break missingId;
      }

      id = R.id.btn_member_qr_code;
      RoundedTextView btnMemberQrCode = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberQrCode == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layout_customer_service;
      LinearLayout layoutCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomerService == null) {
        break missingId;
      }

      // Example: if the layout had no layout_device, the four lookups above would succeed, this
      // one would return null, the break would leave id equal to R.id.layout_device, and the
      // exception would name that resource.
      id = R.id.layout_device;
      LinearLayout layoutDevice = ViewBindings.findChildViewById(rootView, id);
      if (layoutDevice == null) {
        break missingId;
      }

      id = R.id.layout_enterprise_points;
      LinearLayout layoutEnterprisePoints = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnterprisePoints == null) {
        break missingId;
      }

      id = R.id.layout_health_card;
      LinearLayout layoutHealthCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthCard == null) {
        break missingId;
      }

      id = R.id.layout_health_intervene;
      LinearLayout layoutHealthIntervene = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthIntervene == null) {
        break missingId;
      }

      id = R.id.layout_health_service;
      LinearLayout layoutHealthService = ViewBindings.findChildViewById(rootView, id);
      if (layoutHealthService == null) {
        break missingId;
      }

      id = R.id.layout_info;
      FrameLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_kith_and_kin;
      LinearLayout layoutKithAndKin = ViewBindings.findChildViewById(rootView, id);
      if (layoutKithAndKin == null) {
        break missingId;
      }

      id = R.id.layout_my_appointment;
      LinearLayout layoutMyAppointment = ViewBindings.findChildViewById(rootView, id);
      if (layoutMyAppointment == null) {
        break missingId;
      }

      id = R.id.layout_order;
      ConstraintLayout layoutOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrder == null) {
        break missingId;
      }

      id = R.id.layout_order_already_appt;
      LinearLayout layoutOrderAlreadyAppt = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderAlreadyAppt == null) {
        break missingId;
      }

      id = R.id.layout_order_pay;
      LinearLayout layoutOrderPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderPay == null) {
        break missingId;
      }

      id = R.id.layout_order_pending_appt;
      LinearLayout layoutOrderPendingAppt = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderPendingAppt == null) {
        break missingId;
      }

      id = R.id.layout_order_refund;
      LinearLayout layoutOrderRefund = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderRefund == null) {
        break missingId;
      }

      id = R.id.layout_pay_password;
      LinearLayout layoutPayPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayPassword == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layout_switch_inst;
      LinearLayout layoutSwitchInst = ViewBindings.findChildViewById(rootView, id);
      if (layoutSwitchInst == null) {
        break missingId;
      }

      id = R.id.ll_accumulate_points;
      LinearLayout llAccumulatePoints = ViewBindings.findChildViewById(rootView, id);
      if (llAccumulatePoints == null) {
        break missingId;
      }

      id = R.id.ll_cash_balance;
      LinearLayout llCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (llCashBalance == null) {
        break missingId;
      }

      id = R.id.ll_health_card;
      LinearLayout llHealthCard = ViewBindings.findChildViewById(rootView, id);
      if (llHealthCard == null) {
        break missingId;
      }

      id = R.id.ll_welfare_balance;
      LinearLayout llWelfareBalance = ViewBindings.findChildViewById(rootView, id);
      if (llWelfareBalance == null) {
        break missingId;
      }

      id = R.id.pay_count;
      BadgeView payCount = ViewBindings.findChildViewById(rootView, id);
      if (payCount == null) {
        break missingId;
      }

      id = R.id.pending_appt_count;
      BadgeView pendingApptCount = ViewBindings.findChildViewById(rootView, id);
      if (pendingApptCount == null) {
        break missingId;
      }

      id = R.id.refund_count;
      BadgeView refundCount = ViewBindings.findChildViewById(rootView, id);
      if (refundCount == null) {
        break missingId;
      }

      // Found like any other id; nothing in this class configures the RecyclerView.
      id = R.id.rv_pay_order;
      RecyclerView rvPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (rvPayOrder == null) {
        break missingId;
      }

      id = R.id.top_flag;
      View topFlag = ViewBindings.findChildViewById(rootView, id);
      if (topFlag == null) {
        break missingId;
      }

      id = R.id.tv_accumulate_points;
      TextView tvAccumulatePoints = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulatePoints == null) {
        break missingId;
      }

      id = R.id.tv_all_order;
      TextView tvAllOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAllOrder == null) {
        break missingId;
      }

      id = R.id.tv_cash_balance;
      TextView tvCashBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvCashBalance == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView tvCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_health_card;
      TextView tvHealthCard = ViewBindings.findChildViewById(rootView, id);
      if (tvHealthCard == null) {
        break missingId;
      }

      id = R.id.tv_institution;
      TextView tvInstitution = ViewBindings.findChildViewById(rootView, id);
      if (tvInstitution == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_pe_order;
      TextView tvPeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvPeOrder == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every local is non-null and the constructor call below can
      // run.
      id = R.id.tv_welfare_balance;
      TextView tvWelfareBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareBalance == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of another class raises
      // ClassCastException, never the missing-view error; arguments must follow the constructor's
      // parameter order exactly.
      return new FragmentMyBinding((NestedScrollView) rootView, alreadyApptCount, btnMemberQrCode,
          ivAvatar, layoutCustomerService, layoutDevice, layoutEnterprisePoints, layoutHealthCard,
          layoutHealthIntervene, layoutHealthService, layoutInfo, layoutKithAndKin,
          layoutMyAppointment, layoutOrder, layoutOrderAlreadyAppt, layoutOrderPay,
          layoutOrderPendingAppt, layoutOrderRefund, layoutPayPassword, layoutSettings,
          layoutSwitchInst, llAccumulatePoints, llCashBalance, llHealthCard, llWelfareBalance,
          payCount, pendingApptCount, refundCount, rvPayOrder, topFlag, tvAccumulatePoints,
          tvAllOrder, tvCashBalance, tvCustomerService, tvHealthCard, tvInstitution, tvMobile,
          tvPeOrder, tvUserName, tvWelfareBalance);
    }
    // id still holds the value assigned just before the failing lookup; getResourceName turns it
    // into the full package:type/entry form, so the message shows a readable name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so a layout that lost or
    // renamed a required view fails at bind time instead of later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
