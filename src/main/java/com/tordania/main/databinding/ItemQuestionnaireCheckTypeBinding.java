/*
 * Wraps one inflated questionnaire item: a LinearLayout root holding tvQuestion, rbAnswer and
 * etInput. Each inflate overload passes the new tree to bind, which resolves all three children by
 * id. bind builds the binding only when every child is present and otherwise throws, naming the
 * first missing id.
 */
package com.tordania.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.tordania.main.R;

public final class ItemQuestionnaireCheckTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final RadioGroup rbAnswer;

  @NonNull
  public final TextView tvQuestion;

  /**
   * Takes views already checked for null by bind, the only caller of this private constructor.
   */
  private ItemQuestionnaireCheckTypeBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput, @NonNull RadioGroup rbAnswer, @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.rbAnswer = rbAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionnaireCheckTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionnaireCheckTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while attaching is left to the code below, so the returned
    // view is the item root, not the parent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_questionnaire_check_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionnaireCheckTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the order et_input, rb_answer, tv_question; a break from the first failing
    // one skips the return, and id still holds that view's id for the message.
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rb_answer;
      RadioGroup rbAnswer = ViewBindings.findChildViewById(rootView, id);
      if (rbAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new ItemQuestionnaireCheckTypeBinding((LinearLayout) rootView, etInput, rbAnswer, tvQuestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
