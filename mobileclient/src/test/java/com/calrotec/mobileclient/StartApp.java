/*
 * Runs the app from Start to the home list on the local data server and waits until the list has
 * rows. It then lays the whole window out at 1080×1920, draws it into a bitmap, writes a PNG under
 * target and prints every visible text.
 */
package com.calrotec.mobileclient;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app from Start on the local data server up to the home
 * list, saves a screenshot to target/start-mobileclient.png and prints the texts shown.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Activity home = Served.start();
        Served.list(home, R.id.article_list_view);
        // Gives late responses, such as images for rows, time to arrive before drawing.
        Served.settle();
        View root = home.getWindow().getDecorView().getRootView();
        // Nothing has laid the window out at a fixed size, so it is measured and laid out here and
        // the bitmap gets that size.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File("target/start-mobileclient.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // Quality 100 is ignored for lossless PNG. The try block closes the file even if
            // compress fails.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
        System.out.println("Shown texts:");
        for (String t : Served.texts(home)) System.out.println("  " + t);
    }
}
