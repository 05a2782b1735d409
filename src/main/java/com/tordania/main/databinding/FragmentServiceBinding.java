/*
 * Binds the fragment_service layout to typed fields: a search box, two Flow helpers, five
 * LinearLayout tiles, ten TextViews, two plain marker views and a ViewPager2, all under a
 * ConstraintLayout root. inflate creates the view tree from the layout resource and passes its
 * root to bind, which looks up each child by id in a fixed order. It builds the binding only when
 * every lookup succeeds, and otherwise throws with the first id it could not find. The instance
 * only holds references and shares no other state, so each call to inflate or bind produces an
 * independent binding.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.tordania.main.R;

public final class FragmentServiceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText searchInput;

  /**
   * Flow is a ConstraintLayout helper. It is looked up by id like any other child, so its id must
   * be present in the layout just as a visible view's would be.
   */
  @NonNull
  public final Flow bigServiceFlow;

  @NonNull
  public final Flow smallServiceFlow;

  /**
   * indicator and topFlag are plain View fields, so bind accepts a view of any class under those
   * ids.
   */
  @NonNull
  public final View indicator;

  /**
   * Each LinearLayout field is filled from an id with the ll_ prefix, such as ll_dental for
   * dental.
   */
  @NonNull
  public final LinearLayout dental;

  @NonNull
  public final LinearLayout gene;

  @NonNull
  public final LinearLayout physicalExam;

  @NonNull
  public final LinearLayout tcm;

  @NonNull
  public final LinearLayout vaccine;

  @NonNull
  public final View topFlag;

  @NonNull
  public final TextView customerService;

  @NonNull
  public final TextView groupPeAppt;

  @NonNull
  public final TextView healthEvaluate;

  @NonNull
  public final TextView healthService;

  @NonNull
  public final TextView intelligentGuidedPe;

  @NonNull
  public final TextView peCustomized;

  @NonNull
  public final TextView personalPeAppt;

  @NonNull
  public final TextView reportInterpret;

  @NonNull
  public final TextView viewReport;

  /**
   * Filled from the id view_pager_banner. Any adapter or page setup is left to the caller.
   */
  @NonNull
  public final ViewPager2 bannerPager;

  /**
   * Assigns all 21 references as given, with no null checks. bind is the path that guarantees each
   * one is non-null.
   */
  public FragmentServiceBinding(@NonNull ConstraintLayout root, @NonNull EditText searchInput,
      @NonNull Flow bigServiceFlow, @NonNull Flow smallServiceFlow, @NonNull View indicator,
      @NonNull LinearLayout dental, @NonNull LinearLayout gene, @NonNull LinearLayout physicalExam,
      @NonNull LinearLayout tcm, @NonNull LinearLayout vaccine, @NonNull View topFlag,
      @NonNull TextView customerService, @NonNull TextView groupPeAppt,
      @NonNull TextView healthEvaluate, @NonNull TextView healthService,
      @NonNull TextView intelligentGuidedPe, @NonNull TextView peCustomized,
      @NonNull TextView personalPeAppt, @NonNull TextView reportInterpret,
      @NonNull TextView viewReport, @NonNull ViewPager2 bannerPager) {
    this.root = root;
    this.searchInput = searchInput;
    this.bigServiceFlow = bigServiceFlow;
    this.smallServiceFlow = smallServiceFlow;
    this.indicator = indicator;
    this.dental = dental;
    this.gene = gene;
    this.physicalExam = physicalExam;
    this.tcm = tcm;
    this.vaccine = vaccine;
    this.topFlag = topFlag;
    this.customerService = customerService;
    this.groupPeAppt = groupPeAppt;
    this.healthEvaluate = healthEvaluate;
    this.healthService = healthService;
    this.intelligentGuidedPe = intelligentGuidedPe;
    this.peCustomized = peCustomized;
    this.personalPeAppt = personalPeAppt;
    this.reportInterpret = reportInterpret;
    this.viewReport = viewReport;
    this.bannerPager = bannerPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Omits the parent, so the inflater cannot create layout params for the root from its layout_*
   * attributes.
   */
  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the inflated root rather than parent; parent only supplies
    // layout params here.
    View root = inflater.inflate(R.layout.fragment_service, parent, false);
    // A true flag paired with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the root has been attached, so if bind throws, the root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps straight past the return to the throw, and id keeps the value that
    // failed.
    missingId: {
      // The lookup order, from et_search through view_pager_banner, decides which id is reported
      // when more than one is absent.
      id = R.id.et_search;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.flow_big_service;
      Flow bigServiceFlow = ViewBindings.findChildViewById(rootView, id);
      if (bigServiceFlow == null) {
        break missingId;
      }

      id = R.id.flow_small_service;
      Flow smallServiceFlow = ViewBindings.findChildViewById(rootView, id);
      if (smallServiceFlow == null) {
        break missingId;
      }

      id = R.id.indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_dental;
      LinearLayout dental = ViewBindings.findChildViewById(rootView, id);
      if (dental == null) {
        break missingId;
      }

      id = R.id.ll_gene;
      LinearLayout gene = ViewBindings.findChildViewById(rootView, id);
      if (gene == null) {
        break missingId;
      }

      id = R.id.ll_physical_exam;
      LinearLayout physicalExam = ViewBindings.findChildViewById(rootView, id);
      if (physicalExam == null) {
        break missingId;
      }

      id = R.id.ll_tcm;
      LinearLayout tcm = ViewBindings.findChildViewById(rootView, id);
      if (tcm == null) {
        break missingId;
      }

      id = R.id.ll_vaccine;
      LinearLayout vaccine = ViewBindings.findChildViewById(rootView, id);
      if (vaccine == null) {
        break missingId;
      }

      id = R.id.top_flag;
      View topFlag = ViewBindings.findChildViewById(rootView, id);
      if (topFlag == null) {
        break missingId;
      }

      id = R.id.tv_customer_service;
      TextView customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.tv_group_pe_appt;
      TextView groupPeAppt = ViewBindings.findChildViewById(rootView, id);
      if (groupPeAppt == null) {
        break missingId;
      }

      id = R.id.tv_health_evaluate;
      TextView healthEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (healthEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_health_service;
      TextView healthService = ViewBindings.findChildViewById(rootView, id);
      if (healthService == null) {
        break missingId;
      }

      id = R.id.tv_intelligent_guided_pe;
      TextView intelligentGuidedPe = ViewBindings.findChildViewById(rootView, id);
      if (intelligentGuidedPe == null) {
        break missingId;
      }

      id = R.id.tv_pe_customized;
      TextView peCustomized = ViewBindings.findChildViewById(rootView, id);
      if (peCustomized == null) {
        break missingId;
      }

      id = R.id.tv_personal_pe_appt;
      TextView personalPeAppt = ViewBindings.findChildViewById(rootView, id);
      if (personalPeAppt == null) {
        break missingId;
      }

      id = R.id.tv_report_interpret;
      TextView reportInterpret = ViewBindings.findChildViewById(rootView, id);
      if (reportInterpret == null) {
        break missingId;
      }

      id = R.id.tv_view_report;
      TextView viewReport = ViewBindings.findChildViewById(rootView, id);
      if (viewReport == null) {
        break missingId;
      }

      id = R.id.view_pager_banner;
      ViewPager2 bannerPager = ViewBindings.findChildViewById(rootView, id);
      if (bannerPager == null) {
        break missingId;
      }

      // Requires the root to be a ConstraintLayout. Otherwise the cast throws a
      // ClassCastException, but only once all 20 lookups have succeeded.
      return new FragmentServiceBinding((ConstraintLayout) rootView, searchInput, bigServiceFlow,
          smallServiceFlow, indicator, dental, gene, physicalExam, tcm, vaccine, topFlag,
          customerService, groupPeAppt, healthEvaluate, healthService, intelligentGuidedPe,
          peCustomized, personalPeAppt, reportInterpret, viewReport, bannerPager);
    }
    // Converts the numeric id that failed into its resource name, so the NullPointerException
    // message names the absent view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
