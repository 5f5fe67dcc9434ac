/*
 * Holds typed references to the views of the item_node row: country icon and name, delay icon and
 * text, a VIP marker and a selection marker. Both inflate overloads end in bind, which finds each
 * child by id. The private constructor is only called from bind, so each instance holds a full set
 * of non-null views. The row's root ConstraintLayout is returned by getRoot and is also exposed as
 * select.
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

public final class ItemNodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivDelay;

  @NonNull
  public final ImageView ivLineVip;

  @NonNull
  public final ImageView ivSelectState;

  /**
   * Not found by id: bind stores the root itself here, so select and getRoot() return the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout select;

  @NonNull
  public final TextView tvCountryName;

  @NonNull
  public final TextView tvDelay;

  private ItemNodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCountry,
      @NonNull ImageView ivDelay, @NonNull ImageView ivLineVip, @NonNull ImageView ivSelectState,
      @NonNull ConstraintLayout select, @NonNull TextView tvCountryName,
      @NonNull TextView tvDelay) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivDelay = ivDelay;
    this.ivLineVip = ivLineVip;
    this.ivSelectState = ivSelectState;
    this.select = select;
    this.tvCountryName = tvCountryName;
    this.tvDelay = tvDelay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container, so the root's layout_* attributes from the
    // XML are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater uses parent only to build layout params. Attaching,
    // when asked for, happens next through addView, and bind sees the same root either way.
    View root = inflater.inflate(R.layout.item_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNodeBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // Each id is stored before its lookup, so a failed check leaves id naming that view. For
      // example, if iv_delay is absent, id holds R.id.iv_delay at the break and later views are
      // never searched.
      id = R.id.iv_country;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.iv_delay;
      ImageView ivDelay = ViewBindings.findChildViewById(rootView, id);
      if (ivDelay == null) {
        break missingId;
      }

      id = R.id.iv_line_vip;
      ImageView ivLineVip = ViewBindings.findChildViewById(rootView, id);
      if (ivLineVip == null) {
        break missingId;
      }

      id = R.id.iv_select_state;
      ImageView ivSelectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectState == null) {
        break missingId;
      }

      // Cast rather than searched; a root that is not a ConstraintLayout throws ClassCastException
      // here instead of the missing-view error.
      ConstraintLayout select = (ConstraintLayout) rootView;

      id = R.id.tv_country_name;
      TextView tvCountryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryName == null) {
        break missingId;
      }

      id = R.id.tv_delay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
        break missingId;
      }

      return new ItemNodeBinding((ConstraintLayout) rootView, ivCountry, ivDelay, ivLineVip,
          ivSelectState, select, tvCountryName, tvDelay);
    }
    // getResourceName returns the package:type/entry form, so the message names the id as it is
    // declared in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
