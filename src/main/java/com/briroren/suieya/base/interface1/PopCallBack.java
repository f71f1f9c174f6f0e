/*
 * Callback that reports a clicked position as one integer index.
 */
package com.briroren.suieya.base.interface1;

public interface PopCallBack {

    void onClick(int position);
}
