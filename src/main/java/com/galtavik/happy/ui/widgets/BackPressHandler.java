/*
 * Declares a single onBackPressed callback that returns a boolean result.
 */
package com.galtavik.happy.ui.widgets;

public interface BackPressHandler {
    boolean onBackPressed();
}
