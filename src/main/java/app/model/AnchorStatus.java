/*
 * Enum of four presence states: idle, busy, offline and online.
 */
package app.model;

public enum AnchorStatus {
    idle,
    busy,
    offline,
    online
}
