/*
 * Click callback that carries the clicked view plus type, subType and filter values.
 */
package com.briroren.suieya.base.interface1;

import android.view.View;

//homeFragment按钮点击切换
public interface HomeAdapterInterface {

    public void OnClickType(View item,int type,int subType,String filter);
}
