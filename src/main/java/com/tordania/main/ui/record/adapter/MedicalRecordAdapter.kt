/*
 * Shows each medical record in a list row: the title comes from the record type, the row lists
 * department name and visit time, and the view button opens the detail screen for that item. Each
 * holder inflates its own binding, which the bind step then fills.
 */
package com.tordania.main.ui.record.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemMedicalRecordsBinding
import com.tordania.main.ui.record.activity.MedicalRecordDetailsActivity
import com.tordania.main.ui.record.bean.MedicalRecordBean

class MedicalRecordAdapter : BaseQuickAdapter<MedicalRecordBean, MedicalRecordAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: MedicalRecordBean?) {
        // A null item returns early, so the recycled row keeps whatever text it showed before.
        item ?: return
        with(holder.binding) {
            title.text = context.getString(
                when (item.type) {
                    1 -> R.string.outpatient_records
                    else -> R.string.hospital_records
                }
            )

            place.text = item.departmentName
            date.text = item.visitTime
            viewButton.setOnClickListener {
                MedicalRecordDetailsActivity.start(context, item)
            }
        }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) = ViewHolder(parent)

    class ViewHolder(
        parent: ViewGroup,
        val binding: ItemMedicalRecordsBinding = ItemMedicalRecordsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root)
}
