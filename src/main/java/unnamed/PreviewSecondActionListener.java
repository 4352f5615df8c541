/*
 * Asks the activity to confirm deleting the image on the preview's current page, passing the view
 * pager's current index to confirmDelete.
 */
package unnamed;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.Activity_PreviewActivity;

public class PreviewSecondActionListener implements ActionCallback {
    public final Activity_PreviewActivity.SecondActionListener.Runner holder;

    public PreviewSecondActionListener(Activity_PreviewActivity.SecondActionListener.Runner holder) {
        this.holder = holder;
    }

    @Override
    public void perform() {
        holder.outer.activity.confirmDelete(holder.outer.activity.viewPager.getCurrentItem());
    }
}
