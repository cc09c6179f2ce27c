/*
 * A callback an adapter calls while binding a row, pairing an item's id with that row's current
 * position.
 */
package com.galtavik.happy.utility;

/**
 * Told by a list adapter which item (by its download url or key) is bound at which position, so
 * the owner can update that row when the item's download progresses.
 */
public interface ViewChangeListener {
    void onBindViewChangeListener(String id, int position);
}
