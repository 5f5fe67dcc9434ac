/*
 * Holds typed references to the views of the activity_guide layout, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, which both end in bind, or passes an existing root view straight to bind. bind looks up
 * all twelve child views by id in a fixed order and builds the instance only when every one is
 * present; otherwise it throws, naming the first id it could not find. Every field is final and is
 * set once in the private constructor, so a binding never changes after bind returns.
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

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allCopy;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout subLayout1;

  @NonNull
  public final TextView tvGuideContent1;

  @NonNull
  public final TextView tvGuideContent2;

  @NonNull
  public final TextView tvGuideContent3;

  @NonNull
  public final TextView tvGuideContent4;

  @NonNull
  public final TextView tvGuideContent5;

  @NonNull
  public final TextView tvGuideContent6;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvTermsOfUse;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View vHelp;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * was found and is non-null.
   */
  private ActivityGuideBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allCopy,
      @NonNull ImageView ivBack, @NonNull ConstraintLayout subLayout1,
      @NonNull TextView tvGuideContent1, @NonNull TextView tvGuideContent2,
      @NonNull TextView tvGuideContent3, @NonNull TextView tvGuideContent4,
      @NonNull TextView tvGuideContent5, @NonNull TextView tvGuideContent6,
      @NonNull TextView tvPrivacyPolicy, @NonNull TextView tvTermsOfUse, @NonNull View vHelp) {
    this.rootView = rootView;
    this.allCopy = allCopy;
    this.ivBack = ivBack;
    this.subLayout1 = subLayout1;
    this.tvGuideContent1 = tvGuideContent1;
    this.tvGuideContent2 = tvGuideContent2;
    this.tvGuideContent3 = tvGuideContent3;
    this.tvGuideContent4 = tvGuideContent4;
    this.tvGuideContent5 = tvGuideContent5;
    this.tvGuideContent6 = tvGuideContent6;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvTermsOfUse = tvTermsOfUse;
    this.vHelp = vHelp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and is
    // attached nowhere; the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params here and
    // attaching is left to addView below. When attachToParent is true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and then leaves the block on null, skipping the
    // return, so id still holds the id that failed. Example: all_copy and ivBack are found but
    // subLayout1 is absent; id equals R.id.subLayout1 when the break runs, and the message names
    // that view.
    missingId: {
      id = R.id.all_copy;
      TextView allCopy = ViewBindings.findChildViewById(rootView, id);
      if (allCopy == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.subLayout1;
      ConstraintLayout subLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subLayout1 == null) {
        break missingId;
      }

      id = R.id.tvGuideContent1;
      TextView tvGuideContent1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent1 == null) {
        break missingId;
      }

      id = R.id.tvGuideContent2;
      TextView tvGuideContent2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent2 == null) {
        break missingId;
      }

      id = R.id.tvGuideContent3;
      TextView tvGuideContent3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent3 == null) {
        break missingId;
      }

      id = R.id.tvGuideContent4;
      TextView tvGuideContent4 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent4 == null) {
        break missingId;
      }

      id = R.id.tvGuideContent5;
      TextView tvGuideContent5 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent5 == null) {
        break missingId;
      }

      id = R.id.tvGuideContent6;
      TextView tvGuideContent6 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideContent6 == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_terms_of_use;
      TextView tvTermsOfUse = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsOfUse == null) {
        break missingId;
      }

      id = R.id.vHelp;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new ActivityGuideBinding((ConstraintLayout) rootView, allCopy, ivBack, subLayout1,
          tvGuideContent1, tvGuideContent2, tvGuideContent3, tvGuideContent4, tvGuideContent5,
          tvGuideContent6, tvPrivacyPolicy, tvTermsOfUse, vHelp);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; the
    // local can share the label's name because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
