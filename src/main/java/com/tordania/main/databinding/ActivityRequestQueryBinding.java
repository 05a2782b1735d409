/*
 * Binds the activity_request_query layout to six required views: a RoundedButton, three
 * AppCompatEditTexts, a LinearLayout and an AppCompatTextView. inflate builds the tree from
 * R.layout.activity_request_query, can attach it to a parent, and calls bind. bind searches for
 * each id in a fixed order and stops at the first one absent. It either returns a binding with
 * every field set and the root cast to ConstraintLayout, or throws naming that id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;

public final class ActivityRequestQueryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RoundedButton btnQuery;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final AppCompatEditText etPhone;

    @NonNull
    public final AppCompatEditText etSmsCode;

    /**
     * Held as a LinearLayout; etSmsCode and tvGetSmsCode are found by their own ids, not through
     * this view.
     */
    @NonNull
    public final LinearLayout layoutSms;

    @NonNull
    public final AppCompatTextView tvGetSmsCode;

    /**
     * References are stored unchecked; bind is the path that draws all six from one root.
     */
    public ActivityRequestQueryBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedButton btnQuery, @NonNull AppCompatEditText etName,
            @NonNull AppCompatEditText etPhone, @NonNull AppCompatEditText etSmsCode,
            @NonNull LinearLayout layoutSms, @NonNull AppCompatTextView tvGetSmsCode) {
        this.rootView = rootView;
        this.btnQuery = btnQuery;
        this.etName = etName;
        this.etPhone = etPhone;
        this.etSmsCode = etSmsCode;
        this.layoutSms = layoutSms;
        this.tvGetSmsCode = tvGetSmsCode;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRequestQueryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRequestQueryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps root as the layout's own root for bind rather than the parent.
        View root = inflater.inflate(R.layout.activity_request_query, parent, false);
        // A true attachToParent with a null parent throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRequestQueryBinding bind(@NonNull View rootView) {
        int id;
        // Order is btn_query, et_name, et_phone, et_sms_code, layout_sms, tv_get_sms_code, and id
        // is updated before each search. Example: with et_phone and layout_sms both missing, the
        // break comes at et_phone, and layout_sms is never searched. Each assignment casts the
        // found view, so a different type under an id throws ClassCastException.
        missingId: {
            id = R.id.btn_query;
            RoundedButton btnQuery = ViewBindings.findChildViewById(rootView, id);
            if (btnQuery == null) {
                break missingId;
            }

            id = R.id.et_name;
            AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            AppCompatEditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.et_sms_code;
            AppCompatEditText etSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (etSmsCode == null) {
                break missingId;
            }

            id = R.id.layout_sms;
            LinearLayout layoutSms = ViewBindings.findChildViewById(rootView, id);
            if (layoutSms == null) {
                break missingId;
            }

            id = R.id.tv_get_sms_code;
            AppCompatTextView tvGetSmsCode = ViewBindings.findChildViewById(rootView, id);
            if (tvGetSmsCode == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityRequestQueryBinding((ConstraintLayout) rootView, btnQuery, etName,
                    etPhone, etSmsCode, layoutSms, tvGetSmsCode);
        }
        // Reached only by a break, so id names the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
