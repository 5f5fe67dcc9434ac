/*
 * Holds typed references to the views of the item_product card: plan name, actual and virtual
 * price, discount text and a discount view. The card's root ConstraintLayout is exposed both as
 * getRoot and as lyItem. Both inflate overloads end in bind, which checks each child in order and
 * throws with the first missing id. Every field is final and set once in the private constructor.
 */
package com.brisator.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

public final class ItemProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout lyItem;

  @NonNull
  public final TextView tvActualPrice;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvVirtualPrice;

  @NonNull
  public final View vDiscount;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private ItemProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lyItem, @NonNull TextView tvActualPrice,
      @NonNull TextView tvDiscount, @NonNull TextView tvPlanName,
      @NonNull TextView tvVirtualPrice, @NonNull View vDiscount) {
    this.rootView = rootView;
    this.lyItem = lyItem;
    this.tvActualPrice = tvActualPrice;
    this.tvDiscount = tvDiscount;
    this.tvPlanName = tvPlanName;
    this.tvVirtualPrice = tvVirtualPrice;
    this.vDiscount = vDiscount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching. parent is still used for layout params, and addView
    // below attaches when asked.
    View root = inflater.inflate(R.layout.item_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Runs before any id is set and needs no lookup. If the root is not a ConstraintLayout this
      // throws ClassCastException, and no missing-view message is produced.
      ConstraintLayout lyItem = (ConstraintLayout) rootView;

      // From here each id is stored first, so a break leaves id naming the missing view. For
      // example, a missing tv_discount gives the message for R.id.tv_discount, and the later
      // lookups are skipped.
      id = R.id.tv_actual_price;
      TextView tvActualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvActualPrice == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_virtual_price;
      TextView tvVirtualPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVirtualPrice == null) {
        break missingId;
      }

      id = R.id.v_discount;
      View vDiscount = ViewBindings.findChildViewById(rootView, id);
      if (vDiscount == null) {
        break missingId;
      }

      return new ItemProductBinding((ConstraintLayout) rootView, lyItem, tvActualPrice, tvDiscount,
          tvPlanName, tvVirtualPrice, vDiscount);
    }
    // Turns the numeric id into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
