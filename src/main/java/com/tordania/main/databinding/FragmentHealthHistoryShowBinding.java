/*
 * Binds the views of R.layout.fragment_health_history_show under a NestedScrollView root:
 * sixty-six child views arranged as topic groups. Fourteen topics each have a LinearLayout
 * container, a tvWhat…Text label, a status TextView and a detail TextView. The family topic
 * instead has a container, a status, and four pairs of LinearLayout and detail for father, mother,
 * sibling and child. inflate creates the tree and passes it to bind, which resolves all sixty-six
 * ids in field order and throws at the first one it cannot find. Removing a single view from the
 * layout therefore breaks every bind.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;

/** View binding for R.layout.fragment_health_history_show: an archive's health history, read only. */
public final class FragmentHealthHistoryShowBinding implements ViewBinding {
  /**
   * Public, and the same object getRoot returns. The cast in bind requires the inflated root to be
   * a NestedScrollView.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * First of the fourteen four-view groups, and lookups 1 to 4 in bind. Its id,
   * layout_history_drug_allergy_detail, has a history segment that the other group containers
   * lack, so the Java name and the id must be renamed together.
   */
  @NonNull
  public final LinearLayout layoutHistoryDrugAllergyDetail;

  /**
   * Each tvWhat…Text label is a required TextView, just like the status beside it; bind treats
   * labels, statuses and details alike.
   */
  @NonNull
  public final TextView tvWhatDrugAllergyText;

  /**
   * Status and detail are separate required views. A layout that keeps only one TextView for both
   * fails bind at drug_allergy_detail.
   */
  @NonNull
  public final TextView drugAllergyStatus;

  /**
   * Required even though it carries detail text. Hiding it is fine, since findViewById still finds
   * views that are gone, but removing it from the layout makes bind throw.
   */
  @NonNull
  public final TextView drugAllergyDetail;

  /**
   * Lookups 5 to 8. The container keeps the word History in its name and id, while exposureStatus
   * and exposureDetail drop it.
   */
  @NonNull
  public final LinearLayout layoutExposureHistoryDetail;

  @NonNull
  public final TextView tvWhatExposureHistoryText;

  @NonNull
  public final TextView exposureStatus;

  @NonNull
  public final TextView exposureDetail;

  /**
   * Lookups 9 to 12, with the same shortening: the layout and label say MedicalHistory, while the
   * status and detail say medical.
   */
  @NonNull
  public final LinearLayout layoutMedicalHistoryDetail;

  @NonNull
  public final TextView tvWhatMedicalHistoryText;

  @NonNull
  public final TextView medicalStatus;

  @NonNull
  public final TextView medicalDetail;

  /**
   * Lookups 13 to 16. Here every name in the group keeps the full bloodTransfusion stem.
   */
  @NonNull
  public final LinearLayout layoutBloodTransfusionDetail;

  @NonNull
  public final TextView tvWhatBloodTransfusionText;

  @NonNull
  public final TextView bloodTransfusionStatus;

  @NonNull
  public final TextView bloodTransfusionDetail;

  /**
   * Lookups 17 to 20. If a surgical view is not found, bind stops after finding the sixteen views
   * before it, and those are discarded along with the thrown exception.
   */
  @NonNull
  public final LinearLayout layoutSurgicalDetail;

  @NonNull
  public final TextView tvWhatSurgicalText;

  @NonNull
  public final TextView surgicalStatus;

  @NonNull
  public final TextView surgicalDetail;

  /**
   * Lookups 21 to 24, the last four-view group before the differently shaped family block.
   */
  @NonNull
  public final LinearLayout layoutTraumaDetail;

  @NonNull
  public final TextView tvWhatTraumaText;

  @NonNull
  public final TextView traumaStatus;

  @NonNull
  public final TextView traumaDetail;

  /**
   * Lookup 25 opens the family block. That block has no tvWhat label and no detail TextView of its
   * own, only this container and familyStatus.
   */
  @NonNull
  public final LinearLayout layoutFamilyDetail;

  @NonNull
  public final TextView familyStatus;

  /**
   * Father, mother, sibling and child each pair a LinearLayout with a detail TextView, in lookups
   * 27 to 34. These containers end in Details, plural, in both field and id, unlike every other
   * container.
   */
  @NonNull
  public final LinearLayout layoutFatherDetails;

  @NonNull
  public final TextView fatherDetail;

  @NonNull
  public final LinearLayout layoutMotherDetails;

  @NonNull
  public final TextView motherDetail;

  /**
   * Lookups 31 and 32. Each pair's two ids are independent, so one can be found while its partner
   * is absent, and bind still fails.
   */
  @NonNull
  public final LinearLayout layoutSiblingDetails;

  @NonNull
  public final TextView siblingDetail;

  /**
   * Lookups 33 and 34 end the family block; the next lookup resumes the four-view pattern.
   */
  @NonNull
  public final LinearLayout layoutChildDetails;

  @NonNull
  public final TextView childDetail;

  /**
   * Lookups 35 to 38. The genetic group returns to container, label, status and detail.
   */
  @NonNull
  public final LinearLayout layoutGeneticDetail;

  @NonNull
  public final TextView tvWhatGeneticText;

  @NonNull
  public final TextView geneticStatus;

  @NonNull
  public final TextView geneticDetail;

  /**
   * Lookups 39 to 42, the last group before six that use shorter stems for status and detail than
   * for container and label.
   */
  @NonNull
  public final LinearLayout layoutDisabilityDetail;

  @NonNull
  public final TextView tvWhatDisabilityText;

  @NonNull
  public final TextView disabilityStatus;

  @NonNull
  public final TextView disabilityDetail;

  /**
   * Lookups 43 to 46. The container and label use KitchenExhaustFacilities, while the status and
   * detail use only kitchen, so searching for one stem will not find the whole group.
   */
  @NonNull
  public final LinearLayout layoutKitchenExhaustFacilitiesDetail;

  @NonNull
  public final TextView tvWhatKitchenExhaustFacilitiesText;

  @NonNull
  public final TextView kitchenStatus;

  @NonNull
  public final TextView kitchenDetail;

  /**
   * Lookups 47 to 50: FuelType in the container and label, fuel alone in the status and detail.
   */
  @NonNull
  public final LinearLayout layoutFuelTypeDetail;

  @NonNull
  public final TextView tvWhatFuelTypeText;

  @NonNull
  public final TextView fuelStatus;

  @NonNull
  public final TextView fuelDetail;

  /**
   * Lookups 51 to 54; drinkWater is kept whole across all four names.
   */
  @NonNull
  public final LinearLayout layoutDrinkWaterDetail;

  @NonNull
  public final TextView tvWhatDrinkWaterText;

  @NonNull
  public final TextView drinkWaterStatus;

  @NonNull
  public final TextView drinkWaterDetail;

  /**
   * Lookups 55 to 58 for the toilet group, whose four names share one stem.
   */
  @NonNull
  public final LinearLayout layoutToiletDetail;

  @NonNull
  public final TextView tvWhatToiletText;

  @NonNull
  public final TextView toiletStatus;

  @NonNull
  public final TextView toiletDetail;

  /**
   * Lookups 59 to 62; PoultryPen shortens to poultry in the status and detail.
   */
  @NonNull
  public final LinearLayout layoutPoultryPenDetail;

  @NonNull
  public final TextView tvWhatPoultryPenText;

  @NonNull
  public final TextView poultryStatus;

  @NonNull
  public final TextView poultryDetail;

  /**
   * Lookups 63 to 66, the final group; OccupationalHazardFactors shortens to occupational.
   */
  @NonNull
  public final LinearLayout layoutOccupationalHazardFactorsDetail;

  @NonNull
  public final TextView tvWhatOccupationalHazardFactorsText;

  @NonNull
  public final TextView occupationalStatus;

  @NonNull
  public final TextView occupationalDetail;

  /**
   * Sixty-seven parameters in field order, with the root first. Adding a view means touching the
   * field, this list, the assignment below, a lookup in bind and the argument list of the return,
   * and all of these must keep the same order.
   */
  private FragmentHealthHistoryShowBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutHistoryDrugAllergyDetail,
      @NonNull TextView tvWhatDrugAllergyText,
      @NonNull TextView drugAllergyStatus,
      @NonNull TextView drugAllergyDetail,
      @NonNull LinearLayout layoutExposureHistoryDetail,
      @NonNull TextView tvWhatExposureHistoryText,
      @NonNull TextView exposureStatus,
      @NonNull TextView exposureDetail,
      @NonNull LinearLayout layoutMedicalHistoryDetail,
      @NonNull TextView tvWhatMedicalHistoryText,
      @NonNull TextView medicalStatus,
      @NonNull TextView medicalDetail,
      @NonNull LinearLayout layoutBloodTransfusionDetail,
      @NonNull TextView tvWhatBloodTransfusionText,
      @NonNull TextView bloodTransfusionStatus,
      @NonNull TextView bloodTransfusionDetail,
      @NonNull LinearLayout layoutSurgicalDetail,
      @NonNull TextView tvWhatSurgicalText,
      @NonNull TextView surgicalStatus,
      @NonNull TextView surgicalDetail,
      @NonNull LinearLayout layoutTraumaDetail,
      @NonNull TextView tvWhatTraumaText,
      @NonNull TextView traumaStatus,
      @NonNull TextView traumaDetail,
      @NonNull LinearLayout layoutFamilyDetail,
      @NonNull TextView familyStatus,
      @NonNull LinearLayout layoutFatherDetails,
      @NonNull TextView fatherDetail,
      @NonNull LinearLayout layoutMotherDetails,
      @NonNull TextView motherDetail,
      @NonNull LinearLayout layoutSiblingDetails,
      @NonNull TextView siblingDetail,
      @NonNull LinearLayout layoutChildDetails,
      @NonNull TextView childDetail,
      @NonNull LinearLayout layoutGeneticDetail,
      @NonNull TextView tvWhatGeneticText,
      @NonNull TextView geneticStatus,
      @NonNull TextView geneticDetail,
      @NonNull LinearLayout layoutDisabilityDetail,
      @NonNull TextView tvWhatDisabilityText,
      @NonNull TextView disabilityStatus,
      @NonNull TextView disabilityDetail,
      @NonNull LinearLayout layoutKitchenExhaustFacilitiesDetail,
      @NonNull TextView tvWhatKitchenExhaustFacilitiesText,
      @NonNull TextView kitchenStatus,
      @NonNull TextView kitchenDetail,
      @NonNull LinearLayout layoutFuelTypeDetail,
      @NonNull TextView tvWhatFuelTypeText,
      @NonNull TextView fuelStatus,
      @NonNull TextView fuelDetail,
      @NonNull LinearLayout layoutDrinkWaterDetail,
      @NonNull TextView tvWhatDrinkWaterText,
      @NonNull TextView drinkWaterStatus,
      @NonNull TextView drinkWaterDetail,
      @NonNull LinearLayout layoutToiletDetail,
      @NonNull TextView tvWhatToiletText,
      @NonNull TextView toiletStatus,
      @NonNull TextView toiletDetail,
      @NonNull LinearLayout layoutPoultryPenDetail,
      @NonNull TextView tvWhatPoultryPenText,
      @NonNull TextView poultryStatus,
      @NonNull TextView poultryDetail,
      @NonNull LinearLayout layoutOccupationalHazardFactorsDetail,
      @NonNull TextView tvWhatOccupationalHazardFactorsText,
      @NonNull TextView occupationalStatus,
      @NonNull TextView occupationalDetail) {
    // Plain assignments in parameter order. Every field is final, so the binding never replaces a
    // view after construction.
    this.rootView = rootView;
    this.layoutHistoryDrugAllergyDetail = layoutHistoryDrugAllergyDetail;
    this.tvWhatDrugAllergyText = tvWhatDrugAllergyText;
    this.drugAllergyStatus = drugAllergyStatus;
    this.drugAllergyDetail = drugAllergyDetail;
    this.layoutExposureHistoryDetail = layoutExposureHistoryDetail;
    this.tvWhatExposureHistoryText = tvWhatExposureHistoryText;
    this.exposureStatus = exposureStatus;
    this.exposureDetail = exposureDetail;
    this.layoutMedicalHistoryDetail = layoutMedicalHistoryDetail;
    this.tvWhatMedicalHistoryText = tvWhatMedicalHistoryText;
    this.medicalStatus = medicalStatus;
    this.medicalDetail = medicalDetail;
    this.layoutBloodTransfusionDetail = layoutBloodTransfusionDetail;
    this.tvWhatBloodTransfusionText = tvWhatBloodTransfusionText;
    this.bloodTransfusionStatus = bloodTransfusionStatus;
    this.bloodTransfusionDetail = bloodTransfusionDetail;
    this.layoutSurgicalDetail = layoutSurgicalDetail;
    this.tvWhatSurgicalText = tvWhatSurgicalText;
    this.surgicalStatus = surgicalStatus;
    this.surgicalDetail = surgicalDetail;
    this.layoutTraumaDetail = layoutTraumaDetail;
    this.tvWhatTraumaText = tvWhatTraumaText;
    this.traumaStatus = traumaStatus;
    this.traumaDetail = traumaDetail;
    this.layoutFamilyDetail = layoutFamilyDetail;
    this.familyStatus = familyStatus;
    this.layoutFatherDetails = layoutFatherDetails;
    this.fatherDetail = fatherDetail;
    this.layoutMotherDetails = layoutMotherDetails;
    this.motherDetail = motherDetail;
    this.layoutSiblingDetails = layoutSiblingDetails;
    this.siblingDetail = siblingDetail;
    this.layoutChildDetails = layoutChildDetails;
    this.childDetail = childDetail;
    this.layoutGeneticDetail = layoutGeneticDetail;
    this.tvWhatGeneticText = tvWhatGeneticText;
    this.geneticStatus = geneticStatus;
    this.geneticDetail = geneticDetail;
    this.layoutDisabilityDetail = layoutDisabilityDetail;
    this.tvWhatDisabilityText = tvWhatDisabilityText;
    this.disabilityStatus = disabilityStatus;
    this.disabilityDetail = disabilityDetail;
    this.layoutKitchenExhaustFacilitiesDetail = layoutKitchenExhaustFacilitiesDetail;
    this.tvWhatKitchenExhaustFacilitiesText = tvWhatKitchenExhaustFacilitiesText;
    this.kitchenStatus = kitchenStatus;
    this.kitchenDetail = kitchenDetail;
    this.layoutFuelTypeDetail = layoutFuelTypeDetail;
    this.tvWhatFuelTypeText = tvWhatFuelTypeText;
    this.fuelStatus = fuelStatus;
    this.fuelDetail = fuelDetail;
    this.layoutDrinkWaterDetail = layoutDrinkWaterDetail;
    this.tvWhatDrinkWaterText = tvWhatDrinkWaterText;
    this.drinkWaterStatus = drinkWaterStatus;
    this.drinkWaterDetail = drinkWaterDetail;
    this.layoutToiletDetail = layoutToiletDetail;
    this.tvWhatToiletText = tvWhatToiletText;
    this.toiletStatus = toiletStatus;
    this.toiletDetail = toiletDetail;
    this.layoutPoultryPenDetail = layoutPoultryPenDetail;
    this.tvWhatPoultryPenText = tvWhatPoultryPenText;
    this.poultryStatus = poultryStatus;
    this.poultryDetail = poultryDetail;
    this.layoutOccupationalHazardFactorsDetail = layoutOccupationalHazardFactorsDetail;
    this.tvWhatOccupationalHazardFactorsText = tvWhatOccupationalHazardFactorsText;
    this.occupationalStatus = occupationalStatus;
    this.occupationalDetail = occupationalDetail;
  }

  /**
   * Returns the same NestedScrollView held in the public rootView field, typed narrower than the
   * ViewBinding interface requires.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHealthHistoryShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so the root's own XML
    // layout params are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHealthHistoryShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only, and the root is attached afterwards by hand. A true flag
    // with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_health_history_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on both paths, so if a view is not found, bind fails even after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere, as long as it holds all sixty-six ids below a
   * NestedScrollView root.
   */
  @NonNull
  public static FragmentHealthHistoryShowBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that the code after it can still read the id tried
    // last.
    int id;
    // Any break skips the remaining lookups and the return. For example, with the trauma status
    // absent, lookups 1 to 22 succeed and lookup 23 breaks with id set to trauma_status, so the
    // message names that id.
    missingId: {
      id = R.id.layout_history_drug_allergy_detail;
      // findChildViewById searches the descendants of rootView. If rootView is not a ViewGroup,
      // every lookup returns null and the first id, layout_history_drug_allergy_detail, is
      // reported.
      LinearLayout layoutHistoryDrugAllergyDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryDrugAllergyDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_drug_allergy_text;
      // The generic return is cast at this assignment, so a view of the wrong type at this id
      // throws ClassCastException rather than the missing-view exception.
      TextView tvWhatDrugAllergyText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatDrugAllergyText == null) {
        break missingId;
      }

      id = R.id.drug_allergy_status;
      TextView drugAllergyStatus = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergyStatus == null) {
        break missingId;
      }

      id = R.id.drug_allergy_detail;
      TextView drugAllergyDetail = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergyDetail == null) {
        break missingId;
      }

      // Lookup 5, the exposure container; its id keeps the history segment, just as the field name
      // does.
      id = R.id.layout_exposure_history_detail;
      LinearLayout layoutExposureHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutExposureHistoryDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_exposure_history_text;
      TextView tvWhatExposureHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatExposureHistoryText == null) {
        break missingId;
      }

      id = R.id.exposure_status;
      TextView exposureStatus = ViewBindings.findChildViewById(rootView, id);
      if (exposureStatus == null) {
        break missingId;
      }

      id = R.id.exposure_detail;
      TextView exposureDetail = ViewBindings.findChildViewById(rootView, id);
      if (exposureDetail == null) {
        break missingId;
      }

      id = R.id.layout_medical_history_detail;
      LinearLayout layoutMedicalHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicalHistoryDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_medical_history_text;
      TextView tvWhatMedicalHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatMedicalHistoryText == null) {
        break missingId;
      }

      id = R.id.medical_status;
      TextView medicalStatus = ViewBindings.findChildViewById(rootView, id);
      if (medicalStatus == null) {
        break missingId;
      }

      id = R.id.medical_detail;
      TextView medicalDetail = ViewBindings.findChildViewById(rootView, id);
      if (medicalDetail == null) {
        break missingId;
      }

      // Lookup 13. Reordering the groups in the layout does not affect bind, since lookups are by
      // id, not by position.
      id = R.id.layout_blood_transfusion_detail;
      LinearLayout layoutBloodTransfusionDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodTransfusionDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_blood_transfusion_text;
      TextView tvWhatBloodTransfusionText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatBloodTransfusionText == null) {
        break missingId;
      }

      id = R.id.blood_transfusion_status;
      TextView bloodTransfusionStatus = ViewBindings.findChildViewById(rootView, id);
      if (bloodTransfusionStatus == null) {
        break missingId;
      }

      id = R.id.blood_transfusion_detail;
      TextView bloodTransfusionDetail = ViewBindings.findChildViewById(rootView, id);
      if (bloodTransfusionDetail == null) {
        break missingId;
      }

      // Lookup 17. Only the presence and type of the view at each id matter here, not whether it
      // is nested inside its group's container.
      id = R.id.layout_surgical_detail;
      LinearLayout layoutSurgicalDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurgicalDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_surgical_text;
      TextView tvWhatSurgicalText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatSurgicalText == null) {
        break missingId;
      }

      id = R.id.surgical_status;
      TextView surgicalStatus = ViewBindings.findChildViewById(rootView, id);
      if (surgicalStatus == null) {
        break missingId;
      }

      id = R.id.surgical_detail;
      TextView surgicalDetail = ViewBindings.findChildViewById(rootView, id);
      if (surgicalDetail == null) {
        break missingId;
      }

      // Lookup 21 opens the trauma group, whose status lookup is the one traced in the labeled
      // block's example.
      id = R.id.layout_trauma_detail;
      LinearLayout layoutTraumaDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraumaDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_trauma_text;
      TextView tvWhatTraumaText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatTraumaText == null) {
        break missingId;
      }

      id = R.id.trauma_status;
      TextView traumaStatus = ViewBindings.findChildViewById(rootView, id);
      if (traumaStatus == null) {
        break missingId;
      }

      id = R.id.trauma_detail;
      TextView traumaDetail = ViewBindings.findChildViewById(rootView, id);
      if (traumaDetail == null) {
        break missingId;
      }

      id = R.id.layout_family_detail;
      LinearLayout layoutFamilyDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFamilyDetail == null) {
        break missingId;
      }

      // familyStatus is lookup 26. The family block has no detail id to check after it; the next
      // lookup is the father container.
      id = R.id.family_status;
      TextView familyStatus = ViewBindings.findChildViewById(rootView, id);
      if (familyStatus == null) {
        break missingId;
      }

      // Father and each relative after him are checked as container first, then detail.
      id = R.id.layout_father_details;
      LinearLayout layoutFatherDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutFatherDetails == null) {
        break missingId;
      }

      id = R.id.father_detail;
      TextView fatherDetail = ViewBindings.findChildViewById(rootView, id);
      if (fatherDetail == null) {
        break missingId;
      }

      id = R.id.layout_mother_details;
      LinearLayout layoutMotherDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutMotherDetails == null) {
        break missingId;
      }

      id = R.id.mother_detail;
      TextView motherDetail = ViewBindings.findChildViewById(rootView, id);
      if (motherDetail == null) {
        break missingId;
      }

      id = R.id.layout_sibling_details;
      LinearLayout layoutSiblingDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutSiblingDetails == null) {
        break missingId;
      }

      id = R.id.sibling_detail;
      TextView siblingDetail = ViewBindings.findChildViewById(rootView, id);
      if (siblingDetail == null) {
        break missingId;
      }

      id = R.id.layout_child_details;
      LinearLayout layoutChildDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutChildDetails == null) {
        break missingId;
      }

      id = R.id.child_detail;
      TextView childDetail = ViewBindings.findChildViewById(rootView, id);
      if (childDetail == null) {
        break missingId;
      }

      // Lookup 35. From here to the end, every topic follows container, label, status and detail,
      // four lookups per topic.
      id = R.id.layout_genetic_detail;
      LinearLayout layoutGeneticDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutGeneticDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_genetic_text;
      TextView tvWhatGeneticText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatGeneticText == null) {
        break missingId;
      }

      id = R.id.genetic_status;
      TextView geneticStatus = ViewBindings.findChildViewById(rootView, id);
      if (geneticStatus == null) {
        break missingId;
      }

      id = R.id.genetic_detail;
      TextView geneticDetail = ViewBindings.findChildViewById(rootView, id);
      if (geneticDetail == null) {
        break missingId;
      }

      // Lookup 39. If an id appears twice in the tree, the lookup returns whichever view
      // findViewById reaches first.
      id = R.id.layout_disability_detail;
      LinearLayout layoutDisabilityDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDisabilityDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_disability_text;
      TextView tvWhatDisabilityText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatDisabilityText == null) {
        break missingId;
      }

      id = R.id.disability_status;
      TextView disabilityStatus = ViewBindings.findChildViewById(rootView, id);
      if (disabilityStatus == null) {
        break missingId;
      }

      id = R.id.disability_detail;
      TextView disabilityDetail = ViewBindings.findChildViewById(rootView, id);
      if (disabilityDetail == null) {
        break missingId;
      }

      // Lookup 43. The kitchen ids mix the long and short stems exactly as the fields do.
      id = R.id.layout_kitchen_exhaust_facilities_detail;
      LinearLayout layoutKitchenExhaustFacilitiesDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutKitchenExhaustFacilitiesDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_kitchen_exhaust_facilities_text;
      TextView tvWhatKitchenExhaustFacilitiesText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatKitchenExhaustFacilitiesText == null) {
        break missingId;
      }

      id = R.id.kitchen_status;
      TextView kitchenStatus = ViewBindings.findChildViewById(rootView, id);
      if (kitchenStatus == null) {
        break missingId;
      }

      id = R.id.kitchen_detail;
      TextView kitchenDetail = ViewBindings.findChildViewById(rootView, id);
      if (kitchenDetail == null) {
        break missingId;
      }

      // Lookup 47. The id layout_fuel_type_detail spells the long stem, while fuel_status uses the
      // short one.
      id = R.id.layout_fuel_type_detail;
      LinearLayout layoutFuelTypeDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutFuelTypeDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_fuel_type_text;
      TextView tvWhatFuelTypeText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatFuelTypeText == null) {
        break missingId;
      }

      id = R.id.fuel_status;
      TextView fuelStatus = ViewBindings.findChildViewById(rootView, id);
      if (fuelStatus == null) {
        break missingId;
      }

      id = R.id.fuel_detail;
      TextView fuelDetail = ViewBindings.findChildViewById(rootView, id);
      if (fuelDetail == null) {
        break missingId;
      }

      // Lookup 51. The ids in this group match the field names one to one once snake case is
      // turned into camel case.
      id = R.id.layout_drink_water_detail;
      LinearLayout layoutDrinkWaterDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutDrinkWaterDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_drink_water_text;
      TextView tvWhatDrinkWaterText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatDrinkWaterText == null) {
        break missingId;
      }

      id = R.id.drink_water_status;
      TextView drinkWaterStatus = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterStatus == null) {
        break missingId;
      }

      id = R.id.drink_water_detail;
      TextView drinkWaterDetail = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterDetail == null) {
        break missingId;
      }

      id = R.id.layout_toilet_detail;
      LinearLayout layoutToiletDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutToiletDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_toilet_text;
      TextView tvWhatToiletText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatToiletText == null) {
        break missingId;
      }

      id = R.id.toilet_status;
      TextView toiletStatus = ViewBindings.findChildViewById(rootView, id);
      if (toiletStatus == null) {
        break missingId;
      }

      id = R.id.toilet_detail;
      TextView toiletDetail = ViewBindings.findChildViewById(rootView, id);
      if (toiletDetail == null) {
        break missingId;
      }

      // Lookup 59; poultry_status and poultry_detail come two and three lookups later.
      id = R.id.layout_poultry_pen_detail;
      LinearLayout layoutPoultryPenDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutPoultryPenDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_poultry_pen_text;
      TextView tvWhatPoultryPenText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatPoultryPenText == null) {
        break missingId;
      }

      id = R.id.poultry_status;
      TextView poultryStatus = ViewBindings.findChildViewById(rootView, id);
      if (poultryStatus == null) {
        break missingId;
      }

      id = R.id.poultry_detail;
      TextView poultryDetail = ViewBindings.findChildViewById(rootView, id);
      if (poultryDetail == null) {
        break missingId;
      }

      // Lookup 63 starts the last group. A failure in these four means all sixty-two earlier views
      // were present.
      id = R.id.layout_occupational_hazard_factors_detail;
      LinearLayout layoutOccupationalHazardFactorsDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccupationalHazardFactorsDetail == null) {
        break missingId;
      }

      id = R.id.tv_what_occupational_hazard_factors_text;
      TextView tvWhatOccupationalHazardFactorsText = ViewBindings.findChildViewById(rootView, id);
      if (tvWhatOccupationalHazardFactorsText == null) {
        break missingId;
      }

      id = R.id.occupational_status;
      TextView occupationalStatus = ViewBindings.findChildViewById(rootView, id);
      if (occupationalStatus == null) {
        break missingId;
      }

      // Lookup 66, the last one. Once it passes, no break is possible and the return below runs.
      id = R.id.occupational_detail;
      TextView occupationalDetail = ViewBindings.findChildViewById(rootView, id);
      if (occupationalDetail == null) {
        break missingId;
      }

      // The argument list must match constructor order, not the names of the locals. Swapping two
      // TextView arguments still compiles but binds the wrong views.
      return new FragmentHealthHistoryShowBinding((NestedScrollView) rootView, layoutHistoryDrugAllergyDetail, tvWhatDrugAllergyText, drugAllergyStatus, drugAllergyDetail, layoutExposureHistoryDetail, tvWhatExposureHistoryText, exposureStatus, exposureDetail, layoutMedicalHistoryDetail, tvWhatMedicalHistoryText, medicalStatus, medicalDetail, layoutBloodTransfusionDetail, tvWhatBloodTransfusionText, bloodTransfusionStatus, bloodTransfusionDetail, layoutSurgicalDetail, tvWhatSurgicalText, surgicalStatus, surgicalDetail, layoutTraumaDetail, tvWhatTraumaText, traumaStatus, traumaDetail, layoutFamilyDetail, familyStatus, layoutFatherDetails, fatherDetail, layoutMotherDetails, motherDetail, layoutSiblingDetails, siblingDetail, layoutChildDetails, childDetail, layoutGeneticDetail, tvWhatGeneticText, geneticStatus, geneticDetail, layoutDisabilityDetail, tvWhatDisabilityText, disabilityStatus, disabilityDetail, layoutKitchenExhaustFacilitiesDetail, tvWhatKitchenExhaustFacilitiesText, kitchenStatus, kitchenDetail, layoutFuelTypeDetail, tvWhatFuelTypeText, fuelStatus, fuelDetail, layoutDrinkWaterDetail, tvWhatDrinkWaterText, drinkWaterStatus, drinkWaterDetail, layoutToiletDetail, tvWhatToiletText, toiletStatus, toiletDetail, layoutPoultryPenDetail, tvWhatPoultryPenText, poultryStatus, poultryDetail, layoutOccupationalHazardFactorsDetail, tvWhatOccupationalHazardFactorsText, occupationalStatus, occupationalDetail);
    }
    // Runs only after a break. getResourceName reports the name of the id tried last, ending in
    // its entry name, for example :id/occupational_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
