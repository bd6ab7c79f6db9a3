/*
 * A bottom-sheet filter dialog lets the user pick a date range and an order type, and holds both
 * in one BusinessDynamicTitle. The date range is one month, three months, one year, or a custom
 * start and end pair. Click handlers change that object and then call the update methods, which
 * repaint the matching group of options from it. Dates picked in separate date dialogs come back
 * as saved values that observeDateResults watches; each one switches the title to the custom
 * range. Confirming passes the title to saveValue under RESULT_DATA_KEY and navigates up.
 */
package com.selrero.msdoctorassistant.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import app.util.setNoFastClickListener
import app.util.ToastUtils
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle
import app.ext.setLayoutBackgroundColor
import app.binding.DialogBusinessDynamicFilterBinding
import app.binding.ServiceDataFilterDialogBinding
import app.dialog.date.BaseBottomSheetDialog
import app.dialog.date.ChoiceStartDateDialogFragmentDirections
import app.dialog.date.ChoiceStartDateDirections

class BusinessDynamicFilterDialogFragment : BaseBottomSheetDialog() {

    companion object {
        /**
         * Key under which the confirmed BusinessDynamicTitle is handed to saveValue for the caller
         * to read.
         */
        const val RESULT_DATA_KEY = "result_data_business_dynamic_filter"
    }

    private var _binding: DialogBusinessDynamicFilterBinding? = null
    /**
     * Throws if read before onCreateView has inflated _binding.
     */
    private val binding get() = _binding!!

    /**
     * The single filter state shared by every handler and repaint. The handlers set dataType to
     * 1–4 and orderType to 0–5.
     */
    private val title = BusinessDynamicTitle()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation, the first paint and listener setup run only while _binding is null. Later
        // calls return the same root, which still shows the current selection.
        if (_binding == null) {
            _binding =
                DialogBusinessDynamicFilterBinding.inflate(inflater, container, false)
            refreshViews()
            setupClickListeners()
        }
        // Runs on every call because the observers are tied to viewLifecycleOwner, which is new
        // for each view creation.
        observeDateResults()

        return binding.root
    }

    private fun setupClickListeners() {
        binding.rtvSure.setNoFastClickListener {
            // data type 4 is a custom range and needs both dates filled in
            if (title.dataType != 4) {
                saveValue(RESULT_DATA_KEY, title)
            } else {
                // Reads the text fields rather than title. For dataType 4, updateDateTypeViews
                // fills these fields from title, so they match what the user sees.
                val startTime = binding.tvStartTime.text.toString()
                if (startTime.isEmpty()) {
                    ToastUtils.showShortUpdating("请选择起始时间")
                    return@setNoFastClickListener
                }
                val endTime = binding.tvEndTime.text.toString()
                if (endTime.isEmpty()) {
                    ToastUtils.showShortUpdating("请选择结束时间")
                    return@setNoFastClickListener
                }
                title.startTime = binding.tvStartTime.text.toString()
                title.endTime = binding.tvEndTime.text.toString()
                saveValue(RESULT_DATA_KEY, title)
            }
            // Reached only after a save; the early returns above keep the dialog open until both
            // dates are present.
            findNavController().navigateUp()
        }
        binding.rtvCancel.setNoFastClickListener {
            findNavController().navigateUp()
        }
        binding.closeIcon.setNoFastClickListener {
            findNavController().navigateUp()
        }
        binding.tvStartTime.setNoFastClickListener {
            findNavController().navigate(
                ChoiceStartDateDialogFragmentDirections.actionToDateRangeSelect()
            )
        }
        binding.tvEndTime.setNoFastClickListener {
            // Seeds the end-date picker with the chosen start date. The first three '-'-separated
            // parts of the start text go in as integers, so the text must have that shape. The
            // placeholder set by setDatePlaceholders counts as no start date.
            var startStr = binding.tvStartTime.text.toString()
            if (TextUtils.isEmpty(startStr) || startStr == "选择起始日期") {
                findNavController().navigate(
                    ChoiceStartDateDirections.toDate())
            } else {
                var dateModel = startStr.split("-")
                findNavController().navigate(
                    ChoiceStartDateDirections.toDate(
                        dateModel[0].toInt(),
                        dateModel[1].toInt(),
                        dateModel[2].toInt()
                    ))
            }
        }
        // Preset ranges 1–3; updateDateTypeViews also clears any custom start and end times for
        // these.
        binding.layoutOneMonth.setNoFastClickListener {
            title.dataType = 1
            updateDateTypeViews()
        }
        binding.layoutThreeMonth.setNoFastClickListener {
            title.dataType = 2
            updateDateTypeViews()
        }
        binding.layoutOneYear.setNoFastClickListener {
            title.dataType = 3
            updateDateTypeViews()
        }
        // Order type codes don't follow layout order: appointment is 4 and drug is 3.
        // updateOrderTypeViews uses the same codes.
        binding.layoutTypeAll.setNoFastClickListener {
            title.orderType = 0
            updateOrderTypeViews()
        }

        binding.layoutTypeImageText.setNoFastClickListener {
            title.orderType = 1
            updateOrderTypeViews()
        }
        binding.layoutTypePhone.setNoFastClickListener {
            title.orderType = 2
            updateOrderTypeViews()
        }
        binding.layoutTypeAppointment.setNoFastClickListener {
            title.orderType = 4
            updateOrderTypeViews()
        }
        binding.layoutTypeDrug.setNoFastClickListener {
            title.orderType = 3
            updateOrderTypeViews()
        }
        binding.layoutTypeOptimization.setNoFastClickListener {
            title.orderType = 5
            updateOrderTypeViews()

        }

    }

    /**
     * Writes grey placeholder text into the start and end fields of the given binding. The start
     * placeholder is the exact string the end-date handler treats as unset.
     */
    private fun setDatePlaceholders(binding: ServiceDataFilterDialogBinding) {
        binding.startTimeText.text = "选择起始日期"
        binding.endTimeText.text = "选择结束日期"
        binding.startTimeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B4B4B4))
        binding.endTimeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B4B4B4))
    }

    /**
     * Paints both option groups from title, so the first view reflects whatever title already
     * holds.
     */
    private fun refreshViews() {
        updateDateTypeViews()
        updateOrderTypeViews()
    }

    /**
     * Each value arriving under these keys feeds onStartDateChanged or onEndDateChanged, which
     * both force the custom range.
     */
    private fun observeDateResults() {
        getSavedValue<String>("result_start_date")
            ?.observe(viewLifecycleOwner) { startDate ->
                onStartDateChanged(startDate)
            }
        getSavedValue<String>("result_end_date")
            ?.observe(viewLifecycleOwner) { endDate ->
                onEndDateChanged(endDate)
            }
    }

    /**
     * Only startTime changes. If a preset had been chosen before, endTime is already "".
     * Confirming then asks for the end time until one is picked.
     */
    private fun onStartDateChanged(startDate: String) {
        title.dataType = 4
        title.startTime = startDate
        updateDateTypeViews()
    }

    private fun onEndDateChanged(endDate: String) {
        title.dataType = 4
        title.endTime = endDate
        updateDateTypeViews()
    }

    /**
     * Resets all six order options to grey and unselected, then highlights the one matching
     * title.orderType. A value outside 0–5 leaves none highlighted.
     */
    private fun updateOrderTypeViews() {
        val binding = binding
        val context = requireContext()
        val color_222 = ContextCompat.getColor(context, R.color.color_222)
        val color_1E6FFF = ContextCompat.getColor(context, R.color.color_1E6FFF)
        binding.layoutTypeAll.setLayoutBackgroundColor(R.color.color_F5F5F5)
        binding.tvTypeAll.setTextColor(color_222)
        binding.typeAllIcon.visibility = View.GONE
        binding.layoutTypeImageText.setLayoutBackgroundColor(R.color.color_F5F5F5)
        binding.tvTypeImageText.setTextColor(color_222)
        binding.typeImageTextIcon.visibility = View.GONE
        binding.layoutTypePhone.setLayoutBackgroundColor(R.color.color_F5F5F5)
        binding.tvTypePhone.setTextColor(color_222)
        binding.typePhoneIcon.visibility = View.GONE
        binding.layoutTypeDrug.setLayoutBackgroundColor(R.color.color_F5F5F5)
        binding.tvTypeDrug.setTextColor(color_222)
        binding.typeDrugIcon.visibility = View.GONE
        binding.layoutTypeAppointment.setLayoutBackgroundColor(R.color.color_F5F5F5)
        binding.tvTypeAppointment.setTextColor(color_222)
        binding.typeAppointmentIcon.visibility = View.GONE
        binding.layoutTypeOptimization.setLayoutBackgroundColor(R.color.color_F5F5F5)
        binding.tvTypeOptimization.setTextColor(color_222)
        binding.typeOptimizationIcon.visibility = View.GONE

        when (title.orderType) {
            0 -> {
                binding.layoutTypeAll.setLayoutBackgroundColor(R.color.color_E9F1FF)
                binding.tvTypeAll.setTextColor(color_1E6FFF)
                binding.typeAllIcon.visibility = View.VISIBLE
            }

            1 -> {
                binding.layoutTypeImageText.setLayoutBackgroundColor(R.color.color_E9F1FF)
                binding.tvTypeImageText.setTextColor(color_1E6FFF)
                binding.typeImageTextIcon.visibility = View.VISIBLE
            }

            2 -> {
                binding.layoutTypePhone.setLayoutBackgroundColor(R.color.color_E9F1FF)
                binding.tvTypePhone.setTextColor(color_1E6FFF)
                binding.typePhoneIcon.visibility = View.VISIBLE
            }

            3 -> {
                binding.layoutTypeDrug.setLayoutBackgroundColor(R.color.color_E9F1FF)
                binding.tvTypeDrug.setTextColor(color_1E6FFF)
                binding.typeDrugIcon.visibility = View.VISIBLE
            }

            4 -> {
                binding.layoutTypeAppointment.setLayoutBackgroundColor(R.color.color_E9F1FF)
                binding.tvTypeAppointment.setTextColor(color_1E6FFF)
                binding.typeAppointmentIcon.visibility = View.VISIBLE
            }

            5 -> {
                binding.layoutTypeOptimization.setLayoutBackgroundColor(R.color.color_E9F1FF)
                binding.tvTypeOptimization.setTextColor(color_1E6FFF)
                binding.typeOptimizationIcon.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Same reset-then-highlight pattern as updateOrderTypeViews. It also rewrites the two date
     * fields, which is what keeps title and the fields in step.
     */
    private fun updateDateTypeViews() {
        val binding = binding
        binding.layoutOneMonth.setLayoutBackgroundColor(R.color.color_F5F5F5)
        binding.layoutThreeMonth.setLayoutBackgroundColor(R.color.color_F5F5F5)
        binding.layoutOneYear.setLayoutBackgroundColor(R.color.color_F5F5F5)
        binding.oneMonthIcon.visibility = View.GONE
        binding.threeMonthIcon.visibility = View.GONE
        binding.oneYearIcon.visibility = View.GONE
        val context = requireContext()
        val color_222 = ContextCompat.getColor(context, R.color.color_222)
        val color_1E6FFF = ContextCompat.getColor(context, R.color.color_1E6FFF)
        binding.tvOneMonth.setTextColor(color_222)
        binding.tvThreeMonth.setTextColor(color_222)
        binding.tvOneYear.setTextColor(color_222)
        // Cleared on every repaint. Only case 4 fills them again, so for presets or an unknown
        // dataType the fields stay blank.
        binding.tvStartTime.setText("")
        binding.tvEndTime.setText("")
        when (title.dataType) {
            1 -> {
                binding.layoutOneMonth.setLayoutBackgroundColor(R.color.color_E9F1FF)
                binding.tvOneMonth.setTextColor(color_1E6FFF)
                binding.oneMonthIcon.visibility = View.VISIBLE
                // Picking a preset discards the custom range. For example: pick a start date
                // (dataType 4), then tap one month (dataType 1). Both times become "", so a later
                // end-date pick returns to dataType 4 with an empty start time.
                title.startTime = ""
                title.endTime = ""
            }

            2 -> {
                binding.layoutThreeMonth.setLayoutBackgroundColor(R.color.color_E9F1FF)
                binding.tvThreeMonth.setTextColor(color_1E6FFF)
                binding.threeMonthIcon.visibility = View.VISIBLE
                title.startTime = ""
                title.endTime = ""
            }

            3 -> {
                binding.layoutOneYear.setLayoutBackgroundColor(R.color.color_E9F1FF)
                binding.tvOneYear.setTextColor(color_1E6FFF)
                binding.oneYearIcon.visibility = View.VISIBLE
                title.startTime = ""
                title.endTime = ""
            }

            4 -> {
                // Shows whichever custom times title holds. One may still be "" if only the other
                // date has been picked.
                binding.tvStartTime.setText(title.startTime)
                binding.tvEndTime.setText(title.endTime)
            }
        }


    }


}
