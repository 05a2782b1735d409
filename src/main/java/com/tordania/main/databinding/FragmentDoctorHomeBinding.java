/*
 * Binds the fragment_doctor_home layout, whose root is a SmartRefreshLayout, to 29 typed fields:
 * badges, icons, row containers, two RecyclerViews, text views and a nested binding for an
 * included empty-page layout. Callers either inflate, which always routes through bind, or call
 * bind on an existing view. bind resolves 27 children by id in a fixed order and stops at the
 * first one missing. It reports that child's resource name in a NullPointerException, so a
 * half-built binding is never returned. The root itself fills two fields, rootView and
 * refreshLayout.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tordania.base.widget.BadgeView;
import com.tordania.common.databinding.CommonEmptyPageLayoutBinding;
import com.tordania.main.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 医生首页
 **/

public final class FragmentDoctorHomeBinding implements ViewBinding {

    /**
     * Holds the same object as refreshLayout, because bind passes the cast root for both.
     */
    @NonNull public final SmartRefreshLayout rootView;

    /**
     * Found by R.id.badge_electronic_fence; the field name and id word order differ, so renaming
     * either side means editing the lookup in bind.
     */
    @NonNull
    public final BadgeView electronicFenceBadge;

    @NonNull
    public final BadgeView healthWarningBadge;

    @NonNull
    public final BadgeView sosCallBadge;

    @NonNull
    public final BadgeView videoApptBadge;

    /**
     * Nested binding made from the child with R.id.empty_layout, so the included layout's own
     * views are reached through this object rather than through fields here.
     */
    @NonNull
    public final CommonEmptyPageLayoutBinding emptyLayout;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivElectronicFence;

    @NonNull
    public final ImageView ivHealthWarning;

    @NonNull
    public final ImageView ivSosCall;

    @NonNull
    public final ImageView ivVideoAppt;

    @NonNull
    public final ConstraintLayout layoutAlarmInfo;

    @NonNull
    public final RelativeLayout layoutElectronicFence;

    @NonNull
    public final RelativeLayout layoutHealthWarning;

    @NonNull
    public final RelativeLayout layoutSosCall;

    @NonNull
    public final ConstraintLayout layoutSosInfo;

    @NonNull
    public final RelativeLayout layoutVideoAppt;

    /**
     * Not looked up by id: bind casts the root to SmartRefreshLayout, so this field and rootView
     * always refer to one view.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvAlarmInfo;

    @NonNull
    public final RecyclerView rvSosInfo;

    /**
     * Plain View found by R.id.top_flag; bind checks only that it exists, not its class.
     */
    @NonNull
    public final View topFlag;

    @NonNull
    public final TextView tvAlarmInfo;

    @NonNull
    public final TextView tvAlarmMore;

    @NonNull
    public final TextView tvInstName;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSosCount;

    @NonNull
    public final TextView tvSosInfo;

    @NonNull
    public final TextView tvSosMore;

    @NonNull
    public final TextView tvWarningCount;

    /**
     * Stores the views unchecked; bind supplies them after its null checks and passes the cast
     * root twice, as rootView and as refreshLayout.
     */
    public FragmentDoctorHomeBinding(@NonNull SmartRefreshLayout rootView,
            @NonNull BadgeView electronicFenceBadge, @NonNull BadgeView healthWarningBadge,
            @NonNull BadgeView sosCallBadge, @NonNull BadgeView videoApptBadge,
            @NonNull CommonEmptyPageLayoutBinding emptyLayout, @NonNull CircleImageView ivAvatar,
            @NonNull ImageView ivElectronicFence, @NonNull ImageView ivHealthWarning,
            @NonNull ImageView ivSosCall, @NonNull ImageView ivVideoAppt,
            @NonNull ConstraintLayout layoutAlarmInfo,
            @NonNull RelativeLayout layoutElectronicFence,
            @NonNull RelativeLayout layoutHealthWarning, @NonNull RelativeLayout layoutSosCall,
            @NonNull ConstraintLayout layoutSosInfo, @NonNull RelativeLayout layoutVideoAppt,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvAlarmInfo,
            @NonNull RecyclerView rvSosInfo, @NonNull View topFlag, @NonNull TextView tvAlarmInfo,
            @NonNull TextView tvAlarmMore, @NonNull TextView tvInstName, @NonNull TextView tvName,
            @NonNull TextView tvSosCount, @NonNull TextView tvSosInfo, @NonNull TextView tvSosMore,
            @NonNull TextView tvWarningCount) {
        this.rootView = rootView;
        this.electronicFenceBadge = electronicFenceBadge;
        this.healthWarningBadge = healthWarningBadge;
        this.sosCallBadge = sosCallBadge;
        this.videoApptBadge = videoApptBadge;
        this.emptyLayout = emptyLayout;
        this.ivAvatar = ivAvatar;
        this.ivElectronicFence = ivElectronicFence;
        this.ivHealthWarning = ivHealthWarning;
        this.ivSosCall = ivSosCall;
        this.ivVideoAppt = ivVideoAppt;
        this.layoutAlarmInfo = layoutAlarmInfo;
        this.layoutElectronicFence = layoutElectronicFence;
        this.layoutHealthWarning = layoutHealthWarning;
        this.layoutSosCall = layoutSosCall;
        this.layoutSosInfo = layoutSosInfo;
        this.layoutVideoAppt = layoutVideoAppt;
        this.refreshLayout = refreshLayout;
        this.rvAlarmInfo = rvAlarmInfo;
        this.rvSosInfo = rvSosInfo;
        this.topFlag = topFlag;
        this.tvAlarmInfo = tvAlarmInfo;
        this.tvAlarmMore = tvAlarmMore;
        this.tvInstName = tvInstName;
        this.tvName = tvName;
        this.tvSosCount = tvSosCount;
        this.tvSosInfo = tvSosInfo;
        this.tvSosMore = tvSosMore;
        this.tvWarningCount = tvWarningCount;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoctorHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes have no parent to turn them into layout
        // params, and the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoctorHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here so the returned root is the inflated layout itself;
        // attaching happens in the next step, and asking for it without a parent throws at
        // addView.
        View root = inflater.inflate(R.layout.fragment_doctor_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoctorHomeBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: every lookup assigns id first, so a break jumps past the return with id
        // naming the failing view. The order decides what gets reported: if badge_sos_call and
        // tv_name are both absent, only badge_sos_call is named.
        missingId: {
            id = R.id.badge_electronic_fence;
            // findChildViewById returns whatever type the assignment asks for, so a view with this
            // id but another class throws ClassCastException on this line instead of breaking.
            BadgeView electronicFenceBadge = ViewBindings.findChildViewById(rootView, id);
            if (electronicFenceBadge == null) {
                break missingId;
            }

            id = R.id.badge_health_warning;
            BadgeView healthWarningBadge = ViewBindings.findChildViewById(rootView, id);
            if (healthWarningBadge == null) {
                break missingId;
            }

            id = R.id.badge_sos_call;
            BadgeView sosCallBadge = ViewBindings.findChildViewById(rootView, id);
            if (sosCallBadge == null) {
                break missingId;
            }

            id = R.id.badge_video_appt;
            BadgeView videoApptBadge = ViewBindings.findChildViewById(rootView, id);
            if (videoApptBadge == null) {
                break missingId;
            }

            // Fetched as a plain View because only the included layout's binding needs it; the
            // null check here covers the include's root only.
            id = R.id.empty_layout;
            View emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            // The include's children are resolved by CommonEmptyPageLayoutBinding.bind, and
            // anything that call throws propagates out of this method unchanged.
            CommonEmptyPageLayoutBinding binding_emptyLayout = CommonEmptyPageLayoutBinding.bind(emptyLayout);

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_electronic_fence;
            ImageView ivElectronicFence = ViewBindings.findChildViewById(rootView, id);
            if (ivElectronicFence == null) {
                break missingId;
            }

            id = R.id.iv_health_warning;
            ImageView ivHealthWarning = ViewBindings.findChildViewById(rootView, id);
            if (ivHealthWarning == null) {
                break missingId;
            }

            id = R.id.iv_sos_call;
            ImageView ivSosCall = ViewBindings.findChildViewById(rootView, id);
            if (ivSosCall == null) {
                break missingId;
            }

            id = R.id.iv_video_appt;
            ImageView ivVideoAppt = ViewBindings.findChildViewById(rootView, id);
            if (ivVideoAppt == null) {
                break missingId;
            }

            id = R.id.layout_alarm_info;
            ConstraintLayout layoutAlarmInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutAlarmInfo == null) {
                break missingId;
            }

            id = R.id.layout_electronic_fence;
            RelativeLayout layoutElectronicFence = ViewBindings.findChildViewById(rootView, id);
            if (layoutElectronicFence == null) {
                break missingId;
            }

            id = R.id.layout_health_warning;
            RelativeLayout layoutHealthWarning = ViewBindings.findChildViewById(rootView, id);
            if (layoutHealthWarning == null) {
                break missingId;
            }

            id = R.id.layout_sos_call;
            RelativeLayout layoutSosCall = ViewBindings.findChildViewById(rootView, id);
            if (layoutSosCall == null) {
                break missingId;
            }

            id = R.id.layout_sos_info;
            ConstraintLayout layoutSosInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutSosInfo == null) {
                break missingId;
            }

            id = R.id.layout_video_appt;
            RelativeLayout layoutVideoAppt = ViewBindings.findChildViewById(rootView, id);
            if (layoutVideoAppt == null) {
                break missingId;
            }

            // The cast runs before the remaining lookups and does not touch id, so a root of the
            // wrong class throws ClassCastException here even when later children are also
            // missing.
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

            id = R.id.rv_alarm_info;
            RecyclerView rvAlarmInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvAlarmInfo == null) {
                break missingId;
            }

            id = R.id.rv_sos_info;
            RecyclerView rvSosInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvSosInfo == null) {
                break missingId;
            }

            // Only presence is required; any View subclass carrying this id is accepted.
            id = R.id.top_flag;
            View topFlag = ViewBindings.findChildViewById(rootView, id);
            if (topFlag == null) {
                break missingId;
            }

            id = R.id.tv_alarm_info;
            TextView tvAlarmInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmInfo == null) {
                break missingId;
            }

            id = R.id.tv_alarm_more;
            TextView tvAlarmMore = ViewBindings.findChildViewById(rootView, id);
            if (tvAlarmMore == null) {
                break missingId;
            }

            id = R.id.tv_inst_name;
            TextView tvInstName = ViewBindings.findChildViewById(rootView, id);
            if (tvInstName == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sos_count;
            TextView tvSosCount = ViewBindings.findChildViewById(rootView, id);
            if (tvSosCount == null) {
                break missingId;
            }

            id = R.id.tv_sos_info;
            TextView tvSosInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvSosInfo == null) {
                break missingId;
            }

            id = R.id.tv_sos_more;
            TextView tvSosMore = ViewBindings.findChildViewById(rootView, id);
            if (tvSosMore == null) {
                break missingId;
            }

            id = R.id.tv_warning_count;
            TextView tvWarningCount = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningCount == null) {
                break missingId;
            }

            // Reached only after all 27 lookups succeed; arguments must stay in constructor order,
            // since many share a type and a swap would still compile.
            return new FragmentDoctorHomeBinding((SmartRefreshLayout) rootView,
                    electronicFenceBadge, healthWarningBadge, sosCallBadge, videoApptBadge,
                    binding_emptyLayout, ivAvatar, ivElectronicFence, ivHealthWarning, ivSosCall,
                    ivVideoAppt, layoutAlarmInfo, layoutElectronicFence, layoutHealthWarning,
                    layoutSosCall, layoutSosInfo, layoutVideoAppt, refreshLayout, rvAlarmInfo,
                    rvSosInfo, topFlag, tvAlarmInfo, tvAlarmMore, tvInstName, tvName, tvSosCount,
                    tvSosInfo, tvSosMore, tvWarningCount);
        }
        // getResourceName turns the stored id into its full resource name; for a missing tv_name
        // the message ends with id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers that want to handle a broken layout must catch NullPointerException; the message
        // is the only part that names the view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
