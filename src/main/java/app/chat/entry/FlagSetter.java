/*
 * RxJava Consumer that sets the ready flag on its GiftEntryPresenter for any kind it was built
 * with. The received value is cast to String before the flag is set, so a non-String emission
 * throws ClassCastException and leaves the flag unchanged.
 */
package app.chat.entry;

import io.reactivex.functions.Consumer;
public final class FlagSetter implements Consumer {
    public final GiftEntryPresenter target;
    public final int kind;

    public FlagSetter(GiftEntryPresenter target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object s) {
        // Every kind marks the presenter as ready.
        switch (kind) {
            case 0: {
                GiftEntryPresenter presenter = target;
                String s_ = (String) s;
                presenter.ready = true;
                return;
            }
            default: {
                GiftEntryPresenter presenter = target;
                String s_ = (String) s;
                presenter.ready = true;
                return;
            }
        }
    }
}
