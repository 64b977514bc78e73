/*
 * Binds the two required TextViews of the activity_on_boarding layout under a RelativeLayout root.
 * inflate passes the inflated view to bind, which checks btn_daftar then btn_masuk and throws a
 * NullPointerException naming the first one absent.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

public final class ActivityOnBoardingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnDaftar;

  @NonNull
  public final TextView btnMasuk;

  private ActivityOnBoardingBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnDaftar,
      @NonNull TextView btnMasuk) {
    this.rootView = rootView;
    this.btnDaftar = btnDaftar;
    this.btnMasuk = btnMasuk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params here; attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnBoardingBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      // Checked before btn_masuk, so if both are missing the error names btn_daftar.
      id = R.id.btn_daftar;
      TextView btnDaftar = ViewBindings.findChildViewById(rootView, id);
      if (btnDaftar == null) {
        break missingId;
      }

      id = R.id.btn_masuk;
      TextView btnMasuk = ViewBindings.findChildViewById(rootView, id);
      if (btnMasuk == null) {
        break missingId;
      }

      // The cast happens only after both lookups succeed.
      return new ActivityOnBoardingBinding((RelativeLayout) rootView, btnDaftar, btnMasuk);
    }
    // Reached only through a break, with id still holding the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
