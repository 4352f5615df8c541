/*
 * Starts the app: it lists the saved creations in a grid, lets the user pick a photo to edit and
 * shares the app's store page. onResume rescans the creations folder each time the screen comes
 * back. A picked photo returns in onActivityResult and goes on as a URI string through
 * PictureCropListener to HomeCropActionListener. A grid tap hands GridAdapter's list and the
 * tapped index to Activity_PreviewActivity.
 */
package com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import unnamed.GridAdapter;
import unnamed.HomeCropActionListener;
import unnamed.HomeShareActionListener;
import unnamed.StickerModes;

/** The launcher: pick a photo to edit, share the app, or open one of the creations. */
public class HomeActivity extends Activity {
    /**
     * Request code for the picker; onActivityResult checks it to tell the picker's result from any
     * other.
     */
    public static final int PICK_PHOTO = 1;
    public GridView grid;

    // Where the editor saves and the home grid lists
    public static File creationsFolder(Context context) {
        // An app-specific external directory; MainActivity saves into it and the tests write their
        // creations here.
        return context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        findViewById(R.id.pick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
            }
        });
        findViewById(R.id.share).setOnClickListener(new ActionClickListener(this));
        grid = (GridView) findViewById(R.id.grid);
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The preview reads this static list instead of an extra, so it is set just before
                // the start and position indexes the same list.
                Activity_PreviewActivity.imagePaths = GridAdapter.imageUrls;
                startActivity(new Intent(HomeActivity.this, Activity_PreviewActivity.class).putExtra("position", position));
            }
        });
    }

    // Lists the creations again, so a save or a delete shows on return
    @Override
    protected void onResume() {
        super.onResume();
        ArrayList<String> creations = new ArrayList<String>();
        // listFiles gives null when the folder is missing or unreadable, and the grid then stays
        // empty.
        File[] files = creationsFolder(this).listFiles();
        if (files != null) {
            // listFiles guarantees no order, so sorting by path fixes it; a.png comes before
            // b.png, and notes.txt is then dropped by the extension test.
            Arrays.sort(files);
            for (File file : files) {
                if (file.getName().endsWith(StickerModes.IMAGE_EXTENSION)) {
                    creations.add(Uri.fromFile(file).toString());
                }
            }
        }
        // A new adapter each time replaces the old list outright.
        grid.setAdapter(new GridAdapter(this, creations));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a result without a URI does nothing.
        if (requestCode == PICK_PHOTO && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Runs at once on the main thread; the test expects StartCropActivity to start next.
            new PictureCropListener(this, data.getData().toString()).run();
        }
    }

    // Shares the app's store page
    public void shareApp() {
        // The link is built from the package name, so it follows the installed app's id.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(intent, "Share"));
    }

    public static class PictureCropListener implements Runnable {
        public final HomeActivity activity;
        public final String picture;

        public PictureCropListener(HomeActivity activity, String picture) {
            this.activity = activity;
            this.picture = picture;
        }

        @Override
        public void run() {
            new HomeCropActionListener(this).perform();
        }
    }

    /**
     * Share button: three nested holders each run the next at once, ending in
     * HomeShareActionListener given the innermost Runner; the test expects a chooser holding the
     * store link.
     */
    public static class ActionClickListener implements View.OnClickListener {
        public final HomeActivity activity;

        public ActionClickListener(HomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            new Handler(this).run();
        }

        public static class Handler implements Runnable {
            public final ActionClickListener outer;

            public Handler(ActionClickListener outer) {
                this.outer = outer;
            }

            @Override
            public void run() {
                new Runner(this).run();
            }

            public static class Runner implements Runnable {
                public final Handler outer;

                public Runner(Handler outer) {
                    this.outer = outer;
                }

                @Override
                public void run() {
                    new HomeShareActionListener(this).perform();
                }
            }
        }
    }
}
