/*
 * Gives typed access to the views of the activity_remote_device_sos_setting layout. It holds a
 * LinearLayout root, one RoundedButton and three numbered sets of an ImageView, a LinearLayout and
 * a TextView. The inflate overloads create the layout and pass its root to bind. bind resolves the
 * ten required ids one at a time and throws a NullPointerException naming the first one absent;
 * otherwise it builds the binding through the constructor.
 */
package com.tordania.device.databinding;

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

import com.tordania.base.widget.RoundedButton;
import com.tordania.device.R;

public final class ActivityRemoteDeviceSosSettingBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundedButton btnSave;

  @NonNull
  public final ImageView ivDelete1;

  @NonNull
  public final ImageView ivDelete2;

  @NonNull
  public final ImageView ivDelete3;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  @NonNull
  public final LinearLayout layoutThird;

  @NonNull
  public final TextView tvMobile1;

  @NonNull
  public final TextView tvMobile2;

  @NonNull
  public final TextView tvMobile3;

  /**
   * Parameters repeat their types in threes (ImageView, LinearLayout, TextView), so swapping
   * ivDelete1 and ivDelete2, or tvMobile2 and tvMobile3, would still compile. Keep the order
   * matching bind.
   */
  public ActivityRemoteDeviceSosSettingBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedButton btnSave, @NonNull ImageView ivDelete1, @NonNull ImageView ivDelete2,
      @NonNull ImageView ivDelete3, @NonNull LinearLayout layoutFirst,
      @NonNull LinearLayout layoutSecond, @NonNull LinearLayout layoutThird,
      @NonNull TextView tvMobile1, @NonNull TextView tvMobile2, @NonNull TextView tvMobile3) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ivDelete1 = ivDelete1;
    this.ivDelete2 = ivDelete2;
    this.ivDelete3 = ivDelete3;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.tvMobile1 = tvMobile1;
    this.tvMobile2 = tvMobile2;
    this.tvMobile3 = tvMobile3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemoteDeviceSosSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteDeviceSosSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the new view rather than parent.
    // addView then attaches it, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_remote_device_sos_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteDeviceSosSettingBinding bind(@NonNull View rootView) {
    // Stops at the first view that is not found; id then holds its resource id.
    int id;
    // Ids are checked as btn_save, iv_delete_1 to iv_delete_3, layout_first to layout_third, then
    // tv_mobile_1 to tv_mobile_3. A layout missing tv_mobile_2 and tv_mobile_3 passes eight
    // lookups and reports tv_mobile_2.
    missingId: {
      id = R.id.btn_save;
      RoundedButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // The typed assignment throws ClassCastException if a view with this id is not an ImageView,
      // instead of breaking out.
      id = R.id.iv_delete_1;
      ImageView ivDelete1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete1 == null) {
        break missingId;
      }

      id = R.id.iv_delete_2;
      ImageView ivDelete2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete2 == null) {
        break missingId;
      }

      id = R.id.iv_delete_3;
      ImageView ivDelete3 = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete3 == null) {
        break missingId;
      }

      id = R.id.layout_first;
      LinearLayout layoutFirst = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirst == null) {
        break missingId;
      }

      id = R.id.layout_second;
      LinearLayout layoutSecond = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecond == null) {
        break missingId;
      }

      id = R.id.layout_third;
      LinearLayout layoutThird = ViewBindings.findChildViewById(rootView, id);
      if (layoutThird == null) {
        break missingId;
      }

      id = R.id.tv_mobile_1;
      TextView tvMobile1 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile1 == null) {
        break missingId;
      }

      id = R.id.tv_mobile_2;
      TextView tvMobile2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile2 == null) {
        break missingId;
      }

      id = R.id.tv_mobile_3;
      TextView tvMobile3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile3 == null) {
        break missingId;
      }

      // Only reached after all ten lookups succeed; the root cast can still throw
      // ClassCastException.
      return new ActivityRemoteDeviceSosSettingBinding((LinearLayout) rootView, btnSave, ivDelete1,
          ivDelete2, ivDelete3, layoutFirst, layoutSecond, layoutThird, tvMobile1, tvMobile2,
          tvMobile3);
    }
    // getResourceName expands the id left by the break into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
