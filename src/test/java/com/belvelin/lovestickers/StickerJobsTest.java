/*
 * Drives the app's screens under Robolectric and checks each of its jobs: the launcher's list, the
 * grid of one category, the single sticker view with its share button, and both kinds of ad. Every
 * screen is built by launch with the extras the app passes between screens. Started intents are
 * read back from the shadow activity instead of being run. The ads classes are the plain versions
 * in stubs, so a banner counts as loaded when it has a background, and an interstitial as shown
 * when it writes its log line.
 */
package com.belvelin.lovestickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** One test for each job of the app, each through the screens as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class StickerJobsTest {

    /**
     * Builds the screen through its resumed, visible state with the category and position extras a
     * caller would send; a null argument leaves that extra out of the intent altogether rather
     * than sending zero.
     */
    private static <T extends Activity> T launch(Class<T> screen, Integer category, Integer position) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (category != null) intent.putExtra("", category);
        if (position != null) intent.putExtra("position", position);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void startListsTheCategoriesAndOpensTheTappedOne() {
        MainActivity main = launch(MainActivity.class, null, null);
        ListView list = main.getListView();
        String[] names = {"Cartoons", "Chocolates", "Flowers", "Heart gifts", "Heart smileys",
                "Love hearts", "Love text", "Smilies", "Teddy bears"};
        assertEquals(names.length, list.getCount());
        for (int k = 0; k < names.length; k++) {
            assertEquals(names[k], list.getItemAtPosition(k));
            // Clicking position k calls onListItemClick, which puts k + 1 as the category;
            // getNextStartedActivity removes each intent it returns, so every pass reads only the
            // one started by its own click.
            list.performItemClick(null, k, k);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(GridActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(k + 1, started.getIntExtra("", -1));
        }
    }

    @Test
    public void gridShowsOneSquareStickerCellForEachEntryOfTheCategory() throws Exception {
        // Category 3 is Flowers, the third list entry (k = 2, so 2 + 1), whose grid is expected to
        // hold 16 stickers.
        GridView flowers = launch(GridActivity.class, 3, null).findViewById(R.id.gridView);
        assertEquals(16, flowers.getAdapter().getCount());
        // A non-zero width shows the grid has been laid out, and SquaredImageView then sets the
        // height to that same width.
        SquaredImageView cell = (SquaredImageView) flowers.getChildAt(1);
        assertTrue(cell.getWidth() > 0);
        assertEquals(cell.getWidth(), cell.getHeight());
        assertShows(R.drawable.love_stickers196, cell);

        // The launcher never sends category 0, yet the grid is expected to show 18 stickers
        // starting with love_stickers28, the same first sticker the display screen shows for
        // category 9, Teddy bears.
        GridView teddyBears = launch(GridActivity.class, 0, null).findViewById(R.id.gridView);
        assertEquals(18, teddyBears.getAdapter().getCount());
        assertShows(R.drawable.love_stickers28, (ImageView) teddyBears.getChildAt(0));
    }

    @Test
    public void tappingACellOpensThatStickerOfTheSameCategory() {
        GridActivity grid = launch(GridActivity.class, 5, null);
        GridView gridView = grid.findViewById(R.id.gridView);
        // Expects the grid to pass the tapped child's index, 2, as position, and to pass category
        // 5 on unchanged.
        gridView.getChildAt(2).performClick();
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(DisplayActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(5, started.getIntExtra("", -1));
        assertEquals(2, started.getIntExtra("position", -1));
    }

    @Test
    public void displayShowsTheStickerAtThePositionOrTheFirst() {
        ImageView chosen = launch(DisplayActivity.class, 2, 3).findViewById(R.id.imageView);
        assertEquals(R.drawable.love_stickers4, shadowOf(chosen.getDrawable()).getCreatedFromResId());
        // With no position extra, category 9 is expected to show its first sticker.
        ImageView first = launch(DisplayActivity.class, 9, null).findViewById(R.id.imageView);
        assertEquals(R.drawable.love_stickers28, shadowOf(first.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void shareSendsTheShownStickerThroughAChooser() {
        // Category 6 at position 8 is expected to share ba_love_stickers_105, addressed by an
        // android.resource URI built from the package name and the drawable's id.
        DisplayActivity display = launch(DisplayActivity.class, 6, 8);
        View share = display.findViewById(R.id.button2);
        // The screen is expected to give the share button focus as soon as it starts.
        assertTrue(share.isFocused());
        share.performClick();
        Intent chooser = shadowOf(display).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share via", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse("android.resource://com.belvelin.lovestickers/" + R.drawable.ba_love_stickers_105),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void bannerLoadsOnBothScreensAndTheGridHidesItWithoutNetwork() {
        View gridBanner = launch(GridActivity.class, 1, null).findViewById(R.id.adView);
        assertEquals(View.VISIBLE, gridBanner.getVisibility());
        assertNotNull(gridBanner.getBackground());
        assertNotNull(launch(DisplayActivity.class, 1, 0).findViewById(R.id.adView).getBackground());

        Context context = RuntimeEnvironment.getApplication();
        // Clearing the active network makes Network.isNetworkAvailable return false, so only a
        // grid built after this point is expected to hide its banner.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertEquals(View.GONE, launch(GridActivity.class, 1, null).findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void eachScreenShowsItsInterstitialOnceLoaded() {
        String shown = "shown: " + RuntimeEnvironment.getApplication().getString(R.string.inter_id);
        for (Class<? extends Activity> screen : List.of(GridActivity.class, DisplayActivity.class)) {
            // Clearing the log keeps the previous screen's line out of this screen's count.
            ShadowLog.clear();
            launch(screen, 1, null);
            // The stub interstitial reports its load by a post to the main looper, so idling runs
            // that post and lets the screen show the ad. Exactly one log line per screen means the
            // ad is shown once per launch.
            shadowOf(Looper.getMainLooper()).idle();
            List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("InterstitialAd");
            assertEquals(1, logs.size());
            assertEquals(shown, logs.get(0).msg);
        }
    }

    /**
     * Waits for Picasso's background load, then compares the cell's picture with the sticker. The
     * main looper's clock is moved on, as Picasso batches its results after a delay.
     */
    private static void assertShows(int sticker, ImageView cell) throws InterruptedException {
        // Up to 200 tries: each sleeps 10 ms of real time for Picasso's worker, then moves the
        // looper clock 100 ms so the batched result is delivered.
        for (int tries = 0; tries < 200 && cell.getDrawable() == null; tries++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Bitmap shown = ((BitmapDrawable) cell.getDrawable()).getBitmap();
        Bitmap expected = BitmapFactory.decodeResource(cell.getResources(), sticker);
        // Only the centre pixel is compared, read at the same coordinates in the decoded resource.
        assertEquals(expected.getPixel(shown.getWidth() / 2, shown.getHeight() / 2),
                shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
