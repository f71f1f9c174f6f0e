package com.briroren.suieya.ui.activity.aTest;

/**
 * The type of Main2Activity's test property {@code person} (always null); it holds nothing.
 */
public class SPerson {
}
