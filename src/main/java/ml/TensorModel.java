/*
 * Holds a model's tensors by name. keyMapping is one static map shared by every model and open to
 * changes from any code.
 */
package ml;

import java.util.HashMap;
import java.util.Map;

/** A model built from named tensors; keyMapping renames a file's tensor names to the model's. */
public final class TensorModel {
    public static final HashMap<String, String> keyMapping = new HashMap<>();

    public final Map<String, Tensor> tensors;

    public TensorModel(Map<String, Tensor> tensors) {
        // The map is stored as given, so later changes to it show in the model.
        this.tensors = tensors;
    }
}
