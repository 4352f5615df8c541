/*
 * Writes test PNGs and waits for asynchronous work. png with a name writes into the creations
 * folder so HomeActivity lists the file, while png with a folder writes anywhere. waitFor drains
 * the main looper over and over, so results posted there get run.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.HomeActivity;
import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/** What the job tests share: PNGs to work on and a wait for work that ends on the main looper. */
public class Jobs {
    public static File png(String name, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The name is not checked, so a .txt file still gets PNG bytes.
        bitmap.eraseColor(color);
        return png(HomeActivity.creationsFolder(RuntimeEnvironment.getApplication()), name, bitmap);
    }

    public static File png(File folder, String name, Bitmap bitmap) throws Exception {
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // The image loaders' singletons outlive a test
    public static void reset() {
        Glide.tearDown();
        if (ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().destroy();
        }
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 1000 rounds of 10 ms, about ten seconds plus looper time, before giving up.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more so that a timeout fails the test instead of returning quietly.
        assertTrue(done.getAsBoolean());
    }
}
