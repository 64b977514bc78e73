/*
 * Gives typed, non-null fields for the views of the activity_booking_view layout, which include a
 * finish button, text fields for the booking and patient details, and layouts around the insurance
 * details. inflate inflates the layout, optionally adds it to a parent, and then calls bind. bind
 * can also be called on any already inflated root of this layout. bind finds every view once, so
 * screen code reads them as fields. Any missing view stops binding with a NullPointerException
 * that names it, so a renamed or deleted view in the layout fails at creation rather than on first
 * use.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Binding class for the activity_booking_view.xml layout.
 */
public final class ActivityBookingViewBinding implements ViewBinding {
  /**
   * This is the layout root returned by getRoot. bind casts the passed view to RelativeLayout, so
   * the layout must keep that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSelesai;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout layInsuranceInfo;

  @NonNull
  public final LinearLayout layNoKartu;

  @NonNull
  public final LinearLayout layPenjamin;

  @NonNull
  public final TextView tvAppointment;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvJadwalName;

  @NonNull
  public final TextView tvJaminan;

  @NonNull
  public final TextView tvNamaPasien;

  @NonNull
  public final TextView tvNoAntrian;

  @NonNull
  public final TextView tvNoKartu;

  @NonNull
  public final TextView tvNoRekamMedis;

  @NonNull
  public final TextView tvPenjaminName;

  @NonNull
  public final TextView tvPoliName;

  /**
   * The constructor is private, so every instance comes from bind and holds only views that were
   * actually found. The final fields are never reassigned.
   */
  private ActivityBookingViewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSelesai,
      @NonNull ImageView imgBack, @NonNull LinearLayout layInsuranceInfo,
      @NonNull LinearLayout layNoKartu, @NonNull LinearLayout layPenjamin,
      @NonNull TextView tvAppointment, @NonNull TextView tvDoctorName,
      @NonNull TextView tvJadwalName, @NonNull TextView tvJaminan, @NonNull TextView tvNamaPasien,
      @NonNull TextView tvNoAntrian, @NonNull TextView tvNoKartu, @NonNull TextView tvNoRekamMedis,
      @NonNull TextView tvPenjaminName, @NonNull TextView tvPoliName) {
    this.rootView = rootView;
    this.btnSelesai = btnSelesai;
    this.imgBack = imgBack;
    this.layInsuranceInfo = layInsuranceInfo;
    this.layNoKartu = layNoKartu;
    this.layPenjamin = layPenjamin;
    this.tvAppointment = tvAppointment;
    this.tvDoctorName = tvDoctorName;
    this.tvJadwalName = tvJadwalName;
    this.tvJaminan = tvJaminan;
    this.tvNamaPasien = tvNamaPasien;
    this.tvNoAntrian = tvNoAntrian;
    this.tvNoKartu = tvNoKartu;
    this.tvNoRekamMedis = tvNoRekamMedis;
    this.tvPenjaminName = tvPenjaminName;
    this.tvPoliName = tvPoliName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is passed, so the root is inflated without parent layout params and stays detached.
   * The caller adds it to a window or container.
   */
  @NonNull
  public static ActivityBookingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated against parent for correct layout params and attached only when
   * attachToParent is true. In that case parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static ActivityBookingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_booking_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingViewBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // Each step records its id before searching. A failed search breaks out with id naming that
    // view, and control drops to the throw after the block. Falling through all steps returns the
    // binding instead.
    missingId: {
      // The lookups follow the order of the fields. If several views are missing, the error names
      // the first one in this order, so btn_selesai is reported before img_back.
      id = R.id.btn_selesai;
      Button btnSelesai = ViewBindings.findChildViewById(rootView, id);
      if (btnSelesai == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lay_insurance_info;
      LinearLayout layInsuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (layInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.lay_no_kartu;
      LinearLayout layNoKartu = ViewBindings.findChildViewById(rootView, id);
      if (layNoKartu == null) {
        break missingId;
      }

      id = R.id.lay_penjamin;
      LinearLayout layPenjamin = ViewBindings.findChildViewById(rootView, id);
      if (layPenjamin == null) {
        break missingId;
      }

      id = R.id.tv_appointment;
      TextView tvAppointment = ViewBindings.findChildViewById(rootView, id);
      if (tvAppointment == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_jadwal_name;
      TextView tvJadwalName = ViewBindings.findChildViewById(rootView, id);
      if (tvJadwalName == null) {
        break missingId;
      }

      id = R.id.tv_jaminan;
      TextView tvJaminan = ViewBindings.findChildViewById(rootView, id);
      if (tvJaminan == null) {
        break missingId;
      }

      id = R.id.tv_nama_pasien;
      TextView tvNamaPasien = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaPasien == null) {
        break missingId;
      }

      id = R.id.tv_no_antrian;
      TextView tvNoAntrian = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAntrian == null) {
        break missingId;
      }

      id = R.id.tv_no_kartu;
      TextView tvNoKartu = ViewBindings.findChildViewById(rootView, id);
      if (tvNoKartu == null) {
        break missingId;
      }

      id = R.id.tv_no_rekam_medis;
      TextView tvNoRekamMedis = ViewBindings.findChildViewById(rootView, id);
      if (tvNoRekamMedis == null) {
        break missingId;
      }

      id = R.id.tv_penjamin_name;
      TextView tvPenjaminName = ViewBindings.findChildViewById(rootView, id);
      if (tvPenjaminName == null) {
        break missingId;
      }

      id = R.id.tv_poli_name;
      TextView tvPoliName = ViewBindings.findChildViewById(rootView, id);
      if (tvPoliName == null) {
        break missingId;
      }

      // This is reached only after all fifteen lookups succeed, so every field of the new binding
      // refers to a found view.
      return new ActivityBookingViewBinding((RelativeLayout) rootView, btnSelesai, imgBack,
          layInsuranceInfo, layNoKartu, layPenjamin, tvAppointment, tvDoctorName, tvJadwalName,
          tvJaminan, tvNamaPasien, tvNoAntrian, tvNoKartu, tvNoRekamMedis, tvPenjaminName,
          tvPoliName);
    }
    // getResourceName turns the stored int id into its full resource name. A missing tv_poli_name,
    // for example, is reported with a name ending in :id/tv_poli_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
