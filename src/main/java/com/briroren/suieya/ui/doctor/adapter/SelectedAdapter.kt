/*
 * Shows a list of plain strings, with each one set as the text of tv_title in an
 * item_project_selected row.
 */
package com.briroren.suieya.ui.doctor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroren.suieya.R

class SelectedAdapter(data: MutableList<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_project_selected, data) {

    override fun convert(helper: BaseViewHolder, item: String) {
        helper.setText(R.id.tv_title, item)
    }
}
