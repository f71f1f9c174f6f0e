/*
 * Binds each DoctorEntity.projectB in the list to an item_project_content row by writing its name
 * into tv_content. BaseQuickAdapter handles view creation and the list itself.
 */
package com.briroren.suieya.ui.doctor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroren.suieya.R
import com.briroren.suieya.models.entity.doctor.DoctorEntity

class SelectProjectContentAdapter(data: MutableList<DoctorEntity.projectB>) : BaseQuickAdapter<DoctorEntity.projectB, BaseViewHolder>(R.layout.item_project_content, data) {

    override fun convert(helper: BaseViewHolder, item: DoctorEntity.projectB) {
        helper.setText(R.id.tv_content, item.name)
    }
}
