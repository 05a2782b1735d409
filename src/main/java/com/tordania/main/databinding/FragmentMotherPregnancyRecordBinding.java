/*
 * Wraps the view tree inflated from R.layout.fragment_mother_pregnancy_record, whose root is a
 * NestedScrollView holding eight child views: four HealthHistoryHaveOrNilView and four EditText,
 * paired by name across four topics. Either inflate overload inflates the layout, attaches it to
 * the parent only when asked, and hands the root to bind. bind finds every child and builds the
 * object. Any missing child makes bind throw, so instances from these factories never hold a
 * partial set of views.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tordania.main.R;
import com.tordania.main.ui.profile.widget.HealthHistoryHaveOrNilView;

/**
 * Immutable holder of the views. The constructor accepts any views without checking them, so only
 * bind guarantees that they were all found under the same root.
 */
public final class FragmentMotherPregnancyRecordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to NestedScrollView, so binding a view of
   * another type throws ClassCastException.
   */
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final HealthHistoryHaveOrNilView childbirthComplicationCheck;

  @NonNull
  public final EditText etChildbirthComplication;

  @NonNull
  public final EditText etPregnancyComplications;

  @NonNull
  public final EditText etPregnancyMedicine;

  @NonNull
  public final EditText etRegularPrenatalCheckUps;

  @NonNull
  public final HealthHistoryHaveOrNilView pregnancyComplicationsCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView pregnancyMedicineCheck;

  @NonNull
  public final HealthHistoryHaveOrNilView regularPrenatalCheckUpsCheck;

  public FragmentMotherPregnancyRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull HealthHistoryHaveOrNilView childbirthComplicationCheck,
      @NonNull EditText etChildbirthComplication, @NonNull EditText etPregnancyComplications,
      @NonNull EditText etPregnancyMedicine, @NonNull EditText etRegularPrenatalCheckUps,
      @NonNull HealthHistoryHaveOrNilView pregnancyComplicationsCheck,
      @NonNull HealthHistoryHaveOrNilView pregnancyMedicineCheck,
      @NonNull HealthHistoryHaveOrNilView regularPrenatalCheckUpsCheck) {
    this.rootView = rootView;
    this.childbirthComplicationCheck = childbirthComplicationCheck;
    this.etChildbirthComplication = etChildbirthComplication;
    this.etPregnancyComplications = etPregnancyComplications;
    this.etPregnancyMedicine = etPregnancyMedicine;
    this.etRegularPrenatalCheckUps = etRegularPrenatalCheckUps;
    this.pregnancyComplicationsCheck = pregnancyComplicationsCheck;
    this.pregnancyMedicineCheck = pregnancyMedicineCheck;
    this.regularPrenatalCheckUpsCheck = regularPrenatalCheckUpsCheck;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMotherPregnancyRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is left standalone for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMotherPregnancyRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not the parent. The parent
    // still serves for layout params, and attaching is done by hand just below.
    View root = inflater.inflate(R.layout.fragment_mother_pregnancy_record, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMotherPregnancyRecordBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one not found is reported by its ID.
      int id;
      // Any failed lookup breaks out of this block past the return and lands on the throw, with id
      // set to the failing view's ID.
      missingId: {
        // Lookups go in field order and stop at the first miss. Example: if
        // childbirth_complication_check is missing, id stays R.id.childbirth_complication_check,
        // no other view is searched, and the message names that view.
        id = R.id.childbirth_complication_check;
        HealthHistoryHaveOrNilView childbirthComplicationCheck = ViewBindings.findChildViewById(rootView, id);
        if (childbirthComplicationCheck == null) {
          break missingId;
        }

        id = R.id.et_childbirth_complication;
        EditText etChildbirthComplication = ViewBindings.findChildViewById(rootView, id);
        if (etChildbirthComplication == null) {
          break missingId;
        }

        id = R.id.et_pregnancy_complications;
        EditText etPregnancyComplications = ViewBindings.findChildViewById(rootView, id);
        if (etPregnancyComplications == null) {
          break missingId;
        }

        id = R.id.et_pregnancy_medicine;
        EditText etPregnancyMedicine = ViewBindings.findChildViewById(rootView, id);
        if (etPregnancyMedicine == null) {
          break missingId;
        }

        id = R.id.et_regular_prenatal_check_ups;
        EditText etRegularPrenatalCheckUps = ViewBindings.findChildViewById(rootView, id);
        if (etRegularPrenatalCheckUps == null) {
          break missingId;
        }

        id = R.id.pregnancy_complications_check;
        HealthHistoryHaveOrNilView pregnancyComplicationsCheck = ViewBindings.findChildViewById(rootView, id);
        if (pregnancyComplicationsCheck == null) {
          break missingId;
        }

        id = R.id.pregnancy_medicine_check;
        HealthHistoryHaveOrNilView pregnancyMedicineCheck = ViewBindings.findChildViewById(rootView, id);
        if (pregnancyMedicineCheck == null) {
          break missingId;
        }

        id = R.id.regular_prenatal_check_ups_check;
        HealthHistoryHaveOrNilView regularPrenatalCheckUpsCheck = ViewBindings.findChildViewById(rootView, id);
        if (regularPrenatalCheckUpsCheck == null) {
          break missingId;
        }

        // Reached only after all eight lookups succeed.
        return new FragmentMotherPregnancyRecordBinding((NestedScrollView) rootView,
            childbirthComplicationCheck, etChildbirthComplication, etPregnancyComplications,
            etPregnancyMedicine, etRegularPrenatalCheckUps, pregnancyComplicationsCheck,
            pregnancyMedicineCheck, regularPrenatalCheckUpsCheck);
      }
      // Resolves the numeric ID to its resource name for a readable message. Throwing here means a
      // binding with a null field is never created.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
