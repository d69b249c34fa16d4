/*
 * Robolectric tests of the search screen. The screen limits reader rounds to the EPC derived from
 * the typed asset name and shows the strongest match as a percentage. Unit checks cover that EPC
 * derivation and the RSSI-to-percentage scale. Percentages are awaited with Screens.waitUntil, not
 * read after a fixed looper run, since their updates also need real time to pass.
 */
package com.welvavo.assetinvsearch;

import static com.welvavo.assetinvsearch.Screens.PUMP_EPC;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivavio.uhf.UhfService;
import com.welvavo.assetinvsearch.helper.AssetUtils;
import com.welvavo.assetinvsearch.helper.BaseUtil;
import com.welvavo.assetinvsearch.helper.CommonMethods;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AssetSearchActivityTest {

    private ActivityController<AssetSearchActivity> controller;
    private AssetSearchActivity activity;

    @Before
    public void start() {
        Screens.emptyField();
        controller = Robolectric.buildActivity(AssetSearchActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        Screens.closeSheets();
        controller.pause().stop().destroy();
    }

    private String percentage() {
        return activity.binding.textPercentage.getText().toString();
    }

    @Test
    public void findsTheTagOfTheTypedAssetOnly() throws Exception {
        UhfService.placeTag(PUMP_EPC, -45);
        // This is VALVE_EPC at -30, stronger than the pump tag. The total stays 1 and the shown
        // value is the pump's, so the search filter keeps this tag out.
        UhfService.placeTag("0000000000000045564C4156", -30);
        activity.binding.edtAssetName.setText("pump");
        // Typed text is upper-cased as it is entered.
        assertEquals("PUMP", activity.binding.edtAssetName.getText().toString());

        activity.binding.btnSearch.performClick();
        Screens.run(100);
        assertEquals("Stop", activity.binding.btnSearch.getText().toString());
        // The pump tag at -45 shows 90 %, the value getPercentage(45) gives in the last test.
        Screens.waitUntil(() -> percentage().equals("90 %"));
        assertEquals("1", activity.binding.textTotal.getText().toString());

        // Moving the same tag to -75 lowers the shown value to 15 %.
        UhfService.placeTag(PUMP_EPC, -75);
        Screens.waitUntil(() -> percentage().equals("15 %"));

        // After a pause and resume, the search is still running and follows the tag back up to 90
        // %.
        controller.pause().resume();
        UhfService.placeTag(PUMP_EPC, -45);
        Screens.waitUntil(() -> percentage().equals("90 %"));

        activity.binding.btnSearch.performClick();
        // Stopping turns the button back to Start and resets the shown value to 0 %.
        assertEquals("Start", activity.binding.btnSearch.getText().toString());
        assertEquals("0 %", percentage());

        // The trigger restarts the search with the name still typed.
        UhfService.pressTrigger();
        Screens.run(100);
        assertEquals("Stop", activity.binding.btnSearch.getText().toString());
    }

    @Test
    public void emptyNameIsRefusedAndBackAsksFirst() {
        // An empty name shows a prompt and the search never starts.
        activity.binding.btnSearch.performClick();
        assertEquals("Please enter asset name", Screens.sheet());
        assertEquals("Start", activity.binding.btnSearch.getText().toString());

        activity.onBackPressed();
        assertEquals("Are you sure you want to go back", Screens.dialogText(R.id.text_dialog));
        Screens.click(R.id.btn_dialog);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void filterIsTheReversedNameInHexPaddedToTwelveBytes() {
        // PUMP reversed is PMUP, which is 504D5550 in ASCII hex. Zero-filled on the left to 24 hex
        // digits, that gives PUMP_EPC.
        String filter = CommonMethods.zeroFill(CommonMethods.asciiToHex(CommonMethods.reverseString("PUMP")), 24);
        assertEquals(PUMP_EPC, filter);
        assertArrayEquals(new byte[]{0x50, 0x4D, 0x55, 0x50}, BaseUtil.getHexByteArray("504D5550"));
    }

    @Test
    public void strongerReadingsGiveHigherPercentages() {
        // The scale is 100 at 30 and falls to 1 at 90. Both 91 and 19 give 0, so readings outside
        // the range on either side show nothing.
        assertEquals(100, AssetUtils.getPercentage(30));
        assertEquals(90, AssetUtils.getPercentage(45));
        assertEquals(54, AssetUtils.getPercentage(60));
        assertEquals(1, AssetUtils.getPercentage(90));
        assertEquals(0, AssetUtils.getPercentage(91));
        assertEquals(0, AssetUtils.getPercentage(19));
    }
}
