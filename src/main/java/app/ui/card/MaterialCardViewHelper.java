/*
 * Applies a card's stroke: pads its content by the stroke width on each side and sets a rounded
 * foreground drawable with the card's radius.
 */
package app.ui.card;

import android.graphics.drawable.GradientDrawable;

import com.google.android.material.card.MaterialCardView;

/** A helper class for MaterialCardView to deal with foreground drawable. */
public final class MaterialCardViewHelper {
  public int strokeColor;
  public int strokeWidth;
  public final MaterialCardView card;

  public MaterialCardViewHelper(MaterialCardView view) {
    this.card = view;
  }

  /**
   * Adds to the current padding, so each call grows it again, e.g. width 2 and padding 8 gives 10,
   * then 12 on a second call.
   */
  public final void updateContentPadding() {
    card.setContentPadding(
        card.getContentPaddingLeft() + strokeWidth,
        card.getContentPaddingTop() + strokeWidth,
        card.getContentPaddingRight() + strokeWidth,
        card.getContentPaddingBottom() + strokeWidth);
  }

  public final void updateForeground() {
    GradientDrawable foregroundContentDrawable = new GradientDrawable();
    foregroundContentDrawable.setCornerRadius(card.getRadius());
    // A color of -1 means no stroke, leaving only the rounded shape.
    if (strokeColor != -1) {
      foregroundContentDrawable.setStroke(strokeWidth, strokeColor);
    }
    card.setForeground(foregroundContentDrawable);
  }
}
