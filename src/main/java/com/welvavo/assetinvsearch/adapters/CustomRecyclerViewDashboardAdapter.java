/*
 * Binds each DashboardModel to a tile showing its label and drawable, and routes taps back to the
 * hosting activity. The list is held by reference, so its owner must call a notify method after
 * changing it.
 */
package com.welvavo.assetinvsearch.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavo.assetinvsearch.DashboardActivity;
import com.welvavo.assetinvsearch.databinding.DashboardRowLayoutViewBinding;

import java.util.List;

/**
 * Dashboard tiles. A tap hands the tile's position and label to DashboardActivity.gridClicked.
 */
public class CustomRecyclerViewDashboardAdapter extends RecyclerView.Adapter<CustomRecyclerViewDashboardAdapter.ViewHolder> {

    /**
     * Must be a DashboardActivity, since a tap casts it to one.
     */
    private final Context context;
    private final List<DashboardModel> list;

    public CustomRecyclerViewDashboardAdapter(Context context, List<DashboardModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches it.
        return new ViewHolder(DashboardRowLayoutViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DashboardModel model = list.get(position);
        holder.binding.name.setText(model.getTextname());
        holder.binding.image.setImageResource(model.getImagename());
        // The listener is replaced at each bind and reads the holder's position at tap time, so it
        // stays right after items move.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((DashboardActivity) context).gridClicked(holder.getAdapterPosition(), model.getTextname());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final DashboardRowLayoutViewBinding binding;

        ViewHolder(DashboardRowLayoutViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
