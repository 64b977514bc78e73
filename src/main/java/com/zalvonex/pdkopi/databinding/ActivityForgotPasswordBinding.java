/*
 * Gives typed, non-null fields for the views of the activity_forgot_password layout: an email
 * field, a send button, an error layout, a progress bar and a back image. inflate creates the
 * layout and calls bind. bind resolves every view once and stops with a NullPointerException
 * naming the first missing id, so screen code can use the fields without null checks.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

/**
 * Binding class for the activity_forgot_password.xml layout.
 */
public final class ActivityForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnKirimEmail;

  @NonNull
  public final EditText etEmail;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layEmailError;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityForgotPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnKirimEmail, @NonNull EditText etEmail, @NonNull ImageView imgBack,
      @NonNull LinearLayout layEmailError, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnKirimEmail = btnKirimEmail;
    this.etEmail = etEmail;
    this.imgBack = imgBack;
    this.layEmailError = layEmailError;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout params. The root joins parent only when
    // attachToParent is true, and then parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPasswordBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // id is set before each search, so a failed search breaks out with it naming the missing view
    // and execution continues at the throw. Only when all five searches succeed does the block
    // return.
    missingId: {
      id = R.id.btn_kirim_email;
      Button btnKirimEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnKirimEmail == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_email_error;
      LinearLayout layEmailError = ViewBindings.findChildViewById(rootView, id);
      if (layEmailError == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // This is reached with every view found. The root still has to be a RelativeLayout, or the
      // cast throws.
      return new ActivityForgotPasswordBinding((RelativeLayout) rootView, btnKirimEmail, etEmail,
          imgBack, layEmailError, progressBar);
    }
    // The int id is converted to its resource name, so the error message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
