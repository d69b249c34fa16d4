/*
 * Takes an asset name from the text field and encodes it as a 24-digit hex EPC. It writes that EPC
 * over the EPC of the tag found by one inventory read, then records the asset and its tag in the
 * database. The Write button and the reader's trigger both run writeTag. Each failing step shows
 * an error sheet and stops, so the database is touched only after the tag write succeeded.
 */
package com.welvavo.assetinvsearch;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.brivavio.uhf.EPC;
import com.welvavo.assetinvsearch.database.AssetMaster;
import com.welvavo.assetinvsearch.database.DatabaseHandler;
import com.welvavo.assetinvsearch.databinding.ActivityAssetMappingBinding;
import com.welvavo.assetinvsearch.helper.AssetUtils;
import com.welvavo.assetinvsearch.helper.BaseUtil;
import com.welvavo.assetinvsearch.helper.CommonMethods;

import java.util.Arrays;
import java.util.Collections;

/**
 * Writes an asset name onto the tag in front of the reader, as the EPC that the search screen
 * looks for, and records the tag against the asset.
 */
public class AssetMappingActivity extends ReaderActivity {

    /** The EPC bank, and its first EPC word after the CRC and PC words. */
    private static final int BANK_EPC = 1;
    private static final int EPC_START_WORD = 2;

    public ActivityAssetMappingBinding binding;
    private Context context = this;
    private DatabaseHandler db;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_asset_mapping);
        setTitle("ASSET WRITE");

        db = new DatabaseHandler(context);
        // AllCaps makes every name upper case, so one spelling always gives the same EPC and the
        // same master row.
        binding.edtAssetName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});

        binding.btnWrite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed so surrounding spaces don't change the EPC; a name of only spaces
                // becomes empty and is rejected.
                writeTag(binding.edtAssetName.getText().toString().trim());
            }
        });

        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AssetUtils.showGoBackConfirmationDialog(AssetMappingActivity.this);
            }
        });

        startReader();
    }

    @Override
    protected View triggerButton() {
        return binding.btnWrite;
    }

    /**
     * Reads the strongest tag, writes the asset's EPC to it, adds the asset to the master when it
     * is new and maps the EPC to it.
     */
    private void writeTag(String assetName) {
        if (assetName.equals("")) {
            AssetUtils.showCommonBottomSheetErrorDialog(context, "Please enter asset name");
            return;
        }
        EPC tag = new EPC();
        if (!rfidHandler.mDevice.inventoryOnce(tag, 0)) {
            AssetUtils.showCommonBottomSheetErrorDialog(context, "No tag found");
            return;
        }
        // The name is reversed, turned into two hex digits per character, then left-padded to 24
        // digits: "AB" gives "BA", then "4241", then twenty zeros and "4241". The search filter
        // must be built the same way to match.
        String epc = CommonMethods.zeroFill(CommonMethods.asciiToHex(CommonMethods.reverseString(assetName)), 24);
        // 24 hex digits give 12 bytes, so data.length / 2 is 6 words, written from word 2.
        byte[] data = BaseUtil.getHexByteArray(epc);
        // The target tag is picked by the EPC just read, cut to its read length tag.len.
        if (!rfidHandler.mDevice.writeTagData(new byte[4], data, BANK_EPC, EPC_START_WORD, data.length / 2,
                Arrays.copyOf(tag.id, tag.len))) {
            AssetUtils.showCommonBottomSheetErrorDialog(context, "Tag write failed");
            return;
        }

        try {
            // A new asset gets the highest id plus one, made 8 digits; an existing name keeps its
            // row.
            if (!db.isAssetAlreadyPresent(assetName)) {
                AssetMaster asset = new AssetMaster();
                asset.setAssetId(AssetUtils.get8DigitAssetId(String.valueOf(db.getAssetMaxID() + 1)));
                asset.setAssetName(assetName);
                db.storeAssetMasterNew(Collections.singletonList(asset));
            }
            AssetMaster mapping = new AssetMaster();
            mapping.setAssetRfid(epc);
            // The id is looked up by name, so a new asset and an existing one both get the id
            // stored in the master.
            mapping.setAssetId(db.getAssetIdByAssetName(assetName));
            mapping.setAssetName(assetName);
            db.storeAssetMappingMaster(Collections.singletonList(mapping));
        } catch (Exception e) {
            // At this point the tag already holds the new EPC, though no mapping was saved.
            AssetUtils.showCommonBottomSheetErrorDialog(context, "Mapping not saved");
            return;
        }

        rfidHandler.playSound();
        AssetUtils.showCommonBottomSheetSuccessDialog(context, assetName + " written to tag");
    }

    @Override
    public void onBackPressed() {
        binding.btnCancel.performClick();
    }
}
