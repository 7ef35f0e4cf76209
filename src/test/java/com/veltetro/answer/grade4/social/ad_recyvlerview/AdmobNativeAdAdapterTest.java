package com.veltetro.answer.grade4.social.ad_recyvlerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.veltetro.answer.grade4.social.R;
import com.veltetro.answer.grade4.social.chapter.Chapter1;
import com.veltetro.answer.grade4.social.chapter.ChapterTest;
import com.veltetro.answer.grade4.social.chapter.ItemsAdapter;
import com.veltetro.answer.grade4.social.chapter.SubjectData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdmobNativeAdAdapterTest {

    @Test
    public void chapterShowsAnAdForItsAdUnitAfterEveryTwoPages() {
        Activity activity = Robolectric.buildActivity(Chapter1.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        List<View> rows = ChapterTest.rows(activity);
        assertEquals(15, rows.size());
        for (int position = 0; position < rows.size(); position++) {
            TextView body = rows.get(position).findViewById(R.id.ad_body);
            assertEquals("row " + position, position % 3 == 2, body != null);
            if (body == null) continue;
            assertEquals(activity.getString(R.string.Native_Advanced_ID), body.getText().toString());
            TextView headline = rows.get(position).findViewById(R.id.ad_headline);
            assertTrue(headline.getText().toString().contains("Stand-in"));
        }
    }

    @Test
    public void adRowsFollowEachFullIntervalOfPages() {
        Context context = RuntimeEnvironment.getApplication();
        List<SubjectData> pages = new ArrayList<>();
        ItemsAdapter items = new ItemsAdapter(context, pages);
        AdmobNativeAdAdapter adapter = AdmobNativeAdAdapter.Builder.with("unit", items, "medium").adItemInterval(2).build();

        for (int i = 0; i < 4; i++) pages.add(new SubjectData("http://127.0.0.1:9/" + i, "p" + i));
        // A multiple of the interval: p0 p1 ad p2 p3 ad.
        assertEquals(6, adapter.getItemCount());
        assertEquals(adapter.getItemViewType(2), adapter.getItemViewType(5));
        assertTrue(adapter.getItemViewType(4) != adapter.getItemViewType(5));

        pages.add(new SubjectData("http://127.0.0.1:9/4", "p4"));
        // One page over: p0 p1 ad p2 p3 ad p4, with no ad after the last page.
        assertEquals(7, adapter.getItemCount());
        assertEquals(items.getItemViewType(4), adapter.getItemViewType(6));
        assertTrue(adapter.getItemViewType(6) != adapter.getItemViewType(5));
    }
}
