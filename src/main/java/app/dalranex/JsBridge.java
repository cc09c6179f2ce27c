/*
 * Common type for JavaScript bridge objects; destroy() drops their references to the hosting
 * screen.
 */
package app.dalranex;

public interface JsBridge {
    void destroy();
}
