/*
 * Maps activity_pay_success to typed fields. inflate builds the layout detached and hands it to
 * bind, which checks each of the seven children by id in turn. Either all seven are found and
 * passed to the private constructor, or the first one missing is reported by its resource name in
 * a NullPointerException. The root is the LinearLayout returned by getRoot.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

/**
 * Views of activity_pay_success: the bought plan, its price, order number and renewal, the note
 * with the account email, and the close and more-orders controls. bind sets every field or throws.
 */
public final class ActivityPaySuccessBinding implements ViewBinding {
  /**
   * Held privately and typed as LinearLayout, which is the type getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvNote;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvSku;

  private ActivityPaySuccessBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvAuto, @NonNull TextView tvMore, @NonNull TextView tvNo,
      @NonNull TextView tvNote, @NonNull TextView tvPrice, @NonNull TextView tvSku) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvAuto = tvAuto;
    this.tvMore = tvMore;
    this.tvNo = tvNo;
    this.tvNote = tvNote;
    this.tvPrice = tvPrice;
    this.tvSku = tvSku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and leaves attaching to the caller.
   */
  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument to the inflater is always false. Adding the root to the parent is done
    // by hand below, so bind is always given the layout's own root.
    View root = inflater.inflate(R.layout.activity_pay_success, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaySuccessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      // Searches below rootView, not rootView itself, so a root that carried this id would not
      // match.
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      // tvMore is required like the others, so removing it from the layout makes every bind of
      // this screen throw.
      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = ViewBindings.findChildViewById(rootView, id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_sku;
      TextView tvSku = ViewBindings.findChildViewById(rootView, id);
      if (tvSku == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a LinearLayout.
      return new ActivityPaySuccessBinding((LinearLayout) rootView, ivClose, tvAuto, tvMore, tvNo,
          tvNote, tvPrice, tvSku);
    }
    // Runs only after a break, with id set to the view that was not found, e.g. R.id.tv_price when
    // only that one is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // concat adds the resource name to the fixed message to produce the text of the exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
