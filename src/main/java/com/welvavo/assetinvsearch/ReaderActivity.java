/*
 * Base of the write and inventory screens. startReader builds a handler with this activity as its
 * listener, and the handler calls back here for setup status, trigger presses and tag data.
 * Subclasses must set up their binding before calling startReader, since triggerButton is used on
 * failure and on each trigger press.
 */
package com.welvavo.assetinvsearch;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brivavio.uhf.EPC;
import com.welvavo.assetinvsearch.helper.AssetUtils;
import com.welvavo.assetinvsearch.rfid.BrivavioGlobalRfidHandler;
import com.welvavo.assetinvsearch.rfid.RFIDInterface;

import java.util.List;

/**
 * A screen of the write and inventory jobs: it connects the reader as the search screen does, hands
 * the reader's lifecycle on, and turns the trigger into a click on its main button.
 */
public abstract class ReaderActivity extends AppCompatActivity implements RFIDInterface {

    /**
     * Set by startReader; it is null before that call, or if the constructor throws.
     */
    protected BrivavioGlobalRfidHandler rfidHandler;

    /** The button that the reader's trigger presses. */
    protected abstract View triggerButton();

    /**
     * Shows the progress until the reader reports in. If setup throws, rfidHandler may be null, so
     * the lifecycle calls into it are wrapped in try blocks and the main button is disabled.
     */
    protected void startReader() {
        try {
            AssetUtils.showProgress(this, getResources().getString(R.string.uhf_initialization));
            rfidHandler = new BrivavioGlobalRfidHandler();
            rfidHandler.onCreate(this, this);
        } catch (Exception e) {
            AssetUtils.hideProgressDialog();
            // Disabled so the screen's main action can't be started on a reader that never
            // connected.
            triggerButton().setEnabled(false);
        }
    }

    @Override
    public void handleTriggerPress(boolean pressed) {
        runOnUiThread(() -> {
            // Only a press is acted on; a release does nothing.
            if (pressed) {
                triggerButton().performClick();
            }
        });
    }

    @Override
    public void RFIDInitializationStatus(boolean isSuccess) {
        // The progress is hidden on success and on failure alike.
        runOnUiThread(AssetUtils::hideProgressDialog);
    }

    /**
     * Empty defaults, so each screen overrides only the callbacks it needs.
     */
    @Override
    public void handleLocateTagResponse(int distance, int total_tags) {
    }

    @Override
    public void onDataReceived(List<EPC> tags) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is passed on; any error, including a null handler, is ignored.
        try {
            rfidHandler.onResume();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            rfidHandler.onPause();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            rfidHandler.onDestroy();
        } catch (Exception ignored) {
        }
    }
}
