/*
 * Builds one read-only tag view per diagnosis string for the flow layout on the record detail
 * screen. The tag text comes from the detail bean held by the adapter.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.ApplyUseMedicineDetailBean
import com.selrero.msdoctorassistant.widget.flowlayout.TagAdapter

import com.selrero.msdoctorassistant.widget.flowlayout.FlowLayout

class DiagnosisTagAdapter(
    private val activity: ApplyUseMedicineRecordDetailActivity,
    private val bean: ApplyUseMedicineDetailBean,
    list: List<String?>
) : TagAdapter<String?>(list) {
    /**
     * parent!! throws if the flow layout passes null. The view is inflated against the activity's
     * flowDiagnosis without attaching. The text comes from bean.initial_diagnosis_array at
     * position, not from t. This matches because the activity passes that same array as the list.
     */
    override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
        var tagView = LayoutInflater.from(parent!!.context)
            .inflate(
                R.layout.view_common_diagnose_item_layout_only_read,
                activity.binding.flowDiagnosis,
                false
            )
        val tagTv = tagView.findViewById<TextView>(R.id.view_common_diagnose_tv_title)
        tagTv.text = bean.initial_diagnosis_array?.get(position)
        return tagView
    }
}
