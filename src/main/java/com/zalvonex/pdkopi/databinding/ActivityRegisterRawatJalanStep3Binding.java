/*
 * Binds the activity_register_rawat_jalan_step3 layout: two buttons, four image views, a progress
 * bar and three included sub-layouts, each wrapped in its own binding. bind resolves plain views
 * directly, and for each included layout it finds the root by the include id and passes it to the
 * matching Validasi binding's bind, storing that nested binding instead of the raw view. A missing
 * id anywhere in this sequence aborts with a NullPointerException naming it; only a complete set
 * reaches the private constructor.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

/**
 * Binding class for the activity_register_rawat_jalan_step3.xml layout.
 */
public final class ActivityRegisterRawatJalanStep3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLanjutkan;

  @NonNull
  public final Button btnValidasi;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgStep1;

  @NonNull
  public final ImageView imgStep2;

  @NonNull
  public final ImageView imgStep3;

  /**
   * Held as nested binding objects built from the included roots, not as views.
   */
  @NonNull
  public final Validasi1Binding layValidasi1;

  @NonNull
  public final Validasi2Binding layValidasi2;

  @NonNull
  public final Validasi3Binding layValidasi3;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private, so only bind creates instances, after every lookup and nested bind has succeeded.
   */
  private ActivityRegisterRawatJalanStep3Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLanjutkan, @NonNull Button btnValidasi, @NonNull ImageView imgBack,
      @NonNull ImageView imgStep1, @NonNull ImageView imgStep2, @NonNull ImageView imgStep3,
      @NonNull Validasi1Binding layValidasi1, @NonNull Validasi2Binding layValidasi2,
      @NonNull Validasi3Binding layValidasi3, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnLanjutkan = btnLanjutkan;
    this.btnValidasi = btnValidasi;
    this.imgBack = imgBack;
    this.imgStep1 = imgStep1;
    this.imgStep2 = imgStep2;
    this.imgStep3 = imgStep3;
    this.layValidasi1 = layValidasi1;
    this.layValidasi2 = layValidasi2;
    this.layValidasi3 = layValidasi3;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached, so the root gets no parent-derived layout params until it is placed in a
   * container.
   */
  @NonNull
  public static ActivityRegisterRawatJalanStep3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterRawatJalanStep3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return this layout's root, which bind expects, instead
    // of the parent.
    View root = inflater.inflate(R.layout.activity_register_rawat_jalan_step3, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterRawatJalanStep3Binding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // id changes before each lookup, so a break leaves it naming the first id that came back null.
    missingId: {
      id = R.id.btn_lanjutkan;
      Button btnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutkan == null) {
        break missingId;
      }

      id = R.id.btn_validasi;
      Button btnValidasi = ViewBindings.findChildViewById(rootView, id);
      if (btnValidasi == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_step_1;
      ImageView imgStep1 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep1 == null) {
        break missingId;
      }

      id = R.id.img_step_2;
      ImageView imgStep2 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep2 == null) {
        break missingId;
      }

      id = R.id.img_step_3;
      ImageView imgStep3 = ViewBindings.findChildViewById(rootView, id);
      if (imgStep3 == null) {
        break missingId;
      }

      id = R.id.lay_validasi_1;
      // The included root is fetched as a plain View and checked for null before
      // Validasi1Binding.bind is ever called with it.
      View layValidasi1 = ViewBindings.findChildViewById(rootView, id);
      if (layValidasi1 == null) {
        break missingId;
      }
      // Runs before lay_validasi_2 is looked up, and any exception from this nested bind
      // propagates straight out of the method rather than becoming the missing-id message below.
      Validasi1Binding binding_layValidasi1 = Validasi1Binding.bind(layValidasi1);

      id = R.id.lay_validasi_2;
      View layValidasi2 = ViewBindings.findChildViewById(rootView, id);
      if (layValidasi2 == null) {
        break missingId;
      }
      Validasi2Binding binding_layValidasi2 = Validasi2Binding.bind(layValidasi2);

      id = R.id.lay_validasi_3;
      View layValidasi3 = ViewBindings.findChildViewById(rootView, id);
      if (layValidasi3 == null) {
        break missingId;
      }
      Validasi3Binding binding_layValidasi3 = Validasi3Binding.bind(layValidasi3);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // All ten lookups and three nested binds have succeeded by here; the cast requires a
      // RelativeLayout root.
      return new ActivityRegisterRawatJalanStep3Binding((RelativeLayout) rootView, btnLanjutkan,
          btnValidasi, imgBack, imgStep1, imgStep2, imgStep3, binding_layValidasi1,
          binding_layValidasi2, binding_layValidasi3, progressBar);
    }
    // The resource name comes in package:id/entry form; a missing img_step_2, for example, is
    // reported as package:id/img_step_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
