/*
 * Binds the fragment_calculator layout: a LinearLayout root with two BodyTextViews, a
 * HeaderTextView and a LinearLayout field named questionsContinerLayout. Callers either inflate,
 * which routes through bind, or bind an existing view. bind checks the four ids in alphabetical
 * order and constructs the binding only if all are present, so each field is non-null once the
 * object exists.
 */
package com.garlenor.threeclicks.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlenor.threeclicks.R;
import com.garlenor.threeclicks.ui.BodyTextView;
import com.garlenor.threeclicks.ui.HeaderTextView;

public final class FragmentCalculatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BodyTextView calculatorFooter;

  @NonNull
  public final BodyTextView calculatorHeader;

  @NonNull
  public final HeaderTextView paragraphHeader;

  @NonNull
  public final LinearLayout questionsContinerLayout;

  /**
   * Every argument has already been null-checked by bind, the only caller.
   */
  private FragmentCalculatorBinding(@NonNull LinearLayout rootView,
      @NonNull BodyTextView calculatorFooter, @NonNull BodyTextView calculatorHeader,
      @NonNull HeaderTextView paragraphHeader, @NonNull LinearLayout questionsContinerLayout) {
    this.rootView = rootView;
    this.calculatorFooter = calculatorFooter;
    this.calculatorHeader = calculatorHeader;
    this.paragraphHeader = paragraphHeader;
    this.questionsContinerLayout = questionsContinerLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so that LayoutInflater returns the root rather than parent, then adds it
   * when requested. A null parent with attachToParent true fails at addView.
   */
  @NonNull
  public static FragmentCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_calculator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a LinearLayout root; the cast runs last, after all four lookups.
   */
  @NonNull
  public static FragmentCalculatorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      id = R.id.calculator_footer;
      BodyTextView calculatorFooter = ViewBindings.findChildViewById(rootView, id);
      if (calculatorFooter == null) {
        break missingId;
      }

      id = R.id.calculator_header;
      BodyTextView calculatorHeader = ViewBindings.findChildViewById(rootView, id);
      if (calculatorHeader == null) {
        break missingId;
      }

      // paragraph_header is the same id name that other layouts use. The lookup only searches
      // under this rootView, so the same id elsewhere in the app does not interfere.
      id = R.id.paragraph_header;
      HeaderTextView paragraphHeader = ViewBindings.findChildViewById(rootView, id);
      if (paragraphHeader == null) {
        break missingId;
      }

      id = R.id.questions_continer_layout;
      LinearLayout questionsContinerLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsContinerLayout == null) {
        break missingId;
      }

      return new FragmentCalculatorBinding((LinearLayout) rootView, calculatorFooter,
          calculatorHeader, paragraphHeader, questionsContinerLayout);
    }
    // The message carries the qualified resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
