/*
 * Turns each diagnosis string into a tag view for the flow layout. The "添加诊断" placeholder gets the
 * add-item layout, and every other string gets a plain tag layout that shows the name.
 */
package com.selrero.msdoctorassistant.ui.mydrugs

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.widget.flowlayout.TagAdapter
import com.selrero.msdoctorassistant.widget.flowlayout.FlowLayout
import java.util.ArrayList

/**
 * 标签适配器。
 */
class DiagnoseTagAdapter(diagnoseData: ArrayList<String>): TagAdapter<String>(diagnoseData) {

    override fun getView(parent: FlowLayout, position: Int, s: String): View {
        // The placeholder is matched by exact text, so it never shows up as an ordinary diagnosis
        // title.
        val view: View = if (s == "添加诊断") {
            LayoutInflater.from(parent.context)
                .inflate(R.layout.view_diagnose_add_item_layout, parent, false)
        } else {
            val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.view_diagnose_item_layout, parent, false)
            val tv = v.findViewById<TextView>(R.id.view_diagnose_tv_title)
            tv.text = s
            v
        }
        return view
    }
}
