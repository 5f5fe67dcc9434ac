/*
 * Gives typed, non-null access to the 24 views of the mine layout. The inflate overloads build the
 * view tree from the layout resource, and bind walks the required IDs in one fixed order. bind
 * throws on the first ID it cannot find; otherwise it passes every view to the private
 * constructor, so a constructed instance always has all fields set. All views are plain ImageView,
 * ConstraintLayout or TextView, so a type clash only shows up when a layout places some other
 * class under one of these IDs.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

/**
 * Each public field is final and filled once from bind; nothing here updates them if views are
 * later swapped out of the tree.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * Private root exposed through getRoot with its concrete NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivArrow0;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  @NonNull
  public final ImageView ivArrow3;

  @NonNull
  public final ImageView ivArrow4;

  @NonNull
  public final ImageView ivArrow5;

  @NonNull
  public final ImageView ivArrowPc;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivVip2;

  @NonNull
  public final ConstraintLayout lyCard;

  @NonNull
  public final ConstraintLayout lyFun;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPc;

  @NonNull
  public final TextView tvPrivacyPolicyAndTerms;

  @NonNull
  public final TextView tvTermsOfUse;

  @NonNull
  public final TextView tvTimeDesc;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvVip;

  /**
   * Reached only from bind. Its many ImageView and TextView parameters share types, so the
   * argument order in bind is the only thing keeping, say, ivArrow3 from landing in ivArrow4.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView ivArrow,
      @NonNull ImageView ivArrow0, @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull ImageView ivArrow3, @NonNull ImageView ivArrow4, @NonNull ImageView ivArrow5,
      @NonNull ImageView ivArrowPc, @NonNull ImageView ivHead, @NonNull ImageView ivVip2,
      @NonNull ConstraintLayout lyCard, @NonNull ConstraintLayout lyFun, @NonNull TextView tvAbout,
      @NonNull TextView tvGuide, @NonNull TextView tvHelp, @NonNull TextView tvInfo,
      @NonNull TextView tvMember, @NonNull TextView tvOrder, @NonNull TextView tvPc,
      @NonNull TextView tvPrivacyPolicyAndTerms, @NonNull TextView tvTermsOfUse,
      @NonNull TextView tvTimeDesc, @NonNull TextView tvTip, @NonNull TextView tvVip) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.ivArrow0 = ivArrow0;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.ivArrow3 = ivArrow3;
    this.ivArrow4 = ivArrow4;
    this.ivArrow5 = ivArrow5;
    this.ivArrowPc = ivArrowPc;
    this.ivHead = ivHead;
    this.ivVip2 = ivVip2;
    this.lyCard = lyCard;
    this.lyFun = lyFun;
    this.tvAbout = tvAbout;
    this.tvGuide = tvGuide;
    this.tvHelp = tvHelp;
    this.tvInfo = tvInfo;
    this.tvMember = tvMember;
    this.tvOrder = tvOrder;
    this.tvPc = tvPc;
    this.tvPrivacyPolicyAndTerms = tvPrivacyPolicyAndTerms;
    this.tvTermsOfUse = tvTermsOfUse;
    this.tvTimeDesc = tvTimeDesc;
    this.tvTip = tvTip;
    this.tvVip = tvVip;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the root that bind cast to NestedScrollView.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so no layout params are built for the root and it is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's root rather than parent, which
    // is what bind has to search. parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a NestedScrollView root containing all 24 listed IDs; the first absent ID ends the
   * search and the method throws.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Tracks the ID of the current lookup so the error path after the labeled block knows which
    // view was absent.
    int id;
    // Breaking out of this block is the only way to reach the throw; when every view is present
    // the method returns from inside it.
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // id is assigned before each search, so if ivArrow and ivArrow0 are found but ivArrow1 is
      // not, the break leaves id at R.id.ivArrow1 and the message names it.
      id = R.id.ivArrow0;
      ImageView ivArrow0 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow0 == null) {
        break missingId;
      }

      id = R.id.ivArrow1;
      ImageView ivArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.ivArrow2;
      ImageView ivArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.ivArrow3;
      ImageView ivArrow3 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow3 == null) {
        break missingId;
      }

      id = R.id.ivArrow4;
      ImageView ivArrow4 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow4 == null) {
        break missingId;
      }

      id = R.id.ivArrow5;
      ImageView ivArrow5 = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow5 == null) {
        break missingId;
      }

      id = R.id.ivArrowPc;
      ImageView ivArrowPc = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowPc == null) {
        break missingId;
      }

      id = R.id.ivHead;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.ivVip2;
      ImageView ivVip2 = ViewBindings.findChildViewById(rootView, id);
      if (ivVip2 == null) {
        break missingId;
      }

      id = R.id.lyCard;
      ConstraintLayout lyCard = ViewBindings.findChildViewById(rootView, id);
      if (lyCard == null) {
        break missingId;
      }

      id = R.id.lyFun;
      ConstraintLayout lyFun = ViewBindings.findChildViewById(rootView, id);
      if (lyFun == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvGuide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvPc;
      TextView tvPc = ViewBindings.findChildViewById(rootView, id);
      if (tvPc == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicyAndTerms;
      TextView tvPrivacyPolicyAndTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicyAndTerms == null) {
        break missingId;
      }

      id = R.id.tvTermsOfUse;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.tvTimeDesc;
      TextView tvTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDesc == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvVip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      // Runs only after all 24 lookups succeeded; the root cast here throws ClassCastException if
      // the root is not a NestedScrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, ivArrow, ivArrow0, ivArrow1,
          ivArrow2, ivArrow3, ivArrow4, ivArrow5, ivArrowPc, ivHead, ivVip2, lyCard, lyFun, tvAbout,
          tvGuide, tvHelp, tvInfo, tvMember, tvOrder, tvPc, tvPrivacyPolicyAndTerms, tvTermsOfUse,
          tvTimeDesc, tvTip, tvVip);
    }
    // Resolves the numeric ID to its package:type/entry resource name; with several views absent,
    // only the first in lookup order appears.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view case is reported as a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
