/*
 * Binds the dialog_delete_tip layout: a ConstraintLayout root, the ImageView ivExclamation and
 * five TextViews. Each inflate overload produces the tree and calls bind, while callers that
 * already hold a tree call bind themselves. bind looks up the six children in field order and
 * constructs the binding only when each one is present, so all fields of an instance are non-null.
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

public final class DialogDeleteTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExclamation;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTip2;

  @NonNull
  public final TextView tvTip3;

  /**
   * Private constructor; every instance is created by bind after its lookups succeed.
   */
  private DialogDeleteTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExclamation, @NonNull TextView tvCancel, @NonNull TextView tvNext,
      @NonNull TextView tvTip1, @NonNull TextView tvTip2, @NonNull TextView tvTip3) {
    this.rootView = rootView;
    this.ivExclamation = ivExclamation;
    this.tvCancel = tvCancel;
    this.tvNext = tvNext;
    this.tvTip1 = tvTip1;
    this.tvTip2 = tvTip2;
    this.tvTip3 = tvTip3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the dialog root for bind; attaching is done
    // afterwards by hand and needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_delete_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if only tvTip3 is missing, five lookups succeed, the sixth sets id to R.id.tvTip3 and
   * breaks, and the exception names it. If tvCancel and tvTip3 are both missing, only tvCancel is
   * named, because the search stops at the first gap.
   */
  @NonNull
  public static DialogDeleteTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.ivExclamation;
      ImageView ivExclamation = ViewBindings.findChildViewById(rootView, id);
      if (ivExclamation == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvNext;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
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

      id = R.id.tvTip3;
      TextView tvTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip3 == null) {
        break missingId;
      }

      return new DialogDeleteTipBinding((ConstraintLayout) rootView, ivExclamation, tvCancel,
          tvNext, tvTip1, tvTip2, tvTip3);
    }
    // getResourceName turns the numeric id into a readable name for the message and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
