/*
 * Binds the item_antrian layout. bind looks up five child views by ID in a fixed order and reuses
 * the root itself for the view field. Both inflate overloads build the tree and pass it to bind,
 * so every path makes the same checks. A missing child ends binding with a NullPointerException
 * naming its ID, so a returned instance has no null fields.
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
 * Binding class for the item_antrian.xml layout.
 * Provides references to the UI elements defined in the layout file.
 */
public final class ItemAntrianBinding implements ViewBinding {


  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layAntrian;

  @NonNull
  public final TextView tvCurrentAntrian;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvNoAntrian;

  @NonNull
  public final TextView tvPoli;

  /**
   * The same LinearLayout as rootView, not a separate child, so view and getRoot() return one
   * object.
   */
  @NonNull
  public final LinearLayout view;

  /**
   * Called only from bind, after all five lookups have succeeded.
   */
  private ItemAntrianBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layAntrian,
      @NonNull TextView tvCurrentAntrian, @NonNull TextView tvDoctorName,
      @NonNull TextView tvNoAntrian, @NonNull TextView tvPoli, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.layAntrian = layAntrian;
    this.tvCurrentAntrian = tvCurrentAntrian;
    this.tvDoctorName = tvDoctorName;
    this.tvNoAntrian = tvNoAntrian;
    this.tvPoli = tvPoli;
    this.view = view;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAntrianBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAntrianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. addView does the attaching, so the item
    // root is returned and never the parent, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_antrian, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAntrianBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id records the current lookup, so a break reports the first missing view in the order below.
    missingId: {
      id = R.id.lay_antrian;
      LinearLayout layAntrian = ViewBindings.findChildViewById(rootView, id);
      if (layAntrian == null) {
        break missingId;
      }

      id = R.id.tv_current_antrian;
      TextView tvCurrentAntrian = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentAntrian == null) {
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

      id = R.id.tv_poli;
      TextView tvPoli = ViewBindings.findChildViewById(rootView, id);
      if (tvPoli == null) {
        break missingId;
      }

      // No lookup is made for view because the root is reused, but this cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemAntrianBinding((LinearLayout) rootView, layAntrian, tvCurrentAntrian,
          tvDoctorName, tvNoAntrian, tvPoli, view);
    }
    // Turns the last assigned ID, e.g. tv_poli when only that view is missing, into its resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
