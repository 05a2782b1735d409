/*
 * Binds a language-setting screen rooted at a LinearLayout, holding two ImageViews and two
 * LinearLayouts found by id. inflate builds the tree from the layout resource and hands it to
 * bind, which looks up the four children in turn and throws on the first one missing. The fields
 * are final and set once in the constructor.
 */
package com.tordania.device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.device.R;

public final class ActivityDeviceDdSettingLanguageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Looked up under lan_chinese_image, and langEngImage under lan_eng_image. The layouts use ids
   * starting lang_, so searching the layout for the field name will not find the image ids.
   */
  @NonNull
  public final ImageView langChineseImage;

  @NonNull
  public final LinearLayout langChineseLayout;

  @NonNull
  public final ImageView langEngImage;

  @NonNull
  public final LinearLayout langEngLayout;

  /**
   * The parameters put both images before both layouts, unlike the field order. The two ImageViews
   * share a type, as do the two layouts, so swapping either pair in bind would still compile but
   * bind the wrong view.
   */
  public ActivityDeviceDdSettingLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView langChineseImage, @NonNull ImageView langEngImage,
      @NonNull LinearLayout langChineseLayout, @NonNull LinearLayout langEngLayout) {
    this.rootView = rootView;
    this.langChineseImage = langChineseImage;
    this.langEngImage = langEngImage;
    this.langChineseLayout = langChineseLayout;
    this.langEngLayout = langEngLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDdSettingLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDdSettingLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached here; attaching, when asked, needs a
    // non-null parent or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.device_activity_device_dd_setting_language, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDdSettingLanguageBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups stop at the first miss, so if both images are absent only lan_chinese_image is
      // reported.
      id = R.id.lan_chinese_image;
      ImageView langChineseImage = ViewBindings.findChildViewById(rootView, id);
      if (langChineseImage == null) {
        break missingId;
      }

      id = R.id.lan_eng_image;
      ImageView langEngImage = ViewBindings.findChildViewById(rootView, id);
      if (langEngImage == null) {
        break missingId;
      }

      id = R.id.lang_chinese_layout;
      LinearLayout langChineseLayout = ViewBindings.findChildViewById(rootView, id);
      if (langChineseLayout == null) {
        break missingId;
      }

      id = R.id.lang_eng_layout;
      LinearLayout langEngLayout = ViewBindings.findChildViewById(rootView, id);
      if (langEngLayout == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityDeviceDdSettingLanguageBinding((LinearLayout) rootView, langChineseImage,
          langEngImage, langChineseLayout, langEngLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
