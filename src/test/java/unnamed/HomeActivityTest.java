/*
 * Drives the screens under Robolectric: it launches the manifest's launcher and checks the
 * creations grid, the share chooser and the pick, crop and editor path. Creations are written with
 * Jobs into the real creations folder, and background crop saves are awaited with Jobs.waitFor,
 * which idles the main looper. tearDown clears the image loaders so that no test inherits another
 * test's loader state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.widget.GridView;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.CropActivity;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.MainActivity;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.StartCropActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @After
    public void tearDown() {
        Jobs.reset();
    }

    // Starts the manifest's launcher activity as a phone's launcher would
    public static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Finds the launcher through its intent rather than a class name, so the test follows the
        // manifest.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible, so onResume has already filled
        // the grid.
        return Robolectric.buildActivity(home, launch).setup().get();
    }

    @Test
    public void startShowsTheCreations() throws Exception {
        File first = Jobs.png("a.png", 4, 4, 0xFFFF00FF);
        Jobs.png("b.png", 4, 4, 0xFF00FFFF);
        // PNG content under a .txt name checks that the grid filters by name, not content.
        Jobs.png("notes.txt", 4, 4, 0xFF00FFFF);
        GridView grid = launch().findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        // a.png sorts first by name.
        assertEquals(Uri.fromFile(first).toString(), grid.getAdapter().getItem(0));
    }

    @Test
    public void shareOffersTheStoreLink() throws Exception {
        Activity home = launch();
        home.findViewById(R.id.share).performClick();
        // The app wraps ACTION_SEND in a chooser, so the send intent is read from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
    }

    // A 30x10 photo whose centred square starts at x = 10
    public static Uri photo() throws Exception {
        // Only the pixel at (10, 0) is red; a centred 10x10 crop of a 30x10 picture starts at x =
        // (30 - 10) / 2 = 10, so this pixel becomes the crop's (0, 0).
        Bitmap bitmap = Bitmap.createBitmap(30, 10, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(10, 0, Color.RED);
        Context context = RuntimeEnvironment.getApplication();
        // Kept in the cache folder, outside the creations folder, so it never shows in the grid.
        return Uri.fromFile(Jobs.png(context.getCacheDir(), "picked.png", bitmap));
    }

    /**
     * Native graphics mode makes bitmaps hold real pixels, so the crop's size and colour can be
     * checked.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickedPhotoIsCroppedAndEdited() throws Exception {
        Activity home = launch();
        home.findViewById(R.id.pick).performClick();
        Intent pick = shadowOf(home).getNextStartedActivity();
        assertEquals("image/*", pick.getType());
        // Feeds the picked URI back as the picker would; home then starts the activity that the
        // next line builds.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo()));
        Activity start = Robolectric.buildActivity(StartCropActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, shadowOf(start).getNextStartedActivity()).setup().get();
        crop.findViewById(R.id.save).performClick();
        // The save runs in the background, so the test idles the main looper until the crop screen
        // finishes.
        Jobs.waitFor(crop::isFinishing);
        Intent editor = shadowOf(crop).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        File saved = new File(editor.getStringExtra("path"));
        // The crop goes into the app's private Images directory, not the creations folder.
        assertEquals(crop.getDir("Images", Context.MODE_PRIVATE), saved.getParentFile());
        Bitmap square = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(10, square.getWidth());
        assertEquals(10, square.getHeight());
        // A 10x10 result with red at its corner shows that the crop was the centred square.
        assertEquals(Color.RED, square.getPixel(0, 0));
    }

    /**
     * The crop screen is finished before its save completes; the save must still set a result with
     * "myResult", and StartCropActivity must open the editor from it.
     */
    @Test
    public void cropEndingAfterItsScreenReturnsMyResult() throws Exception {
        Intent toCrop = new Intent().putExtra("picture", photo().toString());
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, toCrop).setup().get();
        crop.findViewById(R.id.save).performClick();
        crop.finish();
        Jobs.waitFor(() -> shadowOf(crop).getResultIntent() != null);
        Activity start = Robolectric.buildActivity(StartCropActivity.class, toCrop).setup().get();
        // The pending request is the crop start, so the crop's result is delivered as the answer
        // to it.
        shadowOf(start).receiveResult(shadowOf(start).getNextStartedActivity(), Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        Intent editor = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(new File(editor.getStringExtra("path")).exists());
        assertTrue(start.isFinishing());
    }

    /**
     * Replacing the Images directory with a plain file makes the save fail; the crop screen must
     * then finish, start nothing and return a result that lacks "myResult".
     */
    @Test
    public void failedCropSaveOpensNoEditor() throws Exception {
        CropActivity crop = Robolectric.buildActivity(CropActivity.class, new Intent().putExtra("picture", photo().toString())).setup().get();
        File images = crop.getDir("Images", Context.MODE_PRIVATE);
        images.delete();
        images.createNewFile();
        crop.findViewById(R.id.save).performClick();
        Jobs.waitFor(crop::isFinishing);
        assertNull(shadowOf(crop).getNextStartedActivity());
        assertNull(shadowOf(crop).getResultIntent().getStringExtra("myResult"));
    }
}
