/*
 * Connects each of WeightDetailActivity's eight annotated view fields to the view with the
 * matching id in its layout. unbind sets all of them back to null and can run only once.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.Actionbar;
import com.tordania.widget.CustomGridView;
import com.tordania.widget.TagCloudView;

public class WeightDetailActivity_ViewBinding implements Unbinder {
  private WeightDetailActivity target;

  public WeightDetailActivity_ViewBinding(WeightDetailActivity target) {
    // With no root given, the activity window's decor view is used for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public WeightDetailActivity_ViewBinding(WeightDetailActivity target, View source) {
    this.target = target;

    // Each lookup is required; a missing or wrongly typed view raises an error that names the
    // field from the description string.
    target.mActionbar = Utils.findRequiredViewAsType(source, R.id.actionbar, "field 'mActionbar'", Actionbar.class);
    target.mWeightTv = Utils.findRequiredViewAsType(source, R.id.weight_tv, "field 'mWeightTv'", TextView.class);
    target.mDateTv = Utils.findRequiredViewAsType(source, R.id.date_tv, "field 'mDateTv'", TextView.class);
    target.mTagView = Utils.findRequiredViewAsType(source, R.id.tag_view, "field 'mTagView'", TagCloudView.class);
    target.mTypeImage = Utils.findRequiredViewAsType(source, R.id.type_image, "field 'mTypeImage'", ImageView.class);
    target.mTypeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'mTypeTv'", TextView.class);
    target.mTypeInfoTv = Utils.findRequiredViewAsType(source, R.id.type_info_tv, "field 'mTypeInfoTv'", TextView.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'mGv'", CustomGridView.class);
  }

  @Override
  public void unbind() {
    WeightDetailActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the view references held by the activity.
    target.mActionbar = null;
    target.mWeightTv = null;
    target.mDateTv = null;
    target.mTagView = null;
    target.mTypeImage = null;
    target.mTypeTv = null;
    target.mTypeInfoTv = null;
    target.mGv = null;
  }
}
