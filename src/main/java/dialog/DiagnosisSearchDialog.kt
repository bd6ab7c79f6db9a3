/*
 * The dialog reuses the shared list layout and turns on its search field and confirm button. A
 * search only raises onSearch; results arrive when the owner calls updateIcdResults, which
 * rebuilds every row. Picks sit in a map keyed by ICD id that outlives new searches, so choices
 * from several searches are confirmed together. Each call to show() raises onLoadCommon again.
 */
package dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DiagnosisUsedListBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchAddBean
import com.selrero.msdoctorassistant.ui.mydrugs.bean.IcdSearchColorBean

/**
 * Adds diagnoses to a doctor's list: searches the ICD list (onSearch; the screen answers with
 * updateIcdResults), lets several results be picked (those already in the doctor's list can't be)
 * and hands the picks to onConfirm. On show it asks for the doctor's most used diagnosis
 * (onLoadCommon), which setKeyword puts in the search field.
 */
class DiagnosisSearchDialog(
    context: Context,
    private val doctorId: String,
    private val usedDiagnoses: List<DiagnosisUsedListBean>,
    private val onConfirm: (List<IcdSearchAddBean>) -> Unit,
    private val onSearch: (String) -> Unit,
    private val onLoadCommon: () -> Unit
) : Dialog(context, R.style.CustomDialogStyle) {

    private val view = LayoutInflater.from(context).inflate(R.layout.dialog_pharmacy_list, null)
    private val searchEdit = view.findViewById<EditText>(R.id.dialog_list_search_et)
    private val results = view.findViewById<LinearLayout>(R.id.dialog_list_container)
    /**
     * Maps ICD id to result, in pick order. A null id is stored under the empty string, so results
     * without an id share one entry.
     */
    private val picked = LinkedHashMap<String, IcdSearchColorBean>()

    init {
        view.findViewById<TextView>(R.id.dialog_list_title_tv).setText(R.string.diagnosis_add)
        searchEdit.visibility = View.VISIBLE
        searchEdit.setHint(R.string.icd_search_hint)
        // Only the search action with non-blank text searches, and the text is trimmed first.
        // Returning true marks the search action handled, while other actions pass on.
        searchEdit.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH && v.text.isNotBlank()) onSearch(v.text.toString().trim())
            actionId == EditorInfo.IME_ACTION_SEARCH
        }
        view.findViewById<TextView>(R.id.positive_btn_layout).apply {
            visibility = View.VISIBLE
            setOnClickListener {
                // Confirming with nothing picked just closes the dialog without calling onConfirm.
                if (picked.isNotEmpty()) {
                    // Only the id and the name are carried over into each IcdSearchAddBean.
                    onConfirm(picked.values.map { IcdSearchAddBean().apply { disease_id = it.id; disease_name = it.disease_name } })
                }
                dismiss()
            }
        }
        setContentView(view)
        window?.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun show() {
        super.show()
        onLoadCommon()
    }

    /** Puts a keyword into the search field, where the doctor hasn't typed one. */
    fun setKeyword(keyword: String?) {
        // Text the doctor already typed is kept, and a null or empty keyword is ignored. The
        // cursor is placed at the end of the inserted keyword.
        if (searchEdit.text.isEmpty() && !keyword.isNullOrEmpty()) {
            searchEdit.setText(keyword)
            searchEdit.setSelection(keyword.length)
        }
    }

    fun updateIcdResults(list: MutableList<IcdSearchColorBean>) {
        // Old rows are dropped, but picks stay in picked, so a result picked in an earlier search
        // shows as picked again.
        results.removeAllViews()
        list.forEach { bean ->
            val row = LayoutInflater.from(context).inflate(R.layout.item_dialog_row, results, false)
            val action = row.findViewById<TextView>(R.id.item_row_action_tv)
            row.findViewById<TextView>(R.id.item_row_title_tv).text = bean.disease_name
            row.findViewById<TextView>(R.id.item_row_subtitle_tv).text = bean.icd_code
            // A result counts as already added when an entry of viewType 0 in the doctor's list
            // matches it by id or by name. Such rows get no click listener and can't be picked.
            val added = usedDiagnoses.any { it.viewType == 0 && (it.disease_id == bean.id || it.disease_name == bean.disease_name) }
            fun mark() {
                // The label is recomputed after every tap, so the row always shows its current
                // state.
                action.text = if (added) "已添加" else if (picked.containsKey(bean.id ?: "")) "已选" else "选择"
            }
            mark()
            if (!added) {
                row.setOnClickListener {
                    val key = bean.id ?: ""
                    // Toggles the pick: remove returns the old entry if the result was picked, and
                    // otherwise the bean is added.
                    if (picked.remove(key) == null) picked[key] = bean
                    mark()
                }
            }
            results.addView(row)
        }
    }
}
