/*
 * Binds the views of one HealthCardAdapter.ViewHolder from an inflated item view, and clears them
 * again on unbind. The constructor assigns every annotated field by its id, and unbind nulls the
 * same fields. After that the holder no longer refers to those views. A binder serves a single
 * target: after unbind, this.target is null, and a second unbind throws.
 */
package com.tordania.ui.main.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class HealthCardAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HealthCardAdapter.ViewHolder target;

  public HealthCardAdapter$ViewHolder_ViewBinding(HealthCardAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Required lookups: if source has no view with this id, ButterKnife fails with an exception
    // whose message uses the given field description. These six views must therefore exist in
    // every layout passed in.
    target.mHealthCardNameTv = Utils.findRequiredViewAsType(source, R.id.health_card_name_tv, "field 'mHealthCardNameTv'", TextView.class);
    target.mHealthCardTimeTv = Utils.findRequiredViewAsType(source, R.id.health_card_time_tv, "field 'mHealthCardTimeTv'", TextView.class);
    target.mHealthCardSourceTv = Utils.findRequiredViewAsType(source, R.id.health_card_source_tv, "field 'mHealthCardSourceTv'", TextView.class);
    target.mHealthCardTimeLayout = Utils.findRequiredViewAsType(source, R.id.health_card_time_layout, "field 'mHealthCardTimeLayout'", LinearLayout.class);
    target.mHealthCardHintTv = Utils.findRequiredViewAsType(source, R.id.health_card_hint_tv, "field 'mHealthCardHintTv'", TextView.class);
    target.mHealthCardLayoutItem = Utils.findRequiredViewAsType(source, R.id.health_card_layout_item, "field 'mHealthCardLayoutItem'", LinearLayout.class);
    // From here on the lookups are optional: a missing id leaves the field null instead of
    // failing. HealthCardAdapter.createView uses mCardImage, mHealthCardValueTv and
    // mHealthCardUnitTv without a null check, so the layout it inflates must contain those three.
    target.mHealthCardWaterValueTv = Utils.findOptionalViewAsType(source, R.id.health_card_water_value_tv, "field 'mHealthCardWaterValueTv'", TextView.class);
    target.mHealthCardWaterUnitTv = Utils.findOptionalViewAsType(source, R.id.health_card_water_unit_tv, "field 'mHealthCardWaterUnitTv'", TextView.class);
    target.mHealthCardWaterLayout = Utils.findOptionalViewAsType(source, R.id.health_card_water_layout, "field 'mHealthCardWaterLayout'", LinearLayout.class);
    target.mHealthCardSmokeValueTv = Utils.findOptionalViewAsType(source, R.id.health_card_smoke_value_tv, "field 'mHealthCardSmokeValueTv'", TextView.class);
    target.mHealthCardSmokeUnitTv = Utils.findOptionalViewAsType(source, R.id.health_card_smoke_unit_tv, "field 'mHealthCardSmokeUnitTv'", TextView.class);
    target.mHealthCardSmokeLayout = Utils.findOptionalViewAsType(source, R.id.health_card_smoke_layout, "field 'mHealthCardSmokeLayout'", LinearLayout.class);
    target.mHealthCardDrinkValueTv = Utils.findOptionalViewAsType(source, R.id.health_card_drink_value_tv, "field 'mHealthCardDrinkValueTv'", TextView.class);
    target.mHealthCardDrinkUnitTv = Utils.findOptionalViewAsType(source, R.id.health_card_drink_unit_tv, "field 'mHealthCardDrinkUnitTv'", TextView.class);
    target.mHealthCardDrinkLayout = Utils.findOptionalViewAsType(source, R.id.health_card_drink_layout, "field 'mHealthCardDrinkLayout'", LinearLayout.class);
    target.mHealthCardValueTv = Utils.findOptionalViewAsType(source, R.id.health_card_value_tv, "field 'mHealthCardValueTv'", TextView.class);
    target.mHealthCardUnitTv = Utils.findOptionalViewAsType(source, R.id.health_card_unit_tv, "field 'mHealthCardUnitTv'", TextView.class);
    target.mHealthCardValueLayout = Utils.findOptionalViewAsType(source, R.id.health_card_value_layout, "field 'mHealthCardValueLayout'", LinearLayout.class);
    // The id name does not follow the health_card_*_tv / _layout pattern of the other fields. A
    // renamed layout id must be updated here and in the @BindView annotation together.
    target.mCardImage = Utils.findOptionalViewAsType(source, R.id.health_card_image_item, "field 'mCardImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    HealthCardAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice. The target reference is dropped before the fields are
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field assigned in the constructor. A field added above must also be nulled
    // here, or the holder keeps a view reference after unbind.
    target.mHealthCardNameTv = null;
    target.mHealthCardTimeTv = null;
    target.mHealthCardSourceTv = null;
    target.mHealthCardTimeLayout = null;
    target.mHealthCardHintTv = null;
    target.mHealthCardLayoutItem = null;
    target.mHealthCardWaterValueTv = null;
    target.mHealthCardWaterUnitTv = null;
    target.mHealthCardWaterLayout = null;
    target.mHealthCardSmokeValueTv = null;
    target.mHealthCardSmokeUnitTv = null;
    target.mHealthCardSmokeLayout = null;
    target.mHealthCardDrinkValueTv = null;
    target.mHealthCardDrinkUnitTv = null;
    target.mHealthCardDrinkLayout = null;
    target.mHealthCardValueTv = null;
    target.mHealthCardUnitTv = null;
    target.mHealthCardValueLayout = null;
    target.mCardImage = null;
  }
}
