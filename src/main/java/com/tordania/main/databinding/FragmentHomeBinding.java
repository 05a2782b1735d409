/*
 * Connects the views of the fragment_home_g3 layout to typed, final fields under a
 * NestedScrollView root. inflate builds the view tree from that layout and passes it to bind, and
 * bind can also be called alone on a tree that already exists. bind looks up seventeen children by
 * id in a fixed order and passes them, with the root cast to NestedScrollView, to the constructor.
 * If any lookup returns null, bind throws instead of building the object. Fields are set once and
 * never reassigned, so a binding stays tied to the tree it was built from.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.common.widget.LoadStateLayout;
import com.tordania.main.R;

/**
 * Holds the views of the fragment_home layout.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The top-level view of the layout. bind fills it by casting the view it was given, so it is the
   * same object the caller passed in, and getRoot returns it.
   */
  @NonNull
  public final NestedScrollView root;

  @NonNull
  public final ImageFilterButton addRoleButton;

  @NonNull
  public final FragmentContainerView dataContainer;

  @NonNull
  public final FragmentContainerView deviceContainer;

  @NonNull
  public final FragmentContainerView switchMemberContainer;

  @NonNull
  public final LinearLayout doctorLayout;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final LinearLayout healthDataLayout;

  @NonNull
  public final LinearLayout healthManagementLayout;

  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final LinearLayout reportLayout;

  @NonNull
  public final LoadStateLayout stateLayout;

  @NonNull
  public final LinearLayout todayTaskLayout;

  /**
   * Only the list views are held here; this class sets no adapter or layout manager on them.
   */
  @NonNull
  public final RecyclerView servicePackageList;

  @NonNull
  public final RecyclerView todayTaskList;

  @NonNull
  public final View topFlag;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final TextView taskCountText;

  /**
   * Stores each view without checking it. The non-null guarantee comes from bind, which calls this
   * only after every lookup has succeeded.
   */
  public FragmentHomeBinding(@NonNull NestedScrollView root,
      @NonNull ImageFilterButton addRoleButton, @NonNull FragmentContainerView dataContainer,
      @NonNull FragmentContainerView deviceContainer,
      @NonNull FragmentContainerView switchMemberContainer, @NonNull LinearLayout doctorLayout,
      @NonNull LinearLayout evaluateLayout, @NonNull LinearLayout healthDataLayout,
      @NonNull LinearLayout healthManagementLayout, @NonNull LinearLayout moreLayout,
      @NonNull LinearLayout reportLayout, @NonNull LoadStateLayout stateLayout,
      @NonNull LinearLayout todayTaskLayout, @NonNull RecyclerView servicePackageList,
      @NonNull RecyclerView todayTaskList, @NonNull View topFlag, @NonNull TextView noticeText,
      @NonNull TextView taskCountText) {
    this.root = root;
    this.addRoleButton = addRoleButton;
    this.dataContainer = dataContainer;
    this.deviceContainer = deviceContainer;
    this.switchMemberContainer = switchMemberContainer;
    this.doctorLayout = doctorLayout;
    this.evaluateLayout = evaluateLayout;
    this.healthDataLayout = healthDataLayout;
    this.healthManagementLayout = healthManagementLayout;
    this.moreLayout = moreLayout;
    this.reportLayout = reportLayout;
    this.stateLayout = stateLayout;
    this.todayTaskLayout = todayTaskLayout;
    this.servicePackageList = servicePackageList;
    this.todayTaskList = todayTaskList;
    this.topFlag = topFlag;
    this.noticeText = noticeText;
    this.taskCountText = taskCountText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes produce no layout params and nothing is
    // attached; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the new root, not the parent, and
    // that root can go to bind. A non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.fragment_home_g3, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, gives the same end result as letting the inflater attach.
      // A true attachToParent needs a non-null parent because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block gives every failed lookup one shared error path below, while id still
    // holds the id being searched for. Lookups run in alphabetical order of their id names, which
    // decides the reported id when several views are missing.
    missingId: {
      id = R.id.btn_add_role;
      // ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself.
      // Its generic result is cast to ImageFilterButton on assignment, so a view with this id but
      // another class throws ClassCastException instead of yielding null.
      ImageFilterButton addRoleButton = ViewBindings.findChildViewById(rootView, id);
      if (addRoleButton == null) {
        break missingId;
      }

      id = R.id.container_data;
      FragmentContainerView dataContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataContainer == null) {
        break missingId;
      }

      id = R.id.container_device;
      FragmentContainerView deviceContainer = ViewBindings.findChildViewById(rootView, id);
      if (deviceContainer == null) {
        break missingId;
      }

      id = R.id.container_switch_member;
      FragmentContainerView switchMemberContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchMemberContainer == null) {
        break missingId;
      }

      id = R.id.layout_doctor;
      LinearLayout doctorLayout = ViewBindings.findChildViewById(rootView, id);
      if (doctorLayout == null) {
        break missingId;
      }

      id = R.id.layout_evaluate;
      LinearLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.layout_health_data;
      LinearLayout healthDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthDataLayout == null) {
        break missingId;
      }

      id = R.id.layout_health_management;
      LinearLayout healthManagementLayout = ViewBindings.findChildViewById(rootView, id);
      if (healthManagementLayout == null) {
        break missingId;
      }

      id = R.id.layout_more;
      LinearLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.layout_report;
      LinearLayout reportLayout = ViewBindings.findChildViewById(rootView, id);
      if (reportLayout == null) {
        break missingId;
      }

      id = R.id.layout_state;
      LoadStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.layout_today_task;
      LinearLayout todayTaskLayout = ViewBindings.findChildViewById(rootView, id);
      if (todayTaskLayout == null) {
        break missingId;
      }

      id = R.id.rv_service_package;
      RecyclerView servicePackageList = ViewBindings.findChildViewById(rootView, id);
      if (servicePackageList == null) {
        break missingId;
      }

      id = R.id.rv_today_task;
      RecyclerView todayTaskList = ViewBindings.findChildViewById(rootView, id);
      if (todayTaskList == null) {
        break missingId;
      }

      id = R.id.top_flag;
      View topFlag = ViewBindings.findChildViewById(rootView, id);
      if (topFlag == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      id = R.id.tv_task_count;
      TextView taskCountText = ViewBindings.findChildViewById(rootView, id);
      if (taskCountText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned a view. The cast throws
      // ClassCastException if the layout's root is not a NestedScrollView.
      return new FragmentHomeBinding((NestedScrollView) rootView, addRoleButton, dataContainer,
          deviceContainer, switchMemberContainer, doctorLayout, evaluateLayout, healthDataLayout,
          healthManagementLayout, moreLayout, reportLayout, stateLayout, todayTaskLayout,
          servicePackageList, todayTaskList, topFlag, noticeText, taskCountText);
    }
    // Turns the numeric id into its full package:type/entry name. For example, if the first two
    // lookups succeed but container_device is absent, id still holds R.id.container_device and the
    // message ends in id/container_device.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
