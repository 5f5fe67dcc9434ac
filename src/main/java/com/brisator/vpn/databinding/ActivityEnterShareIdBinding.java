/*
 * Exposes the seven required views of R.layout.activity_enter_share_id as typed fields next to the
 * root. inflate inflates that layout and passes the root to bind; bind looks up each child in
 * field order and either builds the binding or throws a NullPointerException naming the first id
 * it could not find. Because the fields are final and set only in the private constructor, they
 * stay fixed for the life of the binding.
 */
package com.brisator.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

public final class ActivityEnterShareIdBinding implements ViewBinding {
  /**
   * Cast from bind's argument, so the layout root must be a ConstraintLayout or bind throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain EditText; reading or checking its text is left to the caller.
   */
  @NonNull
  public final EditText etInvitationCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout subLayout1;

  @NonNull
  public final TextView tvEnterTip;

  @NonNull
  public final TextView tvEnterTip2;

  @NonNull
  public final TextView tvEnterTip3;

  @NonNull
  public final TextView tvGet;

  /**
   * Private, so bind is the only way to build an instance, and bind has already null-checked every
   * argument.
   */
  private ActivityEnterShareIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInvitationCode, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout subLayout1, @NonNull TextView tvEnterTip,
      @NonNull TextView tvEnterTip2, @NonNull TextView tvEnterTip3, @NonNull TextView tvGet) {
    this.rootView = rootView;
    this.etInvitationCode = etInvitationCode;
    this.ivBack = ivBack;
    this.subLayout1 = subLayout1;
    this.tvEnterTip = tvEnterTip;
    this.tvEnterTip2 = tvEnterTip2;
    this.tvEnterTip3 = tvEnterTip3;
    this.tvGet = tvGet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root stays detached and gets no parent layout params.
   */
  @NonNull
  public static ActivityEnterShareIdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches here; when attachToParent is true the root is added to parent
   * afterwards, and bind runs on the same root either way.
   */
  @NonNull
  public static ActivityEnterShareIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enter_share_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterShareIdBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id assignment precedes its lookup, so when a null lookup breaks out, id identifies the
    // absent view. If et_invitation_code through tv_enter_tip resolve but tv_enter_tip2 does not,
    // the message names tv_enter_tip2 and the lookups for tv_enter_tip3 and tv_get are skipped.
    missingId: {
      id = R.id.et_invitation_code;
      // The variable's type sets the cast, so a non-EditText view under this id throws
      // ClassCastException here.
      EditText etInvitationCode = ViewBindings.findChildViewById(rootView, id);
      if (etInvitationCode == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.sub_layout1;
      ConstraintLayout subLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subLayout1 == null) {
        break missingId;
      }

      id = R.id.tv_enter_tip;
      TextView tvEnterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTip == null) {
        break missingId;
      }

      id = R.id.tv_enter_tip2;
      TextView tvEnterTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTip2 == null) {
        break missingId;
      }

      id = R.id.tv_enter_tip3;
      TextView tvEnterTip3 = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterTip3 == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new ActivityEnterShareIdBinding((ConstraintLayout) rootView, etInvitationCode, ivBack,
          subLayout1, tvEnterTip, tvEnterTip2, tvEnterTip3, tvGet);
    }
    // Maps the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
