/*
 * Forwards a view click to a callback, together with the list position fixed when the listener was
 * created.
 */
package ui.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

  public final ItemClickCallback listener;
  public final int position;

  /**
   * The position is the one given at bind time and is not updated if the item later moves.
   */
  public PositionClickListener(ItemClickCallback listener, int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override public void onClick(View v) {
    listener.onItemClick(position, v);
  }

  public interface ItemClickCallback {

    void onItemClick(int position, View v);
  }
}
