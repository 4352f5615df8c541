/*
 * Keeps one process-wide instance, tied to the application context, that remembers the last bitmap
 * passed to process.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

/** Keeps the bitmap being worked on, one instance per application. */
public class BitmapCache {
    public static BitmapCache instance;
    public final Context context;
    public Bitmap current;

    public BitmapCache(Context context) {
        this.context = context;
    }

    public static synchronized BitmapCache getInstance(Context context) {
        // Rebuilds the instance when the application context differs from the stored one;
        // synchronized so two threads cannot both build one.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new BitmapCache(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Only records the bitmap and returns the same object.
     */
    public Bitmap process(Bitmap bitmap) {
        current = bitmap;
        return bitmap;
    }
}
