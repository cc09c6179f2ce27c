package consumer;

import io.reactivex.functions.Consumer;

/**
 * A Consumer of one value, as the chat picker's result consumers extend it.
 */
public abstract class ValueConsumer<T> implements Consumer<T> {
}
