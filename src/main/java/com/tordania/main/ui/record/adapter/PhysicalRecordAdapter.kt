/*
 * Shows physical check records in the same row layout as medical records: a title formatted from
 * the record name, a check date, the institution name from TimeProvider, and a button that opens
 * the report screen with the record's report path.
 */
package com.tordania.main.ui.record.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.tordania.main.R
import com.tordania.main.databinding.ItemMedicalRecordsBinding
import com.tordania.main.ui.record.activity.PhysicalReportPdfActivity
import com.tordania.main.ui.record.bean.PhysicalRecordBean
import com.tordania.common.manager.TimeProvider

class PhysicalRecordAdapter : BaseQuickAdapter<PhysicalRecordBean, PhysicalRecordAdapter.ViewHolder>() {

    override fun onBindViewHolder(holder: ViewHolder, position: Int, item: PhysicalRecordBean?) {
        item ?: return
        with(holder.binding) {
            // A null or empty name yields a blank title rather than a formatted string with
            // nothing filled in.
            title.text = if (!item.name.isNullOrEmpty()) context.getString(R.string.physical_report_s, item.name) else ""

            // The preformatted date string wins; the raw check time is used only when that string
            // is null or empty.
            if (!item.bodycheckTimeStr.isNullOrEmpty()) {
                date.text = item.bodycheckTimeStr
            } else {
                date.text = item.bodycheckTime
            }
            place.text = TimeProvider.getInstitutionName()
            viewButton.setOnClickListener {
                PhysicalReportPdfActivity.start(context, item.reportPath)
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
