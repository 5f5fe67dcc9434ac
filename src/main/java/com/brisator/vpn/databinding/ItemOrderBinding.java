/*
 * Holds typed references to the views of the item_order row: a help/status icon, text for date,
 * name, number, price and status, and two divider views. Callers reach these through inflate or
 * bind, and bind returns an instance only after every child is found. Otherwise it throws with the
 * resource name of the first view it could not find. The root is a ConstraintLayout returned by
 * getRoot.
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

public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHelpStatus;

  /**
   * Typed as plain View, not a subclass, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final View vLine;

  /**
   * Private, so the only way to get an instance is through bind, after all eight children have
   * passed their null checks.
   */
  private ItemOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHelpStatus,
      @NonNull View line1, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvNo, @NonNull TextView tvPrice, @NonNull TextView tvStatus,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivHelpStatus = ivHelpStatus;
    this.line1 = line1;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvNo = tvNo;
    this.tvPrice = tvPrice;
    this.tvStatus = tvStatus;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach. The root is then
    // neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the root is built detached and only added
    // to parent through the addView below when the flag is true.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order and stop at the first miss. If tv_date and tv_price are
      // both missing, only tv_date is reported.
      id = R.id.iv_help_status;
      ImageView ivHelpStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivHelpStatus == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when no break fired. The cast expects the layout's root to be a
      // ConstraintLayout.
      return new ItemOrderBinding((ConstraintLayout) rootView, ivHelpStatus, line1, tvDate, tvName,
          tvNo, tvPrice, tvStatus, vLine);
    }
    // id still holds the value set just before the failed lookup, so the message names the exact
    // view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
