/*
 * Declares a single step, perform(), which whoever creates the action runs at once.
 */
package unnamed;

/** The action that a listener's holder class hands on to. */
public interface ActionCallback {
    void perform();
}
