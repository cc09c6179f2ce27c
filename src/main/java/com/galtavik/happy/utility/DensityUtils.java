/*
 * Adds no members: every static DeviceUtils helper is also reachable through this class name.
 */
package com.galtavik.happy.utility;

public class DensityUtils extends DeviceUtils {
}
