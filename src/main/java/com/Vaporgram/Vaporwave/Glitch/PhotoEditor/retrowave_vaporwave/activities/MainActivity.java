/*
 * Edits the cropped photo: it shows the photo, stamps chosen stickers or hairstyles onto a copy
 * and saves the result into the creations folder. onCreate pushes the "path" extra onto pathStack
 * and runs MainLoadImageTask. previewBitmap is the image on screen; the sticker result and the
 * save both read it, so it must be set before either runs. Stickers come back from
 * StickerOperationActivity as asset paths and are also recorded in the shared
 * StickerModes.stickerCache. Back asks for confirmation before MainExitAction runs.
 */
package com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

import unnamed.MainExitAction;
import unnamed.MainLoadImageTask;
import unnamed.MainNoOpAction;
import unnamed.MainRateDialogAction;
import unnamed.StickerData;
import unnamed.StickerModes;

/** The editor: shows the photo, puts stickers and hairstyles on it and saves it to the creations. */
public class MainActivity extends Activity {
    public Bitmap previewBitmap;
    /**
     * Starts with one entry, the path that the crop step passes in.
     */
    public Stack<String> pathStack = new Stack<String>();
    public ImageView photoView;
    public View homeLayout;
    public View loadingView;
    public View topBar;
    public View bottomBar;
    public View sideBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        photoView = (ImageView) findViewById(R.id.photoView);
        homeLayout = findViewById(R.id.homeLayout);
        loadingView = findViewById(R.id.loadingView);
        topBar = findViewById(R.id.topBar);
        bottomBar = findViewById(R.id.bottomBar);
        sideBar = findViewById(R.id.sideBar);
        // The top bar itself works as the save button.
        topBar.setOnClickListener(new SavedDialogListener(this));
        // MainExitAction drops the cache when an earlier editor closed
        if (StickerModes.stickerCache == null) {
            StickerModes.stickerCache = new SparseArray<StickerData>();
        }
        pathStack.push(getIntent().getStringExtra("path"));
        new MainLoadImageTask(this).execute();
    }

    // The Stickers and Hairstyles buttons
    public void openStickers(View v) {
        // The side bar opens hairstyles; any other view opens symbols.
        int mode = v == sideBar ? StickerModes.HAIRSTYLE_MODE : StickerModes.SYMBOL_MODE;
        // Request code 1 is not checked on return: any OK result that carries data is taken as a
        // sticker.
        startActivityForResult(new Intent(this, StickerOperationActivity.class).putExtra("mode", mode), 1);
    }

    // Draws the chosen sticker in the middle of the photo
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Leaving the sticker screen without a pick gives RESULT_CANCELED, and the photo stays as
        // it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        String path = data.getStringExtra("path");
        try {
            // The path is relative to the assets, such as "symbol/cats/2.webp" from
            // StickerImageClickListener.
            InputStream in = getAssets().open(path);
            Bitmap sticker = BitmapFactory.decodeStream(in);
            in.close();
            // copy gives a mutable bitmap, which Canvas needs, and the earlier previewBitmap is
            // left unchanged.
            Bitmap edited = previewBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // Centres the sticker: a 100x80 photo and a 40x20 sticker give left (100-40)/2 = 30
            // and top (80-20)/2 = 30; a sticker bigger than the photo gets negative offsets and is
            // clipped.
            new Canvas(edited).drawBitmap(sticker, (edited.getWidth() - sticker.getWidth()) / 2f,
                    (edited.getHeight() - sticker.getHeight()) / 2f, null);
            previewBitmap = edited;
            photoView.setImageBitmap(edited);
            // The key is the current size, so stickers get keys 0, 1, 2 in the order they are
            // placed, as long as none is removed.
            StickerModes.stickerCache.put(StickerModes.stickerCache.size(), new StickerData(path, sticker));
        } catch (IOException e) {
            // A missing asset is only logged, and the photo is unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back only shows this dialog; Yes runs
        // ExitListener and No runs NoActionListener.
        new AlertDialog.Builder(this).setMessage("Leave the editor?")
                .setPositiveButton("Yes", new ExitListener(this))
                .setNegativeButton("No", new NoActionListener())
                .show();
    }

    // Save: writes the photo into the creations, then offers the rate dialog once it is written
    public static class SavedDialogListener implements View.OnClickListener {
        public final MainActivity activity;

        public SavedDialogListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // The name ends in IMAGE_EXTENSION, so HomeActivity lists the file; while the
            // millisecond counts have the same number of digits, its name sort also keeps save
            // order.
            File file = new File(HomeActivity.creationsFolder(activity),
                    "creation_" + System.currentTimeMillis() + StickerModes.IMAGE_EXTENSION);
            try {
                FileOutputStream out = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 is ignored.
                activity.previewBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
                // A failed write skips the rate dialog.
                return;
            }
            new MainRateDialogAction(this).perform();
        }
    }

    public static class ExitListener implements DialogInterface.OnClickListener {
        public final MainActivity activity;

        public ExitListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Runs at once; MainExitAction gets the Runner and, through outer.activity, the
            // editor.
            new Runner(this).run();
        }

        public static class Runner implements Runnable {
            public final ExitListener outer;

            public Runner(ExitListener outer) {
                this.outer = outer;
            }

            @Override
            public void run() {
                new MainExitAction(this).perform();
            }
        }
    }

    public static class NoActionListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // MainNoOpAction is handed this listener, which holds no activity.
            new MainNoOpAction(this).perform();
        }
    }
}
