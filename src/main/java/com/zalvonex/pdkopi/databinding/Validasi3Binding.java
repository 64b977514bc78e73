/*
 * Gives typed access to the validasi_3 layout: the inflate overloads create the view tree and hand
 * it to bind, which resolves eight required descendants in a fixed order (a CheckBox, a TextView,
 * four EditTexts and two LinearLayouts) and stores them with the root in an immutable instance.
 * The first descendant not found stops construction with a NullPointerException carrying its
 * resource name. The root is cast to LinearLayout and kept as both rootView and validasi3.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

public final class Validasi3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox customCheckBox;

  @NonNull
  public final TextView customDescription;

  @NonNull
  public final EditText etCatatan;

  @NonNull
  public final EditText etDokter;

  @NonNull
  public final EditText etJadwalDokter;

  @NonNull
  public final EditText etPoliName;

  @NonNull
  public final LinearLayout layCheckbox;

  @NonNull
  public final LinearLayout laySubmitError;

  @NonNull
  public final LinearLayout validasi3;

  private Validasi3Binding(@NonNull LinearLayout rootView, @NonNull CheckBox customCheckBox,
      @NonNull TextView customDescription, @NonNull EditText etCatatan, @NonNull EditText etDokter,
      @NonNull EditText etJadwalDokter, @NonNull EditText etPoliName,
      @NonNull LinearLayout layCheckbox, @NonNull LinearLayout laySubmitError,
      @NonNull LinearLayout validasi3) {
    this.rootView = rootView;
    this.customCheckBox = customCheckBox;
    this.customDescription = customDescription;
    this.etCatatan = etCatatan;
    this.etDokter = etDokter;
    this.etJadwalDokter = etJadwalDokter;
    this.etPoliName = etPoliName;
    this.layCheckbox = layCheckbox;
    this.laySubmitError = laySubmitError;
    this.validasi3 = validasi3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Validasi3Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout attributes on the layout's root are not applied, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Validasi3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only provides layout params here; adding to it is done just below and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.validasi_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Validasi3Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order listed and the first null exits this block with id still pointing
    // at that view; only a full set of views reaches the return inside.
    missingId: {
      // This id and customDescription are spelled in camelCase in the resources, so an error for
      // either shows that spelling after id/.
      id = R.id.customCheckBox;
      CheckBox customCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (customCheckBox == null) {
        break missingId;
      }

      id = R.id.customDescription;
      TextView customDescription = ViewBindings.findChildViewById(rootView, id);
      if (customDescription == null) {
        break missingId;
      }

      id = R.id.et_catatan;
      EditText etCatatan = ViewBindings.findChildViewById(rootView, id);
      if (etCatatan == null) {
        break missingId;
      }

      id = R.id.et_dokter;
      EditText etDokter = ViewBindings.findChildViewById(rootView, id);
      if (etDokter == null) {
        break missingId;
      }

      id = R.id.et_jadwal_dokter;
      EditText etJadwalDokter = ViewBindings.findChildViewById(rootView, id);
      if (etJadwalDokter == null) {
        break missingId;
      }

      id = R.id.et_poli_name;
      EditText etPoliName = ViewBindings.findChildViewById(rootView, id);
      if (etPoliName == null) {
        break missingId;
      }

      id = R.id.lay_checkbox;
      LinearLayout layCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (layCheckbox == null) {
        break missingId;
      }

      // Last lookup: if only lay_submit_error is absent, all seven earlier views are found first
      // and the message names lay_submit_error.
      id = R.id.lay_submit_error;
      LinearLayout laySubmitError = ViewBindings.findChildViewById(rootView, id);
      if (laySubmitError == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, but only after all eight
      // lookups succeed, so a missing child is reported first.
      LinearLayout validasi3 = (LinearLayout) rootView;

      return new Validasi3Binding((LinearLayout) rootView, customCheckBox, customDescription,
          etCatatan, etDokter, etJadwalDokter, etPoliName, layCheckbox, laySubmitError, validasi3);
    }
    // Resolving the name happens only on this failure path, so a complete layout never pays for
    // the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
