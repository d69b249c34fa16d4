/*
 * Robolectric tests of the inventory screen. Each test maps EPCs to asset names in the database,
 * places simulated tags in the reader field, then runs the main looper so inventory rounds report
 * them. The test then reads the grouped rows and the total back from the screen. Every test starts
 * a fresh activity on an empty field and ends by giving bottom sheets time to close before tearing
 * the activity down. One plain unit check shows that two readings of one EPC with different RSSI
 * collapse to one element of a hash set.
 */
package com.welvavo.assetinvsearch;

import static com.welvavo.assetinvsearch.Screens.PUMP_EPC;
import static com.welvavo.assetinvsearch.Screens.VALVE_EPC;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivavio.uhf.EPC;
import com.brivavio.uhf.UhfDevice;
import com.brivavio.uhf.UhfService;
import com.welvavo.assetinvsearch.database.AssetMaster;
import com.welvavo.assetinvsearch.database.DatabaseHandler;
import com.welvavo.assetinvsearch.helper.SharedPreferencesManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AssetInventoryActivityTest {

    private ActivityController<AssetInventoryActivity> controller;
    private AssetInventoryActivity activity;

    @Before
    public void start() {
        // The simulated field is static and outlives each test, so tags that earlier tests placed
        // are removed before the screen starts.
        Screens.emptyField();
        controller = Robolectric.buildActivity(AssetInventoryActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        Screens.closeSheets();
        controller.pause().stop().destroy();
    }

    private void map(String epc, String id, String name) {
        AssetMaster mapping = new AssetMaster();
        mapping.setAssetRfid(epc);
        mapping.setAssetId(id);
        mapping.setAssetName(name);
        // Stores one mapping row per call; several EPCs may share an asset id and name, as the
        // second PUMP tag below does.
        new DatabaseHandler(activity).storeAssetMappingMaster(List.of(mapping));
    }

    /** The rows on screen, as "NAME COUNT". */
    private List<String> rows() {
        RecyclerView list = activity.binding.recyclerView;
        // RecyclerView adds its child views only while being laid out, so the list is measured and
        // laid out at 1080 by 1920 before its children are read.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.textType)).getText() + " "
                    + ((TextView) list.getChildAt(i).findViewById(R.id.textCount)).getText());
        }
        return rows;
    }

    @Test
    public void countsTagsPerAssetName() {
        map(PUMP_EPC, "00000001", "PUMP");
        map(VALVE_EPC, "00000002", "VALVE");
        map("E20000000000000000000009", "00000001", "PUMP");
        UhfService.placeTag(PUMP_EPC, -40);
        UhfService.placeTag(VALVE_EPC, -50);
        // This EPC has no mapping, so the screen is expected to count it under UNKNOWN.
        UhfService.placeTag("E20000000000000000000001", -60);

        activity.binding.btnStart.performClick();
        assertEquals("Stop", activity.binding.btnStart.getText().toString());
        // At four rounds a second, 500 ms gives two rounds, yet the total stays 3: each tag counts
        // once however often it is read.
        Screens.run(500);
        assertEquals(List.of("PUMP 1", "VALVE 1", "UNKNOWN 1"), rows());
        assertEquals("3", activity.binding.textTotal.getText().toString());

        // After a pause and resume, reading carries on without another Start press, and the
        // earlier counts are kept: the new PUMP tag raises PUMP to 2 and the total to 4.
        controller.pause().resume();
        UhfService.placeTag("E20000000000000000000009", -45);
        Screens.run(500);
        assertEquals(List.of("PUMP 2", "VALVE 1", "UNKNOWN 1"), rows());
        assertEquals("4", activity.binding.textTotal.getText().toString());

        // The trigger stops reading, and Screens.run(0) runs the task this posts, so a tag placed
        // afterwards leaves the total at 4.
        UhfService.pressTrigger();
        Screens.run(0);
        assertEquals("Start", activity.binding.btnStart.getText().toString());
        UhfService.placeTag("E20000000000000000000002", -45);
        Screens.run(500);
        assertEquals("4", activity.binding.textTotal.getText().toString());

        // Back asks for confirmation first; only the dialog's confirm button finishes the
        // activity.
        activity.onBackPressed();
        assertEquals("Are you sure you want to go back", Screens.dialogText(R.id.text_dialog));
        Screens.click(R.id.btn_dialog);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void readingsOfOneTagAreOneInASet() {
        EPC first = new EPC();
        EPC again = new EPC();
        first.id[0] = again.id[0] = 0x0A;
        first.len = again.len = 1;
        again.rssi = -40;
        assertEquals(1, new HashSet<>(List.of(first, again)).size());
    }

    @Test
    public void powerItemSetsTheReaderPower() {
        // Before any choice the power dialog reports HIGH. Choosing LOW stores 10 both in the
        // preferences and on the reader, which UhfService accepts only while connected, so the
        // screen must have connected the reader by then.
        shadowOf(activity).clickMenuItem(1);
        assertEquals("Current  RF Power : HIGH", Screens.dialogText(R.id.tip));
        Screens.click(R.id.btnLow);
        assertEquals(10, SharedPreferencesManager.getPower(activity));
        assertEquals(10f, UhfDevice.getInstance(activity).getPower(), 0f);

        shadowOf(activity).clickMenuItem(1);
        assertEquals("Current  RF Power : LOW", Screens.dialogText(R.id.tip));
    }
}
