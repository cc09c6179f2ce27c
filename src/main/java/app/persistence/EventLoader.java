package app.persistence;

/** Loads all that a store holds. */
public interface EventLoader {
    Object loadAll();
}
