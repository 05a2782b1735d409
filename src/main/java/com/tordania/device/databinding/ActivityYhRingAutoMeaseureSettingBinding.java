/*
 * Gives typed access to the views of the activity_yh_ring_auto_measeure_setting layout: a
 * LinearLayout root, five LinearLayout rows named layoutBo, layoutBp, layoutHeartRate, layoutHrv
 * and layoutTemp, and five matching interval TextViews. Both inflate overloads end in bind, and
 * bind can also wrap a view tree inflated elsewhere. bind resolves all ten child ids in a fixed
 * order and builds the object only when every one is found, so no field of a returned instance is
 * null. The first missing id aborts with a NullPointerException that names it.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class ActivityYhRingAutoMeaseureSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutBo;

  @NonNull
  public final LinearLayout layoutBp;

  @NonNull
  public final LinearLayout layoutHeartRate;

  @NonNull
  public final LinearLayout layoutHrv;

  @NonNull
  public final LinearLayout layoutTemp;

  @NonNull
  public final TextView tvBoInterval;

  @NonNull
  public final TextView tvBpInterval;

  @NonNull
  public final TextView tvHeartRateInterval;

  @NonNull
  public final TextView tvHrvInterval;

  @NonNull
  public final TextView tvTempInterval;

  public ActivityYhRingAutoMeaseureSettingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutBo, @NonNull LinearLayout layoutBp,
      @NonNull LinearLayout layoutHeartRate, @NonNull LinearLayout layoutHrv,
      @NonNull LinearLayout layoutTemp, @NonNull TextView tvBoInterval,
      @NonNull TextView tvBpInterval, @NonNull TextView tvHeartRateInterval,
      @NonNull TextView tvHrvInterval, @NonNull TextView tvTempInterval) {
    this.rootView = rootView;
    this.layoutBo = layoutBo;
    this.layoutBp = layoutBp;
    this.layoutHeartRate = layoutHeartRate;
    this.layoutHrv = layoutHrv;
    this.layoutTemp = layoutTemp;
    this.tvBoInterval = tvBoInterval;
    this.tvBpInterval = tvBpInterval;
    this.tvHeartRateInterval = tvHeartRateInterval;
    this.tvHrvInterval = tvHrvInterval;
    this.tvTempInterval = tvTempInterval;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYhRingAutoMeaseureSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYhRingAutoMeaseureSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so the root's layout attributes get matching
    // LayoutParams. attachToRoot stays false because with true the inflater returns the parent,
    // and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.activity_yh_ring_auto_measeure_setting, parent, false);
    if (attachToParent) {
      // Precondition: parent is non-null whenever attachToParent is true, otherwise this call
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYhRingAutoMeaseureSettingBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the return and lands on the exception below, with id
    // still holding the lookup that failed.
    missingId: {
      // The lookup order decides which id is reported when several are absent: if layout_bo is
      // found but layout_bp and tv_temp_interval are both missing, the break happens at layout_bp
      // and the message names it.
      id = R.id.layout_bo;
      LinearLayout layoutBo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBo == null) {
        break missingId;
      }

      id = R.id.layout_bp;
      LinearLayout layoutBp = ViewBindings.findChildViewById(rootView, id);
      if (layoutBp == null) {
        break missingId;
      }

      id = R.id.layout_heart_rate;
      LinearLayout layoutHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeartRate == null) {
        break missingId;
      }

      id = R.id.layout_hrv;
      LinearLayout layoutHrv = ViewBindings.findChildViewById(rootView, id);
      if (layoutHrv == null) {
        break missingId;
      }

      id = R.id.layout_temp;
      LinearLayout layoutTemp = ViewBindings.findChildViewById(rootView, id);
      if (layoutTemp == null) {
        break missingId;
      }

      id = R.id.tv_bo_interval;
      TextView tvBoInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvBoInterval == null) {
        break missingId;
      }

      id = R.id.tv_bp_interval;
      TextView tvBpInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvBpInterval == null) {
        break missingId;
      }

      id = R.id.tv_heart_rate_interval;
      TextView tvHeartRateInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateInterval == null) {
        break missingId;
      }

      id = R.id.tv_hrv_interval;
      TextView tvHrvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvHrvInterval == null) {
        break missingId;
      }

      id = R.id.tv_temp_interval;
      TextView tvTempInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvTempInterval == null) {
        break missingId;
      }

      // Casts the supplied root, so bind on a tree whose root is not a LinearLayout throws
      // ClassCastException even when all children exist.
      return new ActivityYhRingAutoMeaseureSettingBinding((LinearLayout) rootView, layoutBo,
          layoutBp, layoutHeartRate, layoutHrv, layoutTemp, tvBoInterval, tvBpInterval,
          tvHeartRateInterval, tvHrvInterval, tvTempInterval);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
