/*
 * Wraps the view hierarchy of the health history layout in a single object whose public fields
 * point straight at its child views, so callers reach each widget without repeated lookups.
 * Construction goes one way: inflate loads the layout and passes its root to bind, which finds
 * each required child by id and passes them all to the constructor. bind can also be called alone
 * on a hierarchy that was inflated elsewhere. Every field is final and set once, so an instance
 * reflects exactly the views that existed when bind ran. If any child is missing, no instance is
 * produced and an exception names the view that was absent.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.base.widget.RoundedButton;
import com.tordania.main.R;
import com.tordania.main.ui.profile.widget.HealthHistoryHaveOrNilView;

/**
 * Holds references to views, not the data shown in them. The views stay owned by their hierarchy,
 * and this object stays valid only while that hierarchy is in use. Most HealthHistoryHaveOrNilView
 * fields share a name stem with a RecyclerView field, but geneticHistoryCheck and
 * occupationalHazardCheck have none.
 */
public final class FragmentHealthHistoryBinding implements ViewBinding {

  /**
   * The layout root itself, not one of its children. getRoot returns it, and bind obtains it by
   * casting the view it receives.
   */
  @NonNull
  public final NestedScrollView rootView;

  /**
   * Fields of the same widget type are spread through the class rather than grouped, because
   * declarations, constructor parameters and lookups in bind all follow one name order.
   */
  @NonNull
  public final HealthHistoryHaveOrNilView bloodTransfusionCheck;

  @NonNull
  public final RoundedButton btnBloodTransfusionAdd;

  @NonNull
  public final RoundedButton btnMedicalHistoryAdd;

  @NonNull
  public final RoundedButton btnSurgicalHistoryAdd;

  @NonNull
  public final RoundedButton btnTraumaHistoryAdd;

  @NonNull
  public final HealthHistoryHaveOrNilView disabilityCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView drinkWaterCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView drugAllergyCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView exposureCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView familyHistoryChildCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView familyHistoryFatherCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView familyHistoryMotherCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView familyHistorySiblingCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView fuelTypeCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView geneticHistoryCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView kitchenExhaustFacilitiesCheck;

  @NonNull
  public final LinearLayout layoutBloodTransfusionDetail;

  @NonNull
  public final LinearLayout layoutMedicalHistoryDetail;

  @NonNull
  public final LinearLayout layoutOccupationalHazardDetail;

  @NonNull
  public final LinearLayout layoutSurgicalHistoryDetail;

  @NonNull
  public final LinearLayout layoutTimeInBusiness;

  @NonNull
  public final LinearLayout layoutTraumaHistoryDetail;

  @NonNull
  public final HealthHistoryHaveOrNilView medicalHistoryCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView occupationalHazardCheck;

  /**
   * The lowercase "c" in this name matches the resource id poultry_pencheck, unlike the other
   * fields ending in "Check". Renaming either side alone breaks the lookup in bind or callers that
   * use the field.
   */
  @NonNull
  public final HealthHistoryHaveOrNilView poultryPencheck;

  /**
   * The RecyclerView fields are only located here. Adapters and layout managers must be attached
   * by whoever uses the binding.
   */
  @NonNull
  public final RecyclerView rvBloodTransfusion;

  @NonNull
  public final RecyclerView rvDisability;

  @NonNull
  public final RecyclerView rvDrinkWater;

  @NonNull
  public final RecyclerView rvDrugAllergy;

  @NonNull
  public final RecyclerView rvExposure;

  @NonNull
  public final RecyclerView rvFamilyHistoryChild;

  @NonNull
  public final RecyclerView rvFamilyHistoryFather;

  @NonNull
  public final RecyclerView rvFamilyHistoryMother;

  @NonNull
  public final RecyclerView rvFamilyHistorySibling;

  @NonNull
  public final RecyclerView rvFuelType;

  @NonNull
  public final RecyclerView rvKitchenExhaustFacilities;

  @NonNull
  public final RecyclerView rvMedicalHistory;

  @NonNull
  public final RecyclerView rvPoultryPen;

  @NonNull
  public final RecyclerView rvSurgicalHistory;

  @NonNull
  public final RecyclerView rvToilet;

  @NonNull
  public final RecyclerView rvTraumaHistory;

  @NonNull
  public final HealthHistoryHaveOrNilView surgicalHistoryCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView toiletCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView traumaHistoryCheck;

  /**
   * The four TextView fields are the last to be looked up in bind, so a missing one is only
   * reported once every earlier view has been found.
   */
  @NonNull
  public final TextView tvGeneticHistory;

  @NonNull
  public final TextView tvHazardousFactors;

  @NonNull
  public final TextView tvTimeInBusiness;

  @NonNull
  public final TextView tvTypeOfWork;

  /**
   * Parameters are positional and many share a type. Swapping two RecyclerView or
   * HealthHistoryHaveOrNilView arguments still compiles but silently binds the wrong widgets, so
   * the argument order in bind must match this list exactly.
   */
  public FragmentHealthHistoryBinding(@NonNull NestedScrollView rootView,
      @NonNull HealthHistoryHaveOrNilView bloodTransfusionCheck,
      @NonNull RoundedButton btnBloodTransfusionAdd, @NonNull RoundedButton btnMedicalHistoryAdd,
      @NonNull RoundedButton btnSurgicalHistoryAdd, @NonNull RoundedButton btnTraumaHistoryAdd,
      @NonNull HealthHistoryHaveOrNilView disabilityCheck,
      @NonNull HealthHistoryHaveOrNilView drinkWaterCheck,
      @NonNull HealthHistoryHaveOrNilView drugAllergyCheck,
      @NonNull HealthHistoryHaveOrNilView exposureCheck,
      @NonNull HealthHistoryHaveOrNilView familyHistoryChildCheck,
      @NonNull HealthHistoryHaveOrNilView familyHistoryFatherCheck,
      @NonNull HealthHistoryHaveOrNilView familyHistoryMotherCheck,
      @NonNull HealthHistoryHaveOrNilView familyHistorySiblingCheck,
      @NonNull HealthHistoryHaveOrNilView fuelTypeCheck,
      @NonNull HealthHistoryHaveOrNilView geneticHistoryCheck,
      @NonNull HealthHistoryHaveOrNilView kitchenExhaustFacilitiesCheck,
      @NonNull LinearLayout layoutBloodTransfusionDetail,
      @NonNull LinearLayout layoutMedicalHistoryDetail,
      @NonNull LinearLayout layoutOccupationalHazardDetail,
      @NonNull LinearLayout layoutSurgicalHistoryDetail,
      @NonNull LinearLayout layoutTimeInBusiness, @NonNull LinearLayout layoutTraumaHistoryDetail,
      @NonNull HealthHistoryHaveOrNilView medicalHistoryCheck,
      @NonNull HealthHistoryHaveOrNilView occupationalHazardCheck,
      @NonNull HealthHistoryHaveOrNilView poultryPencheck,
      @NonNull RecyclerView rvBloodTransfusion, @NonNull RecyclerView rvDisability,
      @NonNull RecyclerView rvDrinkWater, @NonNull RecyclerView rvDrugAllergy,
      @NonNull RecyclerView rvExposure, @NonNull RecyclerView rvFamilyHistoryChild,
      @NonNull RecyclerView rvFamilyHistoryFather, @NonNull RecyclerView rvFamilyHistoryMother,
      @NonNull RecyclerView rvFamilyHistorySibling, @NonNull RecyclerView rvFuelType,
      @NonNull RecyclerView rvKitchenExhaustFacilities, @NonNull RecyclerView rvMedicalHistory,
      @NonNull RecyclerView rvPoultryPen, @NonNull RecyclerView rvSurgicalHistory,
      @NonNull RecyclerView rvToilet, @NonNull RecyclerView rvTraumaHistory,
      @NonNull HealthHistoryHaveOrNilView surgicalHistoryCheck,
      @NonNull HealthHistoryHaveOrNilView toiletCheck,
      @NonNull HealthHistoryHaveOrNilView traumaHistoryCheck, @NonNull TextView tvGeneticHistory,
      @NonNull TextView tvHazardousFactors, @NonNull TextView tvTimeInBusiness,
      @NonNull TextView tvTypeOfWork) {
    // Each field keeps the same object reference found in the hierarchy. Changes made through a
    // field therefore show up directly on screen.
    this.rootView = rootView;
    this.bloodTransfusionCheck = bloodTransfusionCheck;
    this.btnBloodTransfusionAdd = btnBloodTransfusionAdd;
    this.btnMedicalHistoryAdd = btnMedicalHistoryAdd;
    this.btnSurgicalHistoryAdd = btnSurgicalHistoryAdd;
    this.btnTraumaHistoryAdd = btnTraumaHistoryAdd;
    this.disabilityCheck = disabilityCheck;
    this.drinkWaterCheck = drinkWaterCheck;
    this.drugAllergyCheck = drugAllergyCheck;
    this.exposureCheck = exposureCheck;
    this.familyHistoryChildCheck = familyHistoryChildCheck;
    this.familyHistoryFatherCheck = familyHistoryFatherCheck;
    this.familyHistoryMotherCheck = familyHistoryMotherCheck;
    this.familyHistorySiblingCheck = familyHistorySiblingCheck;
    this.fuelTypeCheck = fuelTypeCheck;
    this.geneticHistoryCheck = geneticHistoryCheck;
    this.kitchenExhaustFacilitiesCheck = kitchenExhaustFacilitiesCheck;
    this.layoutBloodTransfusionDetail = layoutBloodTransfusionDetail;
    this.layoutMedicalHistoryDetail = layoutMedicalHistoryDetail;
    this.layoutOccupationalHazardDetail = layoutOccupationalHazardDetail;
    this.layoutSurgicalHistoryDetail = layoutSurgicalHistoryDetail;
    this.layoutTimeInBusiness = layoutTimeInBusiness;
    this.layoutTraumaHistoryDetail = layoutTraumaHistoryDetail;
    this.medicalHistoryCheck = medicalHistoryCheck;
    this.occupationalHazardCheck = occupationalHazardCheck;
    this.poultryPencheck = poultryPencheck;
    this.rvBloodTransfusion = rvBloodTransfusion;
    this.rvDisability = rvDisability;
    this.rvDrinkWater = rvDrinkWater;
    this.rvDrugAllergy = rvDrugAllergy;
    this.rvExposure = rvExposure;
    this.rvFamilyHistoryChild = rvFamilyHistoryChild;
    this.rvFamilyHistoryFather = rvFamilyHistoryFather;
    this.rvFamilyHistoryMother = rvFamilyHistoryMother;
    this.rvFamilyHistorySibling = rvFamilyHistorySibling;
    this.rvFuelType = rvFuelType;
    this.rvKitchenExhaustFacilities = rvKitchenExhaustFacilities;
    this.rvMedicalHistory = rvMedicalHistory;
    this.rvPoultryPen = rvPoultryPen;
    this.rvSurgicalHistory = rvSurgicalHistory;
    this.rvToilet = rvToilet;
    this.rvTraumaHistory = rvTraumaHistory;
    this.surgicalHistoryCheck = surgicalHistoryCheck;
    this.toiletCheck = toiletCheck;
    this.traumaHistoryCheck = traumaHistoryCheck;
    this.tvGeneticHistory = tvGeneticHistory;
    this.tvHazardousFactors = tvHazardousFactors;
    this.tvTimeInBusiness = tvTimeInBusiness;
    this.tvTypeOfWork = tvTypeOfWork;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot from View to NestedScrollView, so callers can
   * use scroll methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container. It is meant for
   * callers that add the root themselves, such as a fragment returning it from its view-creation
   * step.
   */
  @NonNull
  public static FragmentHealthHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When it
   * is false, parent is only used to build layout params for the root.
   */
  @NonNull
  public static FragmentHealthHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. With true,
    // LayoutInflater returns the parent instead of the inflated root, and bind would then search
    // the wrong view and cast it to NestedScrollView.
    View root = inflater.inflate(R.layout.fragment_health_history, parent, false);
    // Attaching happens only after inflation has finished. The returned root is then still the
    // layout's own top view, and it is added as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    // All child lookup and validation is left to bind, so both inflate overloads fail the same way
    // when the layout lacks a required view.
    return bind(root);
  }

  /**
   * Accepts any view whose hierarchy contains the expected ids, not just one made by inflate.
   * rootView must be a NestedScrollView, or the cast before construction throws
   * ClassCastException.
   */
  @NonNull
  public static FragmentHealthHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    // A labeled block replaces nested ifs. A break skips straight past the return to the error
    // code, and id still holds the id that failed. For example, if btn_medical_history_add is
    // absent, the break happens while id is R.id.btn_medical_history_add, and no later lookup
    // runs.
    missingId: {
      // findChildViewById searches the descendants of rootView, and its generic result is cast to
      // the local variable's type. A view that exists under this id but has a different class
      // therefore throws ClassCastException here instead of reaching the missing-view error.
      id = R.id.blood_transfusion_check;
      HealthHistoryHaveOrNilView bloodTransfusionCheck = ViewBindings.findChildViewById(rootView, id);
      if (bloodTransfusionCheck == null) {
        break missingId;
      }

      id = R.id.btn_blood_transfusion_add;
      RoundedButton btnBloodTransfusionAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnBloodTransfusionAdd == null) {
        break missingId;
      }

      id = R.id.btn_medical_history_add;
      RoundedButton btnMedicalHistoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnMedicalHistoryAdd == null) {
        break missingId;
      }

      id = R.id.btn_surgical_history_add;
      RoundedButton btnSurgicalHistoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnSurgicalHistoryAdd == null) {
        break missingId;
      }

      id = R.id.btn_trauma_history_add;
      RoundedButton btnTraumaHistoryAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnTraumaHistoryAdd == null) {
        break missingId;
      }

      id = R.id.disability_check;
      HealthHistoryHaveOrNilView disabilityCheck = ViewBindings.findChildViewById(rootView, id);
      if (disabilityCheck == null) {
        break missingId;
      }

      id = R.id.drink_water_check;
      HealthHistoryHaveOrNilView drinkWaterCheck = ViewBindings.findChildViewById(rootView, id);
      if (drinkWaterCheck == null) {
        break missingId;
      }

      id = R.id.drug_allergy_check;
      HealthHistoryHaveOrNilView drugAllergyCheck = ViewBindings.findChildViewById(rootView, id);
      if (drugAllergyCheck == null) {
        break missingId;
      }

      id = R.id.exposure_check;
      HealthHistoryHaveOrNilView exposureCheck = ViewBindings.findChildViewById(rootView, id);
      if (exposureCheck == null) {
        break missingId;
      }

      id = R.id.family_history_child_check;
      HealthHistoryHaveOrNilView familyHistoryChildCheck = ViewBindings.findChildViewById(rootView, id);
      if (familyHistoryChildCheck == null) {
        break missingId;
      }

      id = R.id.family_history_father_check;
      HealthHistoryHaveOrNilView familyHistoryFatherCheck = ViewBindings.findChildViewById(rootView, id);
      if (familyHistoryFatherCheck == null) {
        break missingId;
      }

      id = R.id.family_history_mother_check;
      HealthHistoryHaveOrNilView familyHistoryMotherCheck = ViewBindings.findChildViewById(rootView, id);
      if (familyHistoryMotherCheck == null) {
        break missingId;
      }

      id = R.id.family_history_sibling_check;
      HealthHistoryHaveOrNilView familyHistorySiblingCheck = ViewBindings.findChildViewById(rootView, id);
      if (familyHistorySiblingCheck == null) {
        break missingId;
      }

      id = R.id.fuel_type_check;
      HealthHistoryHaveOrNilView fuelTypeCheck = ViewBindings.findChildViewById(rootView, id);
      if (fuelTypeCheck == null) {
        break missingId;
      }

      id = R.id.genetic_history_check;
      HealthHistoryHaveOrNilView geneticHistoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (geneticHistoryCheck == null) {
        break missingId;
      }

      id = R.id.kitchen_exhaust_facilities_check;
      HealthHistoryHaveOrNilView kitchenExhaustFacilitiesCheck = ViewBindings.findChildViewById(rootView, id);
      if (kitchenExhaustFacilitiesCheck == null) {
        break missingId;
      }

      // The LinearLayout lookups are checked just like the others: a layout present in the XML but
      // without the matching id counts as missing.
      id = R.id.layout_blood_transfusion_detail;
      LinearLayout layoutBloodTransfusionDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutBloodTransfusionDetail == null) {
        break missingId;
      }

      id = R.id.layout_medical_history_detail;
      LinearLayout layoutMedicalHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutMedicalHistoryDetail == null) {
        break missingId;
      }

      id = R.id.layout_occupational_hazard_detail;
      LinearLayout layoutOccupationalHazardDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutOccupationalHazardDetail == null) {
        break missingId;
      }

      id = R.id.layout_surgical_history_detail;
      LinearLayout layoutSurgicalHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutSurgicalHistoryDetail == null) {
        break missingId;
      }

      id = R.id.layout_time_in_business;
      LinearLayout layoutTimeInBusiness = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeInBusiness == null) {
        break missingId;
      }

      id = R.id.layout_trauma_history_detail;
      LinearLayout layoutTraumaHistoryDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutTraumaHistoryDetail == null) {
        break missingId;
      }

      id = R.id.medical_history_check;
      HealthHistoryHaveOrNilView medicalHistoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (medicalHistoryCheck == null) {
        break missingId;
      }

      id = R.id.occupational_hazard_check;
      HealthHistoryHaveOrNilView occupationalHazardCheck = ViewBindings.findChildViewById(rootView, id);
      if (occupationalHazardCheck == null) {
        break missingId;
      }

      // The id is written exactly as poultry_pencheck. Changing it in the layout without changing
      // it here makes every bind fail at this step.
      id = R.id.poultry_pencheck;
      HealthHistoryHaveOrNilView poultryPencheck = ViewBindings.findChildViewById(rootView, id);
      if (poultryPencheck == null) {
        break missingId;
      }

      // From here on, each RecyclerView is looked up in the same order as the fields. When several
      // are missing, only the first in this order is named.
      id = R.id.rv_blood_transfusion;
      RecyclerView rvBloodTransfusion = ViewBindings.findChildViewById(rootView, id);
      if (rvBloodTransfusion == null) {
        break missingId;
      }

      id = R.id.rv_disability;
      RecyclerView rvDisability = ViewBindings.findChildViewById(rootView, id);
      if (rvDisability == null) {
        break missingId;
      }

      id = R.id.rv_drink_water;
      RecyclerView rvDrinkWater = ViewBindings.findChildViewById(rootView, id);
      if (rvDrinkWater == null) {
        break missingId;
      }

      id = R.id.rv_drug_allergy;
      RecyclerView rvDrugAllergy = ViewBindings.findChildViewById(rootView, id);
      if (rvDrugAllergy == null) {
        break missingId;
      }

      id = R.id.rv_exposure;
      RecyclerView rvExposure = ViewBindings.findChildViewById(rootView, id);
      if (rvExposure == null) {
        break missingId;
      }

      id = R.id.rv_family_history_child;
      RecyclerView rvFamilyHistoryChild = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyHistoryChild == null) {
        break missingId;
      }

      id = R.id.rv_family_history_father;
      RecyclerView rvFamilyHistoryFather = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyHistoryFather == null) {
        break missingId;
      }

      id = R.id.rv_family_history_mother;
      RecyclerView rvFamilyHistoryMother = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyHistoryMother == null) {
        break missingId;
      }

      id = R.id.rv_family_history_sibling;
      RecyclerView rvFamilyHistorySibling = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyHistorySibling == null) {
        break missingId;
      }

      id = R.id.rv_fuel_type;
      RecyclerView rvFuelType = ViewBindings.findChildViewById(rootView, id);
      if (rvFuelType == null) {
        break missingId;
      }

      id = R.id.rv_kitchen_exhaust_facilities;
      RecyclerView rvKitchenExhaustFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rvKitchenExhaustFacilities == null) {
        break missingId;
      }

      id = R.id.rv_medical_history;
      RecyclerView rvMedicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvMedicalHistory == null) {
        break missingId;
      }

      id = R.id.rv_poultry_pen;
      RecyclerView rvPoultryPen = ViewBindings.findChildViewById(rootView, id);
      if (rvPoultryPen == null) {
        break missingId;
      }

      id = R.id.rv_surgical_history;
      RecyclerView rvSurgicalHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvSurgicalHistory == null) {
        break missingId;
      }

      id = R.id.rv_toilet;
      RecyclerView rvToilet = ViewBindings.findChildViewById(rootView, id);
      if (rvToilet == null) {
        break missingId;
      }

      id = R.id.rv_trauma_history;
      RecyclerView rvTraumaHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvTraumaHistory == null) {
        break missingId;
      }

      // Three of the HealthHistoryHaveOrNilView lookups come after the RecyclerView ones, because
      // the order follows field names, not widget type.
      id = R.id.surgical_history_check;
      HealthHistoryHaveOrNilView surgicalHistoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (surgicalHistoryCheck == null) {
        break missingId;
      }

      id = R.id.toilet_check;
      HealthHistoryHaveOrNilView toiletCheck = ViewBindings.findChildViewById(rootView, id);
      if (toiletCheck == null) {
        break missingId;
      }

      id = R.id.trauma_history_check;
      HealthHistoryHaveOrNilView traumaHistoryCheck = ViewBindings.findChildViewById(rootView, id);
      if (traumaHistoryCheck == null) {
        break missingId;
      }

      id = R.id.tv_genetic_history;
      TextView tvGeneticHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvGeneticHistory == null) {
        break missingId;
      }

      id = R.id.tv_hazardous_factors;
      TextView tvHazardousFactors = ViewBindings.findChildViewById(rootView, id);
      if (tvHazardousFactors == null) {
        break missingId;
      }

      id = R.id.tv_time_in_business;
      TextView tvTimeInBusiness = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeInBusiness == null) {
        break missingId;
      }

      // The last check. Passing it means every required child was found, so the constructor below
      // never receives a null.
      id = R.id.tv_type_of_work;
      TextView tvTypeOfWork = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfWork == null) {
        break missingId;
      }

      // Only reached when no break occurred. The arguments are listed in the constructor's
      // parameter order, and the root is cast here, not checked earlier.
      return new FragmentHealthHistoryBinding((NestedScrollView) rootView, bloodTransfusionCheck,
          btnBloodTransfusionAdd, btnMedicalHistoryAdd, btnSurgicalHistoryAdd,
          btnTraumaHistoryAdd, disabilityCheck, drinkWaterCheck, drugAllergyCheck, exposureCheck,
          familyHistoryChildCheck, familyHistoryFatherCheck, familyHistoryMotherCheck,
          familyHistorySiblingCheck, fuelTypeCheck, geneticHistoryCheck,
          kitchenExhaustFacilitiesCheck, layoutBloodTransfusionDetail, layoutMedicalHistoryDetail,
          layoutOccupationalHazardDetail, layoutSurgicalHistoryDetail, layoutTimeInBusiness,
          layoutTraumaHistoryDetail, medicalHistoryCheck, occupationalHazardCheck,
          poultryPencheck, rvBloodTransfusion, rvDisability, rvDrinkWater, rvDrugAllergy,
          rvExposure, rvFamilyHistoryChild, rvFamilyHistoryFather, rvFamilyHistoryMother,
          rvFamilyHistorySibling, rvFuelType, rvKitchenExhaustFacilities, rvMedicalHistory,
          rvPoultryPen, rvSurgicalHistory, rvToilet, rvTraumaHistory, surgicalHistoryCheck,
          toiletCheck, traumaHistoryCheck, tvGeneticHistory, tvHazardousFactors, tvTimeInBusiness,
          tvTypeOfWork);
    }
    // Turns the failing numeric id into its resource name in package:type/entry form, so the
    // message shows a readable id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws immediately instead of returning a partly filled binding. Callers never have to
    // null-check individual fields, and a layout that is out of step with this class fails when
    // bind runs, not at some later use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
