package chart

import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.selrero.msdoctorassistant.R
import java.text.DecimalFormat

/**
 * The marker over a point of the income chart: the income at that point, as "¥12.50".
 * layoutResource must hold a TextView with the id tvContent (custom_marker_view does).
 */
class IncomeMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {

    private val contentText: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        contentText.text = DecimalFormat("¥##0.00").format(e.y)
        super.refreshContent(e, highlight)
    }
}
