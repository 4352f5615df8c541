/*
 * Robolectric tests of the creation preview pager: openSecond writes three small PNGs, launches
 * the home grid, taps its second cell, builds Activity_PreviewActivity from the intent that tap
 * started, and waits until every page has loaded. The tests then check sharing, deleting and a
 * load error. Activity_PreviewActivity.imagePaths is static state that the home tap fills and the
 * last test sets directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.Activity_PreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    /**
     * Kept as a field so the delete test can resume the home screen afterwards.
     */
    public Activity home;

    @After
    public void tearDown() {
        Jobs.reset();
    }

    // True once every page's spinner is gone
    public static boolean loaded(ViewGroup pager) {
        // Checks only the page views the pager has attached.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).findViewById(R.id.spinner).getVisibility() != View.GONE) {
                return false;
            }
        }
        // With no pages yet this is false, so a wait ends only after pages exist and all their
        // spinners are gone.
        return pager.getChildCount() > 0;
    }

    // Three creations; a tap on the second grid cell opens it
    public Activity_PreviewActivity openSecond() throws Exception {
        for (String name : new String[] {"a.png", "b.png", "c.png"}) {
            Jobs.png(name, 4, 4, Color.GREEN);
        }
        home = HomeActivityTest.launch();
        ((GridView) home.findViewById(R.id.grid)).performItemClick(null, 1, 1);
        Activity_PreviewActivity preview = Robolectric.buildActivity(Activity_PreviewActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        Jobs.waitFor(() -> loaded(preview.viewPager));
        return preview;
    }

    @Test
    public void tapOnACreationShowsIt() throws Exception {
        Activity_PreviewActivity preview = openSecond();
        // Item 1 shows that the pager opened at the tapped creation.
        assertEquals(1, preview.viewPager.getCurrentItem());
        assertTrue(Activity_PreviewActivity.imagePaths.get(1).endsWith("/b.png"));
    }

    @Test
    public void shareSendsTheShownPng() throws Exception {
        Activity_PreviewActivity preview = openSecond();
        preview.findViewById(R.id.share).performClick();
        // The started intent is a wrapper whose EXTRA_INTENT holds the actual send intent.
        Intent send = shadowOf(preview).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The PNG goes out as a content URI, not as a file path.
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith("/b.png"));
    }

    @Test
    public void deleteRemovesTheShownCreation() throws Exception {
        Activity_PreviewActivity preview = openSecond();
        // getFilePath turns the stored entry into a file-system path so the file's existence can
        // be checked.
        File shown = new File(preview.getFilePath(Activity_PreviewActivity.imagePaths.get(1)));
        preview.findViewById(R.id.delete).performClick();
        MainActivityTest.click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(shown.exists());
        assertTrue(preview.isFinishing());
        // The home screen is resumed by hand so that its grid is rebuilt; it then lists the 2
        // remaining creations.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(home);
        assertEquals(2, ((GridView) home.findViewById(R.id.grid)).getAdapter().getCount());
    }

    @Test
    public void missingFileShowsAnIoError() throws Exception {
        // Setting the static list and building without an intent makes the pager load only a file
        // URI whose file does not exist.
        Activity_PreviewActivity.imagePaths = new ArrayList<String>(List.of("file:///nowhere/gone.png"));
        Activity_PreviewActivity preview = Robolectric.buildActivity(Activity_PreviewActivity.class).setup().get();
        Jobs.waitFor(() -> loaded(preview.viewPager));
        assertEquals("Input/Output error", ShadowToast.getTextOfLatestToast());
    }
}
