/*
 * Decodes the image on top of the activity's path stack on a background thread, then shows it in
 * the photo view. Before that, on the main thread, it hides the home layout and animates the three
 * bars back to zero vertical offset. It also shows the loading view and sets the shared edit state
 * to 0.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.MainActivity;

public class MainLoadImageTask extends AsyncTask<Void, Void, Void> {
    public final MainActivity activity;

    public MainLoadImageTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Void doInBackground(Void... params) {
        // peek reads the top without removing it, so the path stays on the stack. decodeFile
        // returns null for a file it cannot decode, and the photo view then gets null.
        activity.previewBitmap = BitmapFactory.decodeFile(activity.pathStack.peek());
        return null;
    }

    @Override
    public void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.photoView.setImageBitmap(activity.previewBitmap);
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        activity.homeLayout.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_down));
        activity.homeLayout.setVisibility(View.GONE);
        activity.bottomBar.animate().translationY(0.0f);
        activity.topBar.animate().translationY(0.0f);
        activity.sideBar.animate().translationY(0.0f);
        activity.loadingView.setVisibility(View.VISIBLE);
        activity.loadingView.startAnimation(AnimationUtils.loadAnimation(activity.getApplicationContext(), R.anim.scale_up));
        StickerModes.editState = 0;
    }
}
