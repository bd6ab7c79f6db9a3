package dialog

import android.app.Activity
import android.app.Dialog
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.math.BigDecimal
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean
import util.MedicineCart

/**
 * The prescription cart as a sheet at the bottom of the screen: each drug with its count and a
 * remove button, the total, a clear button and a confirm button. It tells the calling screen through
 * its handler: 0 after the cart changed (to mark its rows again), 2 to recount the total, 1 on
 * confirm (the screen closes).
 */
object DrugSelectHelper {

    @JvmStatic
    fun show(activity: Activity, medicines: List<MedicinesBean>, totalPriceText: String, handler: Handler): Dialog {
        val dialog = Dialog(activity, R.style.CustomDialogStyle)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_pharmacy_list, null)
        view.findViewById<TextView>(R.id.dialog_list_title_tv).setText(R.string.cart_title)
        val container = view.findViewById<LinearLayout>(R.id.dialog_list_container)
        val total = view.findViewById<TextView>(R.id.dialog_list_bottom_tv)
        total.visibility = View.VISIBLE
        total.text = "合计：¥$totalPriceText"
        fun fill(list: List<MedicinesBean>) {
            container.removeAllViews()
            list.forEach { bean ->
                val row = LayoutInflater.from(activity).inflate(R.layout.item_dialog_row, container, false)
                row.findViewById<TextView>(R.id.item_row_title_tv).text = bean.product_title
                row.findViewById<TextView>(R.id.item_row_subtitle_tv).text = "¥" + (bean.price ?: "0") + " x" + (bean.number ?: "1")
                row.findViewById<TextView>(R.id.item_row_action_tv).apply {
                    setText(R.string.cart_remove)
                    setOnClickListener {
                        val left = MedicineCart.getInstance().removeDrug(bean.product_id)
                        handler.sendEmptyMessage(0)
                        handler.sendEmptyMessage(2)
                        if (left.isEmpty()) dialog.dismiss() else {
                            // Counted as the screens count their total: an unreadable price or number adds nothing.
                            total.text = "合计：¥" + BigDecimal(left.sumOf {
                                (it.price?.toDoubleOrNull() ?: 0.0) * (it.number?.toIntOrNull() ?: 0)
                            }).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                            fill(left)
                        }
                    }
                }
                container.addView(row)
            }
        }
        fill(medicines)
        view.findViewById<TextView>(R.id.dialog_list_action_tv).apply {
            visibility = View.VISIBLE
            setText(R.string.cart_clear)
            setOnClickListener {
                MedicineCart.getInstance().clear()
                handler.sendEmptyMessage(0)
                handler.sendEmptyMessage(2)
                dialog.dismiss()
            }
        }
        view.findViewById<TextView>(R.id.positive_btn_layout).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                dialog.dismiss()
                handler.sendEmptyMessage(1)
            }
        }
        dialog.setContentView(view)
        dialog.window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        dialog.show()
        return dialog
    }
}
