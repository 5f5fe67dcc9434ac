/*
 * Binds the dialog_delete_confirm layout: a ConstraintLayout root plus ten required children,
 * among them a VerifyCodeButton, an EditText, a nested ConstraintLayout and several TextViews. The
 * inflate overloads create the tree and pass its root to bind, and bind can also take a tree
 * inflated elsewhere. bind checks the children one by one in field order and creates the binding
 * only when all ten exist, so no field of a returned instance is null.
 */
package com.brisator.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;
import com.brisator.vpn.view.VerifyCodeButton;

public final class DialogDeleteConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VerifyCodeButton btSend;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ConstraintLayout lyEdit;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvConfirmTip;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final View vHelp;

  /**
   * Filled from the id vHelp_line; the field name drops the underscore.
   */
  @NonNull
  public final View vHelpLine;

  private DialogDeleteConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull VerifyCodeButton btSend, @NonNull EditText etCode, @NonNull ConstraintLayout lyEdit,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvConfirmTip,
      @NonNull TextView tvEmail, @NonNull TextView tvTip, @NonNull View vHelp,
      @NonNull View vHelpLine) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.etCode = etCode;
    this.lyEdit = lyEdit;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvConfirmTip = tvConfirmTip;
    this.tvEmail = tvEmail;
    this.tvTip = tvTip;
    this.vHelp = vHelp;
    this.vHelpLine = vHelpLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root itself is returned and bound; the optional attach
    // below requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from btSend to vHelp_line, and the first one that returns null stops the search.
   * Example: with etCode and tvEmail both absent, btSend passes, the break happens at etCode, and
   * only etCode is named in the exception.
   */
  @NonNull
  public static DialogDeleteConfirmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btSend;
      // The generic lookup returns the view cast to the assigned type, so a view with this id that
      // is not a VerifyCodeButton throws ClassCastException here instead of breaking out.
      VerifyCodeButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.lyEdit;
      ConstraintLayout lyEdit = ViewBindings.findChildViewById(rootView, id);
      if (lyEdit == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvConfirmTip;
      TextView tvConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmTip == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.vHelp;
      View vHelp = ViewBindings.findChildViewById(rootView, id);
      if (vHelp == null) {
        break missingId;
      }

      id = R.id.vHelp_line;
      View vHelpLine = ViewBindings.findChildViewById(rootView, id);
      if (vHelpLine == null) {
        break missingId;
      }

      // Runs only after all ten lookups passed; the root itself must be a ConstraintLayout for
      // this cast.
      return new DialogDeleteConfirmBinding((ConstraintLayout) rootView, btSend, etCode, lyEdit,
          tvCancel, tvConfirm, tvConfirmTip, tvEmail, tvTip, vHelp, vHelpLine);
    }
    // Converts the failed id to its resource name for a readable message; getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
