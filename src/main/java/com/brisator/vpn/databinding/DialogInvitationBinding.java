/*
 * Binds the dialog_invitation layout: a ConstraintLayout root holding two plain View lines, a
 * nested ConstraintLayout and five text views. inflate builds the view tree detached and may add
 * it to a parent, then passes it to bind. bind resolves all eight children in the order the fields
 * are declared. The first id it cannot find ends the search and becomes a NullPointerException;
 * otherwise the private constructor stores every view in a final field.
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

public final class DialogInvitationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * helpLine1 and helpLine2 are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View helpLine1;

  @NonNull
  public final View helpLine2;

  /**
   * lySub is a ConstraintLayout nested under the root; none of its own children get fields here,
   * except any among the ids looked up in bind.
   */
  @NonNull
  public final ConstraintLayout lySub;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTipDownload;

  @NonNull
  public final TextView tvTipShareCode;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private DialogInvitationBinding(@NonNull ConstraintLayout rootView, @NonNull View helpLine1,
      @NonNull View helpLine2, @NonNull ConstraintLayout lySub, @NonNull TextView tvCopy,
      @NonNull TextView tvShare, @NonNull TextView tvTip1, @NonNull TextView tvTipDownload,
      @NonNull TextView tvTipShareCode) {
    this.rootView = rootView;
    this.helpLine1 = helpLine1;
    this.helpLine2 = helpLine2;
    this.lySub = lySub;
    this.tvCopy = tvCopy;
    this.tvShare = tvShare;
    this.tvTip1 = tvTip1;
    this.tvTipDownload = tvTipDownload;
    this.tvTipShareCode = tvTipShareCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root is not in any hierarchy
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so root is the layout's top view; attachToParent true
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_invitation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInvitationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.help_line_1;
      View helpLine1 = ViewBindings.findChildViewById(rootView, id);
      if (helpLine1 == null) {
        break missingId;
      }

      id = R.id.help_line_2;
      View helpLine2 = ViewBindings.findChildViewById(rootView, id);
      if (helpLine2 == null) {
        break missingId;
      }

      id = R.id.ly_sub;
      // The generic lookup takes its type from the target variable, so a view with id ly_sub that
      // is not a ConstraintLayout throws ClassCastException instead of reaching the null check.
      ConstraintLayout lySub = ViewBindings.findChildViewById(rootView, id);
      if (lySub == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_tip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_download;
      TextView tvTipDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvTipDownload == null) {
        break missingId;
      }

      id = R.id.tv_tip_share_code;
      TextView tvTipShareCode = ViewBindings.findChildViewById(rootView, id);
      if (tvTipShareCode == null) {
        break missingId;
      }

      // rootView is cast without a check; a root that is not a ConstraintLayout throws
      // ClassCastException even after all eight lookups have succeeded.
      return new DialogInvitationBinding((ConstraintLayout) rootView, helpLine1, helpLine2, lySub,
          tvCopy, tvShare, tvTip1, tvTipDownload, tvTipShareCode);
    }
    // Turns the id left by the failed lookup into its full resource name. For example, if tv_copy
    // is found but tv_share is not, the message ends in "id/tv_share".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
