/*
 * Binds an adapter row layout whose LinearLayoutCompat root holds two TextViews, textCount and
 * textType, so each row's type label and count are set through fields. inflate builds the row from
 * R.layout.inventory_adapter_layout and passes it to bind. bind finds both views in order and
 * throws with the first missing ID, so a returned binding always has both.
 */
package com.welvavo.assetinvsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.welvavo.assetinvsearch.R;

public final class InventoryAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView textCount;

  @NonNull
  public final TextView textType;

  private InventoryAdapterLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView textCount, @NonNull TextView textType) {
    this.rootView = rootView;
    this.textCount = textCount;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static InventoryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventoryAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params during inflation. Attaching happens in the addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.inventory_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventoryAdapterLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if textCount is absent the message names it even when
    // textType is missing too.
    missingId: {
      id = R.id.textCount;
      TextView textCount = rootView.findViewById(id);
      if (textCount == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new InventoryAdapterLayoutBinding((LinearLayoutCompat) rootView, textCount, textType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
