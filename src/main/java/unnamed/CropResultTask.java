/*
 * Moves from a finished crop save to the editor; the background step is empty, so the work happens
 * in onPostExecute on the main thread.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.MainActivity;

/** Hands a saved crop to the editor: opens MainActivity with its path and closes the crop screen. */
public class CropResultTask extends AsyncTask<Void, Void, Void> {
    public final CropSaveTask task;

    public CropResultTask(CropSaveTask task) {
        this.task = task;
    }

    @Override
    public Void doInBackground(Void... params) {
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        // Reads resultPath only now, so the save must set it before this task runs; the dialog is
        // dismissed before the crop screen that owns it finishes.
        Intent intent = new Intent(task.activity, MainActivity.class);
        intent.putExtra("path", task.activity.resultPath);
        task.activity.startActivity(intent);
        ProgressDialogs.dismiss();
        task.activity.finish();
    }
}
