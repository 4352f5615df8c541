/*
 * Robolectric tests of the photo editor: each test opens MainActivity on a PNG written by Jobs,
 * waits until the photo has loaded, then drives the bars, dialogs and sticker picker and checks
 * pixels, saved files and started intents. StickerModes.stickerCache is static and shared across
 * tests, and tearDown hands cleanup to Jobs.reset after every test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.HomeActivity;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.MainActivity;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.StickerOperationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    @After
    public void tearDown() {
        // Runs after every test, pass or fail, so the next test starts from whatever Jobs.reset
        // restores rather than from this test's files.
        Jobs.reset();
    }

    // The editor opened on a 90x60 blue photo, once it shows
    public static MainActivity editor() throws Exception {
        // The file's absolute path travels in the "path" extra; setup() below then runs the
        // activity through create, start and resume.
        String path = Jobs.png("photo.png", 90, 60, Color.BLUE).getPath();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("path", path)).setup().get();
        // The photo appears after setup returns, so this polls until the view holds a drawable;
        // without it previewBitmap and the bars could be read too early.
        Jobs.waitFor(() -> main.photoView.getDrawable() != null);
        return main;
    }

    /**
     * Takes a DialogInterface button constant, and fails with a cast error if the newest dialog is
     * not an AlertDialog; idling the main looper runs the click's posted work, such as dismissing
     * or finishing, before the caller asserts.
     */
    public static void click(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void photoShowsWithTheBarsIn() throws Exception {
        MainActivity main = editor();
        // Moving the clock on one second lets timed work settle before the bars are measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // (45, 30) is the centre of the 90x60 photo.
        assertEquals(Color.BLUE, main.previewBitmap.getPixel(45, 30));
        assertEquals(View.GONE, main.homeLayout.getVisibility());
        assertEquals(View.VISIBLE, main.loadingView.getVisibility());
        // A summed offset of exactly 0 (delta 0) means all three bars sit at their laid-out
        // places.
        assertEquals(0, Math.abs(main.topBar.getTranslationY()) + Math.abs(main.bottomBar.getTranslationY())
                + Math.abs(main.sideBar.getTranslationY()), 0);
    }

    @Test
    public void saveWritesACreationAndOffersTheStorePage() throws Exception {
        MainActivity main = editor();
        main.topBar.performClick();
        // Two entries: photo.png, which Jobs wrote into this folder as the next test shows, plus
        // the new creation.
        assertEquals(2, HomeActivity.creationsFolder(main).list().length);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_rate).performClick();
        // Read from the application's shadow, not from the activity's.
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + main.getPackageName(), rate.getDataString());
    }

    @Test
    public void failedSaveSaysNothingIsSaved() throws Exception {
        MainActivity main = editor();
        File creations = HomeActivity.creationsFolder(main);
        // The folder must be emptied first because File.delete fails on a directory that still
        // holds files.
        new File(creations, "photo.png").delete();
        creations.delete();
        // A plain file now has the folder's name, so writing a creation into it fails.
        creations.createNewFile();
        main.topBar.performClick();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backLeavesOnlyOnYes() throws Exception {
        MainActivity main = editor();
        // Seeds one cached sticker so the cache's survival or clearing can be checked.
        StickerModes.stickerCache.put(0, new StickerData("symbol/sun/0.webp", null));
        main.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(main.isFinishing());
        // "No" keeps both the activity and its one cached sticker; "Yes" finishes and sets the
        // static cache to null.
        assertEquals(1, StickerModes.stickerCache.size());
        main.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(main.isFinishing());
        assertNull(StickerModes.stickerCache);
    }

    // Picks the third sticker of the second folder and checks that it lands in the photo's middle
    public static void putSticker(int button, int mode, String path, int color) throws Exception {
        MainActivity main = editor();
        main.findViewById(button).performClick();
        // The picker is only recorded as started, so it is built by hand from this intent.
        Intent open = shadowOf(main).getNextStartedActivity();
        // The default -1 makes a missing extra fail the check.
        assertEquals(mode, open.getIntExtra("mode", -1));
        StickerOperationActivity stickers = Robolectric.buildActivity(StickerOperationActivity.class, open).setup().get();
        assertEquals(2, stickers.folderList.getAdapter().getItemCount());
        stickers.folderList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Lets the list for the tapped folder load before its size is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(1, stickers.selectedPosition);
        assertEquals(3, stickers.stickerList.getAdapter().getItemCount());
        // Position 2 is the third sticker, which is why the expected paths end in "2.webp".
        stickers.stickerList.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent chosen = shadowOf(stickers).getResultIntent();
        assertEquals(path, chosen.getStringExtra("path"));
        // Hands the picker's result back to the editor as if the picker had closed with OK.
        shadowOf(main).receiveResult(open, Activity.RESULT_OK, chosen);
        assertEquals(color, main.previewBitmap.getPixel(45, 30));
        // valueAt(size - 1) is the cache's last entry, where the newest sticker is expected.
        assertEquals(path, StickerModes.stickerCache.valueAt(StickerModes.stickerCache.size() - 1).path);
    }

    @Test
    public void stickerIsPutOnThePhoto() throws Exception {
        putSticker(R.id.bottomBar, StickerModes.SYMBOL_MODE, "symbol/sun/2.webp", Color.YELLOW);
    }

    @Test
    public void hairstyleIsPutOnThePhoto() throws Exception {
        // The expected colour is given as an ARGB value because no Color constant is used for it.
        putSticker(R.id.sideBar, StickerModes.HAIRSTYLE_MODE, "hairstyles/short/2.webp", 0xFF9696A0);
    }
}
