/*
 * A click handler whose id chooses the action; only id 3 exists. It treats owner as a
 * ComplainDialogFragment and view as one reason tag's TextView, and any other id throws on click.
 * owner and view are untyped, so a mismatched pair fails with ClassCastException only when
 * clicked.
 */
package listeners;

import android.view.View;
import android.widget.TextView;

import com.galtavik.happy.module.dialog.ComplainDialogFragment;

/**
 * A lambda group of the app: the id given by the caller picks what a click does with its owner
 * and its view.
 */
public final class PriceClickListener implements View.OnClickListener {
    public final int id;
    public final Object owner;
    public final Object view;

    public PriceClickListener(int id, Object owner, Object view) {
        this.id = id;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        switch (id) {
            case 3: {
                // A report reason of the message complaint: a tap chooses it, a second tap on the
                // chosen one clears the choice; submit is allowed only while one is chosen.
                ComplainDialogFragment fragment = (ComplainDialogFragment) owner;
                TextView tag = (TextView) view;
                // The previously chosen tag is always deselected first, so at most one tag shows
                // as selected.
                if (fragment.selectedTag != null) {
                    fragment.selectedTag.setSelected(false);
                    // Example: tapping A and then A again leaves no tag chosen and submit
                    // disabled. Tapping A and then B deselects A, skips this return and goes on
                    // below to choose B.
                    if (fragment.selectedTag == tag) {
                        fragment.selectedTag = null;
                        fragment.setSubmitEnabled(false);
                        break;
                    }
                }
                // The chosen tag is stored on the fragment, so that state outlives this listener
                // and is shared by every tag's listener.
                fragment.selectedTag = tag;
                tag.setSelected(true);
                fragment.setSubmitEnabled(true);
                break;
            }
            default:
                throw new IllegalStateException("PriceClickListener " + id);
        }
    }
}
