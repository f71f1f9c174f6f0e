/*
 * Single-method callback for back navigation that returns a boolean result.
 */
package com.briroren.suieya.base.interface1;

public interface BackPressedListener {
    boolean onBack();
}
