/*
 * Spaces the match list rows. Every row gets the full spacing on its left and right sides and half
 * of it above and below, so neighbouring rows are separated by one full spacing. The last row gets
 * a full spacing below it instead.
 */
package match;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.galtavik.happy.MiApp;
import com.galtavik.happy.utility.DeviceUtils;

public final class MatchSpacingDecoration extends RecyclerView.ItemDecoration {
    /**
     * 10dp converted to pixels; on a density of 3 this is 30px, so each half is 15px.
     */
    public final int spacing = DeviceUtils.dpToPx(MiApp.instance, 10);

    public MatchSpacingDecoration() {
    }

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        super.getItemOffsets(rect, view, recyclerView, state);
        int childAdapterPosition = recyclerView.getChildAdapterPosition(view);
        int lastPosition = state.getItemCount() - 1;
        // With a single row, position 0 takes this branch, so that row gets only the half spacing
        // at its bottom.
        if (childAdapterPosition == 0) {
            rect.bottom = this.spacing / 2;
            rect.top = this.spacing / 2;
        } else if (childAdapterPosition == lastPosition) {
            rect.top = this.spacing / 2;
            rect.bottom = this.spacing;
        } else {
            rect.bottom = this.spacing / 2;
            rect.top = this.spacing / 2;
        }
        rect.left = this.spacing;
        rect.right = this.spacing;
    }
}
