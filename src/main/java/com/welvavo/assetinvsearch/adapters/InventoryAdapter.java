/*
 * Shows the counts map that AssetInventoryActivity fills, one row per key. The map is shared, not
 * copied, so the activity must call notifyDataSetChanged after each change.
 */
package com.welvavo.assetinvsearch.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavo.assetinvsearch.databinding.InventoryAdapterLayoutBinding;

import java.util.ArrayList;
import java.util.Map;

/**
 * Inventory rows: each asset name with the number of distinct tags read for it.
 */
public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder> {

    private final Map<String, Integer> countByName;

    /** countByName keeps its names in the order the rows show them. */
    public InventoryAdapter(Map<String, Integer> countByName) {
        this.countByName = countByName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InventoryAdapterLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Rows follow the map's key order: with CHAIR then DESK added, position 1 is DESK. The key
        // list is rebuilt on every bind, so each bind costs time in proportion to the map's size.
        String name = new ArrayList<>(countByName.keySet()).get(position);
        holder.binding.textType.setText(name);
        holder.binding.textCount.setText(String.valueOf(countByName.get(name)));
    }

    @Override
    public int getItemCount() {
        // Zero when the map is empty, as just after Start.
        return countByName.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final InventoryAdapterLayoutBinding binding;

        ViewHolder(InventoryAdapterLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
