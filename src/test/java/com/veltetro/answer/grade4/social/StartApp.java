/*
 * Runs the app headlessly as one Robolectric test. It resolves the launcher activity from the
 * package's launch intent, prints its title and rows, and taps the row chosen by the chapter
 * property. It then builds the activity that tap started, waits for its list, and prints its
 * dialog, if one shows, and its rows. Each screen's decor view is drawn into a bitmap and written
 * as a PNG.
 */
package com.veltetro.answer.grade4.social;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade4.social.chapter.ChapterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

/**
 * Starts the app in its host, Robolectric, from the command line (see the README):
 * {@code mvn -q test -Dtest=StartApp -Dchapter=3 [-Doffline=true]}. Prints the launcher's rows, taps
 * the chosen chapter, prints that chapter's rows and saves both screens under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Starts from the manifest's launch entry instead of naming MainActivity, so the run
        // follows whichever activity the package declares as launcher.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity launcher = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        ListView list = launcher.findViewById(R.id.chapter_list);
        System.out.println("== " + launcher.getTitle());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            System.out.println("  [" + i + "] " + list.getAdapter().getItem(i));
        }
        screenshot(launcher, "target/launcher.png");

        // Row number to tap, defaulting to 1; it must be a valid row index of the launcher list.
        int chapter = Integer.parseInt(System.getProperty("chapter", "1"));
        list.performItemClick(list.getAdapter().getView(chapter, null, list), chapter, chapter);
        Intent tapped = shadowOf(launcher).getNextStartedActivity();
        // Boolean.getBoolean is true only when the offline property is "true", ignoring case. The
        // network is removed after the tap but before the chapter is built, so the chapter's
        // onCreate already sees no active network.
        if (Boolean.getBoolean("offline")) {
            shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        Activity screen = Robolectric.buildActivity(
                (Class<Activity>) Class.forName(tapped.getComponent().getClassName()), tapped).setup().get();
        RecyclerView pages = screen.findViewById(R.id.recycler_view);
        // The adapter may not be set yet when setup returns. This loop idles the main looper in
        // 100 ms steps, at most 50 times, which gives up to 5 simulated seconds.
        for (int i = 0; i < 50 && pages.getAdapter() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("== " + screen.getClass().getSimpleName());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  dialog: " + text(dialog.findViewById(androidx.appcompat.R.id.alertTitle))
                    + " / " + text(dialog.findViewById(android.R.id.message)));
        }
        int position = 0;
        for (View row : ChapterTest.rows(pages)) {
            View label = row.findViewById(R.id.page_label);
            // Rows without a page label are taken as ad rows and print their headline and body
            // instead.
            System.out.println("  [" + position++ + "] " + (label != null ? "page " + text(label)
                    : "ad: " + text(row.findViewById(R.id.ad_headline)) + " / " + text(row.findViewById(R.id.ad_body))));
        }
        // Lets another simulated second of main-looper work run, such as delivered images, before
        // the screen is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screenshot(screen, "target/chapter.png");
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void screenshot(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size. With the xhdpi qualifier each dp is 2
        // pixels, so the 360dp-wide screen gives a 720-pixel-wide bitmap.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(path)) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + path);
    }
}
