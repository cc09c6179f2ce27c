/*
 * Maps each EntryType to at most one presenter in an EnumMap. getEntry and getPresenter do the
 * same lookup and give null for a type with no presenter. currentEntry holds the state in use.
 */
package presenter;

import java.util.EnumMap;
import java.util.Map;

import model.types.EntryType;

/**
 * The activity entries of the current activity config, one presenter per EntryType.
 */
public class EntryManager extends registry.RegistryEntry {

    public final Map<EntryType, BasePresenter> presenters = new EnumMap<>(EntryType.class);
    public EntryStateWithUser currentEntry;

    public BasePresenter getPresenter(EntryType type) {
        return presenters.get(type);
    }

    public BasePresenter getEntry(EntryType type) {
        return getPresenter(type);
    }
}
