/*
 * Maps each list item to a binder through an ordered registration list, and an item's index in
 * that list doubles as its RecyclerView view type. getItemViewType resolves an item to an index;
 * onCreateViewHolder, onBindViewHolder, onViewRecycled and getItemId then look the binder up again
 * by that index. Registrations should be complete before rows are bound, because removing one in
 * register(Class, ItemBinder) shifts the index of every later one.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import itemtype.BinderSelector;
import itemtype.ItemBinder;
import itemtype.ItemTypeBuilder;

/**
 * A RecyclerView adapter over a list of items of several types: each item class is registered with
 * the binder that shows it, or with several binders and a selector that picks one per item. The
 * view type of a row is the index of its registration.
 */
public class MatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List items;
    /**
     * Order matters: a view type is a position in this list, and every lookup stops at the first
     * match.
     */
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final Class itemClass;
        final ItemBinder binder;
        final BinderSelector selector;

        Registration(Class itemClass, ItemBinder binder, BinderSelector selector) {
            this.itemClass = itemClass;
            this.binder = binder;
            this.selector = selector;
        }
    }

    public MatchAdapter() {
        this(new ArrayList());
    }

    public MatchAdapter(List items) {
        this(items, 0);
    }

    public MatchAdapter(List items, int initialCapacity) {
        this.items = items;
    }

    /** Shows items of itemClass with binder; a class registered again gets the new binder. */
    public void register(Class itemClass, ItemBinder binder) {
        // Walks backwards so that removing entry i does not shift the entries still to be checked.
        for (int i = registrations.size() - 1; i >= 0; i--) {
            if (registrations.get(i).itemClass == itemClass) {
                registrations.remove(i);
            }
        }
        // Appended with no selector, so indexOf returns it as soon as it reaches it among the
        // class's entries.
        register(itemClass, binder, null);
    }

    public void registerItem(Class itemClass, ItemBinder binder) {
        register(itemClass, binder);
    }

    /** One of several binders for itemClass, picked for each item by selector. */
    public void register(Class itemClass, ItemBinder binder, BinderSelector selector) {
        // Gives the binder a reference back to this adapter before it can be asked for views.
        binder.adapter = this;
        // Earlier entries for the class are kept; several entries for one class are told apart by
        // their selectors.
        registrations.add(new Registration(itemClass, binder, selector));
    }

    /** Starts registering several binders for itemClass. */
    public ItemTypeBuilder register(Class itemClass) {
        return new ItemTypeBuilder(this, itemClass);
    }

    public ItemTypeBuilder typeBuilder(Class itemClass) {
        return register(itemClass);
    }

    public ItemTypeBuilder addType(Class itemClass) {
        return register(itemClass);
    }

    /** Shows items in place of the current list. */
    public void setItems(List items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setData(List items) {
        setItems(items);
    }

    public void submitList(List items) {
        setItems(items);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Throws IllegalStateException when no registration fits the item.
        return indexOf(items.get(position));
    }

    /** The registration that shows item: its own class first, else a class it extends. */
    private int indexOf(Object item) {
        // First pass looks for an exact class match, so a subclass with its own registration is
        // not claimed by its parent's registration.
        Class itemClass = null;
        for (Registration r : registrations) {
            if (r.itemClass == item.getClass()) {
                itemClass = r.itemClass;
                break;
            }
        }
        if (itemClass == null) {
            // Second pass takes the first registered class the item is an instance of. With A
            // registered and then B extends A, an item of class C extends B gets A, because A is
            // checked first.
            for (Registration r : registrations) {
                if (r.itemClass.isInstance(item)) {
                    itemClass = r.itemClass;
                    break;
                }
            }
        }
        if (itemClass == null) {
            throw new IllegalStateException("no binder for " + item.getClass().getName());
        }
        Class binderClass = null;
        for (int i = 0; i < registrations.size(); i++) {
            Registration r = registrations.get(i);
            if (r.itemClass != itemClass) {
                continue;
            }
            // An entry without a selector wins outright, even when selector entries for the same
            // class follow it.
            if (r.selector == null) {
                return i;
            }
            // The selector is asked only once per lookup. With entries [A, B with a selector
            // giving binder X, B with a selector giving binder Y] and a B item resolved to Y's
            // class, index 0 fails the class test, index 1 has the wrong binder class, and 2 is
            // returned.
            if (binderClass == null) {
                binderClass = r.selector.resolveClass(item);
            }
            if (r.binder.getClass() == binderClass) {
                return i;
            }
        }
        // Reached when every selector entry for the class holds a binder of a different class than
        // the one the selector chose.
        throw new IllegalStateException("no binder " + binderClass + " for " + item.getClass().getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is an index produced by getItemViewType, so it selects the same registration
        // that claimed the item.
        return registrations.get(viewType).binder.d(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's own view type rather than resolving the item again, so the binder that
        // made the holder also binds it.
        registrations.get(holder.getItemViewType()).binder.bind(holder, items.get(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        registrations.get(holder.getItemViewType()).binder.onViewRecycled(holder);
    }

    @Override
    @SuppressWarnings("unchecked")
    public long getItemId(int position) {
        // Resolves the item's registration again and lets that binder compute the id.
        return registrations.get(getItemViewType(position)).binder.getItemId(items.get(position));
    }
}
