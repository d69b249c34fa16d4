/*
 * Binds a dialog layout with a RelativeLayout root to its two buttons, one image and one text
 * view, and exposes them as final non-null fields. Both inflate overloads lead into bind. It looks
 * up each child by ID in a fixed order and throws a NullPointerException naming the first one that
 * is absent. Only a fully resolved set reaches the private constructor. getRoot returns the root
 * the children were found under, so the caller shows that view and wires listeners through the
 * fields.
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

public final class CustomAlertDialogLayout2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final Button btnDialogCancel;

  @NonNull
  public final ImageView imageDialog;

  @NonNull
  public final TextView textDialog;

  private CustomAlertDialogLayout2Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialog, @NonNull Button btnDialogCancel, @NonNull ImageView imageDialog,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.btnDialogCancel = btnDialogCancel;
    this.imageDialog = imageDialog;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogLayout2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogLayout2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below keeps one path for both cases.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_alert_dialog_layout2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogLayout2Binding bind(@NonNull View rootView) {
    int id;
    // The order of these lookups decides which ID the error names when several are absent. With
    // both buttons missing, id still holds R.id.btn_dialog at the break.
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      id = R.id.btn_dialog_cancel;
      Button btnDialogCancel = rootView.findViewById(id);
      if (btnDialogCancel == null) {
        break missingId;
      }

      id = R.id.image_dialog;
      ImageView imageDialog = rootView.findViewById(id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.text_dialog;
      TextView textDialog = rootView.findViewById(id);
      if (textDialog == null) {
        break missingId;
      }

      return new CustomAlertDialogLayout2Binding((RelativeLayout) rootView, btnDialog,
          btnDialogCancel, imageDialog, textDialog);
    }
    // getResourceName turns the numeric ID into its package:type/entry text for the message. An ID
    // unknown to the resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
