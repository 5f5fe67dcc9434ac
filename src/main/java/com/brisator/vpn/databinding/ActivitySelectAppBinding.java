/*
 * Maps activity_select_app to typed fields. Both inflate forms inflate the layout detached and
 * call bind. bind finds the list, the search view and the toolbar by id, in that order, and throws
 * naming the first one missing. The private constructor is reached only when all three are
 * present.
 */
package com.brisator.vpn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisator.vpn.R;

/**
 * Views of activity_select_app: the toolbar that SelectAppActivity makes its action bar, the app
 * search and the app list. No field is null once bind returns.
 */
public final class ActivitySelectAppBinding implements ViewBinding {
  /**
   * The root given to bind, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SearchView searview;

  @NonNull
  public final Toolbar toolbar;

  private ActivitySelectAppBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull SearchView searview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.searview = searview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding by hand keeps bind's argument equal to the layout root,
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.activity_select_app, parent, false);
    // parent must be non-null here, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rv_list;
      // The assignment casts the generic result to RecyclerView, so a view of another class under
      // rv_list fails with ClassCastException.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // The id is searview, so the field is searview too.
      id = R.id.searview;
      SearchView searview = ViewBindings.findChildViewById(rootView, id);
      if (searview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Must be the androidx.appcompat Toolbar, since the lookup result is cast to that class by
      // the assignment.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the top view of the layout is not a LinearLayout.
      return new ActivitySelectAppBinding((LinearLayout) rootView, rvList, searview, toolbar);
    }
    // Reached only by a break. getResourceName gives the full name of id, such as
    // com.brisator.vpn:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
