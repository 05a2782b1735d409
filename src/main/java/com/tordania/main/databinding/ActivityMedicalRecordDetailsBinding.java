/*
 * Gives typed access to every view of activity_medical_record_details. These are a WebView, a
 * NestedScrollView, two heading text views, and then pairs of a LinearLayout and a TextView for
 * each record field, first the general fields and then the outpatient ones. inflate inflates
 * unattached, adds the root to parent only when attachToParent is true, and passes it to bind.
 * bind looks up all 48 child ids in field order and builds the binding only when every one is
 * present. The first absent id stops the search and is named in the thrown NullPointerException.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/** View binding for R.layout.activity_medical_record_details: an outpatient or inpatient record, as fields or as HTML. */
public final class ActivityMedicalRecordDetailsBinding implements ViewBinding {
  /**
   * Public as well as returned by getRoot; both are the same LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set only by the constructor from a WebView that bind found, so it is non-null in any binding
   * that exists.
   */
  @NonNull
  public final WebView webView;

  /**
   * The binding only exposes this view; nothing here changes which of webView and scrollView is
   * visible.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Unlike the text fields below, tvHospitalName and tvTime have no LinearLayout partner.
   */
  @NonNull
  public final TextView tvHospitalName;

  @NonNull
  public final TextView tvTime;

  /**
   * From here on, each LinearLayout field is followed by the TextView for the same topic, and the
   * constructor parameters and bind's lookups repeat that order.
   */
  @NonNull
  public final LinearLayout llDoctor;

  @NonNull
  public final TextView tvDoctor;

  @NonNull
  public final LinearLayout llChiefComplaint;

  @NonNull
  public final TextView tvChiefComplaint;

  @NonNull
  public final LinearLayout llMedicalHistory;

  @NonNull
  public final TextView tvMedicalHistory;

  @NonNull
  public final LinearLayout llAssistantExam;

  @NonNull
  public final TextView tvAssistantExam;

  @NonNull
  public final LinearLayout llDiagnosis;

  @NonNull
  public final TextView tvDiagnosis;

  @NonNull
  public final LinearLayout llHandle;

  @NonNull
  public final TextView tvHandle;

  @NonNull
  public final LinearLayout llDischargeTime;

  @NonNull
  public final TextView tvDischargeTime;

  @NonNull
  public final LinearLayout llEnterHospitalStatus;

  @NonNull
  public final TextView tvEnterHospitalStatus;

  @NonNull
  public final LinearLayout llAdmissionDiagnosis;

  @NonNull
  public final TextView tvAdmissionDiagnosis;

  @NonNull
  public final LinearLayout llTreatment;

  @NonNull
  public final TextView tvTreatment;

  @NonNull
  public final LinearLayout llDischargeDiagnosis;

  @NonNull
  public final TextView tvDischargeDiagnosis;

  @NonNull
  public final LinearLayout llDischargeAdvice;

  @NonNull
  public final TextView tvDischargeAdvice;

  /**
   * The outpatient fields use a layout prefix instead of ll, matching their layout_outpatient_
   * ids, but keep the same pairing.
   */
  @NonNull
  public final LinearLayout layoutOutpatientHistory;

  @NonNull
  public final TextView tvOutpatientHistory;

  @NonNull
  public final LinearLayout layoutOutpatientAllergyhistory;

  @NonNull
  public final TextView tvOutpatientAllergyhistory;

  @NonNull
  public final LinearLayout layoutOutpatientDrugallergy;

  @NonNull
  public final TextView tvOutpatientDrugallergy;

  @NonNull
  public final LinearLayout layoutOutpatientFamhistory;

  @NonNull
  public final TextView tvOutpatientFamhistory;

  @NonNull
  public final LinearLayout layoutOutpatientGynhistory;

  @NonNull
  public final TextView tvOutpatientGynhistory;

  @NonNull
  public final LinearLayout layoutOutpatientHeal;

  @NonNull
  public final TextView tvOutpatientHeal;

  @NonNull
  public final LinearLayout layoutOutpatientMenshistory;

  @NonNull
  public final TextView tvOutpatientMenshistory;

  @NonNull
  public final LinearLayout layoutOutpatientPathdiagnoisis;

  @NonNull
  public final TextView tvOutpatientPathdiagnoisis;

  @NonNull
  public final LinearLayout layoutOutpatientPerhistory;

  @NonNull
  public final TextView tvOutpatientPerhistory;

  @NonNull
  public final LinearLayout layoutOutpatientTendiagnoisis;

  /**
   * Last field. Its lookup is also bind's last, so it is reported as missing only when every
   * earlier id was found.
   */
  @NonNull
  public final TextView tvOutpatientTendiagnoisis;

  /**
   * Takes rootView and the 48 found views in field order. Many parameters share a type, so two
   * swapped arguments in bind's call would still compile but would silently store the wrong views.
   */
  private ActivityMedicalRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull WebView webView,
      @NonNull NestedScrollView scrollView,
      @NonNull TextView tvHospitalName,
      @NonNull TextView tvTime,
      @NonNull LinearLayout llDoctor,
      @NonNull TextView tvDoctor,
      @NonNull LinearLayout llChiefComplaint,
      @NonNull TextView tvChiefComplaint,
      @NonNull LinearLayout llMedicalHistory,
      @NonNull TextView tvMedicalHistory,
      @NonNull LinearLayout llAssistantExam,
      @NonNull TextView tvAssistantExam,
      @NonNull LinearLayout llDiagnosis,
      @NonNull TextView tvDiagnosis,
      @NonNull LinearLayout llHandle,
      @NonNull TextView tvHandle,
      @NonNull LinearLayout llDischargeTime,
      @NonNull TextView tvDischargeTime,
      @NonNull LinearLayout llEnterHospitalStatus,
      @NonNull TextView tvEnterHospitalStatus,
      @NonNull LinearLayout llAdmissionDiagnosis,
      @NonNull TextView tvAdmissionDiagnosis,
      @NonNull LinearLayout llTreatment,
      @NonNull TextView tvTreatment,
      @NonNull LinearLayout llDischargeDiagnosis,
      @NonNull TextView tvDischargeDiagnosis,
      @NonNull LinearLayout llDischargeAdvice,
      @NonNull TextView tvDischargeAdvice,
      @NonNull LinearLayout layoutOutpatientHistory,
      @NonNull TextView tvOutpatientHistory,
      @NonNull LinearLayout layoutOutpatientAllergyhistory,
      @NonNull TextView tvOutpatientAllergyhistory,
      @NonNull LinearLayout layoutOutpatientDrugallergy,
      @NonNull TextView tvOutpatientDrugallergy,
      @NonNull LinearLayout layoutOutpatientFamhistory,
      @NonNull TextView tvOutpatientFamhistory,
      @NonNull LinearLayout layoutOutpatientGynhistory,
      @NonNull TextView tvOutpatientGynhistory,
      @NonNull LinearLayout layoutOutpatientHeal,
      @NonNull TextView tvOutpatientHeal,
      @NonNull LinearLayout layoutOutpatientMenshistory,
      @NonNull TextView tvOutpatientMenshistory,
      @NonNull LinearLayout layoutOutpatientPathdiagnoisis,
      @NonNull TextView tvOutpatientPathdiagnoisis,
      @NonNull LinearLayout layoutOutpatientPerhistory,
      @NonNull TextView tvOutpatientPerhistory,
      @NonNull LinearLayout layoutOutpatientTendiagnoisis,
      @NonNull TextView tvOutpatientTendiagnoisis) {
    // The constructor only assigns and does no checks; it relies on bind to pass views that were
    // all found.
    this.rootView = rootView;
    this.webView = webView;
    this.scrollView = scrollView;
    this.tvHospitalName = tvHospitalName;
    this.tvTime = tvTime;
    this.llDoctor = llDoctor;
    this.tvDoctor = tvDoctor;
    this.llChiefComplaint = llChiefComplaint;
    this.tvChiefComplaint = tvChiefComplaint;
    this.llMedicalHistory = llMedicalHistory;
    this.tvMedicalHistory = tvMedicalHistory;
    this.llAssistantExam = llAssistantExam;
    this.tvAssistantExam = tvAssistantExam;
    this.llDiagnosis = llDiagnosis;
    this.tvDiagnosis = tvDiagnosis;
    this.llHandle = llHandle;
    this.tvHandle = tvHandle;
    this.llDischargeTime = llDischargeTime;
    this.tvDischargeTime = tvDischargeTime;
    this.llEnterHospitalStatus = llEnterHospitalStatus;
    this.tvEnterHospitalStatus = tvEnterHospitalStatus;
    this.llAdmissionDiagnosis = llAdmissionDiagnosis;
    this.tvAdmissionDiagnosis = tvAdmissionDiagnosis;
    this.llTreatment = llTreatment;
    this.tvTreatment = tvTreatment;
    this.llDischargeDiagnosis = llDischargeDiagnosis;
    this.tvDischargeDiagnosis = tvDischargeDiagnosis;
    this.llDischargeAdvice = llDischargeAdvice;
    this.tvDischargeAdvice = tvDischargeAdvice;
    // The outpatient pairs are stored in the same order in which they are declared and looked up.
    this.layoutOutpatientHistory = layoutOutpatientHistory;
    this.tvOutpatientHistory = tvOutpatientHistory;
    this.layoutOutpatientAllergyhistory = layoutOutpatientAllergyhistory;
    this.tvOutpatientAllergyhistory = tvOutpatientAllergyhistory;
    this.layoutOutpatientDrugallergy = layoutOutpatientDrugallergy;
    this.tvOutpatientDrugallergy = tvOutpatientDrugallergy;
    this.layoutOutpatientFamhistory = layoutOutpatientFamhistory;
    this.tvOutpatientFamhistory = tvOutpatientFamhistory;
    this.layoutOutpatientGynhistory = layoutOutpatientGynhistory;
    this.tvOutpatientGynhistory = tvOutpatientGynhistory;
    this.layoutOutpatientHeal = layoutOutpatientHeal;
    this.tvOutpatientHeal = tvOutpatientHeal;
    this.layoutOutpatientMenshistory = layoutOutpatientMenshistory;
    this.tvOutpatientMenshistory = tvOutpatientMenshistory;
    this.layoutOutpatientPathdiagnoisis = layoutOutpatientPathdiagnoisis;
    this.tvOutpatientPathdiagnoisis = tvOutpatientPathdiagnoisis;
    this.layoutOutpatientPerhistory = layoutOutpatientPerhistory;
    this.tvOutpatientPerhistory = tvOutpatientPerhistory;
    this.layoutOutpatientTendiagnoisis = layoutOutpatientTendiagnoisis;
    this.tvOutpatientTendiagnoisis = tvOutpatientTendiagnoisis;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMedicalRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams from parent while
    // still returning the layout's own root for bind.
    View root = inflater.inflate(R.layout.activity_medical_record_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Use this directly on a layout that is already inflated; it does no inflation of its own, only
   * lookups.
   */
  @NonNull
  public static ActivityMedicalRecordDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id left at the missing view's id, and the code after the
    // block turns that into the message.
    missingId: {
      // Checked first, so a layout missing web_view reports web_view whatever else is absent. A
      // rootView that is not a ViewGroup also ends here, because findChildViewById then returns
      // null.
      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // A scroll_view of another type throws ClassCastException at this assignment instead of the
      // missing-id message.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // findChildViewById searches the children of rootView, so the root itself never matches this
      // id or any other.
      id = R.id.tv_hospital_name;
      TextView tvHospitalName = ViewBindings.findChildViewById(rootView, id);
      if (tvHospitalName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // This is the first LinearLayout and TextView pair; each pair is looked up LinearLayout
      // first, TextView second.
      id = R.id.ll_doctor;
      LinearLayout llDoctor = ViewBindings.findChildViewById(rootView, id);
      if (llDoctor == null) {
        break missingId;
      }

      // tv_doctor is required as well as ll_doctor, so a layout that has the LinearLayout but no
      // tv_doctor still throws, naming tv_doctor.
      id = R.id.tv_doctor;
      TextView tvDoctor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctor == null) {
        break missingId;
      }

      id = R.id.ll_chief_complaint;
      LinearLayout llChiefComplaint = ViewBindings.findChildViewById(rootView, id);
      if (llChiefComplaint == null) {
        break missingId;
      }

      id = R.id.tv_chief_complaint;
      TextView tvChiefComplaint = ViewBindings.findChildViewById(rootView, id);
      if (tvChiefComplaint == null) {
        break missingId;
      }

      id = R.id.ll_medical_history;
      LinearLayout llMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (llMedicalHistory == null) {
        break missingId;
      }

      id = R.id.tv_medical_history;
      TextView tvMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvMedicalHistory == null) {
        break missingId;
      }

      // If only ll_assistant_exam and tv_treatment are absent, the search stops here and the
      // message names ll_assistant_exam; tv_treatment is never looked up.
      id = R.id.ll_assistant_exam;
      LinearLayout llAssistantExam = ViewBindings.findChildViewById(rootView, id);
      if (llAssistantExam == null) {
        break missingId;
      }

      id = R.id.tv_assistant_exam;
      TextView tvAssistantExam = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistantExam == null) {
        break missingId;
      }

      // When several descendants carry ll_diagnosis, bind uses the first one found while walking
      // rootView's children in order.
      id = R.id.ll_diagnosis;
      LinearLayout llDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (llDiagnosis == null) {
        break missingId;
      }

      // Each lookup sets id before searching, which keeps the reported name in step with the view
      // just searched for.
      id = R.id.tv_diagnosis;
      TextView tvDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDiagnosis == null) {
        break missingId;
      }

      id = R.id.ll_handle;
      LinearLayout llHandle = ViewBindings.findChildViewById(rootView, id);
      if (llHandle == null) {
        break missingId;
      }

      id = R.id.tv_handle;
      TextView tvHandle = ViewBindings.findChildViewById(rootView, id);
      if (tvHandle == null) {
        break missingId;
      }

      // Lookups follow the field list, not the layout's view order, so that list decides which
      // missing id is reported.
      id = R.id.ll_discharge_time;
      LinearLayout llDischargeTime = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeTime == null) {
        break missingId;
      }

      id = R.id.tv_discharge_time;
      TextView tvDischargeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeTime == null) {
        break missingId;
      }

      // Reaching this lookup means the 18 earlier ids were all found; a failure here reports
      // ll_enter_hospital_status.
      id = R.id.ll_enter_hospital_status;
      LinearLayout llEnterHospitalStatus = ViewBindings.findChildViewById(rootView, id);
      if (llEnterHospitalStatus == null) {
        break missingId;
      }

      id = R.id.tv_enter_hospital_status;
      TextView tvEnterHospitalStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterHospitalStatus == null) {
        break missingId;
      }

      id = R.id.ll_admission_diagnosis;
      LinearLayout llAdmissionDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (llAdmissionDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_admission_diagnosis;
      TextView tvAdmissionDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmissionDiagnosis == null) {
        break missingId;
      }

      id = R.id.ll_treatment;
      LinearLayout llTreatment = ViewBindings.findChildViewById(rootView, id);
      if (llTreatment == null) {
        break missingId;
      }

      // The TextView type is satisfied by any TextView subclass with this id, such as a Button or
      // an EditText.
      id = R.id.tv_treatment;
      TextView tvTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatment == null) {
        break missingId;
      }

      id = R.id.ll_discharge_diagnosis;
      LinearLayout llDischargeDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeDiagnosis == null) {
        break missingId;
      }

      id = R.id.tv_discharge_diagnosis;
      TextView tvDischargeDiagnosis = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeDiagnosis == null) {
        break missingId;
      }

      id = R.id.ll_discharge_advice;
      LinearLayout llDischargeAdvice = ViewBindings.findChildViewById(rootView, id);
      if (llDischargeAdvice == null) {
        break missingId;
      }

      id = R.id.tv_discharge_advice;
      TextView tvDischargeAdvice = ViewBindings.findChildViewById(rootView, id);
      if (tvDischargeAdvice == null) {
        break missingId;
      }

      // The outpatient ids begin here. A layout without any of them passes every earlier check and
      // fails on layout_outpatient_history.
      id = R.id.layout_outpatient_history;
      LinearLayout layoutOutpatientHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientHistory == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_history;
      TextView tvOutpatientHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientHistory == null) {
        break missingId;
      }

      id = R.id.layout_outpatient_allergyhistory;
      LinearLayout layoutOutpatientAllergyhistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientAllergyhistory == null) {
        break missingId;
      }

      // A tv_outpatient_allergyhistory whose LinearLayout partner is absent is never reached,
      // because the LinearLayout is checked first.
      id = R.id.tv_outpatient_allergyhistory;
      TextView tvOutpatientAllergyhistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientAllergyhistory == null) {
        break missingId;
      }

      id = R.id.layout_outpatient_drugallergy;
      LinearLayout layoutOutpatientDrugallergy = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientDrugallergy == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_drugallergy;
      TextView tvOutpatientDrugallergy = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientDrugallergy == null) {
        break missingId;
      }

      // If both are absent, famhistory is reported before gynhistory, even if gynhistory comes
      // first in the layout file.
      id = R.id.layout_outpatient_famhistory;
      LinearLayout layoutOutpatientFamhistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientFamhistory == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_famhistory;
      TextView tvOutpatientFamhistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientFamhistory == null) {
        break missingId;
      }

      // A missing layout_outpatient_gynhistory throws even when its TextView exists, since every
      // outpatient id is required.
      id = R.id.layout_outpatient_gynhistory;
      LinearLayout layoutOutpatientGynhistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientGynhistory == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_gynhistory;
      TextView tvOutpatientGynhistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientGynhistory == null) {
        break missingId;
      }

      id = R.id.layout_outpatient_heal;
      LinearLayout layoutOutpatientHeal = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientHeal == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_heal;
      TextView tvOutpatientHeal = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientHeal == null) {
        break missingId;
      }

      id = R.id.layout_outpatient_menshistory;
      LinearLayout layoutOutpatientMenshistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientMenshistory == null) {
        break missingId;
      }

      // bind walks the children of rootView once per id, which makes 48 walks for this layout.
      id = R.id.tv_outpatient_menshistory;
      TextView tvOutpatientMenshistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientMenshistory == null) {
        break missingId;
      }

      id = R.id.layout_outpatient_pathdiagnoisis;
      LinearLayout layoutOutpatientPathdiagnoisis = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientPathdiagnoisis == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_pathdiagnoisis;
      TextView tvOutpatientPathdiagnoisis = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientPathdiagnoisis == null) {
        break missingId;
      }

      id = R.id.layout_outpatient_perhistory;
      LinearLayout layoutOutpatientPerhistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientPerhistory == null) {
        break missingId;
      }

      id = R.id.tv_outpatient_perhistory;
      TextView tvOutpatientPerhistory = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientPerhistory == null) {
        break missingId;
      }

      // The last pair. If only this one is absent, the binding fails after all 46 earlier views
      // were found.
      id = R.id.layout_outpatient_tendiagnoisis;
      LinearLayout layoutOutpatientTendiagnoisis = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutpatientTendiagnoisis == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all 48 ids were found.
      id = R.id.tv_outpatient_tendiagnoisis;
      TextView tvOutpatientTendiagnoisis = ViewBindings.findChildViewById(rootView, id);
      if (tvOutpatientTendiagnoisis == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, which throws ClassCastException for any other root type,
      // and passes the 48 views in constructor order.
      return new ActivityMedicalRecordDetailsBinding((LinearLayout) rootView, webView, scrollView, tvHospitalName, tvTime, llDoctor, tvDoctor, llChiefComplaint, tvChiefComplaint, llMedicalHistory, tvMedicalHistory, llAssistantExam, tvAssistantExam, llDiagnosis, tvDiagnosis, llHandle, tvHandle, llDischargeTime, tvDischargeTime, llEnterHospitalStatus, tvEnterHospitalStatus, llAdmissionDiagnosis, tvAdmissionDiagnosis, llTreatment, tvTreatment, llDischargeDiagnosis, tvDischargeDiagnosis, llDischargeAdvice, tvDischargeAdvice, layoutOutpatientHistory, tvOutpatientHistory, layoutOutpatientAllergyhistory, tvOutpatientAllergyhistory, layoutOutpatientDrugallergy, tvOutpatientDrugallergy, layoutOutpatientFamhistory, tvOutpatientFamhistory, layoutOutpatientGynhistory, tvOutpatientGynhistory, layoutOutpatientHeal, tvOutpatientHeal, layoutOutpatientMenshistory, tvOutpatientMenshistory, layoutOutpatientPathdiagnoisis, tvOutpatientPathdiagnoisis, layoutOutpatientPerhistory, tvOutpatientPerhistory, layoutOutpatientTendiagnoisis, tvOutpatientTendiagnoisis);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a binding with absent views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
