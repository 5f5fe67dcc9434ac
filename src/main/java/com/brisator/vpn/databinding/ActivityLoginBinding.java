/*
 * Collects typed references to the twenty-one views of the activity_login layout, whose root,
 * unlike the other bindings here, is a RelativeLayout. The inflate overloads inflate that layout
 * and forward the root to bind, which callers may also use directly on a root inflated elsewhere.
 * bind looks up each id in a fixed order and builds the binding only if every view exists,
 * throwing with the name of the first missing id otherwise. Several fields are typed with the
 * app's own view classes, so each lookup also requires that the view found has that class.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;
import com.brisator.vpn.view.MailBoxEditText;
import com.brisator.vpn.view.MaxHeightRecyclerView;
import com.brisator.vpn.view.PwdEditText;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView despite its name, so only TextView methods are available on it without
   * a cast.
   */
  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final MailBoxEditText etEmail;

  @NonNull
  public final EditText etNameFirst;

  @NonNull
  public final EditText etNameLast;

  @NonNull
  public final PwdEditText etPwd;

  /**
   * A ConstraintLayout Group draws nothing itself; changing its visibility applies to the views it
   * references, so groupSignIn and groupSignUp can switch whole sets of views at once.
   */
  @NonNull
  public final Group groupSignIn;

  @NonNull
  public final Group groupSignUp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBackTop;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout layTitle;

  @NonNull
  public final MaxHeightRecyclerView rvForecast;

  @NonNull
  public final TextView tvEmailTip;

  @NonNull
  public final TextView tvFirstnameTip;

  @NonNull
  public final TextView tvForgotPwd;

  @NonNull
  public final TextView tvLastnameTip;

  @NonNull
  public final TextView tvPolicyTip;

  @NonNull
  public final TextView tvPwdTip;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvToSignIn;

  @NonNull
  public final TextView tvToSignUp;

  /**
   * Private so that every instance comes from bind, after each of its twenty-one arguments has
   * been found.
   */
  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull MailBoxEditText etEmail, @NonNull EditText etNameFirst, @NonNull EditText etNameLast,
      @NonNull PwdEditText etPwd, @NonNull Group groupSignIn, @NonNull Group groupSignUp,
      @NonNull ImageView ivBack, @NonNull ImageView ivBackTop, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout layTitle, @NonNull MaxHeightRecyclerView rvForecast,
      @NonNull TextView tvEmailTip, @NonNull TextView tvFirstnameTip, @NonNull TextView tvForgotPwd,
      @NonNull TextView tvLastnameTip, @NonNull TextView tvPolicyTip, @NonNull TextView tvPwdTip,
      @NonNull TextView tvTip, @NonNull TextView tvToSignIn, @NonNull TextView tvToSignUp) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etEmail = etEmail;
    this.etNameFirst = etNameFirst;
    this.etNameLast = etNameLast;
    this.etPwd = etPwd;
    this.groupSignIn = groupSignIn;
    this.groupSignUp = groupSignUp;
    this.ivBack = ivBack;
    this.ivBackTop = ivBackTop;
    this.ivLogo = ivLogo;
    this.layTitle = layTitle;
    this.rvForecast = rvForecast;
    this.tvEmailTip = tvEmailTip;
    this.tvFirstnameTip = tvFirstnameTip;
    this.tvForgotPwd = tvForgotPwd;
    this.tvLastnameTip = tvLastnameTip;
    this.tvPolicyTip = tvPolicyTip;
    this.tvPwdTip = tvPwdTip;
    this.tvTip = tvTip;
    this.tvToSignIn = tvToSignIn;
    this.tvToSignUp = tvToSignUp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the root has no container layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout params, and addView
    // below attaches the root when asked. With attachToParent true, parent must be non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step records its id in id before searching, so a break leaves the failing id behind for
    // the message. Example: when btnLogin through etNameLast are found but etPwd is absent, id is
    // R.id.etPwd at the break and the exception names etPwd; the later sixteen views are never
    // looked up.
    missingId: {
      id = R.id.btnLogin;
      TextView btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.etEmail;
      // Assigning the result to a MailBoxEditText local makes the cast happen here; a view with
      // this id of another class throws ClassCastException instead of the missing-view exception.
      // The same holds for etPwd and rvForecast.
      MailBoxEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.etNameFirst;
      EditText etNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (etNameFirst == null) {
        break missingId;
      }

      id = R.id.etNameLast;
      EditText etNameLast = ViewBindings.findChildViewById(rootView, id);
      if (etNameLast == null) {
        break missingId;
      }

      id = R.id.etPwd;
      PwdEditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
        break missingId;
      }

      // The ids for the two groups are group_sign_in and group_sign_up in snake case, while the
      // fields are camel case; searching the layout for the field names will not find them.
      id = R.id.group_sign_in;
      Group groupSignIn = ViewBindings.findChildViewById(rootView, id);
      if (groupSignIn == null) {
        break missingId;
      }

      id = R.id.group_sign_up;
      Group groupSignUp = ViewBindings.findChildViewById(rootView, id);
      if (groupSignUp == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBackTop;
      ImageView ivBackTop = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTop == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.layTitle;
      ConstraintLayout layTitle = ViewBindings.findChildViewById(rootView, id);
      if (layTitle == null) {
        break missingId;
      }

      id = R.id.rvForecast;
      MaxHeightRecyclerView rvForecast = ViewBindings.findChildViewById(rootView, id);
      if (rvForecast == null) {
        break missingId;
      }

      id = R.id.tvEmailTip;
      TextView tvEmailTip = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTip == null) {
        break missingId;
      }

      id = R.id.tvFirstnameTip;
      TextView tvFirstnameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstnameTip == null) {
        break missingId;
      }

      id = R.id.tvForgotPwd;
      TextView tvForgotPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPwd == null) {
        break missingId;
      }

      id = R.id.tvLastnameTip;
      TextView tvLastnameTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLastnameTip == null) {
        break missingId;
      }

      id = R.id.tvPolicyTip;
      TextView tvPolicyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyTip == null) {
        break missingId;
      }

      id = R.id.tvPwdTip;
      TextView tvPwdTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPwdTip == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvToSignIn;
      TextView tvToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (tvToSignIn == null) {
        break missingId;
      }

      id = R.id.tvToSignUp;
      TextView tvToSignUp = ViewBindings.findChildViewById(rootView, id);
      if (tvToSignUp == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded; the cast throws ClassCastException if
      // the root handed to bind is not a RelativeLayout.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnLogin, etEmail, etNameFirst,
          etNameLast, etPwd, groupSignIn, groupSignUp, ivBack, ivBackTop, ivLogo, layTitle,
          rvForecast, tvEmailTip, tvFirstnameTip, tvForgotPwd, tvLastnameTip, tvPolicyTip, tvPwdTip,
          tvTip, tvToSignIn, tvToSignUp);
    }
    // Maps the failing numeric id to its package:type/entry resource name, so the exception
    // message identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
