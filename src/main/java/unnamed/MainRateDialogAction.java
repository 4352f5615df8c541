/*
 * Shows a custom dialog with two buttons. One opens this app's Google Play listing and closes the
 * dialog, and the other only closes it. The layout is inflated against the activity's content view
 * so it gets that parent's layout params, but it is not attached there. The view is then handed to
 * an AlertDialog built on the activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import com.Vaporgam.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.R;
import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.MainActivity;

public class MainRateDialogAction implements ActionCallback {
    public final MainActivity.SavedDialogListener holder;

    public MainRateDialogAction(MainActivity.SavedDialogListener holder) {
        this.holder = holder;
    }

    @Override
    public void perform() {
        AlertDialog.Builder builder = new AlertDialog.Builder(holder.activity);

        ViewGroup root = (ViewGroup) holder.activity.findViewById(android.R.id.content);

        View rateView = LayoutInflater.from(holder.activity.getApplicationContext())
                .inflate(R.layout.dialog_saved, root, false);
        final Button dialog_rate = (Button) rateView.findViewById(R.id.dialog_rate);
        final Button dialog_ratedis = (Button) rateView.findViewById(R.id.dialog_ratedis);

        builder.setView(rateView);

        final AlertDialog globalDialog = builder.create();

        // Remove dialog top strip (Android default: empty title bar)
        globalDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Remove dialog white background (Android default white dialog bg)
        globalDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The no-title request has to come before show, because a window feature cannot be
        // requested once the dialog's content is in place.
        globalDialog.show();

        // The buttons belong to the inflated dialog view, so attaching their listeners after show
        // still catches every click.
        dialog_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store link ends with this app's own package name, taken at click time.
                String packageName = holder.activity.getApplicationContext().getPackageName();
                // If no app can open the link, ActivityNotFoundException is swallowed and the
                // dialog still closes.
                try {
                    // FLAG_ACTIVITY_NEW_TASK is required because the start goes through the
                    // application context, not an activity.
                    holder.activity.getApplicationContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException e) {
                }
                globalDialog.dismiss();
            }
        });
        dialog_ratedis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                globalDialog.dismiss();
            }
        });
    }
}
