/*
 * Gives typed, non-null fields for the views of the activity_antrian_hs layout, so screen code
 * reaches them without repeated lookups. An instance comes from inflate, which inflates the layout
 * and passes its root to bind, or from bind on a root that is already inflated. bind resolves each
 * view once by id. It fails at once with a NullPointerException naming the first id it cannot
 * find, so a layout edit that drops or renames one of these views shows up when the binding is
 * created, not on later use.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

/**
 * Binding class for the activity_antrian_hs.xml layout.
 */
public final class ActivityAntrianHsBinding implements ViewBinding {
  /**
   * This is the root of the inflated layout. bind casts the view it is given to RelativeLayout, so
   * a root of any other type fails with a ClassCastException before a binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layAntrian;

  @NonNull
  public final LinearLayout layNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvListAntrian2;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ActivityAntrianHsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layAntrian, @NonNull LinearLayout layNotFound,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvListAntrian2,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layAntrian = layAntrian;
    this.layNotFound = layNotFound;
    this.progressBar = progressBar;
    this.rvListAntrian2 = rvListAntrian2;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAntrianHsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent so the root gets layout params from it, then attached by
   * hand only on request. When attachToParent is true, parent must be non-null, since addView is
   * called on it.
   */
  @NonNull
  public static ActivityAntrianHsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_antrian_hs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAntrianHsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // Each step stores its id before searching. A failed search breaks out with id still naming
    // that view, and control falls to the throw below the block. Only a run in which all six
    // lookups succeed reaches the return.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_antrian;
      LinearLayout layAntrian = ViewBindings.findChildViewById(rootView, id);
      if (layAntrian == null) {
        break missingId;
      }

      id = R.id.lay_not_found;
      LinearLayout layNotFound = ViewBindings.findChildViewById(rootView, id);
      if (layNotFound == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list_antrian2;
      RecyclerView rvListAntrian2 = ViewBindings.findChildViewById(rootView, id);
      if (rvListAntrian2 == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      return new ActivityAntrianHsBinding((RelativeLayout) rootView, imgBack, layAntrian,
          layNotFound, progressBar, rvListAntrian2, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
