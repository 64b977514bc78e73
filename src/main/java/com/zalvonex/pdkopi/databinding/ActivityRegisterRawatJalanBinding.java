/*
 * Gives typed references to the views of the activity_register_rawat_jalan layout, so callers use
 * fields instead of repeated id lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from the layout resource and may add it to a parent,
 * and bind finds each of the 35 child views by id under the given root. When every lookup
 * succeeds, the constructor stores the views in final fields and getRoot hands back the
 * RelativeLayout root. When any view is missing, bind throws NullPointerException naming the first
 * absent id, and nothing changes after construction.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the root view through
 * getRoot. The class is final and every field is final, so a binding cannot be pointed at another
 * tree; inflate or bind again to get references for a new one.
 */
public final class ActivityRegisterRawatJalanBinding implements ViewBinding {
  /**
   * Root of the tree the other fields were found under. It is kept private and exposed only
   * through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCheckAdm;

  @NonNull
  public final Button btnLanjutkan;

  /**
   * The three circle fields are typed as plain View, so bind accepts any view class at those ids
   * and callers get only View methods without a cast.
   */
  @NonNull
  public final View circle1;

  @NonNull
  public final View circle2;

  @NonNull
  public final View circle3;

  @NonNull
  public final EditText etNomorKartu;

  @NonNull
  public final EditText etTglLahir;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgIconAdmInfo;

  @NonNull
  public final ImageView imgIconAdmInfoBenefit;

  @NonNull
  public final ImageView imgIconAdmSuccess;

  @NonNull
  public final LinearLayout indicatorLayout;

  @NonNull
  public final LinearLayout labelNoKartu;

  @NonNull
  public final LinearLayout labelTanggalLahir;

  @NonNull
  public final LinearLayout layBottom;

  @NonNull
  public final LinearLayout layErrorAdmedika;

  @NonNull
  public final LinearLayout layErrorAdmedikaBenefit;

  @NonNull
  public final LinearLayout layErrorAdmedikaGeneral;

  @NonNull
  public final LinearLayout layErrorBelumBekerjasama;

  @NonNull
  public final LinearLayout layNoDoctor;

  @NonNull
  public final LinearLayout laySuccessAdmedika;

  @NonNull
  public final LinearLayout layTop;

  @NonNull
  public final LinearLayout layTpa;

  @NonNull
  public final ProgressBar progressAdmedika;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvListDoctor;

  @NonNull
  public final RecyclerView rvPoli;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinnerPenjamin;

  @NonNull
  public final TextView tvAdmedikaErrorMsg;

  @NonNull
  public final TextView tvAdmedikaErrorMsgBenefit;

  @NonNull
  public final TextView tvAdmedikaErrorMsgGeneral;

  @NonNull
  public final TextView tvAdmedikaSuccess;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtDesc;

  /**
   * Private, so instances come only from bind, which guarantees the non-null contract; the
   * constructor only stores the references and does no lookups or checks of its own.
   */
  private ActivityRegisterRawatJalanBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCheckAdm, @NonNull Button btnLanjutkan, @NonNull View circle1,
      @NonNull View circle2, @NonNull View circle3, @NonNull EditText etNomorKartu,
      @NonNull EditText etTglLahir, @NonNull ImageView imgBack, @NonNull ImageView imgIconAdmInfo,
      @NonNull ImageView imgIconAdmInfoBenefit, @NonNull ImageView imgIconAdmSuccess,
      @NonNull LinearLayout indicatorLayout, @NonNull LinearLayout labelNoKartu,
      @NonNull LinearLayout labelTanggalLahir, @NonNull LinearLayout layBottom,
      @NonNull LinearLayout layErrorAdmedika, @NonNull LinearLayout layErrorAdmedikaBenefit,
      @NonNull LinearLayout layErrorAdmedikaGeneral,
      @NonNull LinearLayout layErrorBelumBekerjasama, @NonNull LinearLayout layNoDoctor,
      @NonNull LinearLayout laySuccessAdmedika, @NonNull LinearLayout layTop,
      @NonNull LinearLayout layTpa, @NonNull ProgressBar progressAdmedika,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvListDoctor,
      @NonNull RecyclerView rvPoli, @NonNull Spinner spinner, @NonNull Spinner spinnerPenjamin,
      @NonNull TextView tvAdmedikaErrorMsg, @NonNull TextView tvAdmedikaErrorMsgBenefit,
      @NonNull TextView tvAdmedikaErrorMsgGeneral, @NonNull TextView tvAdmedikaSuccess,
      @NonNull TextView tvTitle, @NonNull TextView txtDesc) {
    this.rootView = rootView;
    this.btnCheckAdm = btnCheckAdm;
    this.btnLanjutkan = btnLanjutkan;
    this.circle1 = circle1;
    this.circle2 = circle2;
    this.circle3 = circle3;
    this.etNomorKartu = etNomorKartu;
    this.etTglLahir = etTglLahir;
    this.imgBack = imgBack;
    this.imgIconAdmInfo = imgIconAdmInfo;
    this.imgIconAdmInfoBenefit = imgIconAdmInfoBenefit;
    this.imgIconAdmSuccess = imgIconAdmSuccess;
    this.indicatorLayout = indicatorLayout;
    this.labelNoKartu = labelNoKartu;
    this.labelTanggalLahir = labelTanggalLahir;
    this.layBottom = layBottom;
    this.layErrorAdmedika = layErrorAdmedika;
    this.layErrorAdmedikaBenefit = layErrorAdmedikaBenefit;
    this.layErrorAdmedikaGeneral = layErrorAdmedikaGeneral;
    this.layErrorBelumBekerjasama = layErrorBelumBekerjasama;
    this.layNoDoctor = layNoDoctor;
    this.laySuccessAdmedika = laySuccessAdmedika;
    this.layTop = layTop;
    this.layTpa = layTpa;
    this.progressAdmedika = progressAdmedika;
    this.progressBar = progressBar;
    this.rvListDoctor = rvListDoctor;
    this.rvPoli = rvPoli;
    this.spinner = spinner;
    this.spinnerPenjamin = spinnerPenjamin;
    this.tvAdmedikaErrorMsg = tvAdmedikaErrorMsg;
    this.tvAdmedikaErrorMsgBenefit = tvAdmedikaErrorMsgBenefit;
    this.tvAdmedikaErrorMsgGeneral = tvAdmedikaErrorMsgGeneral;
    this.tvAdmedikaSuccess = tvAdmedikaSuccess;
    this.tvTitle = tvTitle;
    this.txtDesc = txtDesc;
  }

  /**
   * Returns the same root object on every call, narrowed from the interface's View type to
   * RelativeLayout so callers can use its layout methods without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * creates no LayoutParams for the root, so the root's layout_width and layout_height attributes
   * are not applied and whatever adds the root later supplies the layout parameters.
   */
  @NonNull
  public static ActivityRegisterRawatJalanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws NullPointerException before any binding is made.
   */
  @NonNull
  public static ActivityRegisterRawatJalanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets the parent supply LayoutParams for the root and returns the
    // inflated root itself. Passing true would make inflate return the parent, so bind would
    // search the wrong tree, which is why attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.activity_register_rawat_jalan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when an id is missing the exception is thrown with the
    // root already inside parent.
    return bind(root);
  }

  /**
   * Works on any root already inflated from this layout, not only ones made by inflate. Lookups
   * run in field declaration order and stop at the first miss. The RelativeLayout cast is applied
   * only after all lookups succeed, so a root of another type fails with ClassCastException only
   * when every id was found.
   */
  @NonNull
  public static ActivityRegisterRawatJalanBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Success returns from inside this block, so the statements after it run only after a break.
    missingId: {
      id = R.id.btn_check_adm;
      // findChildViewById is generic, and its result is cast to the declared local type on
      // assignment. A view at this id of another class, such as a plain TextView, fails here with
      // ClassCastException rather than returning null.
      Button btnCheckAdm = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAdm == null) {
        break missingId;
      }

      id = R.id.btn_lanjutkan;
      Button btnLanjutkan = ViewBindings.findChildViewById(rootView, id);
      if (btnLanjutkan == null) {
        break missingId;
      }

      id = R.id.circle1;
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

      id = R.id.img_back;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_icon_adm_info;
      ImageView imgIconAdmInfo = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAdmInfo == null) {
        break missingId;
      }

      id = R.id.img_icon_adm_info_benefit;
      ImageView imgIconAdmInfoBenefit = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAdmInfoBenefit == null) {
        break missingId;
      }

      id = R.id.img_icon_adm_success;
      ImageView imgIconAdmSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgIconAdmSuccess == null) {
        break missingId;
      }

      id = R.id.indicatorLayout;
      LinearLayout indicatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (indicatorLayout == null) {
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

      id = R.id.lay_bottom;
      LinearLayout layBottom = ViewBindings.findChildViewById(rootView, id);
      if (layBottom == null) {
        break missingId;
      }

      id = R.id.lay_error_admedika;
      LinearLayout layErrorAdmedika = ViewBindings.findChildViewById(rootView, id);
      if (layErrorAdmedika == null) {
        break missingId;
      }

      id = R.id.lay_error_admedika_benefit;
      LinearLayout layErrorAdmedikaBenefit = ViewBindings.findChildViewById(rootView, id);
      if (layErrorAdmedikaBenefit == null) {
        break missingId;
      }

      id = R.id.lay_error_admedika_general;
      LinearLayout layErrorAdmedikaGeneral = ViewBindings.findChildViewById(rootView, id);
      if (layErrorAdmedikaGeneral == null) {
        break missingId;
      }

      id = R.id.lay_error_belum_bekerjasama;
      LinearLayout layErrorBelumBekerjasama = ViewBindings.findChildViewById(rootView, id);
      if (layErrorBelumBekerjasama == null) {
        break missingId;
      }

      id = R.id.lay_no_doctor;
      LinearLayout layNoDoctor = ViewBindings.findChildViewById(rootView, id);
      if (layNoDoctor == null) {
        break missingId;
      }

      id = R.id.lay_success_admedika;
      LinearLayout laySuccessAdmedika = ViewBindings.findChildViewById(rootView, id);
      if (laySuccessAdmedika == null) {
        break missingId;
      }

      id = R.id.lay_top;
      LinearLayout layTop = ViewBindings.findChildViewById(rootView, id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.lay_tpa;
      LinearLayout layTpa = ViewBindings.findChildViewById(rootView, id);
      if (layTpa == null) {
        break missingId;
      }

      id = R.id.progressAdmedika;
      ProgressBar progressAdmedika = ViewBindings.findChildViewById(rootView, id);
      if (progressAdmedika == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rv_list_doctor;
      RecyclerView rvListDoctor = ViewBindings.findChildViewById(rootView, id);
      if (rvListDoctor == null) {
        break missingId;
      }

      id = R.id.rv_poli;
      RecyclerView rvPoli = ViewBindings.findChildViewById(rootView, id);
      if (rvPoli == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_penjamin;
      Spinner spinnerPenjamin = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPenjamin == null) {
        break missingId;
      }

      id = R.id.tv_admedika_error_msg;
      TextView tvAdmedikaErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmedikaErrorMsg == null) {
        break missingId;
      }

      id = R.id.tv_admedika_error_msg_benefit;
      TextView tvAdmedikaErrorMsgBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmedikaErrorMsgBenefit == null) {
        break missingId;
      }

      id = R.id.tv_admedika_error_msg_general;
      TextView tvAdmedikaErrorMsgGeneral = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmedikaErrorMsgGeneral == null) {
        break missingId;
      }

      id = R.id.tv_admedika_success;
      TextView tvAdmedikaSuccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmedikaSuccess == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txt_desc;
      TextView txtDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtDesc == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, such as the 12
      // LinearLayouts, so swapping two would still compile but leave fields pointing at the wrong
      // views.
      return new ActivityRegisterRawatJalanBinding((RelativeLayout) rootView, btnCheckAdm,
          btnLanjutkan, circle1, circle2, circle3, etNomorKartu, etTglLahir, imgBack,
          imgIconAdmInfo, imgIconAdmInfoBenefit, imgIconAdmSuccess, indicatorLayout, labelNoKartu,
          labelTanggalLahir, layBottom, layErrorAdmedika, layErrorAdmedikaBenefit,
          layErrorAdmedikaGeneral, layErrorBelumBekerjasama, layNoDoctor, laySuccessAdmedika, layTop,
          layTpa, progressAdmedika, progressBar, rvListDoctor, rvPoli, spinner, spinnerPenjamin,
          tvAdmedikaErrorMsg, tvAdmedikaErrorMsgBenefit, tvAdmedikaErrorMsgGeneral,
          tvAdmedikaSuccess, tvTitle, txtDesc);
    }
    // getResourceName gives the full name in package:type/entry form, e.g.
    // "com.zalvonex.pdkopi:id/btn_check_adm" when btn_check_adm is absent. Only the first gap in
    // lookup order is reported, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the prefix with the resource name; for example, if only lay_tpa is absent,
    // it ends in id/lay_tpa. The type is NullPointerException even though nothing was
    // dereferenced, so a caller that wants to detect a layout mismatch must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
