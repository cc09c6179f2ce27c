/*
 * Holds three flags that the static helpers set. checkReady only moves altMode from false to true
 * and never clears it.
 */
package presenter;

/**
 * What the home screen keeps about its activity entry: whether the banner was shown once, whether
 * the result page replaced it (altMode), and whether that page has loaded.
 */
public final class HomeController {

    public boolean shown;
    public boolean altMode;
    public boolean pageLoaded;

    /** The banner was shown: later showings go to the entry's page. */
    public static void markShown(HomeController controller) {
        controller.shown = true;
    }

    /** A loaded result page takes the banner's place. */
    public static void checkReady(HomeController controller) {
        // Order matters: pageLoaded must be true before this runs, or altMode stays as it was.
        if (controller.pageLoaded) {
            controller.altMode = true;
        }
    }
}
