/*
 * Gives typed access to the validasi_2 layout: the inflate overloads create the view tree and pass
 * it to bind, which resolves nine required descendants, seven EditTexts and then two Spinners, and
 * wraps them with the root in an immutable instance. Lookups run in a fixed order and stop at the
 * first missing view, whose resource name goes into a NullPointerException. The root is cast to
 * LinearLayout and stored as both rootView and validasi2, so callers get the same object from
 * getRoot and from the field.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

public final class Validasi2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNamaAyah;

  @NonNull
  public final EditText etNamaPasangan;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNoRekamMedis;

  @NonNull
  public final EditText etTelpHp;

  @NonNull
  public final EditText etTelpRumah;

  @NonNull
  public final EditText etTglLahir;

  @NonNull
  public final Spinner spinnerJenisKelamin;

  @NonNull
  public final Spinner spinnerStatusNikah;

  @NonNull
  public final LinearLayout validasi2;

  private Validasi2Binding(@NonNull LinearLayout rootView, @NonNull EditText etNamaAyah,
      @NonNull EditText etNamaPasangan, @NonNull EditText etName, @NonNull EditText etNoRekamMedis,
      @NonNull EditText etTelpHp, @NonNull EditText etTelpRumah, @NonNull EditText etTglLahir,
      @NonNull Spinner spinnerJenisKelamin, @NonNull Spinner spinnerStatusNikah,
      @NonNull LinearLayout validasi2) {
    this.rootView = rootView;
    this.etNamaAyah = etNamaAyah;
    this.etNamaPasangan = etNamaPasangan;
    this.etName = etName;
    this.etNoRekamMedis = etNoRekamMedis;
    this.etTelpHp = etTelpHp;
    this.etTelpRumah = etTelpRumah;
    this.etTglLahir = etTglLahir;
    this.spinnerJenisKelamin = spinnerJenisKelamin;
    this.spinnerStatusNikah = spinnerStatusNikah;
    this.validasi2 = validasi2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Validasi2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout attributes cannot be turned into layout params,
    // and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Validasi2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to shape the root's layout params; attaching is a separate step and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.validasi_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Validasi2Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null result breaks out of this block and leaves id naming the failed lookup; success
    // returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.et_nama_ayah;
      EditText etNamaAyah = ViewBindings.findChildViewById(rootView, id);
      if (etNamaAyah == null) {
        break missingId;
      }

      id = R.id.et_nama_pasangan;
      EditText etNamaPasangan = ViewBindings.findChildViewById(rootView, id);
      if (etNamaPasangan == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_no_rekam_medis;
      EditText etNoRekamMedis = ViewBindings.findChildViewById(rootView, id);
      if (etNoRekamMedis == null) {
        break missingId;
      }

      id = R.id.et_telp_hp;
      EditText etTelpHp = ViewBindings.findChildViewById(rootView, id);
      if (etTelpHp == null) {
        break missingId;
      }

      id = R.id.et_telp_rumah;
      EditText etTelpRumah = ViewBindings.findChildViewById(rootView, id);
      if (etTelpRumah == null) {
        break missingId;
      }

      id = R.id.et_tgl_lahir;
      EditText etTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (etTglLahir == null) {
        break missingId;
      }

      // Spinners are checked only after all seven EditTexts, so if et_name and both spinners are
      // missing, the message names et_name.
      id = R.id.spinner_jenis_kelamin;
      Spinner spinnerJenisKelamin = ViewBindings.findChildViewById(rootView, id);
      if (spinnerJenisKelamin == null) {
        break missingId;
      }

      id = R.id.spinner_status_nikah;
      Spinner spinnerStatusNikah = ViewBindings.findChildViewById(rootView, id);
      if (spinnerStatusNikah == null) {
        break missingId;
      }

      // This cast and the one in the constructor call act on the same root; a root that is not a
      // LinearLayout throws ClassCastException, but only after every lookup has succeeded.
      LinearLayout validasi2 = (LinearLayout) rootView;

      return new Validasi2Binding((LinearLayout) rootView, etNamaAyah, etNamaPasangan, etName,
          etNoRekamMedis, etTelpHp, etTelpRumah, etTglLahir, spinnerJenisKelamin,
          spinnerStatusNikah, validasi2);
    }
    // The reported name is the full resource name of id, so a missing et_telp_hp shows up in
    // package:id/et_telp_hp form, with the id type segment included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
