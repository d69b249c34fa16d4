/*
 * Wraps the list_view_row_item layout for code that fills a list row. inflate builds the view tree
 * and hands it to bind. bind finds the two TextViews by id and stores them with the RelativeLayout
 * root. getRoot returns that root for the caller to place or reuse, and a binding is only built
 * once both TextViews are found, so its public fields are never null.
 */
package com.welvavo.assetinvsearch.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welvavo.assetinvsearch.R;

public final class ListViewRowItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView textViewItem;

    @NonNull
    public final TextView textViewItem1;

    private ListViewRowItemBinding(@NonNull RelativeLayout rootView,
                                   @NonNull TextView textViewItem, @NonNull TextView textViewItem1) {
        this.rootView = rootView;
        this.textViewItem = textViewItem;
        this.textViewItem1 = textViewItem1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListViewRowItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListViewRowItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView keeps root pointing at the
        // layout's own root view rather than at the parent; when attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.list_view_row_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListViewRowItemBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is set before each lookup, so breaking out of this labelled block leaves it holding
        // the id of the view that was not found, which the exception message then names.
        missingId: {
            id = R.id.textViewItem;
            TextView textViewItem = rootView.findViewById(id);
            if (textViewItem == null) {
                break missingId;
            }

            id = R.id.textViewItem1;
            TextView textViewItem1 = rootView.findViewById(id);
            if (textViewItem1 == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; any other root type
            // fails here with a ClassCastException.
            return new ListViewRowItemBinding((RelativeLayout) rootView, textViewItem,
                    textViewItem1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
