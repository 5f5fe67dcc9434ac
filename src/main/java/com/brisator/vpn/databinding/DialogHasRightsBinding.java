/*
 * Gives typed access to the views of the dialog_has_rights layout: one image view and four text
 * views under a ConstraintLayout root. Both inflate overloads end in bind, which looks up each
 * required child by id and throws as soon as one is absent. Only when all five are found does it
 * hand them to the private constructor, so a built instance never holds a null view.
 */
package com.brisator.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

public final class DialogHasRightsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExclamation;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvViewBenefits;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private DialogHasRightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExclamation, @NonNull TextView tvCancel, @NonNull TextView tvTip1,
      @NonNull TextView tvTip2, @NonNull TextView tvViewBenefits) {
    this.rootView = rootView;
    this.ivExclamation = ivExclamation;
    this.tvCancel = tvCancel;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvViewBenefits = tvViewBenefits;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHasRightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the view comes back detached and the caller must
    // place getRoot in a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHasRightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so root is the layout's own top
    // view rather than the parent, and the addView below does the attaching. A true flag with a
    // null parent fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_has_rights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHasRightsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides what is reported: if iv_exclamation is found but tv_cancel and
      // tv_tip2 are both absent, the break happens at tv_cancel, and tv_tip2 is never searched.
      id = R.id.iv_exclamation;
      ImageView ivExclamation = ViewBindings.findChildViewById(rootView, id);
      if (ivExclamation == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tv_view_benefits;
      TextView tvViewBenefits = ViewBindings.findChildViewById(rootView, id);
      if (tvViewBenefits == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups succeed.
      return new DialogHasRightsBinding((ConstraintLayout) rootView, ivExclamation, tvCancel,
          tvTip1, tvTip2, tvViewBenefits);
    }
    // Yields a name like "com.brisator.vpn:id/tv_cancel" for the first view found missing, in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
