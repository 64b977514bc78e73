/*
 * Binds the dialog_unreg_confirmation layout: a LinearLayout root with two buttons and a progress
 * bar. inflate creates the tree, and bind finds btn_cancel, btn_unreg and progressBarUnreg in that
 * order. It throws a NullPointerException carrying the first missing id's resource name, or else
 * builds the binding through the private constructor.
 */
package com.zalvonex.pdkopi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zalvonex.pdkopi.R;

/**
 * Binding class for the dialog_unreg_confirmation.xml layout.
 */
public final class DialogUnregConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnUnreg;

  /**
   * Found under the camelCase id progressBarUnreg, unlike the snake_case button ids.
   */
  @NonNull
  public final ProgressBar progressBarUnreg;

  private DialogUnregConfirmationBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnUnreg, @NonNull ProgressBar progressBarUnreg) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnUnreg = btnUnreg;
    this.progressBarUnreg = progressBarUnreg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnregConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnregConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog's own root; attaching then needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_unreg_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnregConfirmationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up, so that a missing one can be named in the error.
    int id;
    // If btn_cancel is found but btn_unreg is not, id is left at R.id.btn_unreg when the block
    // exits, so the message names btn_unreg.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_unreg;
      Button btnUnreg = ViewBindings.findChildViewById(rootView, id);
      if (btnUnreg == null) {
        break missingId;
      }

      id = R.id.progressBarUnreg;
      ProgressBar progressBarUnreg = ViewBindings.findChildViewById(rootView, id);
      if (progressBarUnreg == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout.
      return new DialogUnregConfirmationBinding((LinearLayout) rootView, btnCancel, btnUnreg,
          progressBarUnreg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
