/*
 * Loads the picked picture into the crop view and has CropSaveTask write the crop when Save is
 * tapped. The "picture" extra is a URI string from StartCropActivity. resultPath holds the saved
 * file's path, and CropResultTask later puts it into the editor's Intent.
 */
package com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.isseiaoki.simplecropview.CropImageView;

import java.io.InputStream;

import unnamed.CropSaveTask;

/** Shows the picked picture in the crop view; Save runs CropSaveTask. */
public class CropActivity extends Activity {
    public CropImageView cropView;
    public View saveOptions;
    public String resultPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        cropView = (CropImageView) findViewById(R.id.cropView);
        saveOptions = findViewById(R.id.saveOptions);
        // Any failure, including a missing extra or an unreadable URI, is only logged and leaves
        // the crop view without an image.
        try {
            InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("picture")));
            cropView.setImageBitmap(BitmapFactory.decodeStream(in));
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new CropSaveTask(CropActivity.this).execute();
            }
        });
    }
}
