/*
 * Gives typed, non-null fields for the views of the activity_eresume layout, which are the same
 * set of view ids and types the eresep layout binds. Callers use inflate to build the layout, or
 * bind on an existing root. bind looks up each view once and refuses to build a binding with any
 * absent. The NullPointerException it throws names the first missing id in lookup order.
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
 * Binding class for the activity_eresume.xml layout.
 */
public final class ActivityEresumeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layNotFound;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvListBed;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The constructor is private and reached only from bind after every lookup succeeds, so no
   * instance holds a null view.
   */
  private ActivityEresumeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack,
      @NonNull LinearLayout layNotFound, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvListBed, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.layNotFound = layNotFound;
    this.progressBar = progressBar;
    this.rvListBed = rvListBed;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEresumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEresumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but not attached by the inflater.
    // Attachment follows only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_eresume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEresumeBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // A lookup that fails breaks out with id still holding that view's id. The code after the
    // block turns it into a name for the exception. Falling through all five lookups returns the
    // binding.
    missingId: {
      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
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

      id = R.id.rv_list_bed;
      RecyclerView rvListBed = ViewBindings.findChildViewById(rootView, id);
      if (rvListBed == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast to RelativeLayout requires the layout's root to be of that type, or binding fails
      // with a ClassCastException.
      return new ActivityEresumeBinding((RelativeLayout) rootView, imgBack, layNotFound,
          progressBar, rvListBed, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
