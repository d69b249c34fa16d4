/*
 * Looks up the search layout's name field, its two texts and its two buttons by id and keeps them
 * as fields. inflate builds the tree and passes the root to bind. bind looks the five views up in
 * a fixed order and fails, naming the first one that is null, so the layout must keep all five
 * ids.
 */
package com.welvavo.assetinvsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvavo.assetinvsearch.R;

/**
 * Holds the name field, the reading and count texts and the Start/Stop and Cancel buttons of the search screen.
 */
public final class ActivityAssetSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtAssetName;

  @NonNull
  public final TextView textPercentage;

  @NonNull
  public final TextView textTotal;

  private ActivityAssetSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnSearch, @NonNull EditText edtAssetName, @NonNull TextView textPercentage, @NonNull TextView textTotal) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSearch = btnSearch;
    this.edtAssetName = edtAssetName;
    this.textPercentage = textPercentage;
    this.textTotal = textTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always sees the layout's own root; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.activity_asset_search, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor to the throw, with id
    // left on the missing view.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtAssetName;
      EditText edtAssetName = rootView.findViewById(id);
      if (edtAssetName == null) {
        break missingId;
      }

      id = R.id.textPercentage;
      TextView textPercentage = rootView.findViewById(id);
      if (textPercentage == null) {
        break missingId;
      }

      id = R.id.textTotal;
      TextView textTotal = rootView.findViewById(id);
      if (textTotal == null) {
        break missingId;
      }

      // Casts the root, so a layout whose root is not a LinearLayout fails here.
      return new ActivityAssetSearchBinding((LinearLayout) rootView, btnCancel, btnSearch, edtAssetName, textPercentage, textTotal);
    }
    // getResourceName gives the full name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
