/*
 * One handler per screen: onCreate connects the device and registers a callback, and the screen's
 * lifecycle calls keep that callback registered only while the screen is in front. searchFilter
 * and inventoryOn record the inventory last started, so onResume can restart it after onPause
 * stopped the device. Each round goes to onDataReceived as is, or is reduced to a strongest
 * reading and a match count for handleLocateTagResponse.
 */
package com.welvavo.assetinvsearch.rfid;

import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;

import com.brivavio.uhf.EPC;
import com.brivavio.uhf.UhfCallback;
import com.brivavio.uhf.UhfDevice;
import com.welvavo.assetinvsearch.helper.AssetUtils;
import com.welvavo.assetinvsearch.helper.BaseUtil;
import com.welvavo.assetinvsearch.helper.SharedPreferencesManager;

import java.util.List;

/**
 * Connects the UHF reader for one screen and turns its inventory rounds and trigger key into
 * RFIDInterface calls. A plain inventory hands every round's tags to onDataReceived; a search
 * inventory reports the strongest reading of the tags whose EPC is the filter.
 */
public class BrivavioGlobalRfidHandler {
    private static final int BANK_EPC = 1;
    /** The EPC starts after the CRC and PC words of the EPC bank. */
    private static final int EPC_BIT_OFFSET = 32;

    /**
     * Public so screens can call the device directly, as the write screen does for its single read
     * and write.
     */
    public UhfDevice mDevice;
    private RFIDInterface listener;
    /**
     * Null means a plain inventory; otherwise it holds the hex EPC that search rounds match.
     */
    private String searchFilter;
    private boolean inventoryOn;
    private ToneGenerator toneGenerator;

    private final UhfCallback callback = new UhfCallback() {
        @Override
        public void onInventoryRound(List<EPC> tags) {
            if (searchFilter == null) {
                listener.onDataReceived(tags);
                return;
            }
            // Both stay 0 when no tag matches, and the listener is still called, so the search
            // screen sees the drop to zero.
            int distance = 0;
            int total = 0;
            for (EPC epc : tags) {
                // An exact string match against the whole EPC.
                if (epc.getId().equals(searchFilter)) {
                    total++;
                    // Keeps the highest percentage of the round: readings that give 40 and 70
                    // report 70.
                    distance = Math.max(distance, AssetUtils.getPercentage(Math.abs(epc.rssi)));
                }
            }
            listener.handleLocateTagResponse(distance, total);
        }

        @Override
        public void onTriggerKey(boolean pressed) {
            listener.handleTriggerPress(pressed);
        }
    };

    /**
     * Connects the reader, applies the saved power and reports whether both worked.
     */
    public void onCreate(Context context, RFIDInterface listener) {
        this.listener = listener;
        toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 100);
        mDevice = UhfDevice.getInstance(context);
        mDevice.registerUhfCallback(callback);
        // && skips setPower when openUsb fails; if either step fails, false is reported.
        boolean connected = mDevice.openUsb() && mDevice.setPower(SharedPreferencesManager.getPower(context));
        listener.RFIDInitializationStatus(connected);
    }

    /** An inventory that onPause stopped starts again. */
    public void onResume() {
        // Registered again because onPause unregistered it.
        mDevice.registerUhfCallback(callback);
        if (inventoryOn) {
            if (searchFilter == null) {
                startInventory();
            } else {
                startSearchInventory(searchFilter);
            }
        }
    }

    public void onPause() {
        // inventoryOn is left as it was, which is what lets onResume restart the inventory.
        mDevice.inventoryStop();
        mDevice.unregisterUhfCallback(callback);
    }

    public void onDestroy() {
        onPause();
        mDevice.closeUsb();
        toneGenerator.release();
    }

    public boolean startInventory() {
        searchFilter = null;
        return inventoryOn = mDevice.inventoryStart();
    }

    public boolean startSearchInventory(String filter) {
        searchFilter = filter;
        return inventoryOn = mDevice.inventorySelectStart(BaseUtil.getHexByteArray(filter), BANK_EPC, EPC_BIT_OFFSET);
    }

    public boolean stopInventory() {
        // Cleared first, so onResume will not restart even if the stop call fails.
        inventoryOn = false;
        return mDevice.inventoryStop();
    }

    public void playSound() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 100);
    }
}
