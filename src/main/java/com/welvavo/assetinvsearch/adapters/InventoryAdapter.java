package com.welvavo.assetinvsearch.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavo.assetinvsearch.databinding.InventoryAdapterLayoutBinding;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Inventory rows: each asset name with the number of distinct tags read for it.
 */
public class InventoryAdapter extends RecyclerView.Adapter<InventoryAdapter.ViewHolder> {

    private final List<String> names;
    private final Map<String, Set<String>> tagsByName;

    public InventoryAdapter(List<String> names, Map<String, Set<String>> tagsByName) {
        this.names = names;
        this.tagsByName = tagsByName;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(InventoryAdapterLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String name = names.get(position);
        holder.binding.textType.setText(name);
        holder.binding.textCount.setText(String.valueOf(tagsByName.get(name).size()));
    }

    @Override
    public int getItemCount() {
        return names.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final InventoryAdapterLayoutBinding binding;

        ViewHolder(InventoryAdapterLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
