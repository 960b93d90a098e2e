/*
 * Launches the list screen once with native graphics and prints the title, each row's text, and,
 * when a consent dialog is showing, its message with both button labels. It then draws the
 * window's decor view into an ARGB_8888 bitmap and writes it out as a PNG.
 */
package com.travel.turkey.ru;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start: launches ItemListActivity in Robolectric, the host here, prints what the screen shows
 * and saves a picture of the window as target/screen.png. Left out of the test run; run it with
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class).setup().get();
        System.out.println(activity.getTitle());
        ListAdapter rows = ((ListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.item_list)).getListAdapter();
        for (int i = 0; i < rows.getCount(); i++) {
            System.out.println("  " + rows.getItem(i));
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The instanceof check is also false when no dialog was ever shown, because
        // getLatestDialog then yields null.
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            AlertDialog form = (AlertDialog) dialog;
            System.out.println("Dialog: " + org.robolectric.Shadows.shadowOf(form).getMessage()
                    + " [" + form.getButton(AlertDialog.BUTTON_POSITIVE).getText()
                    + "] [" + form.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
        }
        View window = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size from setup's layout pass.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // try-with-resources closes the file even if compress throws. The target directory has to
        // exist already.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the window: target/screen.png");
    }
}
