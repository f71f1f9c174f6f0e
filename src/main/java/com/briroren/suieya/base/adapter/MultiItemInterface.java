/*
 * Picks each row's layout resource by position, and RecyclerCommonAdapter also uses that id as the
 * view type.
 */
package com.briroren.suieya.base.adapter;

import java.util.List;

/**
 * 多种条目布局：按位置返回该条目的布局 id。
 */
public interface MultiItemInterface<T> {

    int getLayoutId(List<T> items, int position);
}
