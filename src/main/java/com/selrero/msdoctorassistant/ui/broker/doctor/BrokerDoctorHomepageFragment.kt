/*
 * Shows a broker's view of one doctor's homepage: the doctor's profile, an income line chart with
 * a total, a day/week/month/year/custom filter bar, and entries that open other screens or web
 * pages for that doctor. onCreateView sets up the chart, requests details and wires clicks once
 * per inflated binding, then calls observeData for every new view. A change of count type, from
 * the filter bar or from the result of the date-filter screen, requests a new income report. On
 * success that report redraws the chart and the filter bar. The custom start and end dates are
 * shared between the filter-result observer and the count-type observer, so they must be set
 * before the type changes.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.forEachIndexed
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseDoctorFragment
import base.DoctorNavArgs
import chart.IncomeMarkerView
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.DoctorIncomeReportBean
import com.selrero.msdoctorassistant.entity.ServiceDataReportTitle
import com.selrero.msdoctorassistant.ui.mydrugs.MyPharmacyActivity
import com.selrero.msdoctorassistant.ui.web.WebFragment
import app.binding.DoctorHomepageFragmentBinding
import app.dialog.date.ServiceDateDirections
import app.ext.handleViewStatus
import dagger.hilt.android.AndroidEntryPoint
import app.util.CommaValueFormatter
import app.util.ImageLoader
import app.util.IncomeAxisFormatter
import app.util.ToastUtils
import app.util.setNoFastClickListener
import app.config.WebUrls
import java.text.DecimalFormat

/**
 * 经纪人端医生主页
 */
@AndroidEntryPoint
class BrokerDoctorHomepageFragment : BaseDoctorFragment() {

    /**
     * Supplies doctorId, which is used for the detail, report and call requests and for every web
     * page.
     */
    private val navArgs by navArgs<DoctorNavArgs>()
    private val viewModel by viewModels<BrokerDoctorHomepageViewModel>()

    private var _binding: DoctorHomepageFragmentBinding? = null
    /**
     * Throws if read while _binding is null. _binding is never cleared in this class, so a
     * recreated view reuses the first inflated layout.
     */
    private val binding get() = _binding!!

    /**
     * One formatter instance lives for the whole fragment. setIncomeChart swaps its list on each
     * report so the x labels follow the current entries.
     */
    private val axisValueFormatter = IncomeAxisFormatter()

    /**
     * Stays null until the detail request succeeds. The drugstore and call entries check it first.
     */
    private var doctorDetailBean: DoctorDetailBean? = null

    /**
     * Only meaningful for TYPE_TIME_SLOT. The count-type observer blanks both for any other type
     * so a stale range is not sent.
     */
    private var customStartDate = ""
    private var customEndDate = ""

    /**
     * These strings are passed to the view model as the count type and compared in updateFilterUi.
     */
    companion object {
        // 筛选类型
        const val TYPE_DAY = "day" // 今日
        const val TYPE_WEEK = "week" // 本周
        const val TYPE_MONTH = "month" // 本月
        const val TYPE_YEAR = "year" // 本年
        const val TYPE_TIME_SLOT = "time_slot" // 自定义时间
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup, the detail request and click wiring run only on first inflation. Observers are
        // registered on every call because they are tied to viewLifecycleOwner, which is new for
        // each view.
        if (_binding == null) {
            _binding = DoctorHomepageFragmentBinding.inflate(inflater, container, false)
            setupPage()
            bindEntryActions()
        }
        observeData()

        return binding.root
    }

    private fun setupPage() {
        applyLightStatusBar()
        setTitleAndBack("医生主页")

        setupChart()

        // 获取详情
        viewModel.getDoctorDetail(navArgs.doctorId)
    }

    private fun setupChart() {
        val lineChart = binding.lineChart
        lineChart.description.isEnabled = false
        // Touch is off, so the tap and drag highlight flags below and the marker are not driven by
        // user gestures.
        lineChart.setTouchEnabled(false)
        lineChart.setDragDecelerationFrictionCoef(0.9f)
        lineChart.setNoDataText("暂无数据")
        lineChart.setNoDataTextColor(ContextCompat.getColor(requireContext(), R.color.color_1E6FFF))
        lineChart.setScaleEnabled(true)
        lineChart.setDrawGridBackground(false)
        lineChart.setPinchZoom(true)
        lineChart.animateX(500)

        // 图例
        val legend = lineChart.legend
        legend.isEnabled = false

        lineChart.extraBottomOffset = 20f
        lineChart.extraLeftOffset = 20f
        lineChart.extraRightOffset = 25f

        // 点击点是否高亮
        lineChart.isHighlightPerDragEnabled = false
        lineChart.isHighlightPerTapEnabled = false

        // 创建一个自定义的马克者视图
        val customMarkerView = IncomeMarkerView(requireActivity(), R.layout.custom_marker_view)

        // 设置图表视图到您的马克者视图
        customMarkerView.chartView = lineChart

        // 将马克者视图设置到图表上
        lineChart.marker = customMarkerView

        val xAxis = lineChart.xAxis
        xAxis.textSize = 12f
        xAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_222))
        xAxis.setDrawGridLines(false)
        // Forces exactly three evenly spaced x labels, whatever the number of entries.
        xAxis.setLabelCount(3, true)
        xAxis.setDrawAxisLine(false)
        xAxis.valueFormatter = axisValueFormatter
        xAxis.position = XAxis.XAxisPosition.BOTTOM


        val leftAxis = lineChart.axisLeft
        leftAxis.textSize = 12f
        leftAxis.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_222))
        leftAxis.setDrawGridLines(true)
        leftAxis.gridColor = ContextCompat.getColor(requireContext(), R.color.color_F6FAFD)
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawZeroLine(true)
        // Pins the y baseline at zero rather than at the smallest income.
        leftAxis.axisMinimum = 0f
        leftAxis.valueFormatter = CommaValueFormatter()

        // 禁用右侧Y轴
        lineChart.axisRight.isEnabled = false
    }

    private fun bindEntryActions() {
        val filterDayToYearBinding = binding.layoutFilterDayToYear
        filterDayToYearBinding.todayText.setNoFastClickListener {
            viewModel.setCountType(TYPE_DAY)
        }
        filterDayToYearBinding.thisWeekText.setNoFastClickListener {
            viewModel.setCountType(TYPE_WEEK)
        }
        filterDayToYearBinding.thisMonthText.setNoFastClickListener {
            viewModel.setCountType(TYPE_MONTH)
        }
        filterDayToYearBinding.thisYearText.setNoFastClickListener {
            viewModel.setCountType(TYPE_YEAR)
        }
        filterDayToYearBinding.filterText.setNoFastClickListener {
            // Opens the date filter with argument 5. Its choice comes back through the
            // "result_service_data_filter" saved state observed in observeData.
            findNavController().navigate(ServiceDateDirections.toServiceDataFilter(5))
        }

        binding.tvInquirySettings.setNoFastClickListener {
            // The destination reads the id under the key "doctorId".
            findNavController().navigate(R.id.doctorInquirySettingListFragment, bundleOf("doctorId" to navArgs.doctorId))
        }

        binding.tvClinicManage.setNoFastClickListener {
            openWebPage("outpatient?doctor_id=")
        }

        binding.tvDoctorDrugstore.setNoFastClickListener {
            // Before details load, the pharmacy screen would have no avatar, name or store id to
            // pass, so a toast is shown instead.
            if (doctorDetailBean == null) {
                ToastUtils.showShortUpdating("页面加载失败")
                return@setNoFastClickListener
            }

            val bean = doctorDetailBean!!
            MyPharmacyActivity.launch(requireContext(), "1", false, navArgs.doctorId, bean.auth.avatar,
                bean.basic.name.orEmpty(), bean.basic.store_id.orEmpty(), bean)
        }

        binding.tvMaterialPrint.setNoFastClickListener {
            openWebPage("material_printing?doctor_id=")
        }

        binding.tvPatientLeaveMsg.setNoFastClickListener {
            openWebPage("patient_message?doctor_id=")
        }

        binding.tvPatientBanner.setNoFastClickListener {
            openWebPage("patient_jinqi?doctor_id=")
        }

        binding.tvPatientThanksLetter.setNoFastClickListener {
            openWebPage("patient_thankmail?doctor_id=")
        }

        binding.tvPatientComment.setNoFastClickListener {
            openWebPage("patientserve_evaluate?doctor_id=")
        }

        binding.rtvCall.setNoFastClickListener {
            // The call request itself only needs navArgs.doctorId, but it is still gated on
            // details having loaded.
            if (doctorDetailBean == null) {
                ToastUtils.showShortUpdating("页面加载失败")
                return@setNoFastClickListener
            }
            viewModel.call(navArgs.doctorId)
        }
    }

    private fun observeData() {
        viewModel.getIncomeReportStatus().observe(viewLifecycleOwner) {
            // The success branch reads the count type with !!. This holds because reports are only
            // requested from the count-type observer, after a value exists.
            handleViewStatus(it, onLoading = {
                showLoading(true)
            }, onFinish = {
                hideLoading(true)
            }, success = { list ->
                setIncomeChart(list)

                val value = viewModel.getCountType().value!!
                updateFilterUi(value)
            })
        }
        // If the LiveData already holds a value, observing delivers it at once, so each recreated
        // view requests the report again.
        viewModel.getCountType().observe(viewLifecycleOwner) {
            if (it != TYPE_TIME_SLOT) {
                customStartDate = ""
                customEndDate = ""
            }
            viewModel.getDoctorIncomeReport(navArgs.doctorId, it, customStartDate, customEndDate)
        }
        viewModel.getDoctorDetailStatus().observe(viewLifecycleOwner) {
            handleViewStatus(it, onLoading = {
                showLoading(true)
            }, onFinish = {
                hideLoading(true)
            }, success = { detail ->
                doctorDetailBean = detail

                bindDoctorDetail(detail)
            })
        }
        viewModel.getCallStatus().observe(viewLifecycleOwner) {
            handleViewStatus(it, onLoading = {
                showLoading(true)
            }, onFinish = {
                hideLoading(true)
            }, success = {
                ToastUtils.showShortUpdating("正在为您接通...请稍后")
            })
        }

        // 获取返回的数据，时间
        observeSavedState<ServiceDataReportTitle>("result_service_data_filter")?.observe(
            viewLifecycleOwner
        ) {
            // Maps the filter screen's dateType to a count type. Any other value, such as 4,
            // leaves the count type unchanged.
            when (it.dateType) {
                1 -> viewModel.setCountType(TYPE_DAY)
                2 -> viewModel.setCountType(TYPE_WEEK)
                3 -> viewModel.setCountType(TYPE_MONTH)
                5 -> viewModel.setCountType(TYPE_YEAR)
                6 -> {
                    // Hyphens become slashes, so "a-b-c" is stored as "a/b/c". Both dates are set
                    // before setCountType so the request triggered by the type change reads them.
                    customStartDate = it.startTime.replace("-", "/")
                    customEndDate = it.endTime.replace("-", "/")
                    viewModel.setCountType(TYPE_TIME_SLOT)
                }
            }
        }

    }

    @SuppressLint("SetTextI18n")
    private fun updateFilterUi(countType: String) {
        // Index of the child in setTimeLayout to highlight, e.g. "month" gives 2. Unknown types
        // fall back to 0; the time-slot branch does not use it.
        val ui = when (countType) {
            "day" -> 0
            "week" -> 1
            "month" -> 2
            "year" -> 3
            else -> 0
        }

        val filterDayToYearBinding = binding.layoutFilterDayToYear
        if (countType == TYPE_TIME_SLOT) {
            filterDayToYearBinding.setTimeLayout.visibility = View.GONE
            filterDayToYearBinding.filterTimeLayout.visibility = View.VISIBLE

            filterDayToYearBinding.filterIcon.setImageResource(R.drawable.ic_filter_blue)
            filterDayToYearBinding.filterText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_1E6FFF
                )
            )

            // Shows the range as start and end joined by "-", e.g. "a/b/c-d/e/f".
            filterDayToYearBinding.filterTimeText.text = "$customStartDate-$customEndDate"

            // The listener is set again on each time-slot update. Tapping it switches back to
            // "day", which clears the custom dates and requests a new report.
            filterDayToYearBinding.closeFilterTimeIcon.setNoFastClickListener {
                binding.layoutFilterDayToYear.filterTimeLayout.visibility = View.GONE
                viewModel.setCountType("day")
            }
        } else {
            filterDayToYearBinding.setTimeLayout.visibility = View.VISIBLE
            filterDayToYearBinding.filterTimeLayout.visibility = View.GONE

            filterDayToYearBinding.filterIcon.setImageResource(R.drawable.ic_filter)
            filterDayToYearBinding.filterText.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_333
                )
            )

            // Every child is cast to TextView, so any other view type placed in setTimeLayout
            // would throw here.
            filterDayToYearBinding.setTimeLayout.forEachIndexed { index, view ->
                val textView = view as TextView
                if (index == ui) {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_1E6FFF
                        )
                    )
                    textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                } else {
                    textView.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.color_222
                        )
                    )
                    textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindDoctorDetail(detail: DoctorDetailBean) {
        binding.apply {
            tvDoctorInfo.text = detail.basic.name + "  " + detail.basic.title
            tvDoctorHospitalAddress.text = detail.basic.hospital

            // Uses skid_text when it is non-null and non-empty, otherwise kid_text.
            tvDoctorDepartment.text = if (!TextUtils.isEmpty(detail.basic.skid_text)) {
                detail.basic.skid_text
            } else {
                detail.basic.kid_text
            }

            ImageLoader.load(rivProfile, detail.auth.avatar)
        }
    }

    /**
     * Each report item becomes an entry at x = its index and y = count_money, and the amounts are
     * summed. For incomes 10.5 and 20, the entries are (0, 10.5) and (1, 20) and the total shows
     * "¥30.50". An empty list shows "¥0.00".
     */
    private fun setIncomeChart(incomes: List<DoctorIncomeReportBean>) {
        var sum = 0f

        val values = ArrayList<Entry>()
        for ((i, data) in incomes.withIndex()) {
            values.add(Entry(i.toFloat(), data.count_money.toFloat()))

            sum += data.count_money.toFloat()
        }

        // Updated before any redraw so the x labels index into the same list as the entries.
        axisValueFormatter.list = incomes

        binding.tvPrice.text = DecimalFormat("¥##0.00").format(sum)

        // 判断是否已经有数据集（已有数据）
        if (binding.lineChart.data != null && binding.lineChart.data.dataSetCount > 0) {
            // Reuses the first data set so the styling applied in the else branch stays, and only
            // its values are replaced.
            val set = binding.lineChart.data.getDataSetByIndex(0) as LineDataSet
            set.values = values
            binding.lineChart.data.notifyDataChanged()

            // 限制视图范围
            if (values.size > 0) {
                // Skipped for an empty report.
                binding.lineChart.setVisibleXRange(values.size.toFloat(), 0f)
            }

            // 绘制图表
            binding.lineChart.notifyDataSetChanged()
            binding.lineChart.invalidate()

        } else {    // 还没有可显示的数据
            // 创建一个LineDataSet
            val dataSet = LineDataSet(values, "DataSet 1")
            // 设置数据集的样式
            dataSet.apply {
                // The styling below is applied only when the chart has no data set yet, i.e. on
                // the first report for this binding.
                mode = LineDataSet.Mode.HORIZONTAL_BEZIER  // 曲线模式
                axisDependency = YAxis.AxisDependency.LEFT
                color = Color.parseColor("#1E6FFF")
                setCircleColor(Color.WHITE)
                lineWidth = 2f
                cubicIntensity = 0.2f
                setDrawFilled(true)
                circleRadius = 3f
                setDrawCircleHole(false)
                fillAlpha = 30

                fillColor = Color.parseColor("#1E6FFF")
                highLightColor = Color.rgb(244, 117, 117)
                setDrawValues(false)

                setDrawHighlightIndicators(false)  // 禁用高亮的模式

                // 绘制数据点
                setDrawCircles(true)
            }

            // 创建LineData对象并添加数据集
            val lineData = LineData(dataSet)
            lineData.setValueTextColor(Color.WHITE)
            lineData.setValueTextSize(9f)
            // Value labels are off both here and on the data set, so the text color and size above
            // are not drawn.
            lineData.setDrawValues(false)

            // 设置数据到LineChart
            binding.lineChart.data = lineData

            // 限制视图范围
            if (values.size > 0) {
                binding.lineChart.setVisibleXRange(values.size.toFloat(), 0f)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The filter's result goes with the view, so a recreated view does not apply it again.
        removeSavedState("result_service_data_filter")
    }

    /**
     * Every path passed in ends with "doctor_id=", so appending the id completes the query, e.g.
     * "outpatient?doctor_id=" plus "42".
     */
    private fun openWebPage(path: String) {
        WebFragment.open(this, WebUrls.buildUrl(path) + navArgs.doctorId)
    }
}
