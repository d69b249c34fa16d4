/*
 * Robolectric tests of the launcher screen: its grid of tiles, and the Import Master and Delete
 * actions that gridClicked runs. Import reads assetmaster.csv from the external storage root, one
 * asset name per line, and stores each name with its 1-based position as an eight-digit id. Once
 * rows exist, import and delete ask for confirmation first. A further test shows that a batch
 * insert with a missing value throws and leaves its table empty.
 */
package com.welvavo.assetinvsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welvavo.assetinvsearch.database.AssetMaster;
import com.welvavo.assetinvsearch.database.DatabaseHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileWriter;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    private DashboardActivity activity;
    private DatabaseHandler db;

    @Before
    public void start() {
        activity = Robolectric.setupActivity(DashboardActivity.class);
        db = new DatabaseHandler(activity);
    }

    @After
    public void close() {
        Screens.closeSheets();
    }

    private void writeCsv(String text) throws Exception {
        // The import looks for the file at the root of external storage under this exact name, as
        // the missing-file message shows.
        try (FileWriter out = new FileWriter(new File(Environment.getExternalStorageDirectory(), "assetmaster.csv"))) {
            out.write(text);
        }
    }

    private void storeMapping() {
        AssetMaster mapping = new AssetMaster();
        mapping.setAssetRfid(Screens.PUMP_EPC);
        mapping.setAssetId("00000001");
        mapping.setAssetName("PUMP");
        // A mapping row, so the delete test can show that the mapping table is emptied as well.
        db.storeAssetMappingMaster(Collections.singletonList(mapping));
    }

    @Test
    public void showsThreeTilesAndSearchTileOpensSearch() {
        assertEquals("ASSET MANAGEMENT", activity.getTitle().toString());
        RecyclerView grid = activity.binding.recycleview;
        // RecyclerView creates its tiles only when laid out, so the grid is measured and laid out
        // before its children are counted.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getChildCount());
        String[] labels = {"Write", "Inventory", "Search"};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }

        // Idling the looper runs the click's posted work: a progress dialog is shown and the
        // search screen is started.
        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssetSearchActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void importMasterStoresEachRowWithItsPositionAsId() throws Exception {
        // Three lines give ids 00000001 to 00000003 in file order.
        writeCsv("PUMP\nVALVE\nMOTOR\n");
        // None of the three tiles shows these names, so gridClicked acts on the name passed rather
        // than on the position.
        activity.gridClicked(0, "Import Master");
        // The import finishes only after real time passes, so the test waits for its success sheet
        // instead of checking at once.
        Screens.waitUntil(() -> Screens.sheet().equals("Data imported successfully"));
        assertEquals(3, db.getAssetMasterCount());
        assertEquals("PUMP", db.getAssetNameByAssetId("00000001"));
        assertEquals("MOTOR", db.getAssetNameByAssetId("00000003"));
    }

    @Test
    public void importOverRowsAsksFirst() throws Exception {
        writeCsv("PUMP\nVALVE\nMOTOR\n");
        activity.gridClicked(0, "Import Master");
        Screens.waitUntil(() -> db.getAssetMasterCount() == 3);
        writeCsv("FAN\n");

        activity.gridClicked(0, "Import Master");
        // With rows present, a second import asks first, and cancelling leaves all three rows.
        assertEquals("Are you sure you want to import data?\nAll data gets deleted", Screens.dialogText(R.id.text_dialog));
        Screens.click(R.id.btn_dialog_cancel);
        assertEquals(3, db.getAssetMasterCount());

        activity.gridClicked(0, "Import Master");
        // Confirming deletes every row before importing, so the ids restart: the single line FAN
        // gets 00000001.
        Screens.click(R.id.btn_dialog);
        Screens.waitUntil(() -> Screens.sheet().equals("Data imported successfully"));
        assertEquals(1, db.getAssetMasterCount());
        assertEquals("FAN", db.getAssetNameByAssetId("00000001"));
    }

    @Test
    public void importWithoutFileSaysSo() throws Exception {
        activity.gridClicked(0, "Import Master");
        // Without the file, the import reports that and stores nothing.
        Screens.waitUntil(() -> Screens.sheet().equals("Valid assetmaster.csv File not found"));
        assertEquals(0, db.getAssetMasterCount());
    }

    @Test
    public void aBatchWithAMissingValueIsRolledBackAndReported() {
        AssetMaster pump = new AssetMaster();
        pump.setAssetName("PUMP");
        // The second entry has no name, so the whole batch is refused with
        // IllegalArgumentException and even the valid PUMP row is not kept.
        assertThrows(IllegalArgumentException.class, () -> db.storeAssetMaster(List.of(pump, new AssetMaster())));
        assertEquals(0, db.getAssetMasterCount());

        AssetMaster mapping = new AssetMaster();
        mapping.setAssetId("00000001");
        mapping.setAssetName("PUMP");
        // A mapping without an RFID is refused the same way.
        assertThrows(IllegalArgumentException.class, () -> db.storeAssetMappingMaster(List.of(mapping)));
        assertEquals(0, db.getAssetMappingCount());
    }

    @Test
    public void deleteAsksFirstThenEmptiesBothTables() throws Exception {
        writeCsv("PUMP\n");
        activity.gridClicked(0, "Import Master");
        Screens.waitUntil(() -> db.getAssetMasterCount() == 1);
        storeMapping();

        activity.gridClicked(0, "Delete");
        assertEquals("Are you sure you want to delete data?\nAll data gets deleted", Screens.dialogText(R.id.text_dialog));
        // Delete runs at once on confirmation, so its sheet is checked without waiting.
        Screens.click(R.id.btn_dialog);
        assertEquals("Data Deleted successfully", Screens.sheet());
        assertEquals(0, db.getAssetMasterCount());
        assertEquals(0, db.getAssetMappingCount());
    }
}
