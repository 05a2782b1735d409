/*
 * Fills the three TextViews of the sport list header's holder from the inflated header view, and
 * nulls them again on unbind, which throws if called a second time. Only the two-argument
 * constructor exists, so the caller always supplies the root view.
 */
package com.tordania.ui.health.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class SportActivity$ViewHolder_ViewBinding implements Unbinder {
  private SportActivity.ViewHolder target;

  public SportActivity$ViewHolder_ViewBinding(SportActivity.ViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the header layout lacks this id or the view is not a
    // TextView.
    target.mSportWalkTv = Utils.findRequiredViewAsType(source, R.id.sport_walk_tv, "field 'mSportWalkTv'", TextView.class);
    target.mSportRunningTv = Utils.findRequiredViewAsType(source, R.id.sport_running_tv, "field 'mSportRunningTv'", TextView.class);
    target.mSportRidingTv = Utils.findRequiredViewAsType(source, R.id.sport_riding_tv, "field 'mSportRidingTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SportActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSportWalkTv = null;
    target.mSportRunningTv = null;
    target.mSportRidingTv = null;
  }
}
