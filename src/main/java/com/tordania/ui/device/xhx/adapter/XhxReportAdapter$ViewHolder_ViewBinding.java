/*
 * Connects XhxReportAdapter.ViewHolder to the views of one report row: the name, star rating,
 * result text, significance toggle, three analysis texts, four hint labels and the nested
 * indicator list and tag grid. The constructor stores every view in the holder's fields, and
 * unbind() sets them back to null, after which the holder's views can no longer be used.
 */
package com.tordania.ui.device.xhx.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.tordania.R;
import com.tordania.widget.CustomGridView;
import com.tordania.widget.CustomListView;

public class XhxReportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private XhxReportAdapter.ViewHolder target;

  /**
   * All fifteen lookups are required. If the row layout lacks any of these ids, or an id refers to
   * a view of another type, construction throws with a message naming the field, so layout edits
   * must keep ids and view classes in step with this holder.
   */
  @UiThread
  public XhxReportAdapter$ViewHolder_ViewBinding(XhxReportAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mNameTv = Utils.findRequiredViewAsType(source, R.id.xhx_report_name_tv_item, "field 'mNameTv'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.xhx_report_rating_bar_item, "field 'mRatingBar'", SimpleRatingBar.class);
    // The list and grid are cast to CustomListView and CustomGridView, so the row layout must
    // declare those classes and not the plain Android widgets.
    target.mLv = Utils.findRequiredViewAsType(source, R.id.xhx_report_lv_item, "field 'mLv'", CustomListView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.xhx_report_result_tv_item, "field 'mResultTv'", TextView.class);
    target.mGv = Utils.findRequiredViewAsType(source, R.id.xhx_report_gv_item, "field 'mGv'", CustomGridView.class);
    target.mSignificanceImage = Utils.findRequiredViewAsType(source, R.id.xhx_report_significance_image_item, "field 'mSignificanceImage'", ImageView.class);
    target.mSignificanceLayout = Utils.findRequiredViewAsType(source, R.id.xhx_report_significance_layout_item, "field 'mSignificanceLayout'", LinearLayout.class);
    target.mSignificanceTv = Utils.findRequiredViewAsType(source, R.id.xhx_report_significance_tv_item, "field 'mSignificanceTv'", TextView.class);
    target.mDataAnalyseTv = Utils.findRequiredViewAsType(source, R.id.xhx_report_data_analyse_tv_item, "field 'mDataAnalyseTv'", TextView.class);
    target.mPeopleAnalyseTv = Utils.findRequiredViewAsType(source, R.id.xhx_report_people_analyse_tv_item, "field 'mPeopleAnalyseTv'", TextView.class);
    target.mHealthSuggestTv = Utils.findRequiredViewAsType(source, R.id.xhx_report_health_suggest_tv_item, "field 'mHealthSuggestTv'", TextView.class);
    target.hint1 = Utils.findRequiredViewAsType(source, R.id.hint_tv_1, "field 'hint1'", TextView.class);
    target.hint2 = Utils.findRequiredViewAsType(source, R.id.hint_tv_2, "field 'hint2'", TextView.class);
    target.hint3 = Utils.findRequiredViewAsType(source, R.id.hint_tv_3, "field 'hint3'", TextView.class);
    target.hint4 = Utils.findRequiredViewAsType(source, R.id.hint_tv_4, "field 'hint4'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    XhxReportAdapter.ViewHolder target = this.target;
    // A second unbind() throws, because the first call already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the holder from keeping the row's views alive after release.
    target.mNameTv = null;
    target.mRatingBar = null;
    target.mLv = null;
    target.mResultTv = null;
    target.mGv = null;
    target.mSignificanceImage = null;
    target.mSignificanceLayout = null;
    target.mSignificanceTv = null;
    target.mDataAnalyseTv = null;
    target.mPeopleAnalyseTv = null;
    target.mHealthSuggestTv = null;
    target.hint1 = null;
    target.hint2 = null;
    target.hint3 = null;
    target.hint4 = null;
  }
}
