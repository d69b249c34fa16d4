/*
 * Starts the launcher screen in Robolectric with native graphics at a fixed phone size, lays its
 * window out at 1080 by 1920 pixels, prints the title and the tile labels, and draws the whole
 * view tree into a PNG file.
 */
package com.welvavo.assetinvsearch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app from its launcher screen in Robolectric, prints what the screen shows and saves it
 * as target/dashboard.png. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        DashboardActivity activity = Robolectric.setupActivity(DashboardActivity.class);
        View screen = activity.getWindow().getDecorView();
        // EXACTLY specs make the window fill the bitmap's size; the other tests' measure(0, 0)
        // would leave the size unspecified.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        System.out.println("Screen: " + activity.getTitle());
        RecyclerView grid = activity.binding.recycleview;
        for (int i = 0; i < grid.getChildCount(); i++) {
            System.out.println("Tile: " + ((TextView) grid.getChildAt(i).findViewById(R.id.name)).getText());
        }
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode on the class is what makes this draw real pixels into the
        // bitmap.
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory and the file is replaced on each run;
        // opening it throws if the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/dashboard.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/dashboard.png");
    }
}
