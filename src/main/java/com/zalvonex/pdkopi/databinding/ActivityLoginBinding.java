/*
 * Wraps the views of the activity_login layout so callers reach them as typed fields rather than
 * through id lookups. Both inflate overloads build the view tree and hand its root to bind, which
 * resolves six ids beneath that root in a fixed order and passes the views to the private
 * constructor. The result never changes: each field keeps the view found at bind time, and getRoot
 * returns the RelativeLayout the tree hangs from.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

/**
 * Binding class for the activity_login.xml layout.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnForgotPass;

  @NonNull
  public final Button btnMasuk;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final LinearLayout layLoginError;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnForgotPass,
      @NonNull Button btnMasuk, @NonNull EditText etPassword, @NonNull EditText etUsername,
      @NonNull ImageView imgEye, @NonNull LinearLayout layLoginError) {
    this.rootView = rootView;
    this.btnForgotPass = btnForgotPass;
    this.btnMasuk = btnMasuk;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.imgEye = imgEye;
    this.layLoginError = layLoginError;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while attachToRoot
    // false keeps the returned view as the layout's own root instead of the parent; attaching is
    // then done by hand below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // Each lookup sets id first, so leaving the block early leaves id naming the first view not
    // found; a layout without btn_masuk, for example, breaks here right after btnForgotPass
    // succeeds.
    missingId: {
      id = R.id.btn_forgot_pass;
      TextView btnForgotPass = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPass == null) {
        break missingId;
      }

      id = R.id.btn_masuk;
      Button btnMasuk = ViewBindings.findChildViewById(rootView, id);
      if (btnMasuk == null) {
        break missingId;
      }

      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      id = R.id.imgEye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.lay_login_error;
      LinearLayout layLoginError = ViewBindings.findChildViewById(rootView, id);
      if (layLoginError == null) {
        break missingId;
      }

      // Reached only when all six views were found; the cast requires the bound root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new ActivityLoginBinding((RelativeLayout) rootView, btnForgotPass, btnMasuk,
          etPassword, etUsername, imgEye, layLoginError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
