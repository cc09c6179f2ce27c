package shop.catalog;

/**
 * The gift panel's listener in an anchor's chat: picking the activity's gift asks the user for it
 * (MessageGiftsView) instead of sending it.
 */
public interface AskForGiftListener extends ItemListener {
}
