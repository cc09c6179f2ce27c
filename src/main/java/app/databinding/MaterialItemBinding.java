/*
 * Abstract binding for a material item that keeps the item proto and five boolean display flags as
 * public mutable fields. Subclasses implement one setter per flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.galtavik.happy.module.api.protocol.nano.VCProto;

public abstract class MaterialItemBinding extends ViewDataBinding {
    //item
    public VCProto.Material material;
    // variables
    public boolean selected;
    public boolean hot;
    public boolean premium;
    public boolean newItem;
    public boolean locked;

    /**
     * Until set, material is null and each flag is false, by Java's field defaults.
     */
    public MaterialItemBinding(View root, Object component) {
        super(0, root, component);
    }

    public abstract void setSelected(final boolean value);

    public abstract void setHot(final boolean value);

    public abstract void setPremium(final boolean value);

    public abstract void setNewItem(final boolean value);

    public abstract void setLocked(final boolean value);
}
