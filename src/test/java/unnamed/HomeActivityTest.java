package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.GridView;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> home = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(home, launch).setup().get();
    }

    @Test
    public void startShowsTheCreations() throws Exception {
        File first = Jobs.png("a.png", 4, 4, 0xFFFF00FF);
        Jobs.png("b.png", 4, 4, 0xFF00FFFF);
        Jobs.png("notes.txt", 4, 4, 0xFF00FFFF);
        GridView grid = launch().findViewById(R.id.grid);
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(Uri.fromFile(first).toString(), grid.getAdapter().getItem(0));
    }

    @Test
    public void shareOffersTheStoreLink() throws Exception {
        Activity home = launch();
        home.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + home.getPackageName()));
    }
}
