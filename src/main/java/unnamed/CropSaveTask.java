package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.CropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the crop off the main thread. Then it either hands off to CropResultTask or returns the
 * path as "myResult".
 */
public class CropSaveTask extends AsyncTask<Void, Void, Void> {
    public final CropActivity activity;

    public CropSaveTask(CropActivity activity) {
        this.activity = activity;
    }

    // Writes the cropped bitmap as a PNG into the app's private "Images" directory
    @Override
    public Void doInBackground(Void... params) {
        Bitmap bitmap = BitmapCache.getInstance(
          activity.getApplicationContext()
        ).process(activity.cropView.getCroppedBitmap());

        ContextWrapper cw = new ContextWrapper(activity.getApplicationContext());
        File directory = cw.getDir("Images", Context.MODE_PRIVATE);
        // The millisecond timestamp keeps names distinct. Two saves in the same millisecond would
        // write the same file.
        File file = new File(directory,
          "snap_" + "crop" + System.currentTimeMillis() + StickerModes.IMAGE_EXTENSION);
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            // Set only once the write succeeds. Written on the background thread. onPostExecute
            // reads it on the main thread, and AsyncTask runs it only after doInBackground returns.
            activity.resultPath = Uri.parse(file.getAbsolutePath()).toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        try {
            // If the save failed, saveOptions is null or the activity is no longer active, the path
            // (null after a failed save) is returned at once.
            if (activity.resultPath != null && activity.saveOptions != null && ActivityStateChecks.isActive(activity)) {
                if (activity.saveOptions.isEnabled()) {
                    // The progress dialog is not dismissed on this branch.
                    new CropResultTask(this).execute();
                } else {
                    ProgressDialogs.dismiss();
                    Intent intent = new Intent();
                    intent.putExtra("myResult", activity.resultPath);
                    activity.setResult(Activity.RESULT_OK, intent);
                    Log.d("V1_Original : ", " : " + activity.resultPath);
                    activity.finish();
                }
            } else {
                ProgressDialogs.dismiss();
                Intent intent = new Intent();
                intent.putExtra("myResult", activity.resultPath);
                activity.setResult(Activity.RESULT_OK, intent);
                Log.d("V1_Original : ", " : " + activity.resultPath);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs on every path, including after a caught exception.
        activity.overridePendingTransition(0, R.anim.slide_out);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        ProgressDialogs.show(activity);
    }
}
