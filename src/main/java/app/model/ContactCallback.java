/*
 * Enum of four constants: Contact, help, payHelp and Blocked.
 */
package app.model;

public enum ContactCallback {
    Contact,
    help,
    payHelp,
    Blocked
}
