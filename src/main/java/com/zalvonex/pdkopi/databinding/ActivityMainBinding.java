/*
 * Binds the views of the activity_main layout to typed final fields, so callers reach them without
 * their own findViewById calls. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up each required view by its R.id constant in a fixed order and builds the
 * instance through the private constructor. If any lookup returns null, bind stops at that view
 * and throws a NullPointerException naming its resource id, so an instance is never built with a
 * null field. The root must be a RelativeLayout, which getRoot hands back.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.zalvonex.pdkopi.R;

/**
 * The constructor is private, so bind is the only way to get an instance; every field is final and
 * set once, and an instance holds references into the whole view tree under the root for as long
 * as the caller keeps it.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private, unlike the view fields; getRoot exposes it. It is the view given to bind, not one
   * found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSkip;

  /**
   * Typed as plain View, like circle2 and circle3, so bind accepts any view class under this id.
   * Fields declared as Button, ImageView and so on get a cast at assignment in bind, and fail with
   * ClassCastException if the layout puts a different class under their ids.
   */
  @NonNull
  public final View circle1;

  @NonNull
  public final View circle2;

  @NonNull
  public final View circle3;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgLogout;

  @NonNull
  public final ImageView imgNotif;

  @NonNull
  public final ImageView imgUnreg;

  @NonNull
  public final ImageView imgUser;

  @NonNull
  public final TextView indicator1;

  @NonNull
  public final TextView indicator2;

  @NonNull
  public final TextView indicator3;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout layAntrianHis;

  @NonNull
  public final LinearLayout layBedInfo;

  @NonNull
  public final LinearLayout layCards;

  @NonNull
  public final LinearLayout layCheckNoRm;

  @NonNull
  public final LinearLayout layELab;

  @NonNull
  public final LinearLayout layEResep;

  @NonNull
  public final LinearLayout layEResume;

  @NonNull
  public final RelativeLayout nav;

  @NonNull
  public final ProgressBar progressBarCheckNoRM;

  @NonNull
  public final RecyclerView rvListBooking;

  @NonNull
  public final RecyclerView rvListPoli;

  @NonNull
  public final TextView tvAddressKartuBpjs;

  @NonNull
  public final TextView tvBookingNotFound;

  @NonNull
  public final TextView tvFaskesBpjs;

  @NonNull
  public final TextView tvJenisKelamin;

  @NonNull
  public final TextView tvLihatSemua;

  @NonNull
  public final TextView tvLihatSemuaDokter;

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

  @NonNull
  public final TextView txtBack;

  @NonNull
  public final TextView txtContinueStart;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores each view exactly as bind found it and checks nothing itself, so the non-null guarantee
   * rests on bind having tested every argument. Parameters follow the field order; adding a view
   * means adding it at the same position in the field list, this parameter list, the assignments
   * and the call at the end of bind.
   */
  private ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSkip,
      @NonNull View circle1, @NonNull View circle2, @NonNull View circle3, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView img3, @NonNull ImageView imgCheck,
      @NonNull ImageView imgLogo, @NonNull ImageView imgLogout, @NonNull ImageView imgNotif,
      @NonNull ImageView imgUnreg, @NonNull ImageView imgUser, @NonNull TextView indicator1,
      @NonNull TextView indicator2, @NonNull TextView indicator3,
      @NonNull LinearLayout indicatorLayout, @NonNull LinearLayout layAntrianHis,
      @NonNull LinearLayout layBedInfo, @NonNull LinearLayout layCards,
      @NonNull LinearLayout layCheckNoRm, @NonNull LinearLayout layELab,
      @NonNull LinearLayout layEResep, @NonNull LinearLayout layEResume, @NonNull RelativeLayout nav,
      @NonNull ProgressBar progressBarCheckNoRM, @NonNull RecyclerView rvListBooking,
      @NonNull RecyclerView rvListPoli, @NonNull TextView tvAddressKartuBpjs,
      @NonNull TextView tvBookingNotFound, @NonNull TextView tvFaskesBpjs,
      @NonNull TextView tvJenisKelamin, @NonNull TextView tvLihatSemua,
      @NonNull TextView tvLihatSemuaDokter, @NonNull TextView tvNamaKartu,
      @NonNull TextView tvNamaKartuBpjs, @NonNull TextView tvNikBpjs, @NonNull TextView tvNoKartu,
      @NonNull TextView tvNoKartuBpjs, @NonNull TextView tvTtlKartu,
      @NonNull TextView tvTtlKartuBpjs, @NonNull TextView txtBack,
      @NonNull TextView txtContinueStart, @NonNull TextView txtDesc, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.imgCheck = imgCheck;
    this.imgLogo = imgLogo;
    this.imgLogout = imgLogout;
    this.imgNotif = imgNotif;
    this.imgUnreg = imgUnreg;
    this.imgUser = imgUser;
    this.indicator1 = indicator1;
    this.indicator2 = indicator2;
    this.indicator3 = indicator3;
    this.indicatorLayout = indicatorLayout;
    this.layAntrianHis = layAntrianHis;
    this.layBedInfo = layBedInfo;
    this.layCards = layCards;
    this.layCheckNoRm = layCheckNoRm;
    this.layELab = layELab;
    this.layEResep = layEResep;
    this.layEResume = layEResume;
    this.nav = nav;
    this.progressBarCheckNoRM = progressBarCheckNoRM;
    this.rvListBooking = rvListBooking;
    this.rvListPoli = rvListPoli;
    this.tvAddressKartuBpjs = tvAddressKartuBpjs;
    this.tvBookingNotFound = tvBookingNotFound;
    this.tvFaskesBpjs = tvFaskesBpjs;
    this.tvJenisKelamin = tvJenisKelamin;
    this.tvLihatSemua = tvLihatSemua;
    this.tvLihatSemuaDokter = tvLihatSemuaDokter;
    this.tvNamaKartu = tvNamaKartu;
    this.tvNamaKartuBpjs = tvNamaKartuBpjs;
    this.tvNikBpjs = tvNikBpjs;
    this.tvNoKartu = tvNoKartu;
    this.tvNoKartuBpjs = tvNoKartuBpjs;
    this.tvTtlKartu = tvTtlKartu;
    this.tvTtlKartuBpjs = tvTtlKartuBpjs;
    this.txtBack = txtBack;
    this.txtContinueStart = txtContinueStart;
    this.txtDesc = txtDesc;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // After inflate, this is the top view inflated from activity_main, the same object bind
    // received and cast.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent and is left
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when attachToParent is true. Here parent only
    // supplies layout params, and the view is added by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id so that the error can name it.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names only the
      // first one reached. If btn_skip and txt_desc are both absent, only btn_skip is reported and
      // the rest go unreported.
      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.circle1;
      // Same three steps as every lookup below: set id first, look it up, break if null. Setting
      // id before the lookup is what lets a break carry the failing id out of the block.
      View circle1 = ViewBindings.findChildViewById(rootView, id);
      if (circle1 == null) {
        break missingId;
      }

      id = R.id.circle2;
      View circle2 = ViewBindings.findChildViewById(rootView, id);
      if (circle2 == null) {
        break missingId;
      }

      id = R.id.circle3;
      View circle3 = ViewBindings.findChildViewById(rootView, id);
      if (circle3 == null) {
        break missingId;
      }

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_logout;
      ImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.img_notif;
      ImageView imgNotif = ViewBindings.findChildViewById(rootView, id);
      if (imgNotif == null) {
        break missingId;
      }

      id = R.id.img_unreg;
      ImageView imgUnreg = ViewBindings.findChildViewById(rootView, id);
      if (imgUnreg == null) {
        break missingId;
      }

      id = R.id.img_user;
      ImageView imgUser = ViewBindings.findChildViewById(rootView, id);
      if (imgUser == null) {
        break missingId;
      }

      id = R.id.indicator1;
      TextView indicator1 = ViewBindings.findChildViewById(rootView, id);
      if (indicator1 == null) {
        break missingId;
      }

      id = R.id.indicator2;
      TextView indicator2 = ViewBindings.findChildViewById(rootView, id);
      if (indicator2 == null) {
        break missingId;
      }

      id = R.id.indicator3;
      TextView indicator3 = ViewBindings.findChildViewById(rootView, id);
      if (indicator3 == null) {
        break missingId;
      }

      // R.id constants come from the ids declared in the layout, so the spelling here must match
      // the layout exactly. An id renamed there has to be renamed here and in the matching local
      // variable.
      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
        break missingId;
      }

      id = R.id.lay_antrian_his;
      LinearLayout layAntrianHis = ViewBindings.findChildViewById(rootView, id);
      if (layAntrianHis == null) {
        break missingId;
      }

      id = R.id.lay_bed_info;
      LinearLayout layBedInfo = ViewBindings.findChildViewById(rootView, id);
      if (layBedInfo == null) {
        break missingId;
      }

      id = R.id.lay_cards;
      LinearLayout layCards = ViewBindings.findChildViewById(rootView, id);
      if (layCards == null) {
        break missingId;
      }

      id = R.id.lay_check_no_rm;
      LinearLayout layCheckNoRm = ViewBindings.findChildViewById(rootView, id);
      if (layCheckNoRm == null) {
        break missingId;
      }

      id = R.id.lay_eLab;
      LinearLayout layELab = ViewBindings.findChildViewById(rootView, id);
      if (layELab == null) {
        break missingId;
      }

      id = R.id.lay_eResep;
      LinearLayout layEResep = ViewBindings.findChildViewById(rootView, id);
      if (layEResep == null) {
        break missingId;
      }

      id = R.id.lay_eResume;
      LinearLayout layEResume = ViewBindings.findChildViewById(rootView, id);
      if (layEResume == null) {
        break missingId;
      }

      id = R.id.nav;
      RelativeLayout nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      // Field and variable names drop underscores and capitalise the next letter:
      // progressBar_checkNoRM becomes progressBarCheckNoRM, and lay_eLab becomes layELab.
      id = R.id.progressBar_checkNoRM;
      ProgressBar progressBarCheckNoRM = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCheckNoRM == null) {
        break missingId;
      }

      id = R.id.rv_list_booking;
      // The RecyclerViews are only found here. The binding sets no adapter or layout manager on
      // either of them.
      RecyclerView rvListBooking = ViewBindings.findChildViewById(rootView, id);
      if (rvListBooking == null) {
        break missingId;
      }

      id = R.id.rv_list_poli;
      RecyclerView rvListPoli = ViewBindings.findChildViewById(rootView, id);
      if (rvListPoli == null) {
        break missingId;
      }

      id = R.id.tv_address_kartu_bpjs;
      TextView tvAddressKartuBpjs = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressKartuBpjs == null) {
        break missingId;
      }

      id = R.id.tv_booking_not_found;
      TextView tvBookingNotFound = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingNotFound == null) {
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

      id = R.id.tv_lihat_semua;
      TextView tvLihatSemua = ViewBindings.findChildViewById(rootView, id);
      if (tvLihatSemua == null) {
        break missingId;
      }

      id = R.id.tv_lihat_semua_dokter;
      TextView tvLihatSemuaDokter = ViewBindings.findChildViewById(rootView, id);
      if (tvLihatSemuaDokter == null) {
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

      id = R.id.txt_back;
      TextView txtBack = ViewBindings.findChildViewById(rootView, id);
      if (txtBack == null) {
        break missingId;
      }

      id = R.id.txt_continue_start;
      TextView txtContinueStart = ViewBindings.findChildViewById(rootView, id);
      if (txtContinueStart == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // view_pager is the last lookup, so reaching the return below means every earlier lookup
      // found a view.
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all lookups succeed. A root of another class
      // therefore throws ClassCastException rather than a missing-id error, and only when every
      // required view is present.
      return new ActivityMainBinding((RelativeLayout) rootView, btnSkip, circle1, circle2, circle3,
          img1, img2, img3, imgCheck, imgLogo, imgLogout, imgNotif, imgUnreg, imgUser, indicator1,
          indicator2, indicator3, indicatorLayout, layAntrianHis, layBedInfo, layCards,
          layCheckNoRm, layELab, layEResep, layEResume, nav, progressBarCheckNoRM, rvListBooking,
          rvListPoli, tvAddressKartuBpjs, tvBookingNotFound, tvFaskesBpjs, tvJenisKelamin,
          tvLihatSemua, tvLihatSemuaDokter, tvNamaKartu, tvNamaKartuBpjs, tvNikBpjs, tvNoKartu,
          tvNoKartuBpjs, tvTtlKartu, tvTtlKartuBpjs, txtBack, txtContinueStart, txtDesc, viewPager);
    }
    // Code after the block runs only through a break, so id still holds the id being looked up
    // when the search stopped. getResourceName gives the full "package:type/entry" form, for
    // example "com.zalvonex.pdkopi:id/btn_skip" when the skip button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // concat appends the resource name to a fixed prefix, so the message starts with the same text
    // whichever view is missing, and only the suffix tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
