/*
 * Holds the sticker screen's mode numbers, the saved-image extension and static editor state
 * shared across screens.
 */
package unnamed;

import android.util.SparseArray;

/** The sticker screen's modes and the editor's shared state. */
public class StickerModes {
    public static final int SYMBOL_MODE = 0;
    public static final int HAIRSTYLE_MODE = 1;
    /**
     * The save naming and the home grid's filter both use this, so changing it changes which files
     * count as creations.
     */
    public static final String IMAGE_EXTENSION = ".png";

    // The stickers put on the photo, in order. MainExitAction clears it and sets it to null.
    public static SparseArray<StickerData> stickerCache = new SparseArray<StickerData>();
    public static int editState;
}
