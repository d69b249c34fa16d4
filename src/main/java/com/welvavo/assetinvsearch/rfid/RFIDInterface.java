/*
 * Declares the callbacks a reader handler makes to the screen it serves: trigger key changes,
 * whether the reader started, each locate result and each batch of read tags.
 */
package com.welvavo.assetinvsearch.rfid;

import com.brivavio.uhf.EPC;

import java.util.List;

/**
 * What BrivavioGlobalRfidHandler reports to its screen.
 */
public interface RFIDInterface {

    void handleTriggerPress(boolean pressed);

    void RFIDInitializationStatus(boolean isSuccess);

    /**
     * distance is the strongest reading of the searched tag as a percentage, total_tags the number
     * of matching tags in that inventory round.
     */
    void handleLocateTagResponse(int distance, int total_tags);

    void onDataReceived(List<EPC> tags);
}
