/*
 * Binds the ConstraintLayout root of the dialog_congratulation layout and its three TextViews:
 * tvCongratulation, tvOk and tvTip1. Both inflate overloads end in bind. bind checks each view in
 * turn and builds the binding only when all three are found; otherwise it throws and names the
 * first missing id.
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

public final class DialogCongratulationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCongratulation;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTip1;

  /**
   * Private, so an instance can only be obtained through bind or an inflate overload.
   */
  private DialogCongratulationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCongratulation, @NonNull TextView tvOk, @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.tvCongratulation = tvCongratulation;
    this.tvOk = tvOk;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; adding to it happens separately below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_congratulation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if tvOk is missing, the tvCongratulation lookup passes, id becomes R.id.tvOk, the
   * break fires and the message names tvOk's resource; tvTip1 is then never looked up.
   */
  @NonNull
  public static DialogCongratulationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tvCongratulation;
      TextView tvCongratulation = ViewBindings.findChildViewById(rootView, id);
      if (tvCongratulation == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      return new DialogCongratulationBinding((ConstraintLayout) rootView, tvCongratulation, tvOk,
          tvTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
