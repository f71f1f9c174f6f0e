package com.briroren.suieya.base;

/** The newer generation's fragments that SimpleFragment serves as it is. */
public abstract class BaseFragment extends SimpleFragment {
}
