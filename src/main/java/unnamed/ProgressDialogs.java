/*
 * Tracks at most one progress dialog in a static field, shown while a crop is saved.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/** The one progress dialog shown while a crop is saved. */
public class ProgressDialogs {
    public static ProgressDialog dialog;

    public static void show(Activity activity) {
        // Dismisses any earlier dialog first, so only one is ever tracked.
        dismiss();
        dialog = ProgressDialog.show(activity, null, "Saving...");
    }

    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a second dismiss do nothing.
            dialog = null;
        }
    }
}
