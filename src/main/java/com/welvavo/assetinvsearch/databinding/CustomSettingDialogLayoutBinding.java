/*
 * Binds a settings dialog layout with a RelativeLayout root to three buttons, one ImageView and
 * three TextViews, exposed as final fields. inflate builds the tree from
 * R.layout.custom_setting_dialog_layout and calls bind. bind resolves seven IDs in declaration
 * order and builds the binding only once all are found. Otherwise it throws with the resource name
 * of the first missing one. Callers use getRoot as dialog content and attach listeners to the
 * button fields.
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

public final class CustomSettingDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnHigh;

  @NonNull
  public final Button btnLow;

  @NonNull
  public final Button btnMedium;

  @NonNull
  public final TextView imageDialog;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView textClose;

  @NonNull
  public final TextView tip;

  private CustomSettingDialogLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnHigh, @NonNull Button btnLow, @NonNull Button btnMedium,
      @NonNull TextView imageDialog, @NonNull ImageView img, @NonNull TextView textClose,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.btnHigh = btnHigh;
    this.btnLow = btnLow;
    this.btnMedium = btnMedium;
    this.imageDialog = imageDialog;
    this.img = img;
    this.textClose = textClose;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSettingDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding below keeps the returned root equal to the
    // inflated view. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_setting_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSettingDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each of the seven lookups, so after a break it identifies exactly the view
    // that failed.
    missingId: {
      id = R.id.btnHigh;
      Button btnHigh = rootView.findViewById(id);
      if (btnHigh == null) {
        break missingId;
      }

      id = R.id.btnLow;
      Button btnLow = rootView.findViewById(id);
      if (btnLow == null) {
        break missingId;
      }

      id = R.id.btnMedium;
      Button btnMedium = rootView.findViewById(id);
      if (btnMedium == null) {
        break missingId;
      }

      // In this layout R.id.image_dialog holds a TextView, while the alert dialog bindings in this
      // package type the same ID as an ImageView. Lookups are per root, so the types never clash,
      // but code shared between dialogs must not assume one type per ID.
      id = R.id.image_dialog;
      TextView imageDialog = rootView.findViewById(id);
      if (imageDialog == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.textClose;
      TextView textClose = rootView.findViewById(id);
      if (textClose == null) {
        break missingId;
      }

      // tip is checked last, so it is named in the error only when every earlier view was present.
      id = R.id.tip;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new CustomSettingDialogLayoutBinding((RelativeLayout) rootView, btnHigh, btnLow,
          btnMedium, imageDialog, img, textClose, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
