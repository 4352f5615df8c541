/*
 * Shares the image on the preview's current page by passing the view pager's current index to the
 * activity's shareImage.
 */
package unnamed;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.Activity_PreviewActivity;

public class PreviewFirstActionListener implements ActionCallback {
    public final Activity_PreviewActivity.FirstActionListener.Runner holder;

    public PreviewFirstActionListener(Activity_PreviewActivity.FirstActionListener.Runner holder) {
        this.holder = holder;
    }

    @Override
    public void perform() {
        holder.outer.activity.shareImage(holder.outer.activity.viewPager.getCurrentItem());
    }
}
