/*
 * Checks, under Robolectric, that the launcher shows twenty rows and that tapping rows 0, 7 and 19
 * starts Chapter0, Chapter7 and Chapter19 of the chapter package.
 */
package com.veltetro.answer.grade4.social;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherListsTwentyChaptersAndOpensTheTappedOne() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.chapter_list);
        assertEquals(20, list.getAdapter().getCount());

        for (int position : new int[]{0, 7, 19}) {
            // Clicking through the list view fires the same listener a tap would. The started
            // intent is then read back without running the chapter.
            list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(getClass().getPackage().getName() + ".chapter.Chapter" + position,
                    started.getComponent().getClassName());
        }
    }
}
