package com.welvavo.assetinvsearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void showsThreeTilesAndSearchTileOpensSearch() {
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        assertEquals("ASSET MANAGEMENT", activity.getTitle().toString());
        RecyclerView grid = activity.binding.recycleview;
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getChildCount());
        String[] labels = {"Write", "Inventory", "Search"};
        for (int i = 0; i < 3; i++) {
            assertEquals(labels[i], ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText().toString());
        }

        grid.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AssetSearchActivity.class.getName(), next.getComponent().getClassName());
    }
}
