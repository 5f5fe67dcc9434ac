/*
 * Binds one row of the app list layout, whose root is a LinearLayout holding an icon, a switch and
 * a name label. inflate builds the row from the layout resource and bind checks the three child
 * IDs in order, throwing on the first one absent. The root itself doubles as the body field, so
 * only three lookups can fail.
 */
package com.brisator.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

public final class ItemAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final SwitchCompat swSelect;

  @NonNull
  public final TextView tvAppname;

  private ItemAppBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout body,
      @NonNull ImageView ivIcon, @NonNull SwitchCompat swSelect, @NonNull TextView tvAppname) {
    this.rootView = rootView;
    this.body = body;
    this.ivIcon = ivIcon;
    this.swSelect = swSelect;
    this.tvAppname = tvAppname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root, not parent; it is added to
    // parent below only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // body is the root itself cast, not a lookup, so it cannot break out; body and getRoot
      // return the same object, and a root that is not a LinearLayout throws ClassCastException
      // here before any ID is checked.
      LinearLayout body = (LinearLayout) rootView;

      // id is set before each search so that a break leaves it naming the missing view.
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.swSelect;
      SwitchCompat swSelect = ViewBindings.findChildViewById(rootView, id);
      if (swSelect == null) {
        break missingId;
      }

      id = R.id.tvAppname;
      TextView tvAppname = ViewBindings.findChildViewById(rootView, id);
      if (tvAppname == null) {
        break missingId;
      }

      return new ItemAppBinding((LinearLayout) rootView, body, ivIcon, swSelect, tvAppname);
    }
    // Turns the first missing ID into its package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
