/*
 * Binds the views of R.layout.activity_user_sign_detail: sixteen TextViews and one ImageView under
 * a LinearLayout root. inflate creates the tree and passes it to bind. bind resolves every id,
 * throws on the first one it cannot find, and hands the found views to the private constructor in
 * field order. No text is set here; the binding only holds references for its caller.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordania.main.R;

public final class ActivityUserSignDetailBinding implements ViewBinding {
  /**
   * Private, unlike the view fields, so the root is reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvOperationName;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSerialNum;

  @NonNull
  public final TextView tvOrganization;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvPackage;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvRemark;

  /**
   * The only child that is not a TextView. bind casts the view found at iv_edit_remark to
   * ImageView, so a view of any other type at that id throws ClassCastException.
   */
  @NonNull
  public final ImageView ivEditRemark;

  /**
   * Parameters follow field order, not the lookup order used in bind. A new view must therefore be
   * placed consistently in this list, in the assignments and in the return call.
   */
  private ActivityUserSignDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvSex, @NonNull TextView tvAge, @NonNull TextView tvMobile, @NonNull TextView tvOperationName, @NonNull TextView tvAddress, @NonNull TextView tvSerialNum, @NonNull TextView tvOrganization, @NonNull TextView tvType, @NonNull TextView tvPackage, @NonNull TextView tvServiceTime, @NonNull TextView tvOrderId, @NonNull TextView tvPrice, @NonNull TextView tvCreateTime, @NonNull TextView tvPayType, @NonNull TextView tvRemark, @NonNull ImageView ivEditRemark) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvSex = tvSex;
    this.tvAge = tvAge;
    this.tvMobile = tvMobile;
    this.tvOperationName = tvOperationName;
    this.tvAddress = tvAddress;
    this.tvSerialNum = tvSerialNum;
    this.tvOrganization = tvOrganization;
    this.tvType = tvType;
    this.tvPackage = tvPackage;
    this.tvServiceTime = tvServiceTime;
    this.tvOrderId = tvOrderId;
    this.tvPrice = tvPrice;
    this.tvCreateTime = tvCreateTime;
    this.tvPayType = tvPayType;
    this.tvRemark = tvRemark;
    this.ivEditRemark = ivEditRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserSignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserSignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params, and attaching is done by hand. A true
    // attachToParent with a null parent therefore throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_user_sign_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserSignDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run alphabetically by id, starting with iv_edit_remark, which differs from field
    // order. If both tv_name and tv_address are absent, tv_address is checked first, so the
    // exception names tv_address and the tv_name lookup is never reached.
    missingId: {
      id = R.id.iv_edit_remark;
      // findChildViewById searches the root's descendants. A view with this id outside the tree,
      // or a root that is not a ViewGroup, yields null and ends the block.
      ImageView ivEditRemark = ViewBindings.findChildViewById(rootView, id);
      if (ivEditRemark == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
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

      id = R.id.tv_operation_name;
      TextView tvOperationName = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationName == null) {
        break missingId;
      }

      id = R.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tv_organization;
      TextView tvOrganization = ViewBindings.findChildViewById(rootView, id);
      if (tvOrganization == null) {
        break missingId;
      }

      id = R.id.tv_package;
      TextView tvPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPackage == null) {
        break missingId;
      }

      id = R.id.tv_pay_type;
      TextView tvPayType = ViewBindings.findChildViewById(rootView, id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // Declared as TextView, so any TextView subclass at tv_price also passes the cast.
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_serial_num;
      TextView tvSerialNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialNum == null) {
        break missingId;
      }

      id = R.id.tv_service_time;
      TextView tvServiceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new ActivityUserSignDetailBinding((LinearLayout) rootView, tvName, tvSex, tvAge, tvMobile, tvOperationName, tvAddress, tvSerialNum, tvOrganization, tvType, tvPackage, tvServiceTime, tvOrderId, tvPrice, tvCreateTime, tvPayType, tvRemark, ivEditRemark);
    }
    // id still holds the id tried last, which is the one not found. getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
