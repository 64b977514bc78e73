/*
 * Binds the item_booking layout. bind finds info_poli, tv_date, tv_doctor_name and tv_no_antrian
 * beneath the root in that order and reuses the root as the view field. The inflate overloads
 * create the tree and pass it to bind, so both paths make the same checks. A missing child raises
 * a NullPointerException carrying its resource name, and no instance is returned.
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

import com.zalvonex.pdkopi.R;

/**
 * Binding class for the item_booking.xml layout.
 * Provides references to the UI elements defined in the layout file.
 */
public final class ItemBookingBinding implements ViewBinding {


  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView infoPoli;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvNoAntrian;

  /**
   * Refers to the root LinearLayout itself, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private ItemBookingBinding(@NonNull LinearLayout rootView, @NonNull TextView infoPoli,
      @NonNull TextView tvDate, @NonNull TextView tvDoctorName, @NonNull TextView tvNoAntrian,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.infoPoli = infoPoli;
    this.tvDate = tvDate;
    this.tvDoctorName = tvDoctorName;
    this.tvNoAntrian = tvNoAntrian;
    this.view = view;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is unattached and carries no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to create layout parameters, and attaching is left to addView so the
    // item root is returned; a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.item_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBookingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // Each step writes id before its lookup, so after a break id names the first absent view. If
    // info_poli is missing, none of the later three are searched.
    missingId: {
      id = R.id.info_poli;
      TextView infoPoli = ViewBindings.findChildViewById(rootView, id);
      if (infoPoli == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_doctor_name;
      TextView tvDoctorName = ViewBindings.findChildViewById(rootView, id);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = R.id.tv_no_antrian;
      TextView tvNoAntrian = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAntrian == null) {
        break missingId;
      }

      // No search is made for view; the root is cast and reused, and the cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemBookingBinding((LinearLayout) rootView, infoPoli, tvDate, tvDoctorName,
          tvNoAntrian, view);
    }
    // Builds the message from the resource name of the ID that failed, which is easier to trace
    // than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
