/*
 * Holds a status check that callers run before touching an activity's views or dialogs.
 */
package unnamed;

import android.app.Activity;

public class ActivityStateChecks {
    // Active means neither finishing nor destroyed, so its views and dialogs may still be used.
    public static boolean isActive(Activity activity) {
        return !activity.isFinishing() && !activity.isDestroyed();
    }
}
