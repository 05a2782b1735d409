/*
 * Looks up the weight EditText in the layout, stores it on WeightBasicData2Fragment and nulls it
 * again in unbind, which throws if called a second time.
 */
package com.tordania.ui.health.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class WeightBasicData2Fragment_ViewBinding implements Unbinder {
  private WeightBasicData2Fragment target;

  public WeightBasicData2Fragment_ViewBinding(WeightBasicData2Fragment target, View source) {
    this.target = target;

    // Throws at bind time if weight_current_et is missing or is not an EditText.
    target.mWeightEt = Utils.findRequiredViewAsType(source, R.id.weight_current_et, "field 'mWeightEt'", EditText.class);
  }

  @Override
  public void unbind() {
    WeightBasicData2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeightEt = null;
  }
}
