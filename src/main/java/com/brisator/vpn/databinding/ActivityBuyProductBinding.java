/*
 * Binds the views of R.layout.activity_buy_product to typed final fields, so callers reach them
 * without doing their own id lookups. A caller gets an instance from inflate, which inflates the
 * layout and forwards its root to bind, or calls bind directly on a root it already has. bind
 * resolves seventeen required children in the order the fields are listed and returns a binding
 * only when none is absent. The first missing child ends the search and is reported by resource
 * name in a NullPointerException.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

public final class ActivityBuyProductBinding implements ViewBinding {
  /**
   * Comes from casting bind's argument, so a layout whose root is not a ConstraintLayout fails in
   * bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdFreeAndPure;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCrossPlatform;

  @NonNull
  public final ImageView ivServer;

  @NonNull
  public final ImageView ivUnlimitedData;

  /**
   * Only the list view itself is bound; no adapter or layout manager is set here, so the owning
   * screen must supply both before any rows show.
   */
  @NonNull
  public final RecyclerView rvProduct;

  /**
   * A ConstraintLayout nested inside the root, distinct from rootView and found by id like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout subLayout1;

  @NonNull
  public final TextView tvAdFreeAndPure;

  @NonNull
  public final TextView tvAutoRenew;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancelRenewal;

  @NonNull
  public final TextView tvCrossPlatform;

  @NonNull
  public final TextView tvPrivacyPolicyAndTerms;

  @NonNull
  public final TextView tvServer;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvUnlimitedData;

  /**
   * Typed as plain View, so whatever view class carries v_show satisfies the lookup.
   */
  @NonNull
  public final View vShow;

  /**
   * Reachable only from bind, which passes the arguments in this exact order after each one has
   * been checked against null.
   */
  private ActivityBuyProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdFreeAndPure, @NonNull ImageView ivBack,
      @NonNull ImageView ivCrossPlatform, @NonNull ImageView ivServer,
      @NonNull ImageView ivUnlimitedData, @NonNull RecyclerView rvProduct,
      @NonNull ConstraintLayout subLayout1, @NonNull TextView tvAdFreeAndPure,
      @NonNull TextView tvAutoRenew, @NonNull TextView tvBuy, @NonNull TextView tvCancelRenewal,
      @NonNull TextView tvCrossPlatform, @NonNull TextView tvPrivacyPolicyAndTerms,
      @NonNull TextView tvServer, @NonNull TextView tvTip1, @NonNull TextView tvUnlimitedData,
      @NonNull View vShow) {
    this.rootView = rootView;
    this.ivAdFreeAndPure = ivAdFreeAndPure;
    this.ivBack = ivBack;
    this.ivCrossPlatform = ivCrossPlatform;
    this.ivServer = ivServer;
    this.ivUnlimitedData = ivUnlimitedData;
    this.rvProduct = rvProduct;
    this.subLayout1 = subLayout1;
    this.tvAdFreeAndPure = tvAdFreeAndPure;
    this.tvAutoRenew = tvAutoRenew;
    this.tvBuy = tvBuy;
    this.tvCancelRenewal = tvCancelRenewal;
    this.tvCrossPlatform = tvCrossPlatform;
    this.tvPrivacyPolicyAndTerms = tvPrivacyPolicyAndTerms;
    this.tvServer = tvServer;
    this.tvTip1 = tvTip1;
    this.tvUnlimitedData = tvUnlimitedData;
    this.vShow = vShow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the returned root is detached and has no parent-derived layout
   * params.
   */
  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, and the root is added to parent by hand only when
   * attachToParent is true, so the caller decides placement while parent still shapes the layout
   * params.
   */
  @NonNull
  public static ActivityBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_buy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required child of rootView in turn and never returns a binding that holds a null
   * field.
   */
  @NonNull
  public static ActivityBuyProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so breaking out on a null leaves it pointing at the
    // absent view. Example: if the five image views resolve but rv_product is missing, the
    // exception names rv_product and the remaining eleven lookups are skipped.
    missingId: {
      id = R.id.iv_ad_free_and_pure;
      ImageView ivAdFreeAndPure = ViewBindings.findChildViewById(rootView, id);
      if (ivAdFreeAndPure == null) {
        break missingId;
      }

      // R.id.iv_back is a single constant shared by other layouts, but the lookup is scoped to
      // rootView, so it finds only this layout's view.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cross_platform;
      ImageView ivCrossPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPlatform == null) {
        break missingId;
      }

      id = R.id.iv_server;
      ImageView ivServer = ViewBindings.findChildViewById(rootView, id);
      if (ivServer == null) {
        break missingId;
      }

      id = R.id.iv_unlimited_data;
      ImageView ivUnlimitedData = ViewBindings.findChildViewById(rootView, id);
      if (ivUnlimitedData == null) {
        break missingId;
      }

      id = R.id.rv_product;
      // The declared type drives the cast, so a view that is not a RecyclerView under rv_product
      // raises ClassCastException rather than taking the missing-id path.
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.sub_layout1;
      ConstraintLayout subLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_ad_free_and_pure;
      TextView tvAdFreeAndPure = ViewBindings.findChildViewById(rootView, id);
      if (tvAdFreeAndPure == null) {
        break missingId;
      }

      id = R.id.tv_auto_renew;
      TextView tvAutoRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoRenew == null) {
        break missingId;
      }

      id = R.id.tv_buy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tv_cancel_renewal;
      TextView tvCancelRenewal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelRenewal == null) {
        break missingId;
      }

      id = R.id.tv_cross_platform;
      TextView tvCrossPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossPlatform == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy_and_terms;
      TextView tvPrivacyPolicyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyAndTerms == null) {
        break missingId;
      }

      id = R.id.tv_server;
      TextView tvServer = ViewBindings.findChildViewById(rootView, id);
      if (tvServer == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_unlimited_data;
      TextView tvUnlimitedData = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlimitedData == null) {
        break missingId;
      }

      id = R.id.v_show;
      View vShow = ViewBindings.findChildViewById(rootView, id);
      if (vShow == null) {
        break missingId;
      }

      // Reached only once all seventeen views were found.
      return new ActivityBuyProductBinding((ConstraintLayout) rootView, ivAdFreeAndPure, ivBack,
          ivCrossPlatform, ivServer, ivUnlimitedData, rvProduct, subLayout1, tvAdFreeAndPure,
          tvAutoRenew, tvBuy, tvCancelRenewal, tvCrossPlatform, tvPrivacyPolicyAndTerms, tvServer,
          tvTip1, tvUnlimitedData, vShow);
    }
    // Resolves id to its package-qualified resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
