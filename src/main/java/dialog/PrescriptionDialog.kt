/*
 * The dialog edits the MedicinesBean it was given in place, but only on confirm, and then adds it
 * to MedicineCart. Stock starts from bean.quantity and is replaced when drugDetail delivers a
 * success for the same product. The observer is added in show() and removed in dismiss(), so a
 * dialog listens only while it is open. The count is checked in confirm(), and the minus button
 * alone keeps it at one or more.
 */
package dialog

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugDetailBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean
import util.MedicineCart
import util.ToastUtil
import viewmodel.DrugDetailViewModel

/**
 * Puts a drug into the prescription cart (type 0), or changes the cart's entry of it (type 1): its
 * count, at least one and no more than the store's stock, and how it is taken. The drug's leaflet,
 * loaded from the store on show, gives the stock and the leaflet's usage as a hint. onDone runs
 * after the cart changed. authType is "0" where the doctor prescribes on real-name certification
 * alone, "" otherwise; position is the drug's row on the calling screen.
 */
class PrescriptionDialog(
    private val activity: ComponentActivity,
    private val viewModel: DrugDetailViewModel,
    private val doctorId: String,
    private val storeId: String?,
    private val bean: MedicinesBean,
    private val authType: String,
    private val type: Int,
    val position: Int,
    private val onDone: () -> Unit
) : Dialog(activity, R.style.CustomDialogStyle) {

    private val numberEdit: EditText
    private val stockText: TextView
    private val leafletText: TextView
    /**
     * Null when quantity is missing or not a number; then "-" is shown and confirm checks no stock
     * limit.
     */
    private var stock: Int? = bean.quantity?.toIntOrNull()

    init {
        setContentView(R.layout.dialog_prescription)
        findViewById<TextView>(R.id.prescription_name_tv).text = bean.product_title
        numberEdit = findViewById(R.id.prescription_number_et)
        stockText = findViewById(R.id.prescription_stock_tv)
        leafletText = findViewById(R.id.prescription_leaflet_tv)
        // A missing or empty count starts at 1.
        numberEdit.setText(bean.number?.takeIf { it.isNotEmpty() } ?: "1")
        showStock()
        findViewById<EditText>(R.id.prescription_usage_way_et).setText(bean.usage_way)
        findViewById<EditText>(R.id.prescription_usage_frequency_et).setText(bean.usage_frequency)
        findViewById<EditText>(R.id.prescription_usage_dosage_et).setText(
            listOf(bean.usage_dosage, bean.usage_unit).filter { !it.isNullOrEmpty() }.joinToString(""))
        findViewById<TextView>(R.id.prescription_minus_tv).setOnClickListener { step(-1) }
        findViewById<TextView>(R.id.prescription_plus_tv).setOnClickListener { step(1) }
        findViewById<TextView>(R.id.negtive_btn_layout).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.positive_btn_layout).setOnClickListener { confirm() }
    }

    private fun showStock() {
        stockText.text = activity.getString(R.string.prescription_stock, stock?.toString() ?: "-")
    }

    /**
     * Text that isn't a whole number counts as 0, which confirm rejects.
     */
    private fun number() = numberEdit.text.toString().trim().toIntOrNull() ?: 0

    private fun step(delta: Int) {
        // The result never drops below 1. With "abc" in the field, minus gives max(0 - 1, 1) = 1
        // and plus gives 1.
        numberEdit.setText((number() + delta).coerceAtLeast(1).toString())
    }

    private val detailObserver = Observer<ViewStatus<DrugDetailBean>> { status ->
        if (status is ViewStatus.Success && status.data.product_id == bean.product_id) {
            // A quantity that isn't a number keeps the previous stock.
            stock = status.data.quantity.toIntOrNull() ?: stock
            showStock()
            leafletText.text = status.data.usage ?: ""
        }
    }

    override fun show() {
        super.show()
        // A new LiveData observer first receives the last stored value, which may be for another
        // drug; the product check above filters that out.
        viewModel.drugDetail.observe(activity, detailObserver)
        viewModel.load(doctorId, bean.product_id, storeId)
    }

    override fun dismiss() {
        viewModel.drugDetail.removeObserver(detailObserver)
        super.dismiss()
    }

    private fun confirm() {
        val number = number()
        if (number < 1) {
            ToastUtil.showWarning("请输入数量")
            return
        }
        // With a stock of 5, a count of 6 is refused and a count of 5 passes.
        if (stock != null && number > stock!!) {
            ToastUtil.showWarning("库存不足")
            return
        }
        bean.number = number.toString()
        bean.usage_way = findViewById<EditText>(R.id.prescription_usage_way_et).text.toString().trim()
        bean.usage_frequency = findViewById<EditText>(R.id.prescription_usage_frequency_et).text.toString().trim()
        bean.usage_dosage = findViewById<EditText>(R.id.prescription_usage_dosage_et).text.toString().trim()
        // The unit is cleared because it now sits inside usage_dosage together with the dosage
        // text.
        bean.usage_unit = ""
        MedicineCart.getInstance().addDrug(bean)
        ToastUtil.show(if (type == 1) "已修改" else "已加入用药清单")
        // dismiss() removes the observer before onDone tells the caller that the cart changed.
        dismiss()
        onDone()
    }
}
