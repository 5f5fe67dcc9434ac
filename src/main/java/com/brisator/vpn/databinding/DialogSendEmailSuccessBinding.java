/*
 * Binds the dialog_send_email_success layout: a ConstraintLayout root with two required text
 * views. inflate builds the tree, may attach it, and passes it to bind. bind finds tv_ok and then
 * tv_title, and throws naming whichever is missing first.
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

public final class DialogSendEmailSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after both views have passed their null checks.
   */
  private DialogSendEmailSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the returned root is detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSendEmailSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so root is the layout's own view; attachToParent true requires a non-null
    // parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_send_email_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSendEmailSuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // If both tv_ok and tv_title are absent, only tv_ok is reported, because the search stops at
      // the first failure.
      id = R.id.tv_ok;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, or it throws ClassCastException.
      return new DialogSendEmailSuccessBinding((ConstraintLayout) rootView, tvOk, tvTitle);
    }
    // Produces a name like "com.brisator.vpn:id/tv_title" for the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
