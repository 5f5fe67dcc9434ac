/*
 * Wraps the home-page layout so callers get each of its 30 required views as a typed field instead
 * of looking IDs up themselves. Both inflate overloads turn the layout resource into a view tree
 * and pass its root to bind. bind finds every child by ID in a fixed order, stops at the first
 * absent one and throws, and otherwise hands all of them to the private constructor. Because bind
 * is the only caller of that constructor, an instance exists only after every field has been
 * checked for null. getRoot gives back the scroll view the tree starts from.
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

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.AdView;
import com.brisator.vpn.R;
import com.brisator.vpn.view.MyTextView;

/**
 * Holds one final reference per required view, set once in bind, so the fields point at the views
 * that were in the tree when bind ran.
 */
public final class FragmentHomePageBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot, which returns the
   * concrete NestedScrollView type rather than a plain View.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AdView adView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivClock;

  /**
   * Unlike ivConnectState2, this is a Lottie animation view, so the view under this ID must be of
   * that class; a plain ImageView there makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LottieAnimationView ivConnectState;

  @NonNull
  public final ImageView ivConnectState2;

  @NonNull
  public final ImageView ivCountry;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSmallConnectState;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivUpload;

  @NonNull
  public final ConstraintLayout lyAddTime;

  @NonNull
  public final ConstraintLayout lyChooseNode;

  @NonNull
  public final ConstraintLayout lySpeed;

  @NonNull
  public final ConstraintLayout subLayout1;

  @NonNull
  public final TextView tvConnectState;

  @NonNull
  public final TextView tvConnectState2;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvDownloadTip;

  @NonNull
  public final TextView tvDownloadUnit;

  @NonNull
  public final TextView tvInfo;

  /**
   * Declared as MyTextView, so bind needs that class or a subclass under R.id.tvTime, not a plain
   * TextView.
   */
  @NonNull
  public final MyTextView tvTime;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final TextView tvUploadTip;

  @NonNull
  public final TextView tvUploadUnit;

  @NonNull
  public final ConstraintLayout vHelp1;

  /**
   * Private, so bind is the only way to build an instance. Its parameters follow the lookup order
   * in bind; swapping two of the same type, for example two TextViews, would still compile but
   * wire fields to the wrong views.
   */
  private FragmentHomePageBinding(@NonNull NestedScrollView rootView, @NonNull AdView adView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivBuy, @NonNull ImageView ivChoose,
      @NonNull ImageView ivClock, @NonNull LottieAnimationView ivConnectState,
      @NonNull ImageView ivConnectState2, @NonNull ImageView ivCountry,
      @NonNull ImageView ivDownload, @NonNull ImageView ivSmallConnectState,
      @NonNull ImageView ivTitle, @NonNull ImageView ivUpload,
      @NonNull ConstraintLayout lyAddTime, @NonNull ConstraintLayout lyChooseNode,
      @NonNull ConstraintLayout lySpeed, @NonNull ConstraintLayout subLayout1,
      @NonNull TextView tvConnectState, @NonNull TextView tvConnectState2,
      @NonNull TextView tvCountry, @NonNull TextView tvDownload, @NonNull TextView tvDownloadTip,
      @NonNull TextView tvDownloadUnit, @NonNull TextView tvInfo, @NonNull MyTextView tvTime,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvUpload,
      @NonNull TextView tvUploadTip, @NonNull TextView tvUploadUnit,
      @NonNull ConstraintLayout vHelp1) {
    this.rootView = rootView;
    this.adView = adView;
    this.ivAdd = ivAdd;
    this.ivBuy = ivBuy;
    this.ivChoose = ivChoose;
    this.ivClock = ivClock;
    this.ivConnectState = ivConnectState;
    this.ivConnectState2 = ivConnectState2;
    this.ivCountry = ivCountry;
    this.ivDownload = ivDownload;
    this.ivSmallConnectState = ivSmallConnectState;
    this.ivTitle = ivTitle;
    this.ivUpload = ivUpload;
    this.lyAddTime = lyAddTime;
    this.lyChooseNode = lyChooseNode;
    this.lySpeed = lySpeed;
    this.subLayout1 = subLayout1;
    this.tvConnectState = tvConnectState;
    this.tvConnectState2 = tvConnectState2;
    this.tvCountry = tvCountry;
    this.tvDownload = tvDownload;
    this.tvDownloadTip = tvDownloadTip;
    this.tvDownloadUnit = tvDownloadUnit;
    this.tvInfo = tvInfo;
    this.tvTime = tvTime;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvUpload = tvUpload;
    this.tvUploadTip = tvUploadTip;
    this.tvUploadUnit = tvUploadUnit;
    this.vHelp1 = vHelp1;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same object bind received, already cast to NestedScrollView.
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout_ attributes get no container to turn them into
   * layout params, and the root is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root; with
    // true, inflate would return parent and bind would search the wrong tree. Passing parent still
    // lets the inflater build layout params that suit it.
    View root = inflater.inflate(R.layout.fragment_home_page, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a NestedScrollView holding all 30 required children; a missing child ends in
   * NullPointerException and a wrong root type in ClassCastException at the final cast.
   */
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the error path after it can still read which ID was
    // being looked up when a lookup failed.
    int id;
    // Any missing view breaks out to the error path below; only full success returns from inside,
    // so the throw is never reached when every view is found.
    missingId: {
      id = R.id.adView;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment; a view of another class under this ID throws ClassCastException here instead
      // of breaking out.
      AdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // Each lookup sets id before searching, so after a break id names the view that was missing.
      // For example, if adView and ivAdd are found but ivBuy is not, id is R.id.ivBuy at the break
      // and the message names that resource.
      id = R.id.ivBuy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivClock;
      ImageView ivClock = ViewBindings.findChildViewById(rootView, id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.ivConnectState;
      LottieAnimationView ivConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectState == null) {
        break missingId;
      }

      id = R.id.ivConnectState2;
      ImageView ivConnectState2 = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectState2 == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivSmallConnectState;
      ImageView ivSmallConnectState = ViewBindings.findChildViewById(rootView, id);
      if (ivSmallConnectState == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.lyAddTime;
      ConstraintLayout lyAddTime = ViewBindings.findChildViewById(rootView, id);
      if (lyAddTime == null) {
        break missingId;
      }

      id = R.id.lyChooseNode;
      ConstraintLayout lyChooseNode = ViewBindings.findChildViewById(rootView, id);
      if (lyChooseNode == null) {
        break missingId;
      }

      id = R.id.lySpeed;
      ConstraintLayout lySpeed = ViewBindings.findChildViewById(rootView, id);
      if (lySpeed == null) {
        break missingId;
      }

      id = R.id.subLayout1;
      ConstraintLayout subLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subLayout1 == null) {
        break missingId;
      }

      id = R.id.tvConnectState;
      TextView tvConnectState = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState == null) {
        break missingId;
      }

      id = R.id.tvConnectState2;
      TextView tvConnectState2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectState2 == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvDownloadTip;
      TextView tvDownloadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadTip == null) {
        break missingId;
      }

      id = R.id.tvDownloadUnit;
      TextView tvDownloadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadUnit == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MyTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tvTip2;
      TextView tvTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip2 == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadTip;
      TextView tvUploadTip = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadTip == null) {
        break missingId;
      }

      id = R.id.tvUploadUnit;
      TextView tvUploadUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadUnit == null) {
        break missingId;
      }

      id = R.id.vHelp1;
      ConstraintLayout vHelp1 = ViewBindings.findChildViewById(rootView, id);
      if (vHelp1 == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null; the root is cast only now, so a root
      // of the wrong type is caught after every child has been found.
      return new FragmentHomePageBinding((NestedScrollView) rootView, adView, ivAdd, ivBuy,
          ivChoose, ivClock, ivConnectState, ivConnectState2, ivCountry, ivDownload,
          ivSmallConnectState, ivTitle, ivUpload, lyAddTime, lyChooseNode, lySpeed, subLayout1,
          tvConnectState, tvConnectState2, tvCountry, tvDownload, tvDownloadTip, tvDownloadUnit,
          tvInfo, tvTime, tvTip1, tvTip2, tvUpload, tvUploadTip, tvUploadUnit, vHelp1);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name so the message is
    // readable; only the first missing view in lookup order is reported, even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled as a NullPointerException, so a caller that wants to handle this
    // case must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
