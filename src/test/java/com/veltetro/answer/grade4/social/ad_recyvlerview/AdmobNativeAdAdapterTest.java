/*
 * Tests where the ad adapter puts its rows, in two ways. Through a real chapter screen, every
 * third row must be an ad carrying that chapter's ad unit id. On a bare RecyclerView over a
 * growing list, an ad must follow only each full pair of pages.
 */
package com.veltetro.answer.grade4.social.ad_recyvlerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
        // Runs posted main-thread work so the chapter's list adapter is set before its rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        List<View> rows = ChapterTest.rows(activity.findViewById(R.id.recycler_view));
        // Fifteen rows at interval 2 means ten pages plus five ads.
        assertEquals(15, rows.size());
        for (int position = 0; position < rows.size(); position++) {
            TextView body = rows.get(position).findViewById(R.id.ad_body);
            assertEquals("row " + position, position % 3 == 2, body != null);
            if (body == null) continue;
            // The ad loader used in these tests answers with a body equal to the ad unit id it was
            // given. This check therefore shows the chapter asks with its Native_Advanced_ID
            // string.
            assertEquals(activity.getString(R.string.Native_Advanced_ID), body.getText().toString());
            TextView headline = rows.get(position).findViewById(R.id.ad_headline);
            assertTrue(headline.getText().toString().contains("Stand-in"));
        }
    }

    @Test
    public void adRowsFollowEachFullIntervalOfPages() {
        Context context = RuntimeEnvironment.getApplication();
        List<SubjectData> pages = new ArrayList<>();
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(AdmobNativeAdAdapter.Builder.with("unit", new ItemsAdapter(context, pages), "medium")
                .adItemInterval(2).build());

        // The adapter holds this same list, so pages added here are read by the next labels call.
        // Only labels are compared, so the image URLs are never checked.
        for (int i = 0; i < 4; i++) pages.add(new SubjectData("http://127.0.0.1:9/" + i, "p" + i));
        assertEquals(List.of("p0", "p1", "ad", "p2", "p3", "ad"), labels(list));
        pages.add(new SubjectData("http://127.0.0.1:9/4", "p4"));
        // A fifth page gets no ad after it, because the second pair of pages is not yet complete.
        assertEquals(List.of("p0", "p1", "ad", "p2", "p3", "ad", "p4"), labels(list));

        // Built without adItemInterval: the interval that every chapter sets.
        list.setAdapter(AdmobNativeAdAdapter.Builder.with("unit", new ItemsAdapter(context, pages), "medium").build());
        assertEquals(List.of("p0", "p1", "ad", "p2", "p3", "ad", "p4"), labels(list));
    }

    private static List<String> labels(RecyclerView list) {
        List<String> labels = new ArrayList<>();
        for (View row : ChapterTest.rows(list)) {
            TextView label = row.findViewById(R.id.page_label);
            // Any row without a page label counts as an ad.
            labels.add(label != null ? label.getText().toString() : "ad");
        }
        return labels;
    }
}
