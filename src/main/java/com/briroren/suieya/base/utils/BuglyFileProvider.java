/*
 * Empty subclass of the support FileProvider, giving a distinct provider class to declare in the
 * manifest.
 */
package com.briroren.suieya.base.utils;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
