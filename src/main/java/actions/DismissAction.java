/*
 * Runs nothing for any id: case 2 and the default both break, so run returns with no effect and
 * the button's dismissal is the only outcome.
 */
package actions;

/**
 * The action a dialog button runs after the button's listener has dismissed the dialog; the id
 * picks it.
 */
public final class DismissAction implements Runnable {
    public final int id;

    public DismissAction(int id) {
        this.id = id;
    }

    @Override
    public void run() {
        switch (id) {
            case 2:
                // "No" on the login reminder: the dismissal is the whole answer, the login goes no
                // further.
                break;
            default:
                break;
        }
    }
}
