/*
 * Binds the dialog_trial_ended layout: a ConstraintLayout root with five image views, five text
 * views and one plain View. Both inflate overloads end in bind, which searches for the eleven ids
 * one by one in declaration order. The first id not found stops the search and becomes a
 * NullPointerException carrying its resource name. Only a layout containing all eleven reaches the
 * private constructor, so every public field of a built instance is non-null.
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

public final class DialogTrialEndedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The image fields ivClose through ivTrial are each resolved as ImageView in bind; a view with
   * one of those ids but a different type throws ClassCastException there.
   */
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCrossPlatform;

  @NonNull
  public final ImageView ivNoAds;

  @NonNull
  public final ImageView ivSpeedsUp;

  @NonNull
  public final ImageView ivTrial;

  @NonNull
  public final TextView tvCrossPlatform;

  @NonNull
  public final TextView tvNoAds;

  @NonNull
  public final TextView tvSpeedsUp;

  @NonNull
  public final TextView tvSubscribe;

  @NonNull
  public final TextView tvTipEnd;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vHelp1;

  /**
   * Private, so instances come only from bind, which has already null-checked all eleven views.
   */
  private DialogTrialEndedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivCrossPlatform, @NonNull ImageView ivNoAds,
      @NonNull ImageView ivSpeedsUp, @NonNull ImageView ivTrial,
      @NonNull TextView tvCrossPlatform, @NonNull TextView tvNoAds, @NonNull TextView tvSpeedsUp,
      @NonNull TextView tvSubscribe, @NonNull TextView tvTipEnd, @NonNull View vHelp1) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCrossPlatform = ivCrossPlatform;
    this.ivNoAds = ivNoAds;
    this.ivSpeedsUp = ivSpeedsUp;
    this.ivTrial = ivTrial;
    this.tvCrossPlatform = tvCrossPlatform;
    this.tvNoAds = tvNoAds;
    this.tvSpeedsUp = tvSpeedsUp;
    this.tvSubscribe = tvSubscribe;
    this.tvTipEnd = tvTipEnd;
    this.vHelp1 = vHelp1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrialEndedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller receives a detached view to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrialEndedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so root is the layout's top view rather than the parent;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_trial_ended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrialEndedBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The search order here fixes the error reported: if iv_close is found but iv_no_ads and
      // tv_subscribe are missing, id stops at R.id.iv_no_ads, and the lookups after it never run.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cross_platform;
      ImageView ivCrossPlatform = ViewBindings.findChildViewById(rootView, id);
      if (ivCrossPlatform == null) {
        break missingId;
      }

      id = R.id.iv_no_ads;
      ImageView ivNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.iv_speeds_up;
      ImageView ivSpeedsUp = ViewBindings.findChildViewById(rootView, id);
      if (ivSpeedsUp == null) {
        break missingId;
      }

      id = R.id.iv_trial;
      ImageView ivTrial = ViewBindings.findChildViewById(rootView, id);
      if (ivTrial == null) {
        break missingId;
      }

      id = R.id.tv_cross_platform;
      TextView tvCrossPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvCrossPlatform == null) {
        break missingId;
      }

      id = R.id.tv_no_ads;
      TextView tvNoAds = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAds == null) {
        break missingId;
      }

      id = R.id.tv_speeds_up;
      TextView tvSpeedsUp = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedsUp == null) {
        break missingId;
      }

      id = R.id.tv_subscribe;
      TextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_tip_end;
      TextView tvTipEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvTipEnd == null) {
        break missingId;
      }

      id = R.id.v_help_1;
      View vHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (vHelp1 == null) {
        break missingId;
      }

      // rootView is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException after all eleven lookups succeed.
      return new DialogTrialEndedBinding((ConstraintLayout) rootView, ivClose, ivCrossPlatform,
          ivNoAds, ivSpeedsUp, ivTrial, tvCrossPlatform, tvNoAds, tvSpeedsUp, tvSubscribe, tvTipEnd,
          vHelp1);
    }
    // Resolves the id to a name like "com.brisator.vpn:id/tv_subscribe" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
