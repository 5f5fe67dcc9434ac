/*
 * Maps activity_select to typed fields. inflate builds the layout detached and hands it to bind,
 * which resolves btn_speed and then rv_list. If both are found the private constructor stores
 * them; otherwise the first missing id is reported in a NullPointerException.
 */
package com.brisator.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

/**
 * Views of activity_select: a group's node list and the speed-test button. Both fields are non-
 * null after bind().
 */
public final class ActivitySelectBinding implements ViewBinding {
  /**
   * The bound root, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSpeed;

  @NonNull
  public final RecyclerView rvList;

  private ActivitySelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSpeed,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.btnSpeed = btnSpeed;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_select, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_speed;
      // btn_speed must be a TextView or a subclass of it, because the assignment casts the lookup
      // result.
      TextView btnSpeed = ViewBindings.findChildViewById(rootView, id);
      if (btnSpeed == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a LinearLayout.
      return new ActivitySelectBinding((LinearLayout) rootView, btnSpeed, rvList);
    }
    // id is the lookup that failed, e.g. R.id.rv_list when only the list is missing, formatted as
    // com.brisator.vpn:id/rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
