package unnamed;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.HomeActivity;

public class HomeShareActionListener implements ActionCallback {
    public final HomeActivity.ActionClickListener.Handler.Runner holder;

    public HomeShareActionListener(HomeActivity.ActionClickListener.Handler.Runner holder) {
        this.holder = holder;
    }

    @Override
    public void perform() {
        // Walks two outer links up to the activity and runs shareApp there.
        holder.outer.outer.activity.shareApp();
    }
}
