/*
 * Names the two entry kinds the code distinguishes: main and chat.
 */
package model.types;

public enum  EntryType {
    ENTRY_TYPE_MAIN,
    ENTRY_TYPE_CHAT
}
