/*
 * Gives typed access to the validasi_1 layout: either inflate overload produces the view tree and
 * delegates to bind, which resolves seven required descendants in a fixed order (two EditTexts,
 * three LinearLayouts, two TextViews) and builds an immutable instance. The root itself is held
 * twice, as rootView and validasi1. If any descendant is absent, no instance is made and a
 * NullPointerException names the first missing view.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

public final class Validasi1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etNomorKartu;

  @NonNull
  public final EditText etTglLahir;

  @NonNull
  public final LinearLayout labelNoKartu;

  @NonNull
  public final LinearLayout labelTanggalLahir;

  @NonNull
  public final LinearLayout layTpa;

  @NonNull
  public final TextView tvJaminan;

  @NonNull
  public final TextView tvPenjaminName;

  @NonNull
  public final LinearLayout validasi1;

  private Validasi1Binding(@NonNull LinearLayout rootView, @NonNull EditText etNomorKartu,
      @NonNull EditText etTglLahir, @NonNull LinearLayout labelNoKartu,
      @NonNull LinearLayout labelTanggalLahir, @NonNull LinearLayout layTpa,
      @NonNull TextView tvJaminan, @NonNull TextView tvPenjaminName,
      @NonNull LinearLayout validasi1) {
    this.rootView = rootView;
    this.etNomorKartu = etNomorKartu;
    this.etTglLahir = etTglLahir;
    this.labelNoKartu = labelNoKartu;
    this.labelTanggalLahir = labelTanggalLahir;
    this.layTpa = layTpa;
    this.tvJaminan = tvJaminan;
    this.tvPenjaminName = tvPenjaminName;
    this.validasi1 = validasi1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Validasi1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's layout
    // attributes from the XML are dropped and the returned root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Validasi1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching by hand below keeps the parent's layout params on
    // the root while still returning the layout's own root; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.validasi_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Validasi1Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set to that view, so only the first
    // missing view in this order is reported even when several are absent; a complete layout
    // returns from inside and never reaches the throw.
    missingId: {
      id = R.id.et_nomor_kartu;
      EditText etNomorKartu = ViewBindings.findChildViewById(rootView, id);
      if (etNomorKartu == null) {
        break missingId;
      }

      id = R.id.et_tgl_lahir;
      EditText etTglLahir = ViewBindings.findChildViewById(rootView, id);
      if (etTglLahir == null) {
        break missingId;
      }

      id = R.id.label_no_kartu;
      LinearLayout labelNoKartu = ViewBindings.findChildViewById(rootView, id);
      if (labelNoKartu == null) {
        break missingId;
      }

      id = R.id.label_tanggal_lahir;
      LinearLayout labelTanggalLahir = ViewBindings.findChildViewById(rootView, id);
      if (labelTanggalLahir == null) {
        break missingId;
      }

      id = R.id.lay_tpa;
      LinearLayout layTpa = ViewBindings.findChildViewById(rootView, id);
      if (layTpa == null) {
        break missingId;
      }

      id = R.id.tv_jaminan;
      TextView tvJaminan = ViewBindings.findChildViewById(rootView, id);
      if (tvJaminan == null) {
        break missingId;
      }

      id = R.id.tv_penjamin_name;
      TextView tvPenjaminName = ViewBindings.findChildViewById(rootView, id);
      if (tvPenjaminName == null) {
        break missingId;
      }

      // Because this cast comes after every lookup, a layout missing a child reports the missing
      // id before any wrong root type is noticed.
      LinearLayout validasi1 = (LinearLayout) rootView;

      return new Validasi1Binding((LinearLayout) rootView, etNomorKartu, etTglLahir, labelNoKartu,
          labelTanggalLahir, layTpa, tvJaminan, tvPenjaminName, validasi1);
    }
    // For example, with et_nomor_kartu present but et_tgl_lahir absent, the second break leaves id
    // at R.id.et_tgl_lahir and the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
