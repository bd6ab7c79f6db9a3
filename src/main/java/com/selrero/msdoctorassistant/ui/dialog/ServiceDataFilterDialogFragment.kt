/*
 * Bottom sheet that lets the user pick a date range for service data, either one of four fixed
 * ranges or a custom start and end date taken from separate date dialogs. The choice lives in one
 * ServiceDataReportTitle, whose dateType decides which fixedTimeLayout row is highlighted and how
 * the confirm button builds its result. Dates picked in those dialogs come back as saved values
 * under result_start_date and result_end_date and switch dateType to 6. Confirming stores the
 * title under RESULT_KEY and pops the sheet.
 */
package com.selrero.msdoctorassistant.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.ruffian.library.widget.RRelativeLayout
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.ServiceDataReportTitle
import app.binding.ServiceDataFilterDialogBinding
import app.dialog.date.BaseBottomSheetDialog
import app.dialog.date.ChoiceStartDateDialogFragmentDirections
import app.dialog.date.ChoiceStartDateDirections
import app.dialog.date.ServiceDateFilterArgs
import app.ext.setLayoutBackgroundColor
import app.util.DateRangeUtils
import app.util.ToastUtils
import app.util.setNoFastClickListener

/**
 * Description: 服务数据筛选
 */
class ServiceDataFilterDialogFragment : BaseBottomSheetDialog() {
    private var binding: ServiceDataFilterDialogBinding? = null
    private val viewModel by navArgs<ServiceDateFilterArgs>()
    private val requireBinding get() = binding!!
    /**
     * A single result object that starts with the navigation argument's dateType and is changed in
     * place by each choice.
     */
    private val reportTitle = ServiceDataReportTitle()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflation and wiring happen once per fragment instance, and a later call returns the
        // kept binding instead of adding listeners and observers again.
        if (binding == null) {
            binding = ServiceDataFilterDialogBinding.inflate(inflater, container, false)
            initReportTitle()
            setupClickListeners()
            observeSelectedDates()
        }
        return binding!!.root
    }

    private fun setupClickListeners() {
        requireBinding.sureButton.setNoFastClickListener {
            // 保存当前时间范围
            if (reportTitle.dateType != 6) {
                saveValue(RESULT_KEY, reportTitle)
            } else {
                val startText = requireBinding.startTimeText.text.toString()
                if (startText.isEmpty() || startText == "选择起始日期") {
                    ToastUtils.showShortUpdating("请选择起始时间")
                    return@setNoFastClickListener
                }
                val endText = requireBinding.endTimeText.text.toString()
                if (endText.isEmpty() || endText == "选择结束日期") {
                    ToastUtils.showShortUpdating("请选择结束时间")
                    return@setNoFastClickListener
                }
                // Picked dates use dashes and the result uses slashes, so a label like a-b-c is
                // stored as a/b/c.
                reportTitle.startTime = requireBinding.startTimeText.text.toString().replace("-", "/")
                reportTitle.endTime = requireBinding.endTimeText.text.toString().replace("-", "/")
                saveValue(RESULT_KEY, reportTitle)
            }
            findNavController().popBackStack()
        }
        requireBinding.cancelButton.setNoFastClickListener {
            findNavController().popBackStack()
        }
        requireBinding.closeIcon.setNoFastClickListener {
            findNavController().popBackStack()
        }
        requireBinding.startTimeText.setNoFastClickListener {
            findNavController().navigate(
                ChoiceStartDateDialogFragmentDirections.actionToDateRangeSelect()
            )
        }
        requireBinding.endTimeText.setNoFastClickListener {
            // With no start chosen, the end-date dialog opens with no arguments. Otherwise the
            // start label is split on dashes into year, month and day ints that are passed to it,
            // which needs the label to have three numeric parts.
            if (TextUtils.isEmpty(requireBinding.startTimeText.text.toString()) || requireBinding.startTimeText.text.toString() == "选择起始日期") {
                //开始时间为空
                findNavController().navigate(
                    ChoiceStartDateDirections.toDate()
                )
            } else {
                var date =
                    requireBinding.startTimeText.text.toString().split("-")
                findNavController().navigate(
                    ChoiceStartDateDirections.toDate(
                        date[0].toInt(),
                        date[1].toInt(),
                        date[2].toInt()
                    )
                )
            }
        }
        // Each row maps by position to a dateType: 0 gives 1 (today), 1 gives 2 (this week), 2
        // gives 3 (this month) and 3 gives 5 (this year). Any later child gets a listener but
        // changes nothing, and the cast needs every child to be an RRelativeLayout.
        for (index in 0 until requireBinding.fixedTimeLayout.childCount) {
            val child: RRelativeLayout =
                requireBinding.fixedTimeLayout.getChildAt(index) as RRelativeLayout
            child.setNoFastClickListener {
                when (index) {
                    0 -> {
                        reportTitle.dateType = 1
                        reportTitle.startTime = DateRangeUtils.today()
                        reportTitle.endTime = DateRangeUtils.today()
                    }
                    1 -> {
                        reportTitle.dateType = 2
                        reportTitle.startTime = DateRangeUtils.thisWeekStart()
                        reportTitle.endTime = DateRangeUtils.thisWeekEnd()
                    }
                    2 -> {
                        reportTitle.dateType = 3
                        reportTitle.startTime = DateRangeUtils.thisMonthStart()
                        reportTitle.endTime = DateRangeUtils.thisMonthEnd()
                    }
                    3 -> {
                        reportTitle.dateType = 5
                        reportTitle.startTime = DateRangeUtils.thisYearStart()
                        reportTitle.endTime = DateRangeUtils.thisYearEnd()
                    }
                }
                refreshDateTypes()
                // Picking a fixed range puts both custom date labels back to grey placeholder
                // text, so the sheet stops showing a custom range.
                updateDateLabels(requireBinding)
            }
        }
    }

    private fun updateDateLabels(binding: ServiceDataFilterDialogBinding) {
        // 重置起止日期的文字和颜色
        binding.startTimeText.text = "选择起始日期"
        binding.endTimeText.text = "选择结束日期"
        binding.startTimeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B4B4B4))
        binding.endTimeText.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_B4B4B4))
    }

    private fun initReportTitle() {
        reportTitle.dateType = viewModel.dateType
        refreshDateTypes()
    }

    private fun observeSelectedDates() {
        // Either value arriving makes the range custom, so picking only a start date leaves the
        // end label as a placeholder, and confirming then asks for an end date.
        getSavedValue<String>("result_start_date")?.observe(viewLifecycleOwner) { startDate ->
            setStartDate(startDate)
        }
        getSavedValue<String>("result_end_date")?.observe(viewLifecycleOwner) { endDate ->
            setEndDate(endDate)
        }
    }

    private fun setStartDate(date: String) {
        requireBinding.startTimeText.text = date
        reportTitle.dateType = 6
        refreshDateTypes()
    }

    private fun setEndDate(date: String) {
        requireBinding.endTimeText.text = date
        reportTitle.dateType = 6
        refreshDateTypes()
    }

    companion object {
        const val RESULT_KEY = "result_service_data_filter"
    }

    /**
     * 刷新时间分类
     */
    private fun refreshDateTypes() {
        requireBinding.fixedTimeLayout.let { fixed ->
            for (index in 0 until fixed.childCount) {
                val child = fixed.getChildAt(index) as RRelativeLayout
                // Each row holds its label as first child and a selection marker as second, and
                // these casts rely on that order.
                val textView = child.getChildAt(0) as TextView
                val selectView = child.getChildAt(1)
                // A row is highlighted when its index equals dateType minus one, and index 3 needs
                // its own check because it stands for dateType 5. For example, dateType 2 lights
                // only index 1, while dateType 6 matches no row, so all four show as unselected.
                if (index == reportTitle.dateType - 1 || (index == 3 && reportTitle.dateType == 5)) {
                    child.setLayoutBackgroundColor(R.color.color_E9F1FF)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_1E6FFF
                        )
                    )
                    selectView.visibility = View.VISIBLE
                } else {
                    child.setLayoutBackgroundColor(R.color.color_F5F5F5)
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_222
                        )
                    )
                    selectView.visibility = View.GONE
                }
            }

        }
    }
}
