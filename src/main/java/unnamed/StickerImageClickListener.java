/*
 * Maps a tapped sticker cell to its asset path and hands it to the adapter's selection listener.
 */
package unnamed;

import android.view.View;

/** A tap on a sticker cell: hands the asset path that StickerAdapter loaded to its listener. */
public class StickerImageClickListener implements View.OnClickListener {
    public final StickerAdapter adapter;
    public final int position;

    public StickerImageClickListener(StickerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String root = adapter.mode == StickerModes.HAIRSTYLE_MODE ? "hairstyles/" : "symbol/";
        // Symbol mode, folder cats and position 2 give "symbol/cats/2.webp", so sticker assets
        // must be named by their index.
        adapter.selectionListener.onStickerSelected(root + adapter.stickerFolder + "/" + position + ".webp");
    }
}
