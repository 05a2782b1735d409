/*
 * Binds the weather text view and the list view of ServiceFragment to its layout. Taps on the
 * weather view are routed through a debouncing listener to the fragment's onClick. unbind clears
 * both fields and the click listener, and throws if called a second time.
 */
package com.tordania.ui.main.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.xlistview.XListView;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  private View weatherTvView;

  public ServiceFragment_ViewBinding(final ServiceFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.serve_weather_tv, "field 'mWeatherTv' and method 'onClick'");
    target.mWeatherTv = Utils.castView(view, R.id.serve_weather_tv, "field 'mWeatherTv'", TextView.class);
    // The view is kept so unbind can remove its click listener, since that listener holds the
    // fragment.
    weatherTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mLv = Utils.findRequiredViewAsType(source, R.id.xlv, "field 'mLv'", XListView.class);
  }

  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeatherTv = null;
    target.mLv = null;

    weatherTvView.setOnClickListener(null);
    weatherTvView = null;
  }
}
