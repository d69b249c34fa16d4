/*
 * Binds a success-confirmation dialog layout with a RelativeLayout root to one ImageView, two
 * buttons and a text view, exposed as final fields. Both inflate overloads end in bind, which
 * looks up the children in a fixed order. bind returns a binding only when all four are found, and
 * otherwise throws with the name of the first missing ID. getRoot gives the view the caller shows,
 * while the fields carry its listeners and text.
 */
package com.welvavo.assetinvsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvavo.assetinvsearch.R;

public final class CustomAlertSuccessConfirmationDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final TextView textDialog;

  private CustomAlertSuccessConfirmationDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull Button btnCancel, @NonNull Button btnDialog,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.btnCancel = btnCancel;
    this.btnDialog = btnDialog;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertSuccessConfirmationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertSuccessConfirmationDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here. Attaching happens through addView
    // below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.custom_alert_success_confirmation_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertSuccessConfirmationDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The image lookup comes first. If the image and any later child are both missing, the
      // message names the image's ID.
      id = R.id.a;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // R.id.btn_dialog and R.id.text_dialog are the same IDs used in other dialog bindings here.
      // Each lookup searches only this root's tree.
      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = rootView.findViewById(id);
      if (textDialog == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new CustomAlertSuccessConfirmationDialogLayoutBinding((RelativeLayout) rootView,
          imageView, btnCancel, btnDialog, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
