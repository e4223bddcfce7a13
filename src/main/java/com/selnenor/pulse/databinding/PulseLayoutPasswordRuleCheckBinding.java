/*
 * Binds the pulse_layout_password_rule_check layout, a LinearLayout root that holds five rule
 * rows, each bound through PulseLayoutPasswordRuleCheckItemBinding. inflate builds the layout and
 * hands its root to bind. bind finds rule_1 through rule_5 in order, and as each is found it binds
 * that row's image and text children with the item binding's bind. A missing rule view raises a
 * NullPointerException naming its id here, while a rule view missing its own children fails inside
 * the item bind instead.
 */
package com.selnenor.pulse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.selnenor.pulse.R;

import androidx.viewbinding.ViewBindings;

public final class PulseLayoutPasswordRuleCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Exposes the nested binding rather than the rule view; the row view itself is that binding's
   * getRoot.
   */
  @NonNull
  public final PulseLayoutPasswordRuleCheckItemBinding rule1;

  @NonNull
  public final PulseLayoutPasswordRuleCheckItemBinding rule2;

  @NonNull
  public final PulseLayoutPasswordRuleCheckItemBinding rule3;

  @NonNull
  public final PulseLayoutPasswordRuleCheckItemBinding rule4;

  @NonNull
  public final PulseLayoutPasswordRuleCheckItemBinding rule5;

  private PulseLayoutPasswordRuleCheckBinding(@NonNull LinearLayout rootView,
      @NonNull PulseLayoutPasswordRuleCheckItemBinding rule1,
      @NonNull PulseLayoutPasswordRuleCheckItemBinding rule2,
      @NonNull PulseLayoutPasswordRuleCheckItemBinding rule3,
      @NonNull PulseLayoutPasswordRuleCheckItemBinding rule4,
      @NonNull PulseLayoutPasswordRuleCheckItemBinding rule5) {
    this.rootView = rootView;
    this.rule1 = rule1;
    this.rule2 = rule2;
    this.rule3 = rule3;
    this.rule4 = rule4;
    this.rule5 = rule5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PulseLayoutPasswordRuleCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PulseLayoutPasswordRuleCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, while attachment waits for addView below, which runs only
    // when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.pulse_layout_password_rule_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PulseLayoutPasswordRuleCheckBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.rule_1;
      View rule1 = ViewBindings.findChildViewById(rootView, id);
      if (rule1 == null) {
        break missingId;
      }
      // Each row is bound as soon as it is found, so a row lacking img or tv throws from the item
      // bind, naming img or tv, before the later rules are looked up.
      PulseLayoutPasswordRuleCheckItemBinding binding_rule1 = PulseLayoutPasswordRuleCheckItemBinding.bind(rule1);

      id = R.id.rule_2;
      View rule2 = ViewBindings.findChildViewById(rootView, id);
      if (rule2 == null) {
        break missingId;
      }
      PulseLayoutPasswordRuleCheckItemBinding binding_rule2 = PulseLayoutPasswordRuleCheckItemBinding.bind(rule2);

      id = R.id.rule_3;
      View rule3 = ViewBindings.findChildViewById(rootView, id);
      if (rule3 == null) {
        break missingId;
      }
      PulseLayoutPasswordRuleCheckItemBinding binding_rule3 = PulseLayoutPasswordRuleCheckItemBinding.bind(rule3);

      id = R.id.rule_4;
      View rule4 = ViewBindings.findChildViewById(rootView, id);
      if (rule4 == null) {
        break missingId;
      }
      PulseLayoutPasswordRuleCheckItemBinding binding_rule4 = PulseLayoutPasswordRuleCheckItemBinding.bind(rule4);

      id = R.id.rule_5;
      View rule5 = ViewBindings.findChildViewById(rootView, id);
      if (rule5 == null) {
        break missingId;
      }
      PulseLayoutPasswordRuleCheckItemBinding binding_rule5 = PulseLayoutPasswordRuleCheckItemBinding.bind(rule5);

      // The root cast to LinearLayout runs only after all five rows are bound.
      return new PulseLayoutPasswordRuleCheckBinding((LinearLayout) rootView, binding_rule1,
          binding_rule2, binding_rule3, binding_rule4, binding_rule5);
    }
    // Control reaches here only from a failed rule lookup, so the message names whichever of
    // rule_1 to rule_5 is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
