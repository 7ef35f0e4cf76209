/*
 * Drives all twenty chapter activities, found by name through chapter(number), under Robolectric.
 * One test checks the order of each chapter's page labels, one turns the network off and checks
 * the dialog and its Ok button, and one calls each chapter's public isConnected(Context) by
 * reflection against faked network states. rows() is shared with other test classes to read bound
 * rows without a layout pass.
 */
package com.veltetro.answer.grade4.social.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.veltetro.answer.grade4.social.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChapterTest {

    /**
     * Expected title of the offline dialog, compared with the dialog's text character for
     * character.
     */
    static final String OFFLINE_TITLE = "\u179f\u17bc\u1798\u1798\u17c1\u178f\u17d2\u178f\u17b6\u1787\u17bd\u1799\u1794\u17be\u1780 \u17a2\u17ca\u17b8\u1793\u1792\u17ba\u178e\u17b7\u178f";

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> chapter(int number) throws ClassNotFoundException {
        // Builds the class name from this test's package, so number 3 gives the Chapter3 class
        // there. A number with no such class throws ClassNotFoundException.
        return (Class<? extends Activity>) Class.forName(ChapterTest.class.getPackage().getName() + ".Chapter" + number);
    }

    /** Binds every row of the list through its adapter, as the RecyclerView does. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<View> rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // createViewHolder and bindViewHolder call the adapter's own create and bind methods.
            // Each row is therefore built fresh and never attached to the list.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        // Idles once all rows are bound, so callbacks posted during binding, such as ad loads,
        // have filled the rows before they are returned.
        shadowOf(Looper.getMainLooper()).idle();
        return rows;
    }

    @Test
    public void everyChapterListsItsPagesInOrderOnceAdsAreInitialized() throws Exception {
        for (int number = 0; number < 20; number++) {
            Activity activity = Robolectric.buildActivity(chapter(number)).setup().get();
            // Runs posted work before reading the list, because the list adapter may not be set
            // yet when setup returns.
            shadowOf(Looper.getMainLooper()).idle();

            List<String> labels = new ArrayList<>();
            for (View row : rows(activity.findViewById(R.id.recycler_view))) {
                TextView label = row.findViewById(R.id.page_label);
                if (label == null) continue;
                assertNotNull(row.findViewById(R.id.page_image));
                labels.add(label.getText().toString());
            }
            // Numbered pages in ascending order, then six blank pages.
            int pages = labels.size() - 6;
            // The first page's number sets the start. Labels 5Aag, 6Aag, 7Aag and then six blank
            // give pages = 3 and first = 5, so rows 0 to 2 must read 5Aag to 7Aag and rows 3 to 8
            // must read blank. With six labels or fewer, every label must be blank.
            int first = pages > 0 ? Integer.parseInt(labels.get(0).replace("Aag", "")) : 0;
            for (int i = 0; i < labels.size(); i++) {
                String expected = i < pages ? (first + i) + "Aag" : "blank";
                assertEquals("Chapter" + number + " row " + i, expected, labels.get(i));
            }
        }
    }

    @Test
    public void offlineChapterShowsTheDialogAndOkClosesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int number = 0; number < 20; number++) {
            // Removes the active network before each chapter is built, so its setup runs offline.
            shadowOf(manager).setActiveNetworkInfo(null);
            Activity activity = Robolectric.buildActivity(chapter(number)).setup().get();
            // The dialog must already be showing once setup returns, so the latest dialog is the
            // one this chapter opened.
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue("Chapter" + number, dialog.isShowing());
            assertEquals(OFFLINE_TITLE, ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            assertEquals(context.getString(R.string.text), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals("Ok", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull("the list is still built", ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter());
            assertFalse(activity.isFinishing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("Chapter" + number + " closes on Ok", activity.isFinishing());
        }
    }

    @Test
    public void isConnectedNeedsWifiOrMobile() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiOff = network(ConnectivityManager.TYPE_WIFI, false);
        NetworkInfo mobileOff = network(ConnectivityManager.TYPE_MOBILE, false);
        for (int number = 0; number < 20; number++) {
            // Built without setup, so onCreate does not run and no dialog opens before isConnected
            // is called directly.
            Activity activity = Robolectric.buildActivity(chapter(number)).get();
            java.lang.reflect.Method isConnected = activity.getClass().getMethod("isConnected", Context.class);

            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifiOff);
            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileOff);
            // Wi-Fi and mobile are both reported disconnected while a connected Ethernet network
            // is active, and that must count as not connected.
            shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_ETHERNET, true));
            assertEquals("Chapter" + number + ": ethernet alone", false, isConnected.invoke(activity, context));

            shadowOf(manager).setActiveNetworkInfo(network(ConnectivityManager.TYPE_WIFI, true));
            shadowOf(manager).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, mobileOff);
            assertEquals("Chapter" + number + ": Wi-Fi alone", true, isConnected.invoke(activity, context));
        }
    }

    private static NetworkInfo network(int type, boolean connected) {
        // Makes a network info of the given type with subtype 0. Its availability, connected flag
        // and both states follow the connected argument.
        return ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                type, 0, connected, connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
    }
}
