/*
 * Deletes the chosen preview image when a dialog button is clicked. It removes the file, drops its
 * path from the shared list and finishes the activity, then wakes one thread, if any, that is
 * waiting on the view pager.
 */
package unnamed;

import android.content.DialogInterface;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.Activity_PreviewActivity;

import java.io.File;

public class DeleteImageListener implements DialogInterface.OnClickListener {
    public final Activity_PreviewActivity activity;
    public final int index;
    
    public DeleteImageListener(Activity_PreviewActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            File f = new File(activity.getFilePath(Activity_PreviewActivity.imagePaths.get(index)));
            f.delete();
            // Removing by index shifts every later path down by one, so a stored index past this
            // one now names the next image.
            Activity_PreviewActivity.imagePaths.remove(index);
            activity.finish();
            // notify needs the pager's monitor to be held, or it throws
            // IllegalMonitorStateException.
            synchronized (activity.viewPager) {
                activity.viewPager.notify();
            }
            activity.viewPager.getAdapter().notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
