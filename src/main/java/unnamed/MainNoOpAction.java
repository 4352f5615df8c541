/*
 * An ActionCallback whose perform does nothing; the constructor ignores the listener it is given.
 */
package unnamed;

import com.Vaporgram.Vaporwave.Glitch.PhotoEditor.retrowave_vaporwave.activities.MainActivity;

public class MainNoOpAction implements ActionCallback {
    public MainNoOpAction(MainActivity.NoActionListener holder) {
    }

    @Override
    public void perform() {
        // Intentionally does nothing
    }
}
