/*
 * Maps tick n to 6 minus n, so ticks 0 to 5 give 6 down to 1.
 */
package payment.dialog;

import io.reactivex.functions.Function;

/**
 * 将已过秒数转换为剩余秒数
 */
public final class RemainingSecondsMapper implements Function<Long, Long> {
    @Override
    public final Long apply(Long aLong) throws Exception {
        return 6L - aLong;
    }
}
