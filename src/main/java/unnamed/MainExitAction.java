/*
 * Clears and drops the shared sticker cache, then finishes the main activity reached through the
 * exit listener.
 */
package unnamed;

import android.util.SparseArray;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.MainActivity;

public class MainExitAction implements ActionCallback {
    public final MainActivity.ExitListener.Runner holder;

    public MainExitAction(MainActivity.ExitListener.Runner holder) {
        this.holder = holder;
    }

    @Override
    public void perform() {
        // Drop the shared sticker cache before leaving
        SparseArray<StickerData> stickerCache = StickerModes.stickerCache;
        // The null check lets a later exit pass once the cache is already gone.
        if (stickerCache != null) {
            stickerCache.clear();
            StickerModes.stickerCache = null;
        }
        holder.outer.activity.finish();
    }
}
