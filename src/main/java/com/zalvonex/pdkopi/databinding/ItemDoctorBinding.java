/*
 * Binds item_doctor. A rounded image view and three text views are found beneath the root by ID,
 * and the root doubles as the view field. inflate creates the tree, attaches it by addView only
 * when asked, and then hands it to bind. bind returns an instance only when all four lookups
 * succeed and otherwise throws a NullPointerException naming the first missing ID.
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
 * Binding class for the item_doctor.xml layout.
 * Provides references to the UI elements defined in the layout file.
 */
public final class ItemDoctorBinding implements ViewBinding {


  @NonNull
  private final LinearLayout rootView;

  /**
   * findChildViewById's generic result is cast to this type on assignment, so a view with ID
   * imgview_doctor_pic that is not a RoundedImageView fails with ClassCastException.
   */
  @NonNull
  public final RoundedImageView imgviewDoctorPic;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvPoli;

  @NonNull
  public final TextView tvStatus;

  /**
   * Not looked up: it is the root LinearLayout itself, identical to getRoot().
   */
  @NonNull
  public final LinearLayout view;

  private ItemDoctorBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgviewDoctorPic, @NonNull TextView tvDoctorName,
      @NonNull TextView tvPoli, @NonNull TextView tvStatus, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.imgviewDoctorPic = imgviewDoctorPic;
    this.tvDoctorName = tvDoctorName;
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
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attachment and no layout parameters taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDoctorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent goes to the inflater only for layout parameters, and adding is done separately so the
    // item root is returned; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_doctor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDoctorBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id is updated before each lookup, so a break reports the first missing view in the order
    // below, e.g. tv_poli is reported if it and tv_status are both absent.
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

      // The root is reused for view; this cast throws ClassCastException if the root is not a
      // LinearLayout.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemDoctorBinding((LinearLayout) rootView, imgviewDoctorPic, tvDoctorName, tvPoli,
          tvStatus, view);
    }
    // Converts the failed ID into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
