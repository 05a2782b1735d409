/*
 * Wires the password fragment's fields to views found under the given root. Clicks on the eye icon
 * go to onLookPasswordClick through a debouncing listener. The clickable view is kept separately
 * so unbind can detach its listener after clearing the fragment's fields.
 */
package com.tordania.ui.login.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tordania.R;
import com.tordania.widget.ClearEditText;

public class LoginPasswordFragment_ViewBinding implements Unbinder {
    private LoginPasswordFragment target;

    private View lookPasswordView;

    public LoginPasswordFragment_ViewBinding(final LoginPasswordFragment target, View source) {
        this.target = target;

        target.mPhoneEdit = Utils.findRequiredViewAsType(source, R.id.login_phone_edit, "field 'mPhoneEdit'", ClearEditText.class);
        target.mPasswordEdit = Utils.findRequiredViewAsType(source, R.id.login_password_edit, "field 'mPasswordEdit'", ClearEditText.class);
        View view;
        // One lookup supplies both the typed ImageView field and the view that gets the click
        // listener; a missing view or one of the wrong type throws with the quoted description.
        target.mLookPasswordImage = Utils.castView(view = Utils.findRequiredView(source, R.id.login_look_password_image, "field 'mLookPasswordImage' and method 'onLookPasswordClick'"), R.id.login_look_password_image, "field 'mLookPasswordImage'", ImageView.class);
        lookPasswordView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap toggles the
        // password only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLookPasswordClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginPasswordFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhoneEdit = null;
        target.mPasswordEdit = null;
        target.mLookPasswordImage = null;

        // Removing the listener releases the anonymous class's captured reference to the fragment.
        lookPasswordView.setOnClickListener(null);
        lookPasswordView = null;
    }
}
