/*
 * Wraps an inflated spinner-item row, a LinearLayout root holding an ImageView and a TextView, so
 * callers reach those child views through final fields instead of repeated lookups. Both inflate
 * methods end in bind, and bind can also take a row that was inflated elsewhere. Only bind calls
 * the private constructor, so a binding exists only when every child was found.
 */
package com.welvavo.assetinvsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvavo.assetinvsearch.R;

public final class AssetTypeSearchSpinnerItemViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ImgVwLetters;

  @NonNull
  public final TextView textEquipmentNumber;

  private AssetTypeSearchSpinnerItemViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ImgVwLetters, @NonNull TextView textEquipmentNumber) {
    this.rootView = rootView;
    this.ImgVwLetters = ImgVwLetters;
    this.textEquipmentNumber = textEquipmentNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form inflates with no parent, so the root gets no parent-based layout parameters until
   * the caller adds it somewhere.
   */
  @NonNull
  public static AssetTypeSearchSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AssetTypeSearchSpinnerItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. The add is done just below, only when asked, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.asset_type_search_spinner_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssetTypeSearchSpinnerItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before the null check. A break therefore leaves id holding
    // the first missing view, which the exception below reports.
    missingId: {
      id = R.id.ImgVw_Letters;
      ImageView ImgVwLetters = rootView.findViewById(id);
      if (ImgVwLetters == null) {
        break missingId;
      }

      id = R.id.textEquipmentNumber;
      TextView textEquipmentNumber = rootView.findViewById(id);
      if (textEquipmentNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new AssetTypeSearchSpinnerItemViewBinding((LinearLayout) rootView, ImgVwLetters,
          textEquipmentNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
