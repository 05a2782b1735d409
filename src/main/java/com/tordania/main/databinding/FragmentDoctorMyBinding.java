/*
 * Binds the fragment_doctor_my layout, whose root is a ConstraintLayout, to eight typed child
 * views: a frame, an avatar, two clickable rows, a marker view and three text views. inflate
 * always ends in bind. bind checks each child in a fixed order and throws on the first missing
 * one, so a returned binding never holds a null field. The root is cast only after every child is
 * found.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * “我的”页面
 **/

public final class FragmentDoctorMyBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view a fragment would hand back as its content.
     */
    @NonNull public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final CircleImageView ivAvatar;

    /**
     * Found by R.id.layout_notification; a LinearLayout is required, so changing that tag in the
     * layout breaks bind with ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutNotification;

    @NonNull
    public final LinearLayout layoutSetting;

    /**
     * Any View type is accepted for R.id.top_flag; only its presence is checked.
     */
    @NonNull
    public final View topFlag;

    @NonNull
    public final TextView tvInst;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNotificationStatus;

    public FragmentDoctorMyBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout frameLayout, @NonNull CircleImageView ivAvatar,
            @NonNull LinearLayout layoutNotification, @NonNull LinearLayout layoutSetting,
            @NonNull View topFlag, @NonNull TextView tvInst, @NonNull TextView tvName,
            @NonNull TextView tvNotificationStatus) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.ivAvatar = ivAvatar;
        this.layoutNotification = layoutNotification;
        this.layoutSetting = layoutSetting;
        this.topFlag = topFlag;
        this.tvInst = tvInst;
        this.tvName = tvName;
        this.tvNotificationStatus = tvNotificationStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoctorMyBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent no layout params are made from the root's layout_* attributes and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoctorMyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the root is returned as-is; adding it by hand needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_doctor_my, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoctorMyBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that, after a break, it still names the child that was
        // not found.
        missingId: {
            // The id here is R.id.frameLayout, written in camelCase unlike the others; the layout
            // must use exactly that name.
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.layout_notification;
            LinearLayout layoutNotification = ViewBindings.findChildViewById(rootView, id);
            if (layoutNotification == null) {
                break missingId;
            }

            id = R.id.layout_setting;
            LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
            if (layoutSetting == null) {
                break missingId;
            }

            id = R.id.top_flag;
            View topFlag = ViewBindings.findChildViewById(rootView, id);
            if (topFlag == null) {
                break missingId;
            }

            id = R.id.tv_inst;
            TextView tvInst = ViewBindings.findChildViewById(rootView, id);
            if (tvInst == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // Checked last, so it is reported only when the seven earlier children are all
            // present.
            id = R.id.tv_notification_status;
            TextView tvNotificationStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationStatus == null) {
                break missingId;
            }

            // The cast comes after all lookups, so a missing child is reported before a wrong root
            // class would be.
            return new FragmentDoctorMyBinding((ConstraintLayout) rootView, frameLayout, ivAvatar,
                    layoutNotification, layoutSetting, topFlag, tvInst, tvName, tvNotificationStatus);
        }
        // For a missing tv_inst the resource name ends with id/tv_inst, and that full name goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
