/*
 * Handles a click on a sticker folder. It counts the files in that folder's assets, under
 * hairstyles or symbol according to the activity's mode, and installs a new StickerAdapter with
 * that count on the sticker list. It then scrolls the folder list so a neighbour of the clicked
 * folder shows. Last, it stores the position as selected and refreshes the folder adapter.
 */
package unnamed;

import android.content.res.AssetManager;
import android.view.View;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.StickerOperationActivity;

public class StickerItemClickListenerCopy implements View.OnClickListener {
    public final StickerOperationActivity.FolderAdapter owner;
    public final int position;

    public StickerItemClickListenerCopy(StickerOperationActivity.FolderAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        // Reload the sticker grid with the assets of the clicked folder
        if (owner.activity.mode == StickerModes.HAIRSTYLE_MODE) {

            try {
                AssetManager assetManager = owner.activity.getAssets();
                String list[] = assetManager.list("hairstyles/" +
                  owner.folderNames[position]);

                // The file count becomes the item count, and StickerAdapter loads items by index,
                // so the folder must hold files named 0 to size minus one.
                int size = list.length;
                owner.activity
                  .stickerList
                  .setAdapter(
                    new StickerAdapter(owner.activity,
                    owner.folderNames[position], size, owner.activity.mode));
            } catch (Exception e) {
                // On any failure, such as an IOException from list, the old sticker grid stays,
                // but the selection below still moves.
                e.printStackTrace();
            }

        } else

        {
            try {
                AssetManager assetManager = owner.activity.getAssets();
                String list[] = assetManager.list("symbol/" +
                  owner.folderNames[position]);

                int size = list.length;
                owner.activity
                  .stickerList
                  .setAdapter(
                    new StickerAdapter( owner.activity,
                    owner.folderNames[position], size, owner.activity.mode));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // With folders 3 to 8 visible, a click on 3 or 4 scrolls to 2 or 3, and a click on 7 or 8
        // scrolls to 8 or 9. Folder 0 never scrolls back, and the first-edge test wins when both
        // match.
        int firstItem = owner.activity.layoutManager.findFirstVisibleItemPosition();
        int lastItem = owner.activity.layoutManager.findLastVisibleItemPosition();

        // Bring the neighbouring folder into view when the clicked one sits at an edge
        if (position == firstItem || position == firstItem + 1) {
            if (position != 0) {
                owner.activity.folderList.smoothScrollToPosition(position - 1);
            }

        } else if (position == lastItem || position == lastItem - 1) {
            owner.activity.folderList.smoothScrollToPosition(position + 1);
        }

        owner.activity.selectedPosition = position;
        owner.notifyDataSetChanged();
    }
}
