/*
 * Gives typed access to the views of R.layout.activity_about. Both inflate overloads inflate that
 * layout and hand its root to bind. bind fetches twelve required children by id in a fixed order
 * and builds the binding only when all of them are found; otherwise it throws with the name of the
 * first missing id. Nothing reassigns the fields afterwards, so getRoot and the public fields keep
 * returning the same views for the life of the object.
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

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, so bind fails with ClassCastException when the
   * layout root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView allCopy;

  @NonNull
  public final TextView btnCheckUpdate;

  @NonNull
  public final TextView btnUpdate;

  /**
   * Declared as plain View, so any view class that carries this id is accepted.
   */
  @NonNull
  public final View help;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView testVersion;

  @NonNull
  public final TextView testVersion2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNews;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private, so every instance comes from bind, which has already checked each argument against
   * null.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView allCopy,
      @NonNull TextView btnCheckUpdate, @NonNull TextView btnUpdate, @NonNull View help,
      @NonNull ImageView ivBack, @NonNull ImageView ivBg, @NonNull ImageView ivLogo,
      @NonNull TextView testVersion, @NonNull TextView testVersion2, @NonNull TextView tvName,
      @NonNull TextView tvNews, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.allCopy = allCopy;
    this.btnCheckUpdate = btnCheckUpdate;
    this.btnUpdate = btnUpdate;
    this.help = help;
    this.ivBack = ivBack;
    this.ivBg = ivBg;
    this.ivLogo = ivLogo;
    this.testVersion = testVersion;
    this.testVersion2 = testVersion2;
    this.tvName = tvName;
    this.tvNews = tvNews;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so it can build matching layout params, with attach kept
   * false there; the root is added by hand when attachToParent is set, and bind runs on it in both
   * cases.
   */
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so a null result that breaks out of this labeled
    // block leaves id naming the missing view. For example, if all_copy and btn_check_update
    // resolve but btn_update does not, the code below reports btn_update and the other nine
    // lookups never run.
    missingId: {
      id = R.id.all_copy;
      // The lookup's return type follows the declared variable, so a view of another class under
      // this id raises ClassCastException here rather than returning null.
      TextView allCopy = ViewBindings.findChildViewById(rootView, id);
      if (allCopy == null) {
        break missingId;
      }

      id = R.id.btn_check_update;
      TextView btnCheckUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckUpdate == null) {
        break missingId;
      }

      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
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

      id = R.id.test_version;
      TextView testVersion = ViewBindings.findChildViewById(rootView, id);
      if (testVersion == null) {
        break missingId;
      }

      id = R.id.test_version2;
      TextView testVersion2 = ViewBindings.findChildViewById(rootView, id);
      if (testVersion2 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_news;
      TextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned non-null views.
      return new ActivityAboutBinding((ConstraintLayout) rootView, allCopy, btnCheckUpdate,
          btnUpdate, help, ivBack, ivBg, ivLogo, testVersion, testVersion2, tvName, tvNews,
          tvVersion);
    }
    // Turns the numeric id into its full resource name, which the NullPointerException message
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
