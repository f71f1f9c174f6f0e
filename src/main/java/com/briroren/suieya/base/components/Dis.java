/*
 * Declares an empty public class with only a no-argument constructor.
 */
package com.briroren.suieya.base.components;

public class Dis {
    public Dis() {
    }
}
