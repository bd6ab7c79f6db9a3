/*
 * A bottom-sheet dialog for picking an end date with three linked wheels (year, month, day), each
 * limited to run from the start date in the navigation args up to today. The build functions turn
 * the selected fields into suffixed text entries, and the wheel listeners parse the choice back
 * from those entries. Each change rebuilds the lists below it. Because buildMonths resets
 * selectedMonth and buildDays reads it, years must be built before months and months before days.
 * Confirming stores the chosen date under RESULT_KEY and closes the dialog.
 */
package com.selrero.msdoctorassistant.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.binding.DialogFragmentDateChoiceBinding
import app.dialog.date.BaseBottomSheetDialog
import app.dialog.date.ChoiceEndDateArgs
import app.log.AppLogger
import app.navigation.destinations.findNavController
import app.util.DateUtils
import app.util.setNoFastClickListener
import com.cocnet.scrollselect.OnWheelChangedListener
import com.cocnet.scrollselect.WheelView
import java.util.Calendar

class ChoiceEndDateDialogFragment : BaseBottomSheetDialog() {
    companion object{
        const val RESULT_KEY = "result_end_date"
    }
    /**
     * Held across view recreation so that onCreateView sets up the wheels only once per fragment
     * instance.
     */
    private var binding:DialogFragmentDateChoiceBinding?=null
    private val requireBinding:DialogFragmentDateChoiceBinding
        get() = binding!!
    private val args: ChoiceEndDateArgs by navArgs()
    private var yearEntries: List<String> = ArrayList()
    private var monthEntries: List<String> = ArrayList()
    private var dayEntries: List<String> = ArrayList()
    /**
     * Starts at the current year; setupWheels selects the last year entry without updating this
     * field.
     */
    private var selectedYear:Int=DateUtils.currentYear()
    private var selectedMonth:Int=0
    private var selectedDay:Int=0
    private fun buildDays():List<String>{
        val dayList=ArrayList<String>()
        var day=0
        // First day number shown; it is only above 1 in the start year and month.
        var startDay=1
        if (selectedYear==args.startYear && selectedMonth==args.startMonth){
            // In the start month, days run from the start day to the end of the month, or to today in the current month
            val c=Calendar.getInstance()
            // The day is set to 1 before the year and month so a day such as 31 cannot roll the
            // lenient Calendar into the next month before the maximum is read.
            c[Calendar.DAY_OF_MONTH]=1
            c[Calendar.YEAR]=selectedYear
            c[Calendar.MONTH]=selectedMonth-1
            // Count of days from the start day to the month's end, or to today. For example, start
            // day 10 in a 30-day month gives 30-10+1 = 21 entries, "10日" to "30日".
            day=(if (DateUtils.currentYear()==selectedYear && DateUtils.currentMonth()==selectedMonth) DateUtils.currentDay() else c.getActualMaximum(Calendar.DAY_OF_MONTH))-args.startDay+1
            startDay=args.startDay
        }else{
            if (DateUtils.currentYear()==selectedYear && DateUtils.currentMonth()==selectedMonth){
                day=DateUtils.currentDay()
            }else{
                val c=Calendar.getInstance()
                c[Calendar.DAY_OF_MONTH]=1
                c[Calendar.YEAR]=selectedYear
                c[Calendar.MONTH]=selectedMonth-1
                day=c.getActualMaximum(Calendar.DAY_OF_MONTH)
            }
        }
        AppLogger.debug("maxDay = $day")
        for (index in 0 until day){
            dayList.add("${index+startDay}日")
        }
        return dayList
    }
    /**
     * Besides returning the list, this resets selectedMonth to the first listed month, which later
     * code reads.
     */
    private fun buildMonths():List<String>{
        AppLogger.debug("args.startYear =${args.startYear} , args.startMonth = ${args.startMonth}")
        val monthList=ArrayList<String>()
        val maxMonth= if (args.startYear==selectedYear) {
            selectedMonth = args.startMonth
            (if (DateUtils.currentYear()==selectedYear) DateUtils.currentMonth() else 12)-args.startMonth+1
        }else if (DateUtils.currentYear()==selectedYear) {
            selectedMonth = 1
            DateUtils.currentMonth()
        }else {
            selectedMonth=1
            12
        }
        AppLogger.debug("maxMonth $maxMonth")
        for (i in 0 until maxMonth){
            monthList.add("${selectedMonth+i}月")
        }
        return monthList
    }
    private fun buildYears():List<String>{
        val yearList=ArrayList<String>()
        // A start year equal to or after the current year yields that single year.
        if (DateUtils.currentYear()-args.startYear<=0){
            yearList.add("${args.startYear}年")
        }else{
            // A start year two years before the current one gives 3 entries ending at the current
            // year.
            val maxYears=DateUtils.currentYear()-args.startYear+1
            for (i in 0 until maxYears){
                yearList.add("${args.startYear+i}年")
            }
        }
        return yearList
    }
    /**
     * Selects the last entry of each wheel, so the default is the latest allowed date.
     */
    private fun setupWheels(){
        requireBinding.tvType.text="结束"
            requireBinding.wvYear.apply {
                yearEntries=buildYears()
                setEntries(yearEntries)
                setCurrentIndex(yearEntries.size-1)
            }
            requireBinding.wvMonth.apply {
                monthEntries=buildMonths()
                setEntries(monthEntries)
                // Entries end with a one-character unit suffix, stripped before parsing
                val lastMonth=monthEntries[monthEntries.size-1]
                // The selected month must be set before buildDays runs below, since buildMonths
                // left it at the first month.
                selectedMonth=lastMonth.substring(0,lastMonth.length-1).toInt()
                this.setCurrentIndex(monthEntries.size-1)
            }
            requireBinding.wvDay.apply {
                dayEntries=buildDays()
                setEntries(dayEntries)
                val day=dayEntries[dayEntries.size-1]
                selectedDay=day.substring(0,day.length-1).toInt()
                setCurrentIndex(dayEntries.size-1)
            }

    }
    private fun setupListeners(){
        requireBinding.rtvSure.setNoFastClickListener {
            // Fields are joined without zero padding, so month 3 and day 5 end in "-3-5".
            saveValue(RESULT_KEY,"$selectedYear-$selectedMonth-$selectedDay")
            findNavController().popBackStack()
        }
        requireBinding.rtvCancel.setNoFastClickListener {
            findNavController().popBackStack()
        }
        requireBinding.closeIcon.setNoFastClickListener {
            findNavController().popBackStack()
        }
        requireBinding.wvYear.setOnWheelChangedListener(object :OnWheelChangedListener{
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
                val yearText=yearEntries[newValue]
                selectedYear=yearText.substring(0,yearText.length-1).toInt()
                // Month bounds differ in the start and current years, and leaving those years
                // changes them too, so the month list and days are rebuilt on every change.
                monthEntries=buildMonths()
                requireBinding.wvMonth.setEntries(monthEntries)
                // Index 0 matches selectedMonth, which buildMonths reset to the first listed
                // month.
                requireBinding.wvMonth.setCurrentIndex(0)
                dayEntries=buildDays()
                requireBinding.wvDay.setEntries(dayEntries)
                // Keeps the chosen day when it still fits the new list, otherwise falls
                // back to the first day of the list.
                val firstDay=dayEntries[0].substring(0,dayEntries[0].length-1).toInt()
                // The list's first day maps to index 0. With first day 10 and selected day 15,
                // index 5 is kept. A selected day of 5 gives -5 and falls back to 10.
                if (selectedDay-firstDay in dayEntries.indices){
                    requireBinding.wvDay.setCurrentIndex(selectedDay-firstDay)
                }else{
                    selectedDay=firstDay
                    requireBinding.wvDay.setCurrentIndex(0)
                }

            }

            override fun onChanging(wheel: WheelView?, oldValue: Int, newValue: Int) {
            }

        })
        requireBinding.wvMonth.setOnWheelChangedListener(object :OnWheelChangedListener{
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {
                val monthText =monthEntries[newValue]
                // A new month can change both the day count and, in the start month, the first
                // day, so the day list is rebuilt and the chosen day re-checked.
                selectedMonth=monthText.substring(0,monthText.length-1).toInt()
                    dayEntries=buildDays()
                    requireBinding.wvDay.setEntries(dayEntries)
                    val firstDay=dayEntries[0].substring(0,dayEntries[0].length-1).toInt()
                    if (selectedDay-firstDay in dayEntries.indices){
                        requireBinding.wvDay.setCurrentIndex(selectedDay-firstDay)
                    }else{
                        selectedDay=firstDay
                        requireBinding.wvDay.setCurrentIndex(0)
                    }

            }

            override fun onChanging(wheel: WheelView?, oldValue: Int, newValue: Int) {
            }

        })
        requireBinding.wvDay.setOnWheelChangedListener(object :OnWheelChangedListener{
            override fun onChanged(wheel: WheelView?, oldValue: Int, newValue: Int) {

                val dayText=dayEntries[newValue]
                selectedDay=dayText.substring(0,dayText.length-1).toInt()
            }

            override fun onChanging(wheel: WheelView?, oldValue: Int, newValue: Int) {
            }

        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated, filled and wired only on the first call; later calls return the
        // same root.
        if (binding==null) {
            binding = DialogFragmentDateChoiceBinding.inflate(inflater, container, false)
            setupWheels()
            setupListeners()
        }
        return requireBinding.root
    }
}
