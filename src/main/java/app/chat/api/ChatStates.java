/*
 * Nests a five-value ChatState enum inside an otherwise empty interface.
 */
package app.chat.api;

public interface ChatStates {

    public enum ChatState {
        active,
        composing,
        paused,
        inactive,
        gone
    }
}
