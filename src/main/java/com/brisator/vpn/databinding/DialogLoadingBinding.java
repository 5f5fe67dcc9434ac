/*
 * Binds the dialog_loading layout, whose LinearLayout root holds one required image view. inflate
 * creates the tree, may attach it, and passes it to bind. bind either finds iv_ing and builds the
 * binding, or throws with that id's name.
 */
package com.brisator.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIng;

  /**
   * Private, so instances come only from bind, after iv_ing has been confirmed non-null.
   */
  private DialogLoadingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIng) {
    this.rootView = rootView;
    this.ivIng = ivIng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the caller receives a detached view to place itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and handled by addView below, so root stays the LinearLayout
    // itself; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_ing;
      ImageView ivIng = ViewBindings.findChildViewById(rootView, id);
      if (ivIng == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogLoadingBinding((LinearLayout) rootView, ivIng);
    }
    // Reports the id as "package:id/entry", for example "com.brisator.vpn:id/iv_ing".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
