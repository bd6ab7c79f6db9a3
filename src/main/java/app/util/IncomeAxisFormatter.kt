/*
 * Axis formatter labelling x value n with the count_create_time of list entry n, truncated;
 * indices at or past the end use the default formatting. Assign list before first use.
 */
package app.util

import com.github.mikephil.charting.formatter.ValueFormatter
import com.selrero.msdoctorassistant.entity.DoctorIncomeReportBean

class IncomeAxisFormatter : ValueFormatter() {
    lateinit var list: List<DoctorIncomeReportBean>
    override fun getFormattedValue(value: Float): String {
        val index = value.toInt();
        if (index < list.size) {
            return list.get(index).count_create_time
        }
        return super.getFormattedValue(value)
    }
}
