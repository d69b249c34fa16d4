/*
 * Turns a RelativeLayout dialog layout with four buttons, an image and a text view into one object
 * whose final fields hold those views. inflate builds the view tree from
 * R.layout.custom_alert_dialog_layout3 and hands it to bind, and bind also accepts a tree inflated
 * elsewhere. bind makes six lookups in declaration order and constructs the binding only after all
 * six succeed. Otherwise it throws with the resource name of the first missing view. Callers keep
 * the binding and use getRoot as the dialog content.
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

public final class CustomAlertDialogLayout3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnContinue;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnInventoryCancel;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final ImageView imageDialog;

  @NonNull
  public final TextView textDialog;

  private CustomAlertDialogLayout3Binding(@NonNull RelativeLayout rootView,
      @NonNull Button btnContinue, @NonNull Button btnDelete, @NonNull Button btnInventoryCancel,
      @NonNull Button btnUpload, @NonNull ImageView imageDialog, @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnDelete = btnDelete;
    this.btnInventoryCancel = btnInventoryCancel;
    this.btnUpload = btnUpload;
    this.imageDialog = imageDialog;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogLayout3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is unparented.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogLayout3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters during inflation even when the view is not attached.
    // Attaching goes through addView, so the binding's root is always the inflated view and never
    // parent.
    View root = inflater.inflate(R.layout.custom_alert_dialog_layout3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogLayout3Binding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and is read after the block only when a break occurs,
    // so the message always matches the failed lookup. Adding a view means adding its lookup here
    // and a matching constructor argument.
    missingId: {
      id = R.id.btnContinue;
      Button btnContinue = rootView.findViewById(id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnInventoryCancel;
      Button btnInventoryCancel = rootView.findViewById(id);
      if (btnInventoryCancel == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      // These two IDs are also looked up by other alert dialog bindings in this package.
      // findViewById searches only this root's tree, so matches from other layouts never mix in.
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

      // The cast throws ClassCastException if the root passed to bind is not a RelativeLayout.
      return new CustomAlertDialogLayout3Binding((RelativeLayout) rootView, btnContinue, btnDelete,
          btnInventoryCancel, btnUpload, imageDialog, textDialog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
