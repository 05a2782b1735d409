/*
 * Wraps the order-payment layout with typed references to its eight required child views and its
 * root ConstraintLayout. inflate builds the tree from R.layout.activity_order_payment, bind looks
 * up each id in a fixed order, and the constructor stores the results. A missing view ends binding
 * with a NullPointerException naming the first absent id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityOrderPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundedButton btnPay;

  @NonNull
  public final ImageView ivAlipaySelector;

  @NonNull
  public final ImageView ivWechatSelector;

  @NonNull
  public final LinearLayoutCompat layoutPayWay;

  @NonNull
  public final LinearLayout llAlipay;

  @NonNull
  public final LinearLayout llWechat;

  @NonNull
  public final TextView tvAmountOfMoney;

  @NonNull
  public final TextView tvRemainingTime;

  /**
   * Does no checks. The eight views are positional, and swapping either of the two ImageView, two
   * LinearLayout or two TextView arguments would still compile. Keep the order in step with bind's
   * final call.
   */
  public ActivityOrderPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedButton btnPay, @NonNull ImageView ivAlipaySelector,
      @NonNull ImageView ivWechatSelector, @NonNull LinearLayoutCompat layoutPayWay,
      @NonNull LinearLayout llAlipay, @NonNull LinearLayout llWechat,
      @NonNull TextView tvAmountOfMoney, @NonNull TextView tvRemainingTime) {
    this.root = rootView;
    this.btnPay = btnPay;
    this.ivAlipaySelector = ivAlipaySelector;
    this.ivWechatSelector = ivWechatSelector;
    this.layoutPayWay = layoutPayWay;
    this.llAlipay = llAlipay;
    this.llWechat = llWechat;
    this.tvAmountOfMoney = tvAmountOfMoney;
    this.tvRemainingTime = tvRemainingTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_order_payment, parent, false);
    // parent must be non-null when attachToParent is true. Inflating with attachToRoot false and
    // adding afterwards keeps the return value the inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderPaymentBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each id is set before its lookup, so a break leaves id naming the missing view. If both
    // iv_alipay_selector and ll_wechat are absent, only iv_alipay_selector is reported because it
    // is checked first.
    missingId: {
      id = R.id.btn_pay;
      RoundedButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.iv_alipay_selector;
      ImageView ivAlipaySelector = ViewBindings.findChildViewById(rootView, id);
      if (ivAlipaySelector == null) {
        break missingId;
      }

      id = R.id.iv_wechat_selector;
      ImageView ivWechatSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatSelector == null) {
        break missingId;
      }

      id = R.id.layout_pay_way;
      LinearLayoutCompat layoutPayWay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPayWay == null) {
        break missingId;
      }

      id = R.id.ll_alipay;
      LinearLayout llAlipay = ViewBindings.findChildViewById(rootView, id);
      if (llAlipay == null) {
        break missingId;
      }

      id = R.id.ll_wechat;
      LinearLayout llWechat = ViewBindings.findChildViewById(rootView, id);
      if (llWechat == null) {
        break missingId;
      }

      id = R.id.tv_amount_of_money;
      TextView tvAmountOfMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountOfMoney == null) {
        break missingId;
      }

      id = R.id.tv_remaining_time;
      TextView tvRemainingTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainingTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ActivityOrderPaymentBinding((ConstraintLayout) rootView, btnPay, ivAlipaySelector,
          ivWechatSelector, layoutPayWay, llAlipay, llWechat, tvAmountOfMoney, tvRemainingTime);
    }
    // getResourceName yields the package:type/entry form, so an absent pay button gives a name
    // ending in :id/btn_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
