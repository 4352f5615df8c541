/*
 * Links the home screen and the editor: it starts CropActivity with the "picture" extra, then on
 * the result opens MainActivity with the crop's path, and it finishes either way.
 */
package com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/** No layout: runs the crop screen and opens the editor with a crop that comes back as "myResult". */
public class StartCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the crop only on first creation, so a recreated instance does not start a second
        // crop.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(this, CropActivity.class)
                    .putExtra("picture", getIntent().getStringExtra("picture")), 1);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && data.getStringExtra("myResult") != null) {
            startActivity(new Intent(this, MainActivity.class).putExtra("path", data.getStringExtra("myResult")));
        }
        // Finishing on every result, a cancel included, returns the user to the screen below.
        finish();
    }
}
