/*
 * Shows a two-column menu grid and runs the chosen action. Search, inventory and mapping each show
 * a progress dialog and open another screen. Sync and delete work on the local database through
 * DatabaseHandler. When the asset master table has rows, these two ask for YES/NO confirmation
 * first; otherwise they run at once. Import clears the asset master and mapping tables, then an
 * AsyncTask reads assetmaster.csv from external storage off the UI thread. It stores the first
 * column of each row as an asset name and reports success or failure in a bottom sheet.
 */
package com.welvavo.assetinvsearch;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.welvavo.assetinvsearch.adapters.CustomRecyclerViewDashboardAdapter;
import com.welvavo.assetinvsearch.database.AssetMaster;
import com.welvavo.assetinvsearch.database.DatabaseHandler;
import com.welvavo.assetinvsearch.databinding.ActivityDashboardBinding;
import com.welvavo.assetinvsearch.helper.AppConstants;
import com.welvavo.assetinvsearch.helper.AssetUtils;
import com.welvavo.assetinvsearch.helper.ConnectionDetector;
import com.opencsv.CSVReader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.List;

public class DashboardActivity extends AppCompatActivity {


    ActivityDashboardBinding binding;
    Dialog customConfirmationDialog;

    private Context context = this;
    private ConnectionDetector cd;
    private DatabaseHandler db;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_dashboard);

        setTitle("ASSET MANAGEMENT");

        db = new DatabaseHandler(context);
        cd = new ConnectionDetector(context);

        // The grid items come from AssetUtils.getDashboardDetails, and the adapter is handed this
        // activity as its context.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
        binding.recycleview.setLayoutManager(gridLayoutManager);
        CustomRecyclerViewDashboardAdapter customRecyclerViewDashboardAdapter = new CustomRecyclerViewDashboardAdapter(this, AssetUtils.getDashboardDetails());
        binding.recycleview.setAdapter(customRecyclerViewDashboardAdapter);
    }

    /**
     * A String switch compares with equals, so a menuType matching no constant does nothing and a
     * null menuType throws NullPointerException.
     */
    public void gridClicked(int position, String menuType) {

        switch (menuType) {

            case AppConstants.DASHBOARD_MENU_SEARCH:
                searchClicked();
                break;

            case AppConstants.DASHBOARD_MENU_INVENTORY:
                inventoryClicked();
                break;

            case AppConstants.DASHBOARD_MENU_SYNC:
                syncClicked();
                break;

            case AppConstants.DASHBOARD_MENU_MAPPING:
                mappingClicked();
                break;

            case AppConstants.DASHBOARD_MENU_DELETE:
                deleteClicked();
                break;

        }


    }

    public void mappingClicked() {

        // The progress dialog is opened before the next screen starts; the search screen hides it
        // when reader setup reports, and this activity's onDestroy also hides it.
        AssetUtils.showProgress(context, getResources().getString(R.string.uhf_initialization));
        startActivity(new Intent(DashboardActivity.this, AssetMappingActivity.class));
    }

    public void inventoryClicked() {
        AssetUtils.showProgress(context, getResources().getString(R.string.uhf_initialization));
        startActivity(new Intent(DashboardActivity.this, AssetInventoryActivity.class));
    }

    public void searchClicked() {

        AssetUtils.showProgress(context, getResources().getString(R.string.uhf_initialization));
        startActivity(new Intent(DashboardActivity.this, AssetSearchActivity.class));
    }

    public void syncClicked() {

        // Only asset master rows are counted; with 0 rows importData runs without asking, and it
        // still clears the mapping table.
        if (db.getAssetMasterCount() > 0) {
            showCustomConfirmationDialog("Are you sure you want to import data?\nAll data gets deleted", "IMPORT");
        } else {
            importData();
        }

    }

    public void deleteClicked() {

        if (db.getAssetMasterCount() > 0) {
            showCustomConfirmationDialog("Are you sure you want to delete data?\nAll data gets deleted", "DELETE");
        } else {
            deleteData();
        }

    }


    private void importData() {
        // Both tables are cleared before the file is read, so a missing or empty file leaves them
        // empty.
        db.deleteAssetMaster();
        db.deleteAssetMapping();
        readDataCSVFile();


    }

    private void deleteData() {
        db.deleteAssetMaster();
        db.deleteAssetMapping();
        AssetUtils.showCommonBottomSheetSuccessDialog(context, "Data Deleted successfully");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides any progress dialog still open from a grid action or an import.
        AssetUtils.hideProgressDialog();
    }

    public void showCustomConfirmationDialog(String msg, final String action) {
        if (customConfirmationDialog != null) {
            // Dismissing the earlier dialog keeps only one confirmation on screen.
            customConfirmationDialog.dismiss();
        }
        customConfirmationDialog = new Dialog(context);
        customConfirmationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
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

                // The match is exact and case-sensitive; the two callers pass "IMPORT" and
                // "DELETE" exactly.
                if (action.equals("IMPORT")) {
                    importData();
                } else if (action.equals("DELETE")) {
                    deleteData();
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


    private void readDataCSVFile() {
        // execute runs onPreExecute and onPostExecute on the UI thread and doInBackground on a
        // worker thread.
        new ImportData().execute();
    }


    /**
     * Returns true only when at least one row was read and stored, and false for every failure.
     */
    public class ImportData extends AsyncTask<String, Integer, Boolean> {

        @Override
        protected Boolean doInBackground(String... strings) {

            List<AssetMaster> assetMasterList = new ArrayList<>();
            try {
                // The file is looked up by fixed name at the root of the external storage
                // directory.
                File file1 = Environment.getExternalStorageDirectory();
                File newfile = new File(file1, "assetmaster.csv");

                // Try-with-resources closes the reader even when reading throws.
                try (CSVReader reader = new CSVReader(new FileReader(newfile.getAbsolutePath()))) {
                    String[] nextLine;
                    // Every row becomes one asset, a header line included; only column 0 is used
                    // and other columns are ignored.
                    while ((nextLine = reader.readNext()) != null) {
                        AssetMaster assetMaster = new AssetMaster();
                        assetMaster.setAssetName(nextLine[0]);
                        assetMasterList.add(assetMaster);


                    }
                }

                // Rows are stored together after the whole file is read, so a read error stores
                // nothing; for example, three rows give three assets and true, none gives false.
                if (assetMasterList.size() > 0) {
                    db.storeAssetMaster(assetMasterList);
                    return true;
                } else {
                    return false;
                }


            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return false;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }

        }

        @Override
        protected void onPostExecute(Boolean imported) {
            super.onPostExecute(imported);
            // Hides the dialog opened in onPreExecute before the result is shown.
            AssetUtils.hideProgressDialog();
            if (imported != null) {
                if (imported) {
                    // onPostExecute already runs on the UI thread, so runOnUiThread executes the
                    // runnable immediately.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AssetUtils.showCommonBottomSheetSuccessDialog(context, "Data imported successfully");
                        }
                    });
                } else {
                    // false covers a missing file, an empty file and any read or storage error,
                    // all with the same message.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            AssetUtils.showCommonBottomSheetErrorDialog(context, "Valid assetmaster.csv File not found");
                        }
                    });
                }


            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        AssetUtils.showCommonBottomSheetErrorDialog(context, "Valid assetmaster.csv File not found");
                    }
                });
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            AssetUtils.showProgress(context, "Please wait...\nData import is in progress");
        }
    }

}
