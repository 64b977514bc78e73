/*
 * Holds typed references to the fifteen child views of the fragment_card layout and to its
 * LinearLayout root, so callers can reach them without repeated ID lookups. Callers get an
 * instance from one of the inflate overloads, which build the view tree and hand it to bind, or
 * they call bind on a tree that already exists. bind looks up each required ID in a fixed order.
 * It calls the private constructor only when every lookup succeeds, so no public field of a
 * returned instance is null; a missing view raises a NullPointerException naming its resource
 * instead.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

/**
 * Binding class for the fragment_card.xml layout.
 * Provides type-safe references to the UI elements defined in the layout file.
 */
public final class FragmentCardBinding implements ViewBinding {


  /**
   * Reached only through getRoot; it is the very view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field and the ones below are found beneath the root by ID in bind, and each name follows
   * its layout ID, e.g. frag_bpjs becomes fragBpjs.
   */
  @NonNull
  public final FrameLayout fragBpjs;

  @NonNull
  public final FrameLayout fragKartu;

  @NonNull
  public final TextView fragmentSubtitle;

  @NonNull
  public final TextView fragmentTitle;

  @NonNull
  public final ImageView imgSlider;

  @NonNull
  public final TextView tvAddressKartuBpjs;

  @NonNull
  public final TextView tvFaskesBpjs;

  @NonNull
  public final TextView tvJenisKelamin;

  @NonNull
  public final TextView tvNamaKartu;

  @NonNull
  public final TextView tvNamaKartuBpjs;

  @NonNull
  public final TextView tvNikBpjs;

  @NonNull
  public final TextView tvNoKartu;

  @NonNull
  public final TextView tvNoKartuBpjs;

  @NonNull
  public final TextView tvTtlKartu;

  @NonNull
  public final TextView tvTtlKartuBpjs;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is assigned
   * null.
   */
  private FragmentCardBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout fragBpjs,
      @NonNull FrameLayout fragKartu, @NonNull TextView fragmentSubtitle,
      @NonNull TextView fragmentTitle, @NonNull ImageView imgSlider,
      @NonNull TextView tvAddressKartuBpjs, @NonNull TextView tvFaskesBpjs,
      @NonNull TextView tvJenisKelamin, @NonNull TextView tvNamaKartu,
      @NonNull TextView tvNamaKartuBpjs, @NonNull TextView tvNikBpjs, @NonNull TextView tvNoKartu,
      @NonNull TextView tvNoKartuBpjs, @NonNull TextView tvTtlKartu,
      @NonNull TextView tvTtlKartuBpjs) {
    this.rootView = rootView;
    this.fragBpjs = fragBpjs;
    this.fragKartu = fragKartu;
    this.fragmentSubtitle = fragmentSubtitle;
    this.fragmentTitle = fragmentTitle;
    this.imgSlider = imgSlider;
    this.tvAddressKartuBpjs = tvAddressKartuBpjs;
    this.tvFaskesBpjs = tvFaskesBpjs;
    this.tvJenisKelamin = tvJenisKelamin;
    this.tvNamaKartu = tvNamaKartu;
    this.tvNamaKartuBpjs = tvNamaKartuBpjs;
    this.tvNikBpjs = tvNikBpjs;
    this.tvNoKartu = tvNoKartu;
    this.tvNoKartuBpjs = tvNoKartuBpjs;
    this.tvTtlKartu = tvTtlKartu;
    this.tvTtlKartuBpjs = tvTtlKartuBpjs;
  }

  /**
   * Returns the LinearLayout type instead of a plain View, narrowing the interface method's return
   * type so callers need no cast.
   */
  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout parameters from, so the root's
   * layout_ attributes are not applied at this point.
   */
  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so it can create matching layout parameters. Attaching
    // is done separately below, so this returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast before the constructor throws ClassCastException,
   * and that happens only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID being searched, so after a break it names the first missing view in
    // this order; if both frag_kartu and tv_nik_bpjs were absent, only frag_kartu would be
    // reported.
    missingId: {
      id = R.id.frag_bpjs;
      FrameLayout fragBpjs = ViewBindings.findChildViewById(rootView, id);
      if (fragBpjs == null) {
        break missingId;
      }

      id = R.id.frag_kartu;
      FrameLayout fragKartu = ViewBindings.findChildViewById(rootView, id);
      if (fragKartu == null) {
        break missingId;
      }

      id = R.id.fragment_subtitle;
      TextView fragmentSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_title;
      TextView fragmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTitle == null) {
        break missingId;
      }

      id = R.id.imgSlider;
      ImageView imgSlider = ViewBindings.findChildViewById(rootView, id);
      if (imgSlider == null) {
        break missingId;
      }

      id = R.id.tv_address_kartu_bpjs;
      TextView tvAddressKartuBpjs = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressKartuBpjs == null) {
        break missingId;
      }

      id = R.id.tv_faskes_bpjs;
      TextView tvFaskesBpjs = ViewBindings.findChildViewById(rootView, id);
      if (tvFaskesBpjs == null) {
        break missingId;
      }

      id = R.id.tv_jenis_kelamin;
      TextView tvJenisKelamin = ViewBindings.findChildViewById(rootView, id);
      if (tvJenisKelamin == null) {
        break missingId;
      }

      id = R.id.tv_nama_kartu;
      TextView tvNamaKartu = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaKartu == null) {
        break missingId;
      }

      id = R.id.tv_nama_kartu_bpjs;
      TextView tvNamaKartuBpjs = ViewBindings.findChildViewById(rootView, id);
      if (tvNamaKartuBpjs == null) {
        break missingId;
      }

      id = R.id.tv_nik_bpjs;
      TextView tvNikBpjs = ViewBindings.findChildViewById(rootView, id);
      if (tvNikBpjs == null) {
        break missingId;
      }

      id = R.id.tv_no_kartu;
      TextView tvNoKartu = ViewBindings.findChildViewById(rootView, id);
      if (tvNoKartu == null) {
        break missingId;
      }

      id = R.id.tv_no_kartu_bpjs;
      TextView tvNoKartuBpjs = ViewBindings.findChildViewById(rootView, id);
      if (tvNoKartuBpjs == null) {
        break missingId;
      }

      id = R.id.tv_ttl_kartu;
      TextView tvTtlKartu = ViewBindings.findChildViewById(rootView, id);
      if (tvTtlKartu == null) {
        break missingId;
      }

      id = R.id.tv_ttl_kartu_bpjs;
      TextView tvTtlKartuBpjs = ViewBindings.findChildViewById(rootView, id);
      if (tvTtlKartuBpjs == null) {
        break missingId;
      }

      // Leaving the labelled block by this return means the code after it runs only after a break.
      return new FragmentCardBinding((LinearLayout) rootView, fragBpjs, fragKartu, fragmentSubtitle,
          fragmentTitle, imgSlider, tvAddressKartuBpjs, tvFaskesBpjs, tvJenisKelamin, tvNamaKartu,
          tvNamaKartuBpjs, tvNikBpjs, tvNoKartu, tvNoKartuBpjs, tvTtlKartu, tvTtlKartuBpjs);
    }
    // Turns the numeric ID into its full resource name, one ending in id/frag_kartu for example,
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
