/*
 * Robolectric tests of the write screen. A typed asset name becomes a tag's new EPC and a row in
 * the mapping table, with an asset id that comes from the master table or is the next free one.
 * write() types a name and clicks Write. Results are read back from the simulated field, the
 * database and the bottom sheet.
 */
package com.welvavo.assetinvsearch;

import static com.welvavo.assetinvsearch.Screens.VALVE_EPC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivavio.uhf.UhfService;
import com.welvavo.assetinvsearch.database.AssetMaster;
import com.welvavo.assetinvsearch.database.DatabaseHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class AssetMappingActivityTest {

    /**
     * An EPC that maps to no asset; a write replaces it with the asset's EPC.
     */
    private static final String BLANK_EPC = "E20000000000000000000001";

    private ActivityController<AssetMappingActivity> controller;
    private AssetMappingActivity activity;
    private DatabaseHandler db;

    @Before
    public void start() {
        Screens.emptyField();
        controller = Robolectric.buildActivity(AssetMappingActivity.class).setup();
        activity = controller.get();
        db = new DatabaseHandler(activity);
    }

    @After
    public void close() {
        Screens.closeSheets();
        controller.pause().stop().destroy();
    }

    private void write(String name) {
        // Names typed in lower case are stored upper-cased: "valve" below is found as VALVE in the
        // database and in the sheet.
        activity.binding.edtAssetName.setText(name);
        activity.binding.btnWrite.performClick();
    }

    @Test
    public void writesTheAssetEpcAndMapsTheTag() {
        UhfService.placeTag(BLANK_EPC, -40);
        write("valve");
        // The field then holds only VALVE_EPC, so the blank tag's EPC was overwritten in place
        // rather than a second tag added.
        assertEquals(Collections.singletonList(VALVE_EPC), UhfService.tagsInField());
        // With an empty master table, the first asset gets id 00000001.
        assertEquals("00000001", db.getAssetIdByAssetName("VALVE"));
        assertEquals("VALVE", db.getAssetNameByRfid(VALVE_EPC));
        assertEquals("VALVE written to tag", Screens.sheet());
    }

    @Test
    public void newAssetTakesTheNextIdAndAKnownOneKeepsIts() {
        AssetMaster pump = new AssetMaster();
        pump.setAssetName("PUMP");
        AssetMaster fan = new AssetMaster();
        fan.setAssetName("FAN");
        // The two assets are stored without ids; the checks below show PUMP holds 00000001 and
        // that a third, new asset takes 00000003.
        db.storeAssetMaster(Arrays.asList(pump, fan));

        UhfService.placeTag(BLANK_EPC, -40);
        // A trigger press with no name typed only shows the prompt and writes nothing.
        UhfService.pressTrigger();
        Screens.run(0);
        assertEquals("Please enter asset name", Screens.sheet());

        write("VALVE");
        assertEquals("00000003", db.getAssetIdByAssetName("VALVE"));
        // At -30 this tag is stronger than the VALVE tag at -40, so the next write is expected to
        // reach it. Its EPC becoming PUMP_EPC confirms this at the end. PUMP is already known, so
        // the master count stays 3 and PUMP keeps 00000001.
        UhfService.placeTag("E20000000000000000000002", -30);
        write("PUMP");
        assertEquals(3, db.getAssetMasterCount());
        assertEquals("00000001", db.getAssetIdByAssetName(db.getAssetNameByRfid(Screens.PUMP_EPC)));
    }

    @Test
    public void noTagInFieldWritesNothing() {
        // With no tag in the field the write fails, and neither the master table nor the mapping
        // table gets a row.
        write("VALVE");
        assertEquals("No tag found", Screens.sheet());
        assertEquals(0, db.getAssetMasterCount());
        assertEquals(0, db.getAssetMappingCount());

        activity.onBackPressed();
        assertEquals("Are you sure you want to go back", Screens.dialogText(R.id.text_dialog));
        Screens.click(R.id.btn_dialog);
        assertTrue(activity.isFinishing());
    }
}
