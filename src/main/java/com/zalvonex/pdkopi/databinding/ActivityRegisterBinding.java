/*
 * Binds the twenty-two views of the activity_register layout, namely buttons, text inputs, image
 * views, LinearLayout containers and two progress bars, to typed fields on a RelativeLayout root.
 * inflate builds the tree, and bind resolves the ids one at a time in declaration order, aborting
 * with a NullPointerException that names the first absent id. Only a fully resolved set reaches
 * the private constructor, so no binding ever holds a partial set of views, and instances carry no
 * other state.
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
 * Binding class for the activity_register.xml layout.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Handed out by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Four Button fields follow; each is a separate view under its own id, even where names look
   * alike, as with btnRegister and btnRegisterGo.
   */
  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnLanjutkan;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final Button btnRegisterGo;

  /**
   * Six EditText fields; the binding holds only references, so reading or writing their text acts
   * on the on-screen views directly.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNik;

  @NonNull
  public final EditText etPanggilan;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordRepeat;

  /**
   * imgEye and imgEyeRepeat come from camelCase ids, unlike the snake_case ids of the other image
   * views; the field names follow the ids either way.
   */
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEye;

  @NonNull
  public final ImageView imgEyeRepeat;

  @NonNull
  public final ImageView imgOk;

  /**
   * Six LinearLayout fields, each found separately, so nesting between them does not affect
   * binding.
   */
  @NonNull
  public final LinearLayout layEmailError;

  @NonNull
  public final LinearLayout layInput;

  @NonNull
  public final LinearLayout layNikError;

  @NonNull
  public final LinearLayout layWarning;

  @NonNull
  public final LinearLayout layWarningPassword;

  @NonNull
  public final LinearLayout layWarningPasswordConfirm;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarCheckNik;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnLanjutkan, @NonNull Button btnRegister, @NonNull Button btnRegisterGo,
      @NonNull EditText etEmail, @NonNull EditText etName, @NonNull EditText etNik,
      @NonNull EditText etPanggilan, @NonNull EditText etPassword,
      @NonNull EditText etPasswordRepeat, @NonNull ImageView imgBack, @NonNull ImageView imgEye,
      @NonNull ImageView imgEyeRepeat, @NonNull ImageView imgOk,
      @NonNull LinearLayout layEmailError, @NonNull LinearLayout layInput,
      @NonNull LinearLayout layNikError, @NonNull LinearLayout layWarning,
      @NonNull LinearLayout layWarningPassword, @NonNull LinearLayout layWarningPasswordConfirm,
      @NonNull ProgressBar progressBar, @NonNull ProgressBar progressBarCheckNik) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnLanjutkan = btnLanjutkan;
    this.btnRegister = btnRegister;
    this.btnRegisterGo = btnRegisterGo;
    this.etEmail = etEmail;
    this.etName = etName;
    this.etNik = etNik;
    this.etPanggilan = etPanggilan;
    this.etPassword = etPassword;
    this.etPasswordRepeat = etPasswordRepeat;
    this.imgBack = imgBack;
    this.imgEye = imgEye;
    this.imgEyeRepeat = imgEyeRepeat;
    this.imgOk = imgOk;
    this.layEmailError = layEmailError;
    this.layInput = layInput;
    this.layNikError = layNikError;
    this.layWarning = layWarning;
    this.layWarningPassword = layWarningPassword;
    this.layWarningPasswordConfirm = layWarningPasswordConfirm;
    this.progressBar = progressBar;
    this.progressBarCheckNik = progressBarCheckNik;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent; the root then has no layout params from its layout_ attributes
   * until it is added somewhere.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root, the view bind must receive,
    // while the parent still shapes its layout params.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // With attachToParent true, a null parent fails at addView, so the container must be supplied.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // id is reassigned before every lookup, so when any check breaks out of this block, id still
    // identifies the view that returned null.
    missingId: {
      id = R.id.btn_check;
      Button btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btn_lanjutkan;
      Button btnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutkan == null) {
        break missingId;
      }

      id = R.id.btn_register;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.btn_register_go;
      Button btnRegisterGo = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterGo == null) {
        break missingId;
      }

      id = R.id.et_email;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_nik;
      EditText etNik = ViewBindings.findChildViewById(rootView, id);
      if (etNik == null) {
        break missingId;
      }

      id = R.id.et_panggilan;
      EditText etPanggilan = ViewBindings.findChildViewById(rootView, id);
      if (etPanggilan == null) {
        break missingId;
      }

      // R.id.et_password and R.id.imgEye are the same constants the login binding uses; this
      // causes no clash because each lookup searches only beneath the root passed to this bind.
      id = R.id.et_password;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.et_password_repeat;
      EditText etPasswordRepeat = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordRepeat == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgEye;
      ImageView imgEye = ViewBindings.findChildViewById(rootView, id);
      if (imgEye == null) {
        break missingId;
      }

      id = R.id.imgEyeRepeat;
      ImageView imgEyeRepeat = ViewBindings.findChildViewById(rootView, id);
      if (imgEyeRepeat == null) {
        break missingId;
      }

      id = R.id.img_ok;
      ImageView imgOk = ViewBindings.findChildViewById(rootView, id);
      if (imgOk == null) {
        break missingId;
      }

      id = R.id.lay_email_error;
      LinearLayout layEmailError = ViewBindings.findChildViewById(rootView, id);
      if (layEmailError == null) {
        break missingId;
      }

      id = R.id.lay_input;
      LinearLayout layInput = ViewBindings.findChildViewById(rootView, id);
      if (layInput == null) {
        break missingId;
      }

      id = R.id.lay_nik_error;
      LinearLayout layNikError = ViewBindings.findChildViewById(rootView, id);
      if (layNikError == null) {
        break missingId;
      }

      id = R.id.lay_warning;
      LinearLayout layWarning = ViewBindings.findChildViewById(rootView, id);
      if (layWarning == null) {
        break missingId;
      }

      id = R.id.lay_warning_password;
      LinearLayout layWarningPassword = ViewBindings.findChildViewById(rootView, id);
      if (layWarningPassword == null) {
        break missingId;
      }

      id = R.id.lay_warning_password_confirm;
      LinearLayout layWarningPasswordConfirm = ViewBindings.findChildViewById(rootView, id);
      if (layWarningPasswordConfirm == null) {
        break missingId;
      }

      // progressBarCheckNik is checked only after progressBar and every earlier id have been
      // found, so a layout missing several views reports only the earliest one.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarCheckNik;
      ProgressBar progressBarCheckNik = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCheckNik == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return views; the cast requires the root to be a
      // RelativeLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnCheck, btnLanjutkan,
          btnRegister, btnRegisterGo, etEmail, etName, etNik, etPanggilan, etPassword,
          etPasswordRepeat, imgBack, imgEye, imgEyeRepeat, imgOk, layEmailError, layInput,
          layNikError, layWarning, layWarningPassword, layWarningPasswordConfirm, progressBar,
          progressBarCheckNik);
    }
    // The message carries the resource name in package:id/entry form; a missing lay_nik_error, for
    // example, is named as package:id/lay_nik_error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
