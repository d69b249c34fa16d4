/*
 * Searches for one RFID tag, chosen from an asset name the user types, and reports the strongest
 * distance reading each second. The Start/Stop button, or the hardware trigger that clicks it,
 * builds a hex filter from the name. It writes the filter into device parameter 31 and starts a
 * filtered inventory. Locate callbacks keep the largest distance and the latest tag count. A
 * one-second timer shows both, beeps and clears them. The shared flag isSearchOn decides whether
 * readings are kept and which state the timer paints. Leaving the screen goes through a YES/NO
 * dialog after the inventory is stopped.
 */
package com.welvavo.assetinvsearch;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.welvavo.assetinvsearch.databinding.ActivityAssetSearchBinding;
import com.welvavo.assetinvsearch.helper.AssetUtils;
import com.welvavo.assetinvsearch.helper.BaseUtil;
import com.welvavo.assetinvsearch.helper.CommonMethods;
import com.welvavo.assetinvsearch.rfid.RFIDInterface;
import com.welvavo.assetinvsearch.rfid.BrivavioGlobalRfidHandler;
import com.brivavio.uhf.EPC;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class AssetSearchActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    public ActivityAssetSearchBinding binding;
    private Context context = this;
    ArrayList<String> assetTypeList = new ArrayList<String>();
    private Timer beepTimer;
    private int inv_period = 0;
    /**
     * Trimmed text of the name field as of the last Start/Stop press.
     */
    private String assetName = "";
    private int SELECTED_ASSET_POSITION = 0;

    /**
     * True only between the delayed start block and the next Stop, Cancel or dialog YES; read by
     * the locate callback and the timer on the UI thread.
     */
    private boolean isSearchOn = false;
    Dialog customConfirmationDialog;
    /**
     * Largest distance reported since the last timer tick; the tick shows it as a percentage and
     * sets it back to 0.
     */
    private int maximum_value = 0;
    /**
     * Tag count from the most recent locate response in the current tick; it is overwritten each
     * response, not summed.
     */
    private int total_assets_found = 0;
    private BrivavioGlobalRfidHandler rfidHandler;
    private Timer startStopTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_asset_search);
        setTitle("ASSET SEARCH");

        notifyAdapter();

        // AllCaps upper-cases typed letters, so the filter is always built from the upper-case
        // form of the name.
        binding.edtAssetName.setFilters(new InputFilter[]{new InputFilter.AllCaps()});


        /**
         * start/stop
         */
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                assetName = binding.edtAssetName.getText().toString().trim();

                // The empty check comes before the start/stop choice, so with a blank field even a
                // Stop press only shows the error and the running search continues.
                if (assetName.equalsIgnoreCase("")) {
                    AssetUtils.showCommonBottomSheetErrorDialog(context, "Please enter asset name");
                } else {


                    if (isSearchOn) {

                        enableSpinner();
                        inv_period = 0;
                        isSearchOn = false;

                        // The inventory is stopped before the button returns to Start, so a quick
                        // second press begins from a stopped reader.
                        rfidHandler.stopInventory();

                        binding.btnSearch.setText("Start");
                        binding.btnSearch.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_red));


                        binding.textPercentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_percentage_red));
                        binding.textPercentage.setText("0 %");


                    } else {
                        inv_period = 0;
                        // The name is reversed and converted to hex, then zero-filled to 24 by the
                        // helpers; the same string feeds both the device mask and
                        // startSearchInventory.
                        String hex = CommonMethods.asciiToHex(CommonMethods.reverseString(assetName));
                        final String filter = CommonMethods.zeroFill(hex, 24);
                        disableSpinner();

                        Log.e("Filter", filter);


                        // match pattern header: four bytes, followed by the filter bytes
                        byte[] btAryMask = new byte[255];
                        btAryMask[0] = 1;
                        btAryMask[1] = 0;
                        // Byte 2 is also the number of filter bytes copied below; 24 hex digits
                        // make 12 bytes, the count the length check compares against.
                        btAryMask[2] = 12;
                        btAryMask[3] = 0;

                        byte[] btAryData = BaseUtil.getHexByteArray(filter);
                        // A mismatch is only logged; the copy still takes exactly btAryMask[2]
                        // bytes from the data.
                        if (btAryMask[2] != btAryData.length) {
                            Log.e("LENGTH", "MISMATCH");
                        }
                        // Filter bytes start at offset 4, after the four header bytes, and the
                        // rest of the 255-byte array stays zero.
                        System.arraycopy(btAryData, 0, btAryMask, 4, btAryMask[2]);

                        // The mask is written before inventory starts; onPause passes null for the
                        // same parameter.
                        rfidHandler.mDevice.setParamBytes(31, btAryMask);


                        // The no-argument Handler posts to this thread's looper, the main thread
                        // here. Until the block runs 100 ms later, isSearchOn is still false, so a
                        // timer tick in that window paints the idle state and locate responses are
                        // dropped.
                        new Handler().postDelayed(() -> {

                            isSearchOn = true;
                            rfidHandler.startSearchInventory(filter);

                            binding.btnSearch.setText("Stop");
                            binding.textPercentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_percentage_green));
                            binding.btnSearch.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_green));

                        }, 100);
                    }

                }
            }
        });


        /*
        Cancel
         */
        binding.btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag first makes the next timer tick paint the idle state and makes
                // the locate callback ignore responses.
                isSearchOn = false;
                // Any failure here, including a null handler after failed setup, is swallowed so
                // the dialog still opens.
                try {
                    rfidHandler.stopInventory();
                } catch (Exception ignored) {

                }


                binding.btnSearch.setText("Start");
                binding.btnSearch.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_red));
                binding.textPercentage.setText("0 %");
                // The action "Cancel" matches "CANCEL" case-insensitively in the dialog, so YES
                // closes the screen; NO leaves it with the search stopped.
                showCustomConfirmationDialog("Are you sure you want to go back", "Cancel");

                // Only cancelled if set; the search itself runs on beepTimer, not this timer.
                if (startStopTimer != null) {
                    startStopTimer.cancel();
                }

            }
        });


        /**
         * Initialize the device
         */
        try {
            // The progress dialog stays up until RFIDInitializationStatus arrives or setup throws;
            // both paths hide it.
            AssetUtils.showProgress(context, getResources().getString(R.string.uhf_initialization));

            rfidHandler = new BrivavioGlobalRfidHandler();
            rfidHandler.onCreate(context, new RFIDInterface() {
                @Override
                public void handleTriggerPress(boolean pressed) {
                    // Each callback is posted to the UI thread, so views and the shared fields are
                    // touched from one thread only.
                    runOnUiThread(() -> {
                        if (pressed) {
                            // Only a press, not a release, toggles the search, by the same path as
                            // the button, including the blank-name check.
                            binding.btnSearch.performClick();
                        }
                    });
                }

                @Override
                public void RFIDInitializationStatus(boolean isSuccess) {
                    runOnUiThread(() -> {
                        // The progress dialog is hidden whether or not setup succeeded; Start
                        // stays enabled on a false status.
                        AssetUtils.hideProgressDialog();
                    });
                }

                @Override
                public void handleLocateTagResponse(int distance, int total_tags) {
                    runOnUiThread(() -> {
                        // Within one tick, distances 30, 72 and 55 leave maximum_value at 72,
                        // while total_assets_found holds the last total_tags.
                        if (isSearchOn) {
                            total_assets_found = total_tags;
                            if (distance > maximum_value) {
                                maximum_value = distance;
                            }
                        }
                    });
                }

                @Override
                public void onDataReceived(List<EPC> tags) {
                    runOnUiThread(() -> {

                    });
                }
            });
        } catch (Exception e) {

            // If setup throws, rfidHandler may be null. For that reason the later lifecycle calls
            // into it are wrapped in try blocks, and Start is disabled.
            AssetUtils.hideProgressDialog();
            binding.btnSearch.setEnabled(false);
        }

    }

    private void notifyAdapter() {
        enableSpinner();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onResume() {
        super.onResume();
        enableSpinner();
        // onPause cancels the timer, so every resume starts a new one.
        beepTimer = new Timer();

        // Ticks begin at once and repeat every 1000 ms while the screen is resumed; each tick's
        // work is posted to the UI thread.
        beepTimer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {

                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (isSearchOn) {
                            inv_period++;
                            disableSpinner();

                            // The value shown is the largest distance from this tick's responses,
                            // or 0 % if none arrived.
                            binding.textPercentage.setText(maximum_value + " %");

                            // Bands: 0 to 44 red, 45 to 80 yellow, above 80 green; a negative
                            // value keeps the previous background.
                            if (maximum_value >= 0 && maximum_value < 45) {
                                binding.textPercentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_percentage_red));
                            } else if (maximum_value >= 45 && maximum_value <= 80) {
                                binding.textPercentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_percentage_yellow));
                            } else if (maximum_value > 80) {
                                binding.textPercentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_percentage_green));
                            }

                            binding.textTotal.setText("" + total_assets_found);
                            // The sound plays on every tick of an active search, even when no tag
                            // responded.
                            rfidHandler.playSound();
                            // Clearing both values makes each tick reflect only the responses
                            // since the previous one.
                            maximum_value = 0;
                            total_assets_found = 0;


                        } else {
                            // While idle, every tick repaints the Start state and clears the
                            // counters.
                            enableSpinner();
                            isSearchOn = false;

                            binding.btnSearch.setText("Start");
                            binding.btnSearch.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_button_red));


                            binding.textPercentage.setText("0 %");
                            binding.textPercentage.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_percentage_red));
                            binding.textTotal.setText("0");

                        }


                    }
                });

            }
        }, 0, 1000);
        try {
            // The handler may be null after failed setup, so the call is guarded.
            rfidHandler.onResume();
        } catch (Exception ignored) {

        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, which would otherwise keep posting UI updates after
        // destroy.
        if (beepTimer != null) {
            beepTimer.cancel();
        }
        if (startStopTimer != null) {
            startStopTimer.cancel();
        }
        try {
            rfidHandler.onDestroy();
        }catch (Exception ignored){

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (beepTimer != null) {
            beepTimer.cancel();
        }
        if (startStopTimer != null) {
            startStopTimer.cancel();
        }

        try {
            // Both calls share one try, so if clearing the parameter throws, the handler's onPause
            // is skipped.
            rfidHandler.mDevice.setParamBytes(31, null);
            rfidHandler.onPause();
        }catch (Exception ignored){

        }
    }

    @Override
    public void onBackPressed() {
        // Back does not leave directly; it stops the search and asks for confirmation through the
        // Cancel path.
        binding.btnCancel.performClick();

    }


    public void showCustomConfirmationDialog(String msg, final String action) {
        // Dismissing the old dialog keeps repeated Cancel or back presses from stacking dialogs.
        if (customConfirmationDialog != null) {
            customConfirmationDialog.dismiss();
        }
        customConfirmationDialog = new Dialog(context);
        customConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back and outside touches do nothing; the user must press YES or NO.
        customConfirmationDialog.setCancelable(false);
        customConfirmationDialog.setContentView(R.layout.custom_alert_dialog_layout2);
        TextView message = customConfirmationDialog.findViewById(R.id.text_dialog);
        message.setText(msg);
        Button done = customConfirmationDialog.findViewById(R.id.btn_dialog);
        Button cancel = customConfirmationDialog.findViewById(R.id.btn_dialog_cancel);
        done.setText("YES");
        cancel.setText("NO");
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customConfirmationDialog.dismiss();

                // YES stops the inventory again, guarded like the Cancel button, before the action
                // check.
                isSearchOn = false;
                try {
                    rfidHandler.stopInventory();
                } catch (Exception ignored) {

                }

                // Only a "cancel" action, in any case, finishes the activity; other actions just
                // stop the search.
                if (action.equalsIgnoreCase("CANCEL")) {
                    finish();
                }


            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customConfirmationDialog.dismiss();
            }
        });
        customConfirmationDialog.show();
    }

    public void disableSpinner() {
    }

    public void enableSpinner() {
    }

}
