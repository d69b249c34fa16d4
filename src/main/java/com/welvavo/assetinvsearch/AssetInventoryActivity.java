/*
 * Runs a plain inventory on the reader and keeps, on the UI thread, a set of EPCs already seen and
 * an insertion-ordered map of counts per asset name that InventoryAdapter reads directly. Start
 * clears both collections and starts the reader. Each round arrives through onDataReceived, is
 * moved to the UI thread and folded in by addTags. Stop, Cancel and back all go through
 * stopInventory. ReaderActivity connects the reader at the end of onCreate, after the binding
 * exists, and turns the trigger into a click on Start.
 */
package com.welvavo.assetinvsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivavio.uhf.EPC;
import com.welvavo.assetinvsearch.adapters.InventoryAdapter;
import com.welvavo.assetinvsearch.database.DatabaseHandler;
import com.welvavo.assetinvsearch.databinding.ActivityAssetInventoryBinding;
import com.welvavo.assetinvsearch.helper.AssetUtils;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Reads every tag in range and lists the asset names with the number of distinct tags read for
 * each. Tags with no mapping count under UNKNOWN. The action bar opens the reader power dialog.
 */
public class AssetInventoryActivity extends ReaderActivity {

    /**
     * Item id of the action bar entry; onOptionsItemSelected matches on it.
     */
    private static final int MENU_POWER = 1;

    public ActivityAssetInventoryBinding binding;
    private Context context = this;
    private DatabaseHandler db;
    private boolean isInventoryOn = false;
    /**
     * EPCs counted in this run; the total on screen is its size.
     */
    private final Set<String> readTags = new HashSet<>();
    /**
     * Count per asset name, in first-seen order. The adapter holds this same map, so it must be
     * changed in place and never replaced.
     */
    private final Map<String, Integer> countByName = new LinkedHashMap<>();
    private InventoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_asset_inventory);
        setTitle("ASSET INVENTORY");

        db = new DatabaseHandler(context);
        adapter = new InventoryAdapter(countByName);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        binding.btnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isInventoryOn) {
                    stopInventory();
                } else {
                    // Both collections are cleared before starting, so each run counts from zero.
                    // The adapter must be told, because it reads the map directly.
                    readTags.clear();
                    countByName.clear();
                    adapter.notifyDataSetChanged();
                    binding.textTotal.setText("0");
                    // If the reader refuses to start, the screen stays in the stopped state.
                    isInventoryOn = rfidHandler.startInventory();
                    if (isInventoryOn) {
                        binding.btnStart.setText("Stop");
                        binding.btnStart.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_green));
                    }
                }
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopInventory();
                AssetUtils.showGoBackConfirmationDialog(AssetInventoryActivity.this);
            }
        });

        startReader();
    }

    @Override
    protected View triggerButton() {
        return binding.btnStart;
    }

    @Override
    public void onDataReceived(List<EPC> tags) {
        // addTags touches views and the shared collections, so it runs on the UI thread.
        runOnUiThread(() -> addTags(tags));
    }

    /**
     * Counts each EPC once, under the asset name that the mapping table gives it.
     */
    private void addTags(List<EPC> tags) {
        // Rounds that arrive after Stop are dropped.
        if (!isInventoryOn) {
            return;
        }
        for (EPC epc : tags) {
            String id = epc.getId();
            // add returns false for an EPC already seen, so a tag read in many rounds counts once:
            // rounds [A, B] then [A, C] give a total of 3, not 4.
            if (readTags.add(id)) {
                countByName.merge(db.getAssetNameByRfid(id), 1, Integer::sum);
            }
        }
        binding.textTotal.setText(String.valueOf(readTags.size()));
        adapter.notifyDataSetChanged();
    }

    private void stopInventory() {
        isInventoryOn = false;
        // rfidHandler is null if reader setup failed. Any error is swallowed so the button still
        // returns to Start.
        try {
            rfidHandler.stopInventory();
        } catch (Exception ignored) {
        }
        binding.btnStart.setText("Start");
        binding.btnStart.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_red));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_POWER, Menu.NONE, "Power").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_POWER) {
            AssetUtils.openPowerSettingDialog(this, rfidHandler);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back acts as Cancel: it stops the inventory, then asks before leaving.
        binding.btnCancel.performClick();
    }
}
