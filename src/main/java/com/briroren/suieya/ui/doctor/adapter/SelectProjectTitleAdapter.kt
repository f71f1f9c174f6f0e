/*
 * Binds each DoctorEntity to an item_project_title row, setting only its name in tv_title; none of
 * the entity's other fields are shown.
 */
package com.briroren.suieya.ui.doctor.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.briroren.suieya.R
import com.briroren.suieya.models.entity.doctor.DoctorEntity

class SelectProjectTitleAdapter(data: MutableList<DoctorEntity>) : BaseQuickAdapter<DoctorEntity, BaseViewHolder>(R.layout.item_project_title, data) {

    override fun convert(helper: BaseViewHolder, item: DoctorEntity) {
        helper.setText(R.id.tv_title, item.name)
    }
}
