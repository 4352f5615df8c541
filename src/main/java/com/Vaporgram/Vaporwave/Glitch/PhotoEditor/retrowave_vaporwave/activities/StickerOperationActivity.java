/*
 * Lets the user browse stickers by folder and pick one for the editor. The "mode" extra chooses
 * the assets root, "hairstyles" or "symbol"; its folder names fill a horizontal list, and the
 * first folder opens through a direct call to StickerItemClickListener. Folder rows compare
 * against the activity's selectedPosition to draw the highlight. A tapped sticker comes back
 * through onStickerSelected, which returns its asset path to MainActivity under "path".
 */
package com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;

import java.io.IOException;
import java.util.TreeSet;

import unnamed.StickerAdapter;
import unnamed.StickerItemClickListener;
import unnamed.StickerModes;

/** Lists the sticker (or hairstyle) folders of the assets and returns the tapped sticker's path. */
public class StickerOperationActivity extends Activity implements StickerAdapter.OnStickerSelectedListener {
    public int mode;
    public RecyclerView folderList;
    public RecyclerView stickerList;
    public LinearLayoutManager layoutManager;
    /**
     * Index of the highlighted folder row; it starts at 0 to match the first folder shown.
     */
    public int selectedPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        // A missing extra falls back to symbols.
        mode = getIntent().getIntExtra("mode", StickerModes.SYMBOL_MODE);
        folderList = (RecyclerView) findViewById(R.id.folderList);
        stickerList = (RecyclerView) findViewById(R.id.stickerList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        folderList.setLayoutManager(layoutManager);
        // Stickers show three to a row.
        stickerList.setLayoutManager(new GridLayoutManager(this, 3));
        try {
            // A folder's name is what precedes the first "/": some asset managers (Robolectric's)
            // list the files inside the folders rather than the folders.
            TreeSet<String> folders = new TreeSet<String>();
            for (String entry : getAssets().list(mode == StickerModes.HAIRSTYLE_MODE ? "hairstyles" : "symbol")) {
                // The TreeSet drops repeats and sorts, so "cats/0.webp", "cats/1.webp" and
                // "dogs/0.webp" give cats and dogs.
                folders.add(entry.split("/")[0]);
            }
            FolderAdapter adapter = new FolderAdapter(this, folders.toArray(new String[0]));
            folderList.setAdapter(adapter);
            // Shows the first folder as a click on it would
            new StickerItemClickListener(adapter, 0).onClick(folderList);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStickerSelected(String imagePath) {
        // MainActivity reads this "path" extra as the asset path to draw.
        setResult(RESULT_OK, new Intent().putExtra("path", imagePath));
        finish();
    }

    public static class FolderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public final StickerOperationActivity activity;
        public final String[] folderNames;

        public FolderAdapter(StickerOperationActivity activity, String[] folderNames) {
            this.activity = activity;
            this.folderNames = folderNames;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.folder_item, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The root of the folder_item layout must be a TextView for this cast to hold.
            TextView row = (TextView) holder.itemView;
            row.setText(folderNames[position]);
            // Only the row at selectedPosition is selected, so the highlight follows the field
            // whenever a row is bound.
            row.setSelected(position == activity.selectedPosition);
            // Each bind gets a new listener that carries this row's position.
            row.setOnClickListener(new StickerItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return folderNames.length;
        }
    }
}
