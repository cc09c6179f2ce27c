/*
 * A process-wide singleton that caches dimension values in pixels. getPadding reads the work
 * report page padding from the app's resources on first use and returns the stored int after that.
 */
package dimen;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.R;

/**
 * Dimensions read once from resources and kept for the process; -1 marks one not read yet.
 */
public final class DimenCache {

    private static final DimenCache INSTANCE = new DimenCache();

    public int messageItemHeight = -1;

    /** The side padding of the work report's pages, in pixels. */
    public int padding = -1;

    public static DimenCache getInstance() {
        return INSTANCE;
    }

    /** The side padding of the work report's pages (activity_work_report), read once. */
    public static float getPadding() {
        // -1 means not read yet; once a real size is stored, later calls skip the resource lookup.
        if (INSTANCE.padding == -1) {
            INSTANCE.padding = MiApp.instance.getResources().getDimensionPixelSize(R.dimen.work_report_page_padding);
        }
        return INSTANCE.padding;
    }
}
