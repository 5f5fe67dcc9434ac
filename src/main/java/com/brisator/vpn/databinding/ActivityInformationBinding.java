/*
 * Wraps the views of the activity_information layout in one object with a typed field for each.
 * Both inflate overloads inflate that layout and pass the root to bind, and bind can also wrap a
 * root obtained in another way. bind searches for the fourteen children one id at a time, in
 * declaration order, and gives up at the first one that is absent by throwing with that id's name.
 * Once built, the binding never changes: all fields are final and are assigned only in the private
 * constructor.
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

public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * ivLogOut and tvLogout below are separate views with separate ids, R.id.ivLogOut and
   * R.id.tvLogout; their names differ only in letter case.
   */
  @NonNull
  public final ImageView ivLogOut;

  @NonNull
  public final ConstraintLayout subLayout1;

  @NonNull
  public final TextView tvDeleteAccount;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvEmailTitle;

  @NonNull
  public final TextView tvFirstname;

  @NonNull
  public final TextView tvFirstnameTitle;

  @NonNull
  public final TextView tvLastname;

  @NonNull
  public final TextView tvLastnameTitle;

  @NonNull
  public final TextView tvLogout;

  /**
   * vLine1, vLine2 and vLine3 are typed as plain View, so no widget-specific methods are available
   * on them without a cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Private; the only caller is bind, which passes fourteen views it has already checked against
   * null.
   */
  private ActivityInformationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivLogOut, @NonNull ConstraintLayout subLayout1,
      @NonNull TextView tvDeleteAccount, @NonNull TextView tvEmail, @NonNull TextView tvEmailTitle,
      @NonNull TextView tvFirstname, @NonNull TextView tvFirstnameTitle,
      @NonNull TextView tvLastname, @NonNull TextView tvLastnameTitle, @NonNull TextView tvLogout,
      @NonNull View vLine1, @NonNull View vLine2, @NonNull View vLine3) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivLogOut = ivLogOut;
    this.subLayout1 = subLayout1;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvEmail = tvEmail;
    this.tvEmailTitle = tvEmailTitle;
    this.tvFirstname = tvFirstname;
    this.tvFirstnameTitle = tvFirstnameTitle;
    this.tvLastname = tvLastname;
    this.tvLastnameTitle = tvLastnameTitle;
    this.tvLogout = tvLogout;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the returned root is not in any view
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params for that
    // parent without adding the view; addView then attaches it when asked, and that path needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup the id is written into id, so whichever lookup breaks out leaves its own
    // id behind for the error message. Example: if only vLine3 is absent, the thirteen earlier
    // lookups all succeed, then id is R.id.vLine3 at the break and the exception names vLine3.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogOut;
      ImageView ivLogOut = ViewBindings.findChildViewById(rootView, id);
      if (ivLogOut == null) {
        break missingId;
      }

      id = R.id.subLayout1;
      // The result is assigned to a ConstraintLayout local, so a view with this id of another type
      // throws ClassCastException here rather than the missing-view exception.
      ConstraintLayout subLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (subLayout1 == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      TextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvEmailTitle;
      TextView tvEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailTitle == null) {
        break missingId;
      }

      id = R.id.tvFirstname;
      TextView tvFirstname = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstname == null) {
        break missingId;
      }

      id = R.id.tvFirstnameTitle;
      TextView tvFirstnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstnameTitle == null) {
        break missingId;
      }

      id = R.id.tvLastname;
      TextView tvLastname = ViewBindings.findChildViewById(rootView, id);
      if (tvLastname == null) {
        break missingId;
      }

      id = R.id.tvLastnameTitle;
      TextView tvLastnameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastnameTitle == null) {
        break missingId;
      }

      id = R.id.tvLogout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityInformationBinding((ConstraintLayout) rootView, ivBack, ivLogOut,
          subLayout1, tvDeleteAccount, tvEmail, tvEmailTitle, tvFirstname, tvFirstnameTitle,
          tvLastname, tvLastnameTitle, tvLogout, vLine1, vLine2, vLine3);
    }
    // Converts the failing numeric id into its package:type/entry resource name, so the message
    // reads as a view name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
