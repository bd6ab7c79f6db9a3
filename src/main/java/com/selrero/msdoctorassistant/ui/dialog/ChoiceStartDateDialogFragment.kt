/*
 * Bottom-sheet picker for a start date built from three wheels: years run from the navigation
 * argument startYear to now, and months and days are limited by that start and by today. The
 * choice lives in selectedYear, selectedMonth and selectedDay. Wheel listeners update these fields
 * and rebuild the dependent lists, and the confirm button hands them to the end-date dialog. When
 * that dialog reports a result under result_end_date, this dialog pops itself and stores both
 * dates.
 */
package com.selrero.msdoctorassistant.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.binding.DialogFragmentDateChoiceBinding
import app.dialog.date.BaseBottomSheetDialog
import app.dialog.date.ChoiceStartDateDialogFragmentArgs
import app.dialog.date.ChoiceStartDateDialogFragmentDirections
import app.util.DateUtils
import app.util.setNoFastClickListener
import com.cocnet.scrollselect.OnWheelChangedListener
import com.cocnet.scrollselect.WheelView
import java.util.Calendar

/**
 * 起始时间选择弹窗
 */
class ChoiceStartDateDialogFragment : BaseBottomSheetDialog() {

    companion object {
        /**
         * Key under which resultDate is saved once an end date arrives.
         */
        const val KEY_RESULT_START_DATE = "result_start_date"
    }

    /**
     * Set in onCreateView; binding dereferences it with !!, so binding may be read only after
     * inflation.
     */
    private var _binding: DialogFragmentDateChoiceBinding? = null
    /**
     * Starts at the current year to match the preselected last year entry; selectedMonth is
     * overwritten by buildMonthsList and selectedDay by initPickers before either is used.
     */
    private var selectedYear: Int = DateUtils.currentYear()
    private var selectedMonth: Int = 0
    private var selectedDay: Int = 0
    /**
     * Mirror the wheels' entries so the listeners can map a wheel index back to its label.
     */
    private var yearEntries: List<String> = arrayListOf()
    private var monthEntries: List<String> = arrayListOf()
    private var dayEntries: List<String> = arrayListOf()
    /**
     * Reads startYear and startMonth from the fragment's arguments bundle on first use, and throws
     * if the bundle is null.
     */
    private val viewModelDelegate: Lazy<ChoiceStartDateDialogFragmentArgs> =
        NavArgsLazy(ChoiceStartDateDialogFragmentArgs::class) {
            arguments
                ?: throw IllegalStateException(
                    "Fragment ${this@ChoiceStartDateDialogFragment} has null arguments"
                )
        }
    /**
     * Filled by the confirm button as year-month-day without zero padding, e.g. 2021-3-5.
     */
    private var resultDate = ""

    private val viewModel: ChoiceStartDateDialogFragmentArgs by viewModelDelegate
    private val binding get() = _binding!!

    private fun initPickers() {
        binding.tvType.text = "起始"
        yearEntries = buildYearsList()
        binding.wvYear.entries = yearEntries
        // Preselects the last entry, the current year, which matches selectedYear's default when
        // startYear is not later than it.
        binding.wvYear.currentIndex = yearEntries.size - 1
        // Must come after the year setup and before buildDaysList, because buildMonthsList sets
        // selectedMonth, which buildDaysList reads.
        monthEntries = buildMonthsList()
        binding.wvMonth.entries = monthEntries
        binding.wvMonth.currentIndex = 0
        dayEntries = buildDaysList()
        binding.wvDay.entries = dayEntries
        selectedDay = 1
        // Entries start at 1日, so day d sits at index d - 1.
        binding.wvDay.currentIndex = (selectedDay - 1)
    }

    /**
     * Years run from startYear to the current year inclusive, e.g. 2019 and 2021 give 2019年,
     * 2020年, 2021年. A start year equal to or after the current year yields that one entry.
     */
    private fun buildYearsList(): List<String> {
        val years = mutableListOf<String>()
        val currentYear = DateUtils.currentYear()
        val startYear = viewModel.startYear
        if (currentYear - startYear <= 0) {
            years.add("${startYear}年")
        } else {
            val num = currentYear - startYear
            for (i in 0..num) {
                val year = startYear + i
                years.add("$year" + "年" )
            }
        }
        return years
    }

    /**
     * The current year runs up to the current month, the start year from startMonth; both begin
     * at startMonth when startYear is the current year. Other years begin at 1.
     */
    private fun buildMonthsList(): List<String> {
        val months = mutableListOf<String>()
        val currentYear = DateUtils.currentYear()
        var num = 12
        if (currentYear == selectedYear) {
            selectedMonth = if (viewModel.startYear == selectedYear) viewModel.startMonth else 1
            // Example: startYear is the current year, startMonth is 3 and the current month is 7,
            // giving num 5, so the entries are 3月 to 7月.
            num = DateUtils.currentMonth() - selectedMonth + 1
        } else if (viewModel.startYear == selectedYear) {
            selectedMonth = viewModel.startMonth
            // Example: startMonth 10 gives 3 entries, 10月 to 12月.
            num = 12 - viewModel.startMonth + 1
        } else {
            selectedMonth = 1
        }
        for (i in 0 until num) {
            months.add("${selectedMonth + i}月" )
        }
        return months
    }

    private fun buildDaysList(): List<String> {
        val days = mutableListOf<String>()
        val currentYear = DateUtils.currentYear()
        val currentMonth = DateUtils.currentMonth()
        var num = 0
        // Only the current month stops at today; if today is the 15th, the entries are 1日 to 15日.
        if (currentYear == selectedYear && currentMonth == selectedMonth) {
            // 是当前设置
            num = DateUtils.currentDay()
        } else {
            // Day 1 is set so that a current day such as the 31st cannot roll a shorter month into
            // the next one when the lenient Calendar recomputes; Calendar months are zero-based,
            // hence selectedMonth - 1.
            val calendar = Calendar.getInstance().apply {
                set(Calendar.DAY_OF_MONTH, 1)
                set(Calendar.YEAR, selectedYear)
                set(Calendar.MONTH, selectedMonth - 1)
            }
            // Example: February 2024 gives 29.
            num = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        }
        for (i in 0 until num) {
            days.add("${i + 1}日")
        }
        return days
    }

    private fun bindListeners() {
        binding.rtvSure.setNoFastClickListener {
            resultDate = "$selectedYear-$selectedMonth-$selectedDay"
            // Passes the chosen date to the end-date dialog; its answer comes back through
            // observeEndDate.
            val action =
                ChoiceStartDateDialogFragmentDirections.actionToChoiceEndDate(
                    selectedYear,selectedMonth,selectedDay
                )
            findNavController().navigate(action)
        }
        binding.rtvCancel.setNoFastClickListener {
            findNavController().popBackStack()
        }

        binding.closeIcon.setNoFastClickListener {
            findNavController().popBackStack()
        }

        binding.wvYear.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldIndex: Int, newIndex: Int) {
                // Drops the one-character suffix, so 2021年 becomes 2021.
                selectedYear = yearEntries[newIndex].substring(0,yearEntries[newIndex].length - 1).toInt()
                // The current year and the start year have restricted month ranges in
                // buildMonthsList, and leaving them changes the range too, so months and days are
                // rebuilt on every change.
                this@ChoiceStartDateDialogFragment.monthEntries = buildMonthsList()
                binding.wvMonth.entries = monthEntries
                // Index 0 matches selectedMonth, which buildMonthsList has just set to the first
                // listed month.
                binding.wvMonth.currentIndex = 0
                this@ChoiceStartDateDialogFragment.dayEntries = buildDaysList()
                binding.wvDay.entries = dayEntries
                // Keeps the chosen day if the new list still has it; e.g. the 31st, moving to a
                // 30-day month, falls back to the 1st at index 0.
                if (selectedDay <= dayEntries.size) {
                    binding.wvDay.currentIndex = (selectedDay - 1)
                } else {
                    selectedDay = 1
                    binding.wvDay.currentIndex = 0
                }
            }

            override fun onChanging(wheel: WheelView?, oldIndex: Int, newIndex: Int) {

            }
        })

        binding.wvMonth.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldIndex: Int, newIndex: Int) {
                selectedMonth = monthEntries[newIndex].substring(0,monthEntries[newIndex].length - 1 ).toInt()
                this@ChoiceStartDateDialogFragment.dayEntries = buildDaysList()
                binding.wvDay.entries = dayEntries
                // Same day clamp as in the year listener.
                if (selectedDay <= dayEntries.size) {
                    binding.wvDay.currentIndex = (selectedDay - 1)
                } else {
                    selectedDay = 1
                    binding.wvDay.currentIndex = 0
                }
            }

            override fun onChanging(wheel: WheelView?, oldIndex: Int, newIndex: Int) {
            }
        })

        binding.wvDay.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanged(wheel: WheelView?, oldIndex: Int, newIndex: Int) {
                selectedDay = dayEntries[newIndex].substring(0,dayEntries[newIndex].length - 1).toInt()
            }

            override fun onChanging(wheel: WheelView?, oldIndex: Int, newIndex: Int) {
            }
        })
    }

    private fun observeEndDate() {
        // Fires when the end-date dialog saves its result; resultDate was filled by the confirm
        // button before navigating there.
        getSavedValue<String>("result_end_date")
            ?.observe(viewLifecycleOwner) { end: String ->

                // 返回上一级完成赛选功能
                findNavController().popBackStack()

                saveValue(KEY_RESULT_START_DATE, resultDate)
                saveValue("result_end_date", end)
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup runs only on the first call; a recreated view reuses the existing binding, its
        // listeners and observers.
        if (_binding == null) {
            _binding = DialogFragmentDateChoiceBinding.inflate(inflater, container, false)
            initPickers()
            bindListeners()
            observeEndDate()
        }
        return binding.root
    }

}
