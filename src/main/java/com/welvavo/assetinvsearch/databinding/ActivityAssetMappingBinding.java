/*
 * Looks up the write layout's name field and two buttons by id and keeps them as fields for
 * AssetMappingActivity. inflate builds the tree and hands its root to bind, which fails on the
 * first view not found.
 */
package com.welvavo.assetinvsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvavo.assetinvsearch.R;

/**
 * Holds the name field and the Write and Cancel buttons of the write screen.
 */
public final class ActivityAssetMappingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnWrite;

  @NonNull
  public final EditText edtAssetName;

  private ActivityAssetMappingBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel, @NonNull Button btnWrite, @NonNull EditText edtAssetName) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnWrite = btnWrite;
    this.edtAssetName = edtAssetName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssetMappingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssetMappingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here; when attachToParent is true the root is added by hand, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_asset_mapping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssetMappingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view, skipping the constructor.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnWrite;
      Button btnWrite = rootView.findViewById(id);
      if (btnWrite == null) {
        break missingId;
      }

      id = R.id.edtAssetName;
      EditText edtAssetName = rootView.findViewById(id);
      if (edtAssetName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityAssetMappingBinding((LinearLayout) rootView, btnCancel, btnWrite, edtAssetName);
    }
    // Turns the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
