package com.galtavik.happy.utility;

/**
 * Marks a class whose names must survive code shrinking (it is reached by name); no members.
 */
public interface EscapeProguard {
}
