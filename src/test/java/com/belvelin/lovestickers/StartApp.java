package com.belvelin.lovestickers;

import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric, its host: builds the launcher, MainActivity, through its
 * resumed state and prints the categories that its screen lists. Run it with
 * mvn -q test -Dtest=StartApp; the test command skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListAdapter categories = activity.getListView().getAdapter();
        for (int i = 0; i < categories.getCount(); i++) {
            System.out.println(categories.getItem(i));
        }
    }
}
