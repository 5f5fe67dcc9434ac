/*
 * Maps activity_select_line to typed fields, two of them app view classes: SearchEditText and
 * MaxHeightRecyclerView. inflate builds the layout detached and passes it to bind, which looks up
 * nine children in alphabetical field order. bind either fills the private constructor with all of
 * them or throws, naming the first missing id. getRoot returns the ConstraintLayout that was
 * bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;
import com.brisator.vpn.view.MaxHeightRecyclerView;
import com.brisator.vpn.view.SearchEditText;

/**
 * Views of activity_select_line: the search box with its suggestion list, the free/VIP tabs with
 * their underline, and the server list. No field is null once bind returns.
 */
public final class ActivitySelectLineBinding implements ViewBinding {
  /**
   * Not public. Callers reach it through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own SearchEditText, so the layout must declare that exact class or a
   * subclass for et_search.
   */
  @NonNull
  public final SearchEditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivRefresh;

  @NonNull
  public final MaxHeightRecyclerView rvForecast;

  @NonNull
  public final RecyclerView rvNode;

  @NonNull
  public final TextView tvOrdinary;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final View vLine;

  /**
   * Private, so the only source of instances is bind, which passes no null argument.
   */
  private ActivitySelectLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchEditText etSearch, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull ImageView ivRefresh, @NonNull MaxHeightRecyclerView rvForecast,
      @NonNull RecyclerView rvNode, @NonNull TextView tvOrdinary, @NonNull TextView tvVip,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.ivRefresh = ivRefresh;
    this.rvForecast = rvForecast;
    this.rvNode = rvNode;
    this.tvOrdinary = tvOrdinary;
    this.tvVip = tvVip;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes the root's LayoutParams. Attaching is done separately below,
    // so bind always gets the layout root.
    View root = inflater.inflate(R.layout.activity_select_line, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectLineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    // The labeled block ends early at the first failed lookup. Completing it returns the finished
    // binding.
    missingId: {
      id = R.id.et_search;
      // The generic findChildViewById result is cast on assignment. A plain EditText under
      // et_search would throw ClassCastException here, not the missing-view error.
      SearchEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      ImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      // rvForecast is a MaxHeightRecyclerView, so the suggestions stay within its maxHeight.
      id = R.id.rv_forecast;
      // The layout must declare MaxHeightRecyclerView itself. A plain RecyclerView under this id
      // fails the cast on assignment.
      MaxHeightRecyclerView rvForecast = ViewBindings.findChildViewById(rootView, id);
      if (rvForecast == null) {
        break missingId;
      }

      id = R.id.rv_node;
      RecyclerView rvNode = ViewBindings.findChildViewById(rootView, id);
      if (rvNode == null) {
        break missingId;
      }

      id = R.id.tv_ordinary;
      TextView tvOrdinary = ViewBindings.findChildViewById(rootView, id);
      if (tvOrdinary == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Typed only as View, so any view class under v_line is accepted.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a ConstraintLayout.
      return new ActivitySelectLineBinding((ConstraintLayout) rootView, etSearch, ivBack, ivDelete,
          ivRefresh, rvForecast, rvNode, tvOrdinary, tvVip, vLine);
    }
    // Only a break leads here, so id names the view that was absent, e.g.
    // com.brisator.vpn:id/v_line.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the readable id name, which points straight to the layout
    // entry that is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
