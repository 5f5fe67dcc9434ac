/*
 * Holds typed references to the twenty required views of R.layout.activity_forget_psw, whose root
 * is a RelativeLayout rather than a ConstraintLayout. Several fields use app view classes
 * (VerifyCodeButton, MailBoxEditText, PwdEditText), so bind checks both presence and type. inflate
 * inflates the layout and passes its root to bind. bind resolves the children in field order and
 * either constructs the binding or throws a NullPointerException carrying the resource name of the
 * first id it could not find. All fields are final and non-null once an instance exists.
 */
package com.brisator.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;
import com.brisator.vpn.view.MailBoxEditText;
import com.brisator.vpn.view.PwdEditText;
import com.brisator.vpn.view.VerifyCodeButton;

public final class ActivityForgetPswBinding implements ViewBinding {
  /**
   * Set by casting bind's argument, so the layout root must be a RelativeLayout or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's VerifyCodeButton, so a view of any other class under bt_send makes bind
   * throw ClassCastException.
   */
  @NonNull
  public final VerifyCodeButton btSend;

  @NonNull
  public final TextView btnSub;

  /**
   * Unlike the email and password inputs, this field is a plain EditText, so any EditText under
   * et_code is accepted.
   */
  @NonNull
  public final EditText etCode;

  @NonNull
  public final MailBoxEditText etEmail;

  @NonNull
  public final PwdEditText etPwd;

  @NonNull
  public final PwdEditText etPwdConfirm;

  /**
   * A ConstraintLayout Group draws nothing itself and applies its visibility to the views it
   * references, so toggling this one field shows or hides that set together.
   */
  @NonNull
  public final Group groupSignUp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layTitle;

  /**
   * The scroll container is bound like any other child, so callers can scroll it directly.
   */
  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final TextView tvCodeTip;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvPageName;

  @NonNull
  public final TextView tvPolicyTip;

  @NonNull
  public final TextView tvPwdConfirmTip;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvToLogin;

  /**
   * Private; bind supplies all twenty arguments in this order after null-checking each one.
   */
  private ActivityForgetPswBinding(@NonNull RelativeLayout rootView,
      @NonNull VerifyCodeButton btSend, @NonNull TextView btnSub, @NonNull EditText etCode,
      @NonNull MailBoxEditText etEmail, @NonNull PwdEditText etPwd,
      @NonNull PwdEditText etPwdConfirm, @NonNull Group groupSignUp, @NonNull ImageView ivBack,
      @NonNull ImageView ivBackTop, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout layTitle, @NonNull NestedScrollView scroll,
      @NonNull TextView tvCodeTip, @NonNull TextView tvEmailTip, @NonNull TextView tvPageName,
      @NonNull TextView tvPolicyTip, @NonNull TextView tvPwdConfirmTip, @NonNull TextView tvPwdTip,
      @NonNull TextView tvToLogin) {
    this.rootView = rootView;
    this.btSend = btSend;
    this.btnSub = btnSub;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.etPwd = etPwd;
    this.etPwdConfirm = etPwdConfirm;
    this.groupSignUp = groupSignUp;
    this.ivBack = ivBack;
    this.ivBackTop = ivBackTop;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.layTitle = layTitle;
    this.scroll = scroll;
    this.tvCodeTip = tvCodeTip;
    this.tvEmailTip = tvEmailTip;
    this.tvPageName = tvPageName;
    this.tvPolicyTip = tvPolicyTip;
    this.tvPwdConfirmTip = tvPwdConfirmTip;
    this.tvPwdTip = tvPwdTip;
    this.tvToLogin = tvToLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached and without parent layout params.
   */
  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only informs layout params during inflation; attaching happens through addView when
   * attachToParent is true, and bind is applied to the root afterwards.
   */
  @NonNull
  public static ActivityForgetPswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_forget_psw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the required children in a fixed order and stops at the first one the layout lacks, so
   * no binding is ever built with a null field.
   */
  @NonNull
  public static ActivityForgetPswBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before the lookup, so a break leaves id naming the missing view.
    // Example: if bt_send through et_pwd are found but et_pwd_confirm is not, the exception names
    // et_pwd_confirm and the remaining fourteen lookups are skipped.
    missingId: {
      id = R.id.bt_send;
      // The return type is inferred from VerifyCodeButton, so a view of another class under this
      // id raises ClassCastException here rather than null.
      VerifyCodeButton btSend = ViewBindings.findChildViewById(rootView, id);
      if (btSend == null) {
        break missingId;
      }

      id = R.id.btn_sub;
      TextView btnSub = ViewBindings.findChildViewById(rootView, id);
      if (btnSub == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      MailBoxEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_pwd;
      PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_confirm;
      PwdEditText etPwdConfirm = ViewBindings.findChildViewById(rootView, id);
      if (etPwdConfirm == null) {
        break missingId;
      }

      id = R.id.group_sign_up;
      Group groupSignUp = ViewBindings.findChildViewById(rootView, id);
      if (groupSignUp == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_back_top;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lay_title;
      ConstraintLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tv_code_tip;
      TextView tvCodeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeTip == null) {
        break missingId;
      }

      id = R.id.tv_email_tip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tv_page_name;
      TextView tvPageName = ViewBindings.findChildViewById(rootView, id);
      if (tvPageName == null) {
        break missingId;
      }

      id = R.id.tv_policy_tip;
      TextView tvPolicyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTip == null) {
        break missingId;
      }

      id = R.id.tv_pwd_confirm_tip;
      TextView tvPwdConfirmTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdConfirmTip == null) {
        break missingId;
      }

      id = R.id.tv_pwd_tip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.tv_to_login;
      TextView tvToLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvToLogin == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeeded.
      return new ActivityForgetPswBinding((RelativeLayout) rootView, btSend, btnSub, etCode,
          etEmail, etPwd, etPwdConfirm, groupSignUp, ivBack, ivBackTop, ivBg, ivLogo, layTitle,
          scroll, tvCodeTip, tvEmailTip, tvPageName, tvPolicyTip, tvPwdConfirmTip, tvPwdTip,
          tvToLogin);
    }
    // Converts the failing numeric id into its full resource name, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
