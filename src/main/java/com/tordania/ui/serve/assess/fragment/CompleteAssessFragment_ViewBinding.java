/*
 * Attaches the fragment's RecyclerView, found by the recycler_view id in the content view, and
 * detaches it in unbind, which throws if called a second time.
 */
package com.tordania.ui.serve.assess.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tordania.R;

public class CompleteAssessFragment_ViewBinding implements Unbinder {
  private CompleteAssessFragment target;

  public CompleteAssessFragment_ViewBinding(CompleteAssessFragment target, View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CompleteAssessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
