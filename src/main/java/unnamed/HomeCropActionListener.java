/*
 * Opens StartCropActivity for the picture held by the home screen's crop listener, passing it as
 * the "picture" extra.
 */
package unnamed;

import android.content.Intent;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.HomeActivity;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.StartCropActivity;

public class HomeCropActionListener implements ActionCallback {
    public final HomeActivity.PictureCropListener holder;

    public HomeCropActionListener(HomeActivity.PictureCropListener holder) {
        this.holder = holder;
    }

    @Override
    public void perform() {
        // The application context only names the target class; the start goes through the
        // activity, so no new-task flag is needed.
        Intent intent = new Intent(holder.activity.getApplicationContext(), StartCropActivity.class);
        intent.putExtra("picture", holder.picture);
        holder.activity.startActivity(intent);
    }
}
