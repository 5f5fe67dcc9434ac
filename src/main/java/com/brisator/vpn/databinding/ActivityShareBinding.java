/*
 * Gives typed, final references to the views of the activity_share layout, so callers can reach
 * each view without their own id lookups. Both inflate overloads create the view tree and then
 * pass its root to bind. Callers can also call bind directly on a tree inflated elsewhere. bind
 * looks up all sixteen child views in a fixed order and builds the binding only when every one is
 * found; otherwise it throws and names the first missing id.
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

public final class ActivityShareBinding implements ViewBinding {
  /**
   * The layout root is exposed only through getRoot; bind fills it by casting the view it was
   * given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBgTip;

  /**
   * lyInfo and the three vHelp fields are typed as plain View, so only View methods can be called
   * on them without a cast.
   */
  @NonNull
  public final View lyInfo;

  @NonNull
  public final ConstraintLayout subLayout1;

  @NonNull
  public final TextView tvAccumulated;

  @NonNull
  public final TextView tvInvitationInfo;

  @NonNull
  public final TextView tvPeople;

  @NonNull
  public final TextView tvPeopleNum;

  @NonNull
  public final TextView tvSuccessfulTip;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeNum;

  @NonNull
  public final TextView tvTip1;

  /**
   * Filled from the id vHelp_bottom; the field name drops the underscore, and vHelpTip and
   * vHelpTop follow the same mapping.
   */
  @NonNull
  public final View vHelpBottom;

  @NonNull
  public final View vHelpTip;

  @NonNull
  public final View vHelpTop;

  private ActivityShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivBg, @NonNull ImageView ivBgTip, @NonNull View lyInfo,
      @NonNull ConstraintLayout subLayout1, @NonNull TextView tvAccumulated,
      @NonNull TextView tvInvitationInfo, @NonNull TextView tvPeople, @NonNull TextView tvPeopleNum,
      @NonNull TextView tvSuccessfulTip, @NonNull TextView tvTime, @NonNull TextView tvTimeNum,
      @NonNull TextView tvTip1, @NonNull View vHelpBottom, @NonNull View vHelpTip,
      @NonNull View vHelpTop) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivBgTip = ivBgTip;
    this.lyInfo = lyInfo;
    this.subLayout1 = subLayout1;
    this.tvAccumulated = tvAccumulated;
    this.tvInvitationInfo = tvInvitationInfo;
    this.tvPeople = tvPeople;
    this.tvPeopleNum = tvPeopleNum;
    this.tvSuccessfulTip = tvSuccessfulTip;
    this.tvTime = tvTime;
    this.tvTimeNum = tvTimeNum;
    this.tvTip1 = tvTip1;
    this.vHelpBottom = vHelpBottom;
    this.vHelpTip = vHelpTip;
    this.vHelpTop = vHelpTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the returned root is
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
    // root rather than the parent; a given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    // With attachToParent true, parent must be non-null, or addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every required view before constructing anything, so a returned binding never holds a
   * null field. Example: if tvTime is absent, the first ten lookups succeed, id is R.id.tvTime
   * when the break fires, and the exception names that resource.
   */
  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break skips the return at the end of this block and lands on the throw below, with id
    // still holding the lookup that failed.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivBgTip;
      ImageView ivBgTip = ViewBindings.findChildViewById(rootView, id);
      if (ivBgTip == null) {
        break missingId;
      }

      id = R.id.lyInfo;
      View lyInfo = ViewBindings.findChildViewById(rootView, id);
      if (lyInfo == null) {
        break missingId;
      }

      id = R.id.subLayout1;
      ConstraintLayout subLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subLayout1 == null) {
        break missingId;
      }

      id = R.id.tvAccumulated;
      TextView tvAccumulated = ViewBindings.findChildViewById(rootView, id);
      if (tvAccumulated == null) {
        break missingId;
      }

      id = R.id.tvInvitationInfo;
      TextView tvInvitationInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInvitationInfo == null) {
        break missingId;
      }

      id = R.id.tvPeople;
      TextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tvPeopleNum;
      TextView tvPeopleNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPeopleNum == null) {
        break missingId;
      }

      id = R.id.tvSuccessfulTip;
      TextView tvSuccessfulTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessfulTip == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimeNum;
      TextView tvTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeNum == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.vHelp_bottom;
      View vHelpBottom = ViewBindings.findChildViewById(rootView, id);
      if (vHelpBottom == null) {
        break missingId;
      }

      id = R.id.vHelp_tip;
      View vHelpTip = ViewBindings.findChildViewById(rootView, id);
      if (vHelpTip == null) {
        break missingId;
      }

      id = R.id.vHelp_top;
      View vHelpTop = ViewBindings.findChildViewById(rootView, id);
      if (vHelpTop == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast comes last and throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityShareBinding((ConstraintLayout) rootView, ivBack, ivBg, ivBgTip, lyInfo,
          subLayout1, tvAccumulated, tvInvitationInfo, tvPeople, tvPeopleNum, tvSuccessfulTip,
          tvTime, tvTimeNum, tvTip1, vHelpBottom, vHelpTip, vHelpTop);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and itself
    // throws Resources.NotFoundException for an id the resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null means callers never receive a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
