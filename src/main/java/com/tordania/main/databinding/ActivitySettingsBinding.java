/*
 * Binds the views of R.layout.activity_settings_g3 under a LinearLayout root: two LinearLayout
 * rows, a TextView and a Button. inflate produces the tree and passes it to bind. bind looks up
 * each required id in field order and either builds the binding or throws, naming the first id it
 * could not find.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordania.main.R;

/**
 * The newest version's settings: clear the cache, cancel the account, log out.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Public here, and the same object that getRoot returns, so callers can reach the root either
   * way.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutClearCache;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final LinearLayout layoutLogOff;

  @NonNull
  public final Button btnLogout;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutClearCache, @NonNull TextView tvCacheSize, @NonNull LinearLayout layoutLogOff, @NonNull Button btnLogout) {
    this.rootView = rootView;
    this.layoutClearCache = layoutClearCache;
    this.tvCacheSize = tvCacheSize;
    this.layoutLogOff = layoutLogOff;
    this.btnLogout = btnLogout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_settings_g3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block keeps id set to the id tried last, so any break lands on the throw with
    // exactly the id that was not found. Only a run in which all four lookups succeed reaches the
    // return. Example: if tv_cache_size is absent, the first lookup succeeds, the second breaks
    // with id still R.id.tv_cache_size, and the message ends in :id/tv_cache_size.
    missingId: {
      id = R.id.layout_clear_cache;
      LinearLayout layoutClearCache = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearCache == null) {
        break missingId;
      }

      id = R.id.tv_cache_size;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.layout_log_off;
      LinearLayout layoutLogOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogOff == null) {
        break missingId;
      }

      id = R.id.btn_logout;
      Button btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivitySettingsBinding((LinearLayout) rootView, layoutClearCache, tvCacheSize, layoutLogOff, btnLogout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
