/*
 * Gives typed references to the 11 child views of the activity_register_rawat_jalan_step2 layout,
 * following the same inflate, bind and constructor path as ActivityRegisterRawatJalanBinding.
 * inflate builds the tree and may attach it. bind then finds each view by id under the root and
 * either constructs the binding or throws NullPointerException naming the first missing id. Each
 * instance refers to exactly one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvonex.pdkopi.R;

public final class ActivityRegisterRawatJalanStep2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnLanjutkan;

  @NonNull
  public final ImageView imgBack;

  /**
   * Typed as RoundedImageView from an external library, so bind fails with ClassCastException if
   * the layout puts a plain ImageView at imgview_doctor_pic.
   */
  @NonNull
  public final RoundedImageView imgviewDoctorPic;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final RecyclerView rvJadwal;

  @NonNull
  public final RecyclerView rvListDoctor;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvPoli;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView txtDesc;

  private ActivityRegisterRawatJalanStep2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnLanjutkan, @NonNull ImageView imgBack,
      @NonNull RoundedImageView imgviewDoctorPic, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layTop, @NonNull RecyclerView rvJadwal,
      @NonNull RecyclerView rvListDoctor, @NonNull TextView tvDoctorName, @NonNull TextView tvPoli,
      @NonNull TextView tvStatus, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnLanjutkan = btnLanjutkan;
    this.imgBack = imgBack;
    this.imgviewDoctorPic = imgviewDoctorPic;
    this.layBottom = layBottom;
    this.layTop = layTop;
    this.rvJadwal = rvJadwal;
    this.rvListDoctor = rvListDoctor;
    this.tvDoctorName = tvDoctorName;
    this.tvPoli = tvPoli;
    this.tvStatus = tvStatus;
    this.txtDesc = txtDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterRawatJalanStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container until something
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterRawatJalanStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in ActivityRegisterRawatJalanBinding, attachToParent is not passed to inflate, so the
    // inflated root is returned and bound rather than parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_register_rawat_jalan_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterRawatJalanStep2Binding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared. The first null breaks out with id set, and
    // only a complete set reaches the return.
    missingId: {
      id = R.id.btn_lanjutkan;
      Button btnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutkan == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgview_doctor_pic;
      RoundedImageView imgviewDoctorPic = ViewBindings.findChildViewById(rootView, id);
      if (imgviewDoctorPic == null) {
        break missingId;
      }

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.rv_jadwal;
      RecyclerView rvJadwal = ViewBindings.findChildViewById(rootView, id);
      if (rvJadwal == null) {
        break missingId;
      }

      id = R.id.rv_list_doctor;
      RecyclerView rvListDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvListDoctor == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_poli;
      TextView tvPoli = ViewBindings.findChildViewById(rootView, id);
      if (tvPoli == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all 11 lookups succeed. The argument order must
      // match the constructor, where rvJadwal and rvListDoctor, or any two of the four TextViews,
      // could be swapped without a compile error.
      return new ActivityRegisterRawatJalanStep2Binding((RelativeLayout) rootView, btnLanjutkan,
          imgBack, imgviewDoctorPic, layBottom, layTop, rvJadwal, rvListDoctor, tvDoctorName,
          tvPoli, tvStatus, txtDesc);
    }
    // Reached only through a break, it reports just the first missing id in lookup order; for
    // example, it reports img_back when both img_back and tv_status are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
