/*
 * Binds item_doctor_vertical, which has the same image and text views as item_doctor plus
 * tv_pilih_dokter. bind looks up five child views in a fixed order and reuses the root for the
 * view field. It throws a NullPointerException naming the first missing ID, so a returned instance
 * has no null fields. Both inflate overloads go through bind, so every path makes the same checks.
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

import com.makeramen.roundedimageview.RoundedImageView;
import com.zalvonex.pdkopi.R;

/**
 * Binding class for the item_doctor_vertical.xml layout.
 * Provides references to the UI elements defined in the layout file.
 */
public final class ItemDoctorVerticalBinding implements ViewBinding {


  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView imgviewDoctorPic;

  @NonNull
  public final TextView tvDoctorName;

  /**
   * The one view this layout adds over item_doctor. bind requires it, so a layout without
   * tv_pilih_dokter cannot be bound by this class.
   */
  @NonNull
  public final TextView tvPilihDokter;

  @NonNull
  public final TextView tvPoli;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final LinearLayout view;

  /**
   * Called only from bind, once all five lookups have returned views.
   */
  private ItemDoctorVerticalBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgviewDoctorPic, @NonNull TextView tvDoctorName,
      @NonNull TextView tvPilihDokter, @NonNull TextView tvPoli, @NonNull TextView tvStatus,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.imgviewDoctorPic = imgviewDoctorPic;
    this.tvDoctorName = tvDoctorName;
    this.tvPilihDokter = tvPilihDokter;
    this.tvPoli = tvPoli;
    this.tvStatus = tvStatus;
    this.view = view;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDoctorVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the returned root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; a true attachToParent is handled by addView
    // below, which needs a non-null parent, so the item root is what gets returned.
    View root = inflater.inflate(R.layout.item_doctor_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorVerticalBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // If tv_pilih_dokter is missing, imgview_doctor_pic and tv_doctor_name have already been
    // found, tv_poli and tv_status are not searched, and tv_pilih_dokter is the ID reported.
    missingId: {
      id = R.id.imgview_doctor_pic;
      RoundedImageView imgviewDoctorPic = ViewBindings.findChildViewById(rootView, id);
      if (imgviewDoctorPic == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_pilih_dokter;
      TextView tvPilihDokter = ViewBindings.findChildViewById(rootView, id);
      if (tvPilihDokter == null) {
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

      // view needs no lookup since it is the root itself; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemDoctorVerticalBinding((LinearLayout) rootView, imgviewDoctorPic, tvDoctorName,
          tvPilihDokter, tvPoli, tvStatus, view);
    }
    // Turns the last attempted ID into its resource name so the exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
