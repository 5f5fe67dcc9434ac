/*
 * Maps activity_order to typed fields. The two inflate overloads inflate the layout detached and
 * always finish in bind. bind resolves each child by id in a fixed order and stops at the first
 * failure, throwing with that id's resource name. Because bind fills the private constructor
 * completely, no binding exists with a missing view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

/**
 * Views of activity_order: the order list, its empty state and the note with the account link.
 * Every field is non-null after bind().
 */
public final class ActivityOrderBinding implements ViewBinding {
  /**
   * Private, and reachable through getRoot, which returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layEmpty;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvNoContent;

  @NonNull
  public final TextView tvNote;

  private ActivityOrderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout layEmpty, @NonNull RecyclerView recycleView,
      @NonNull TextView tvNoContent, @NonNull TextView tvNote) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layEmpty = layEmpty;
    this.recycleView = recycleView;
    this.tvNoContent = tvNoContent;
    this.tvNote = tvNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach, which suits setContentView(getRoot()).
   */
  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false still lets the inflater build the root's
    // LayoutParams from it.
    View root = inflater.inflate(R.layout.activity_order, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_back;
      // The generic lookup is cast to ImageView when assigned, so an id that belongs to another
      // view class fails with ClassCastException here and not with the missing-view error.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layEmpty;
      LinearLayout layEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layEmpty == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tv_no_content;
      TextView tvNoContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNoContent == null) {
        break missingId;
      }

      id = R.id.tv_note;
      TextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a ConstraintLayout.
      return new ActivityOrderBinding((ConstraintLayout) rootView, ivBack, layEmpty, recycleView,
          tvNoContent, tvNote);
    }
    // id still holds the lookup that broke out. getResourceName turns it into readable text such
    // as com.brisator.vpn:id/layEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the layout's id, so a renamed or deleted view in activity_order shows up
    // here at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
