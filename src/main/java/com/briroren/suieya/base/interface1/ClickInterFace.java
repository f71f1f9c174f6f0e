/*
 * Item click callback that receives the clicked view and its position index.
 */
package com.briroren.suieya.base.interface1;

import android.view.View;

public interface ClickInterFace {
    public void OnClickItem(View item, int position);
}
