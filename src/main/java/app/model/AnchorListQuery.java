/*
 * Enum with two constants, featured and newest, naming anchor list queries.
 */
package app.model;

public enum AnchorListQuery {
    featured,
    newest
}
