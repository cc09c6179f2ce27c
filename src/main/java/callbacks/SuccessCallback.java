package callbacks;

import io.reactivex.functions.Consumer;

/**
 * Told the result of saving a sent item (MessageConverter.executeSend).
 */
public interface SuccessCallback extends Consumer<Boolean> {
}
