/*
 * Binds the fragment_doctor_user_list layout, a LinearLayout root, to a search field, a refresh
 * container, a list and two text views. Every inflate path goes through bind. bind looks each
 * child up by id in order and throws on the first one absent, so instances always carry non-null
 * views. Several field names differ from their ids, which matters when either side is renamed.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tordania.main.R;

/**
 * 用户列表页面
 **/

public final class FragmentDoctorUserListBinding implements ViewBinding {

    @NonNull public final LinearLayout rootView;

    /**
     * Looked up with R.id.et_search, not a name matching the field.
     */
    @NonNull
    public final EditText searchEdit;

    /**
     * A child found by R.id.refresh_layout, so the refresh container sits inside the root here
     * rather than being the root.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Looked up with R.id.rv_user.
     */
    @NonNull
    public final RecyclerView userList;

    /**
     * Looked up with R.id.tv_user_count.
     */
    @NonNull
    public final TextView userCount;

    /**
     * Looked up with R.id.tv_user_list.
     */
    @NonNull
    public final TextView userListTitle;

    public FragmentDoctorUserListBinding(@NonNull LinearLayout rootView,
            @NonNull EditText searchEdit, @NonNull SmartRefreshLayout refreshLayout,
            @NonNull RecyclerView userList, @NonNull TextView userCount,
            @NonNull TextView userListTitle) {
        this.rootView = rootView;
        this.searchEdit = searchEdit;
        this.refreshLayout = refreshLayout;
        this.userList = userList;
        this.userCount = userCount;
        this.userListTitle = userListTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDoctorUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDoctorUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the layout root itself is returned; attachToParent true then
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.fragment_doctor_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDoctorUserListBinding bind(@NonNull View rootView) {
        int id;
        // Each id is recorded before its search; a break exits with id naming the first missing
        // child, so with et_search and rv_user both absent only et_search is reported.
        missingId: {
            id = R.id.et_search;
            EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
            if (searchEdit == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_user;
            RecyclerView userList = ViewBindings.findChildViewById(rootView, id);
            if (userList == null) {
                break missingId;
            }

            id = R.id.tv_user_count;
            TextView userCount = ViewBindings.findChildViewById(rootView, id);
            if (userCount == null) {
                break missingId;
            }

            id = R.id.tv_user_list;
            TextView userListTitle = ViewBindings.findChildViewById(rootView, id);
            if (userListTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, and the cast runs only once all five children are
            // found.
            return new FragmentDoctorUserListBinding((LinearLayout) rootView, searchEdit,
                    refreshLayout, userList, userCount, userListTitle);
        }
        // The resource name gives the id's full name, for example ending in id/tv_user_count, so
        // the message points at the layout entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
