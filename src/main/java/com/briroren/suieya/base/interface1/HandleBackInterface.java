/*
 * Back-press hook that returns a boolean to whatever dispatches the event.
 */
package com.briroren.suieya.base.interface1;

public interface HandleBackInterface {
    boolean onBackPressed();
}
