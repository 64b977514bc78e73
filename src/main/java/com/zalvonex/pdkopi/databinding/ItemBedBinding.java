/*
 * Binds the item_bed layout by looking up tv_date_time, tv_kosong, tv_kuota and tv_name beneath
 * the root in that order and reusing the root as the view field. inflate builds the tree and
 * forwards it to bind. bind returns an instance only when all four views are found and otherwise
 * throws a NullPointerException naming the first missing ID.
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
 * Binding class for the item_bed.xml layout.
 * Provides references to the UI elements defined in the layout file.
 */
public final class ItemBedBinding implements ViewBinding {


  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvKosong;

  @NonNull
  public final TextView tvKuota;

  @NonNull
  public final TextView tvName;

  /**
   * The same object as rootView; both refer to the root LinearLayout.
   */
  @NonNull
  public final LinearLayout view;

  private ItemBedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateTime,
      @NonNull TextView tvKosong, @NonNull TextView tvKuota, @NonNull TextView tvName,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.tvDateTime = tvDateTime;
    this.tvKosong = tvKosong;
    this.tvKuota = tvKuota;
    this.tvName = tvName;
    this.view = view;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBedBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters from a container and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here; a true attachToParent is honoured by addView below, which needs
    // a non-null parent, so the method still returns the item root.
    View root = inflater.inflate(R.layout.item_bed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // A break leaves id set to the failing lookup. If tv_kuota is missing, tv_date_time and
    // tv_kosong have been found, tv_name is never searched, and tv_kuota's name is reported.
    missingId: {
      id = R.id.tv_date_time;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_kosong;
      TextView tvKosong = ViewBindings.findChildViewById(rootView, id);
      if (tvKosong == null) {
        break missingId;
      }

      id = R.id.tv_kuota;
      TextView tvKuota = ViewBindings.findChildViewById(rootView, id);
      if (tvKuota == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reuses the root rather than searching for it; the cast fails with ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout view = (LinearLayout) rootView;

      return new ItemBedBinding((LinearLayout) rootView, tvDateTime, tvKosong, tvKuota, tvName,
          view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
