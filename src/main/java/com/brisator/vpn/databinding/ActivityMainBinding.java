/*
 * Maps activity_main to typed fields. inflate builds the layout without attaching it, adds it to
 * the parent if asked, and passes it to bind. bind looks up each required child by id and either
 * builds the binding or throws, naming the first id it could not find. All fields are final and
 * set once by the private constructor, so inflate and bind are the only ways to get an instance,
 * and getRoot returns the same top view that was bound.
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
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Views of activity_main: the fragment container that MainActivity gives its navigation graph, the
 * bottom navigation and the invitation entries above it. bind sets every field or throws.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * The view handed to bind. It is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnvDashboard;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ConstraintLayout lyShareAndEnter;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final TextView tvShareTip2;

  @NonNull
  public final TextView tvTipEnter;

  @NonNull
  public final View vShareBg;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bnvDashboard, @NonNull ImageView ivShare,
      @NonNull ConstraintLayout lyShareAndEnter, @NonNull FragmentContainerView navHostFragment,
      @NonNull TextView tvShareTip2, @NonNull TextView tvTipEnter, @NonNull View vShareBg) {
    this.rootView = rootView;
    this.bnvDashboard = bnvDashboard;
    this.ivShare = ivShare;
    this.lyShareAndEnter = lyShareAndEnter;
    this.navHostFragment = navHostFragment;
    this.tvShareTip2 = tvShareTip2;
    this.tvTipEnter = tvTipEnter;
    this.vShareBg = vShareBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams from, so the top view's
   * layout_ attributes are not applied.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach set to false. A given parent then only supplies layout params,
    // and bind receives the layout's own top view rather than the parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bnvDashboard;
      // findChildViewById searches the children of rootView and their descendants, so the view may
      // be nested at any depth. Assigning the generic result to BottomNavigationView throws
      // ClassCastException if the id belongs to another view class.
      BottomNavigationView bnvDashboard = ViewBindings.findChildViewById(rootView, id);
      if (bnvDashboard == null) {
        break missingId;
      }

      // The lookups run in field order, so when several views are missing the error names the
      // earliest one checked.
      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ly_share_and_enter;
      ConstraintLayout lyShareAndEnter = ViewBindings.findChildViewById(rootView, id);
      if (lyShareAndEnter == null) {
        break missingId;
      }

      // The container must hold a NavHostFragment, which MainActivity looks up by this id.
      id = R.id.nav_host_fragment;
      FragmentContainerView navHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragment == null) {
        break missingId;
      }

      id = R.id.tv_share_tip_2;
      TextView tvShareTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTip2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_enter;
      TextView tvTipEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvTipEnter == null) {
        break missingId;
      }

      id = R.id.v_share_bg;
      View vShareBg = ViewBindings.findChildViewById(rootView, id);
      if (vShareBg == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, bnvDashboard, ivShare,
          lyShareAndEnter, navHostFragment, tvShareTip2, tvTipEnter, vShareBg);
    }
    // Only a break reaches this point, so id holds the failed lookup. getResourceName formats it
    // as package:type/name, for example com.brisator.vpn:id/iv_share.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning a partial binding means every field can be used without a null
    // check once bind returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
