/*
 * Gives typed access to the toast_red layout: each inflate overload builds the view tree and
 * passes it to bind, which casts the root to a LinearLayout, finds the one required TextView below
 * it and stores both in an immutable instance.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

public final class ToastRedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layToast;

  @NonNull
  public final TextView tvToast;

  private ToastRedBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layToast,
      @NonNull TextView tvToast) {
    this.rootView = rootView;
    this.layToast = layToast;
    this.tvToast = tvToast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastRedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastRedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root here; attaching is done by
    // hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toast_red, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastRedBinding bind(@NonNull View rootView) {
    // The root doubles as layToast, so rootView and layToast are one object; a root that is not a
    // LinearLayout throws ClassCastException here.
    LinearLayout layToast = (LinearLayout) rootView;

    TextView tvToast = ViewBindings.findChildViewById(rootView, R.id.tv_toast);
    if (tvToast == null) {
      // getResourceName yields the full package:id/entry form, so the message names the exact
      // missing view.
      String missingId = rootView.getResources().getResourceName(R.id.tv_toast);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ToastRedBinding((LinearLayout) rootView, layToast, tvToast);
  }
}
