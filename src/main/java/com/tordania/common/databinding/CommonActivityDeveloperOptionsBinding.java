/*
 * Typed holder for the views of a developer-options layout: a LinearLayout root with host and
 * proxy text fields, network radio buttons in a radio group, three switches and a copy-token
 * button. inflate builds the layout and hands the root to bind, which looks up each child by ID in
 * a fixed order. bind builds the holder only when all of them are found. The first missing ID
 * stops the lookup and is reported by resource name in a NullPointerException, so a layout that
 * lacks one of these views fails at bind time.
 */
package com.tordania.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.tordania.common.R;

public final class CommonActivityDeveloperOptionsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the passed view to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCopyToken;

  @NonNull
  public final AppCompatEditText etHost;

  @NonNull
  public final AppCompatEditText etProxyHost;

  @NonNull
  public final AppCompatEditText etProxyPort;

  @NonNull
  public final AppCompatRadioButton rbNetCustom;

  @NonNull
  public final AppCompatRadioButton rbNetProduction;

  @NonNull
  public final AppCompatRadioButton rbNetTest;

  @NonNull
  public final RadioGroup rgNet;

  @NonNull
  public final SwitchMaterial switchJiguangPush;

  @NonNull
  public final SwitchMaterial switchScan;

  @NonNull
  public final SwitchMaterial switchToken;

  public CommonActivityDeveloperOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCopyToken, @NonNull AppCompatEditText etHost,
      @NonNull AppCompatEditText etProxyHost, @NonNull AppCompatEditText etProxyPort,
      @NonNull AppCompatRadioButton rbNetCustom, @NonNull AppCompatRadioButton rbNetProduction,
      @NonNull AppCompatRadioButton rbNetTest, @NonNull RadioGroup rgNet,
      @NonNull SwitchMaterial switchJiguangPush, @NonNull SwitchMaterial switchScan,
      @NonNull SwitchMaterial switchToken) {
    this.rootView = rootView;
    this.btnCopyToken = btnCopyToken;
    this.etHost = etHost;
    this.etProxyHost = etProxyHost;
    this.etProxyPort = etProxyPort;
    this.rbNetCustom = rbNetCustom;
    this.rbNetProduction = rbNetProduction;
    this.rbNetTest = rbNetTest;
    this.rgNet = rgNet;
    this.switchJiguangPush = switchJiguangPush;
    this.switchScan = switchScan;
    this.switchToken = switchToken;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonActivityDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout params are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonActivityDeveloperOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the root separately, so bind always receives the
    // layout root rather than the parent. parent only supplies layout params here.
    View root = inflater.inflate(R.layout.common_activity_developer_options, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonActivityDeveloperOptionsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was missing.
    int id;
    // Labeled block: break missingId jumps past the constructor call to the throw below.
    missingId: {
      id = R.id.btn_copy_token;
      AppCompatButton btnCopyToken = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyToken == null) {
        break missingId;
      }

      id = R.id.et_host;
      AppCompatEditText etHost = ViewBindings.findChildViewById(rootView, id);
      if (etHost == null) {
        break missingId;
      }

      id = R.id.et_proxy_host;
      AppCompatEditText etProxyHost = ViewBindings.findChildViewById(rootView, id);
      if (etProxyHost == null) {
        break missingId;
      }

      id = R.id.et_proxy_port;
      AppCompatEditText etProxyPort = ViewBindings.findChildViewById(rootView, id);
      if (etProxyPort == null) {
        break missingId;
      }

      id = R.id.rb_net_custom;
      AppCompatRadioButton rbNetCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbNetCustom == null) {
        break missingId;
      }

      id = R.id.rb_net_production;
      AppCompatRadioButton rbNetProduction = ViewBindings.findChildViewById(rootView, id);
      if (rbNetProduction == null) {
        break missingId;
      }

      id = R.id.rb_net_test;
      AppCompatRadioButton rbNetTest = ViewBindings.findChildViewById(rootView, id);
      if (rbNetTest == null) {
        break missingId;
      }

      id = R.id.rg_net;
      RadioGroup rgNet = ViewBindings.findChildViewById(rootView, id);
      if (rgNet == null) {
        break missingId;
      }

      id = R.id.switch_jiguang_push;
      SwitchMaterial switchJiguangPush = ViewBindings.findChildViewById(rootView, id);
      if (switchJiguangPush == null) {
        break missingId;
      }

      id = R.id.switch_scan;
      SwitchMaterial switchScan = ViewBindings.findChildViewById(rootView, id);
      if (switchScan == null) {
        break missingId;
      }

      id = R.id.switch_token;
      SwitchMaterial switchToken = ViewBindings.findChildViewById(rootView, id);
      if (switchToken == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new CommonActivityDeveloperOptionsBinding((LinearLayout) rootView, btnCopyToken,
          etHost, etProxyHost, etProxyPort, rbNetCustom, rbNetProduction, rbNetTest, rgNet,
          switchJiguangPush, switchScan, switchToken);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
