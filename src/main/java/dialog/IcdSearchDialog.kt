/*
 * The dialog asks the activity's DrugDetailViewModel to search and observes icdSearchResult for
 * the activity's lifetime, drawing results only while the dialog is showing. setData builds the
 * tags and must run before a tag tap can select anything, because taps read from used. showDialog
 * clears old results before showing. Every selection closes the dialog first and reports to the
 * callback afterwards.
 */
package dialog

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.CommonDiagnoseBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchColorBean
import com.selrero.msdoctorassistant.widget.flowlayout.FlowLayout
import com.selrero.msdoctorassistant.widget.flowlayout.TagAdapter
import com.selrero.msdoctorassistant.widget.flowlayout.TagFlowLayout
import viewmodel.DrugDetailViewModel

/**
 * Picks a diagnosis for a prescription: the doctor's often used diagnoses as tags (setData), and a
 * search of the ICD list (through the activity's DrugDetailViewModel). A tap on a tag or a result
 * goes to the callback's onSelect and closes the dialog; a long press on a tag goes to onDelete.
 */
class IcdSearchDialog(
    private val activity: ComponentActivity,
    private val doctorId: String
) : Dialog(activity, R.style.CustomDialogStyle) {

    interface Callback {
        fun onDelete(bean: IcdSearchColorBean?)

        fun onSelect(bean: IcdSearchColorBean?)
    }

    private var callback: Callback? = null
    /**
     * The view model is taken from the activity's store, so this dialog gets the same instance as
     * every other user of DrugDetailViewModel in that activity.
     */
    private val viewModel = ViewModelProvider(activity)[DrugDetailViewModel::class.java]
    private val view = LayoutInflater.from(activity).inflate(R.layout.dialog_pharmacy_list, null)
    private val tags = view.findViewById<TagFlowLayout>(R.id.dialog_list_tags)
    private val results = view.findViewById<LinearLayout>(R.id.dialog_list_container)
    /**
     * Kept in the same order as the tag adapter's list, so a tag's position indexes its bean here.
     * It is empty until setData runs.
     */
    private var used: List<IcdSearchColorBean> = emptyList()

    init {
        view.findViewById<TextView>(R.id.dialog_list_title_tv).setText(R.string.template_add_diagnosis)
        view.findViewById<TextView>(R.id.dialog_list_tags_title_tv).apply {
            visibility = View.VISIBLE
            setText(R.string.icd_used_title)
        }
        view.findViewById<EditText>(R.id.dialog_list_search_et).apply {
            visibility = View.VISIBLE
            setHint(R.string.icd_search_hint)
            setOnEditorActionListener { v, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH && v.text.isNotBlank()) viewModel.searchIcd(v.text.toString().trim())
                actionId == EditorInfo.IME_ACTION_SEARCH
            }
        }
        tags.setOnTagClickListener { _, position, _ ->
            select(used.getOrNull(position))
            true
        }
        setContentView(view)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // The observer is tied to the activity's lifecycle, not the dialog's, so it stays after
        // dismiss. The isShowing check keeps results off a closed dialog, and a null list shows as
        // no rows.
        viewModel.icdSearchResult.observe(activity) { status ->
            if (status is ViewStatus.Success && isShowing) showResults(status.data.list.orEmpty())
        }
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    /** The doctor's often used diagnoses. */
    fun setData(list: List<CommonDiagnoseBean>) {
        // Used diagnoses are turned into the search result type so that tags and results go
        // through the same select().
        used = list.map { IcdSearchColorBean(id = it.disease_id, disease_name = it.diagnose) }
        tags.adapter = object : TagAdapter<IcdSearchColorBean>(used) {
            override fun getView(parent: FlowLayout, position: Int, t: IcdSearchColorBean): View {
                val tag = LayoutInflater.from(parent.context).inflate(R.layout.view_diagnose_item_layout, parent, false)
                tag.findViewById<TextView>(R.id.view_diagnose_tv_title).text = t.disease_name
                // A long press only reports the deletion; the tag stays until setData is called
                // again with a new list.
                tag.setOnLongClickListener {
                    callback?.onDelete(t)
                    true
                }
                return tag
            }
        }
    }

    fun showDialog() {
        // Clears the last search's results so a reopened dialog starts without them, while the
        // search text and the tags remain.
        results.removeAllViews()
        show()
    }

    private fun showResults(list: List<IcdSearchColorBean>) {
        results.removeAllViews()
        list.forEach { bean ->
            val row = LayoutInflater.from(activity).inflate(R.layout.item_dialog_row, results, false)
            row.findViewById<TextView>(R.id.item_row_title_tv).text = bean.disease_name
            row.findViewById<TextView>(R.id.item_row_subtitle_tv).text = bean.icd_code
            row.setOnClickListener { select(bean) }
            results.addView(row)
        }
    }

    private fun select(bean: IcdSearchColorBean?) {
        if (bean == null) return
        // Dismissing comes before the callback, so the callback finds this dialog already closed.
        dismiss()
        callback?.onSelect(bean)
    }
}
