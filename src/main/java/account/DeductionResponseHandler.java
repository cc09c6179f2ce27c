/*
 * Untyped Consumer that casts each item to VCProto.DeductionResponse and converts it to a string;
 * any other item type throws ClassCastException.
 */
package account;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class DeductionResponseHandler implements Consumer {
    @Override
    public final void accept(Object o) throws Exception {
        Objects.toString((VCProto.DeductionResponse) o);
    }
}
