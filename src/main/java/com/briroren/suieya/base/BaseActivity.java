package com.briroren.suieya.base;

/** The newer generation's screens that SimpleActivity serves as it is. */
public abstract class BaseActivity extends SimpleActivity {
}
