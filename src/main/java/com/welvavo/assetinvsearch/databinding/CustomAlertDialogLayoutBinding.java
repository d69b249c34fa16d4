/*
 * Binds a RelativeLayout dialog layout that holds a button, an EditText, an image and a text view,
 * so dialog code can set the message and read typed input through fields. inflate creates the tree
 * from R.layout.custom_alert_dialog_layout and passes it to bind. bind resolves the four children
 * in order and builds the binding only when all are present, otherwise it throws naming the first
 * missing ID.
 */
package com.welvavo.assetinvsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvavo.assetinvsearch.R;

public final class CustomAlertDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDialog;

  @NonNull
  public final EditText edtPin;

  @NonNull
  public final ImageView imageDialog;

  @NonNull
  public final TextView textDialog;

  private CustomAlertDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDialog, @NonNull EditText edtPin, @NonNull ImageView imageDialog,
      @NonNull TextView textDialog) {
    this.rootView = rootView;
    this.btnDialog = btnDialog;
    this.edtPin = edtPin;
    this.imageDialog = imageDialog;
    this.textDialog = textDialog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding by hand below means bind always receives the
    // layout's own root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_alert_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomAlertDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit. id keeps the last ID tried, so it
    // names the missing view.
    missingId: {
      id = R.id.btn_dialog;
      Button btnDialog = rootView.findViewById(id);
      if (btnDialog == null) {
        break missingId;
      }

      // The binding holds the EditText itself, not its text. Callers read the current content when
      // they need it, for example when the button is pressed.
      id = R.id.edtPin;
      EditText edtPin = rootView.findViewById(id);
      if (edtPin == null) {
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

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new CustomAlertDialogLayoutBinding((RelativeLayout) rootView, btnDialog, edtPin,
          imageDialog, textDialog);
    }
    // getResourceName gives the readable resource name for the message, and it throws if the ID is
    // unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
