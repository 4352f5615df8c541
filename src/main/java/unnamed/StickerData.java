/*
 * Pairs a placed sticker's asset path with its decoded bitmap; MainActivity stores these in
 * placement order.
 */
package unnamed;

import android.graphics.Bitmap;

/** A sticker put on the photo: its asset path and its bitmap. */
public class StickerData {
    public final String path;
    public final Bitmap bitmap;

    public StickerData(String path, Bitmap bitmap) {
        this.path = path;
        this.bitmap = bitmap;
    }
}
