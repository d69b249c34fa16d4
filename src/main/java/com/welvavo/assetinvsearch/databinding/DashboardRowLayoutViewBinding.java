/*
 * Binds a dashboard row layout, a LinearLayout holding an ImageView and a TextView, so list or
 * grid code can set a row's picture and label through fields. inflate creates the row and calls
 * bind, and bind also accepts an already inflated row. bind returns a binding only when both
 * children are found, otherwise it throws naming the missing ID.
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

public final class DashboardRowLayoutViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView name;

  private DashboardRowLayoutViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.image = image;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRowLayoutViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row lacks the layout params a container would give it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRowLayoutViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // For rows built inside a container, pass the container as parent with attachToParent false
    // and let the container add the row. A true flag adds it here and needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_row_layout_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRowLayoutViewBinding bind(@NonNull View rootView) {
    int id;
    // The image is checked first. If both views are missing, the message names R.id.image.
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DashboardRowLayoutViewBinding((LinearLayout) rootView, image, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
