/*
 * The end step after MaterialUpdateMapper: it logs at info level how many URLs were dropped and
 * stays silent when none were.
 */
package material;

import android.util.Log;

import io.reactivex.functions.Consumer;

import java.util.List;

/** Ends the material update check: logs the materials it dropped. */
public final class MaterialUpdateConsumer implements Consumer<List<String>> {

    @Override
    public void accept(List<String> dropped) {
        // The list must not be null; MaterialUpdateMapper always returns one.
        if (!dropped.isEmpty()) {
            Log.i("MaterialUpdate", "dropped " + dropped.size() + " materials no longer listed");
        }
    }
}
