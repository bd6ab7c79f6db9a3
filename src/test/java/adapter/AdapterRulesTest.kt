/*
 * Robolectric tests of how the list adapters, the chart formatters, a width-sharing layout and the
 * dialog helper turn data into views. Each test runs on a real activity with the app theme and
 * creates and binds view holders directly through the bind helper. The tests then check texts,
 * colors, visibility, backgrounds and click callbacks. Tests that depend on layout measure a
 * RecyclerView or layout by hand. Tests with dialogs idle the main looper so that posted work runs
 * before the assertions.
 */
package adapter

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DoctorListAdapter
import app.util.CommaValueFormatter
import app.util.DialogManager
import app.util.IncomeAxisFormatter
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreCityBean
import com.selrero.msdoctorassistant.entity.DevManagerDataStatisticsBean
import com.selrero.msdoctorassistant.entity.DoctorIncomeReportBean
import com.selrero.msdoctorassistant.entity.DoctorListBean
import com.selrero.msdoctorassistant.entity.MedicineBean
import com.selrero.msdoctorassistant.entity.OrderItem
import com.selrero.msdoctorassistant.entity.ServiceDataReportItem
import com.selrero.msdoctorassistant.widget.EllipsizeLayout
import devmanager.DataStatisticsAdapter
import drugstore.DrugstoreCityAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The rules the list adapters, the chart formatters and the dialog helper apply to their data. */
@RunWith(RobolectricTestRunner::class)
class AdapterRulesTest {

    /**
     * Both are created fresh for each test in setUp, so no view state carries over from one test
     * to the next.
     */
    private lateinit var activity: AppCompatActivity
    private lateinit var parent: FrameLayout

    @Before
    fun setUp() {
        // setup() takes the activity through create, start and resume, so it can host views and
        // show dialogs.
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Views created from this activity afterwards resolve the app theme's attributes.
        activity.setTheme(R.style.AppTheme)
        // Only serves as the parent passed to onCreateViewHolder.
        parent = FrameLayout(activity)
    }

    private fun <VH : RecyclerView.ViewHolder> bind(adapter: RecyclerView.Adapter<VH>, position: Int): VH {
        // Creates a holder of the view type at that position and binds it the way a RecyclerView
        // would, but with no list attached.
        val holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        return holder
    }

    /**
     * Resolves a color resource the same way the adapters do, so the two values can be compared.
     */
    private fun color(res: Int) = ContextCompat.getColor(activity, res)

    @Test
    fun aDraggedTimeSpanRedrawsTheEndItMovesFrom() {
        // Ten slots from 08:00 to 17:00, so position n is (8 + n):00. The first callback allows
        // every selection and the second does nothing.
        val adapter = SelectTimeAdapter(activity, (8..17).map { "%02d:00".format(it) }, "", "", { _, _, _ -> true }, { _, _, _ -> })
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        fun background(position: Int): Int {
            // Measuring and laying out makes the list create and bind holders for the visible
            // positions, so the background reflects the adapter's latest state.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            // Each slot's background is expected to be a ColorDrawable; any other drawable fails
            // the cast.
            return (list.findViewHolderForAdapterPosition(position)!!.itemView.background as ColorDrawable).color
        }
        // Selects positions 2 to 5, that is 10:00 to 13:00; position 5 is the span's end and takes
        // the selected blue.
        adapter.selectRange(2, 5, true)
        assertEquals(color(R.color.color_1E6FFF), background(5))
        // The drag goes on to 15:00: 13:00 is inside the span now.
        adapter.selectRange(6, 7, true)
        // Position 5 must be redrawn in the plain color; the test fails if only the newly added
        // positions are refreshed.
        assertEquals(color(R.color.color_F5F5F5), background(5))
        // Runs from the start slot 10:00 (position 2) to the new end slot 15:00 (position 7).
        assertEquals("10:00-15:00", adapter.selectedText())
    }

    @Test
    fun serviceDataRowsRoundOnlyTheOuterCornersOfTheCard() {
        val adapter = ServiceDataReportAdapter()
        // Three rows, so there is a first, a middle and a last row of the card.
        adapter.submitList((1..3).map { ServiceDataReportItem("t$it", it) })
        // The radius is read from the holder class, so the test follows any change to its value.
        val r = ServiceDataReportAdapter.ViewHolder.cornerRadius
        val radii = (0..2).map {
            val holder = bind(adapter, it)
            assertEquals("t${it + 1}", holder.binding.tvTitle.text.toString())
            (holder.binding.layout.background as GradientDrawable).cornerRadii!!.toList()
        }
        // Corner pairs in the order top-left, top-right, bottom-right, bottom-left.
        assertEquals(listOf(r, r, r, r, 0f, 0f, 0f, 0f), radii[0])
        // A middle row has all eight radii at zero, so stacked rows meet with square edges.
        assertEquals(List(8) { 0f }, radii[1])
        assertEquals(listOf(0f, 0f, 0f, 0f, r, r, r, r), radii[2])
    }

    @Test
    fun cityListShowsEachInitialOnceAboveItsGroup() {
        val adapter = DrugstoreCityAdapter()
        val cities = listOf(
            BrokerBindDrugstoreCityBean("1", "安庆", index = "A"),
            BrokerBindDrugstoreCityBean("2", "鞍山", index = "A"),
            BrokerBindDrugstoreCityBean("3", "北京", index = "B")
        )
        adapter.setData(cities)
        // Three cities plus one header row at position 0 give a count of 4.
        assertEquals(4, adapter.itemCount)
        assertEquals(adapter.typeTop, adapter.getItemViewType(0))

        // City rows start at position 1 because of the header, so position n holds cities[n - 1].
        val rows = (1..3).map { bind(adapter, it) as DrugstoreCityAdapter.CityViewHolder }
        // The initial shows above 安庆 and 北京, the first city of each letter, and is hidden on 鞍山,
        // which repeats A.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.VISIBLE), rows.map { it.indexView.visibility })
        assertEquals("A", rows[0].indexView.text.toString())
        assertEquals("B", rows[2].indexView.text.toString())
        assertEquals("鞍山", rows[1].nameView.text.toString())

        var selected: BrokerBindDrugstoreCityBean? = null
        var topId = 0
        // The listener records both callbacks, so the test can check which one each click reaches.
        adapter.setOnItemClickListener(object : DrugstoreCityAdapter.OnItemClickListener {
            override fun onViewClick(id: Int) {
                topId = id
            }

            override fun onItemSelected(city: BrokerBindDrugstoreCityBean) {
                selected = city
            }
        })
        // Clicking a city's name reports that city's own bean.
        rows[2].nameView.performClick()
        assertEquals(cities[2], selected)
        (bind(adapter, 0) as DrugstoreCityAdapter.TopViewHolder).textSh.performClick()
        // Clicking a view of the header reports that view's id.
        assertEquals(R.id.rtv_sh, topId)
    }

    @Test
    fun prescriptionCardListsItsMedicinesNumberedWithPriceAndCount() {
        // Two drugs built by position; the fourth and the last two values are the ones the rows
        // show as price and count.
        val medicines = listOf(
            MedicineBean("厂家甲", "盒", "S1", 25.0, "10mg*12片", "药品甲", "12.5", "2"),
            MedicineBean("厂家乙", "瓶", "S1", 8.0, "100ml", "药品乙", "8", "1")
        )
        val adapter = OrderListAdapter()
        // orderType 3 picks the prescription card, labelled 用药建议.
        adapter.submitList(listOf(order(orderType = 3, statusTxt = "已完成", medicines = medicines)))
        val holder = bind(adapter, 0) as OrderListAdapter.PrescriptionViewHolder
        val binding = holder.binding
        assertEquals("用药建议", binding.orderType.text.toString())
        // The status 已完成 is drawn in green, color_01B488.
        assertEquals(color(R.color.color_01B488), binding.orderStatus.currentTextColor)
        // 33 is shown with two decimals, after a ¥ sign and a space.
        assertEquals("¥ 33.00", binding.orderPrice.text.toString())
        assertEquals(2, binding.medicineLayout.childCount)
        val row = binding.medicineLayout.getChildAt(0)
        // The first drug gets the circled number ①, followed by its name, spec and maker separated
        // by spaces.
        assertEquals("①药品甲 10mg*12片 厂家甲", row.findViewById<TextView>(R.id.tv_medicine_info).text.toString())
        // The unit price 12.5 shows as 12.50 per 盒, then four spaces, then the count 2 with its
        // unit.
        assertEquals("¥ 12.50/盒    *2盒", row.findViewById<TextView>(R.id.tv_medicine_specification).text.toString())

        // Rebinding the recycled card replaces the rows instead of adding to them.
        adapter.onBindViewHolder(holder, 0)
        assertEquals(2, binding.medicineLayout.childCount)
        // Bound to an order without drugs, it keeps none of the previous order's rows.
        OrderListAdapter().apply { submitList(listOf(order(orderType = 3, statusTxt = "已完成"))) }.onBindViewHolder(holder, 0)
        assertEquals(0, binding.medicineLayout.childCount)
    }

    @Test
    fun orderTypesPickTheirCards() {
        val adapter = OrderListAdapter()
        // Types 1, 4 and 5 each need a different holder class; a wrong class makes the cast below
        // fail.
        adapter.submitList(listOf(order(1, "咨询中"), order(4, "待就诊"), order(5, "待发货")))
        val consultation = bind(adapter, 0) as OrderListAdapter.DoctorViewHolder
        assertEquals("图文咨询", consultation.binding.orderType.text.toString())
        // The status 咨询中 is drawn in blue, color_1E6FFF.
        assertEquals(color(R.color.color_1E6FFF), consultation.binding.orderStatus.currentTextColor)
        val appointment = bind(adapter, 1) as OrderListAdapter.AppointmentViewHolder
        assertEquals("门诊预约", appointment.binding.tvOrderType.text.toString())
        // The status 待就诊 is drawn in orange, color_FA6400.
        assertEquals(color(R.color.color_FA6400), appointment.binding.rtvOrderStatus.currentTextColor)
        val shop = bind(adapter, 2) as OrderListAdapter.PrescriptionViewHolder
        // Type 5 reuses the prescription card but titles the patient line 下单人, ending in a
        // full-width space, and shows the sickName value.
        assertEquals("下单人：　", shop.binding.patientTitle.text.toString())
        assertEquals("患者", shop.binding.patientInfo.text.toString())
    }

    @Test
    fun doctorRowShowsOnlyTheEarnedTagsAndDatesFromSeconds() {
        val adapter = DoctorListAdapter()
        // The bind time, in seconds since the epoch.
        val bindAt = 1_700_000_000L
        adapter.submitList(
            listOf(
                DoctorListBean.DoctorInfoBean(
                    1_600_000_000, "", "", "", "药房", 0, "d1", "医院", "Y", "内科", "", 0L, "地址",
                    "医生", 0, 0, "主任医师", bindAt, "资质", ""
                )
            )
        )
        val binding = bind(adapter, 0).binding
        // With these values, only the qualification tag is shown and the name tag is hidden.
        assertEquals(View.GONE, binding.tvTagVerifyName.visibility)
        assertEquals(View.VISIBLE, binding.tvTagVerifyQualify.visibility)
        val format = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
        // The row multiplies seconds by 1000 for Date, so the expected text is built the same way
        // in the default locale.
        assertEquals(format.format(Date(bindAt * 1000)), binding.tvBindDate.text.toString())
        assertEquals("药房", binding.tvDrugstoreName.text.toString())
    }

    @Test
    fun largeBindAmountsShowInThousands() {
        // A click callback that ignores its three arguments.
        val adapter = DataStatisticsAdapter { _, _, _ -> }
        adapter.submitList(
            listOf(
                DevManagerDataStatisticsBean("123456", 7, "0", 0),
                DevManagerDataStatisticsBean("99999", 8, "120.5", 3)
            )
        )
        val large = bind(adapter, 0).binding
        // 123456 is above the cut-off, so it is divided by 1000 and shown with one decimal and a
        // k; String.format keeps the expected text in the default locale.
        assertEquals(String.format("%.1fk", 123.456), large.goodsPriceNum.text.toString())
        // A growth of zero reads 今日+0 and is drawn in grey, color_999.
        assertEquals("今日+0", large.bindingBrokerGrowingNum.text.toString())
        assertEquals(color(R.color.color_999), large.bindingBrokerGrowingNum.currentTextColor)
        assertEquals(color(R.color.color_999), large.goodsPriceGrowing.currentTextColor)
        val small = bind(adapter, 1).binding
        // 99999 stays as written, so the cut-off lies between 99999 and 123456.
        assertEquals("99999", small.goodsPriceNum.text.toString())
        // Non-zero growth turns both growth texts red, color_ED262E.
        assertEquals(color(R.color.color_ED262E), small.bindingBrokerGrowingNum.currentTextColor)
        assertEquals(color(R.color.color_ED262E), small.goodsPriceGrowing.currentTextColor)
    }

    @Test
    fun formattersGroupThousandsAndLabelTheAxisByEntry() {
        val saved = Locale.getDefault()
        // The locale is pinned to US so that grouping uses commas and a decimal point; finally
        // restores it for the other tests.
        Locale.setDefault(Locale.US)
        try {
            // Thousands are grouped and two decimals are always shown: 1234567.5 becomes
            // 1,234,567.50, and zero becomes 0.00.
            assertEquals("1,234,567.50", CommaValueFormatter().getFormattedValue(1234567.5f))
            assertEquals("0.00", CommaValueFormatter().getFormattedValue(0f))
        } finally {
            Locale.setDefault(saved)
        }
        val axis = IncomeAxisFormatter()
        // Axis labels are taken from the list's entries by index.
        axis.list = listOf(DoctorIncomeReportBean("03/01", 1.0), DoctorIncomeReportBean("03/02", 2.0))
        assertEquals("03/01", axis.getFormattedValue(0f))
        // 1.7 gives the label at index 1, which shows the value is truncated rather than rounded.
        assertEquals("03/02", axis.getFormattedValue(1.7f))
        // Index 2 is past the two entries, so the value itself is shown as "2".
        assertEquals("2", axis.getFormattedValue(2f))
    }

    @Test
    fun ellipsizeLayoutCutsTheNameSoTheTitleStaysWhole() {
        val row = EllipsizeLayout(activity)
        row.orientation = LinearLayout.HORIZONTAL
        val name = TextView(activity).apply {
            text = "一个非常非常非常非常非常非常非常非常长的名字"
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
        }
        val title = TextView(activity).apply { text = "主任医师" }
        row.addView(name)
        row.addView(title)
        // Each child's natural width, measured alone and without limits.
        name.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        title.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val titleWidth = title.measuredWidth
        // Room for the whole title and half the name.
        val rowWidth = titleWidth + name.measuredWidth / 2
        // An exact row width with unlimited height; the layout has to give the title all it needs
        // and the name only what is left.
        row.measure(
            View.MeasureSpec.makeMeasureSpec(rowWidth, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        assertEquals(titleWidth, title.measuredWidth)
        // The name shrinks to exactly the remainder, half its natural width rounded down.
        assertEquals(rowWidth - titleWidth, name.measuredWidth)
    }

    @Test
    fun dialogManagerShowsOneDialogAtATime() {
        var ok = 0
        // Shows a dialog with a title, a message and a cancel text; the lambda counts confirm
        // clicks.
        val dialog = DialogManager.showDialog(activity, title = "标题", msg = "内容", cancelText = "取消") { ok++ }
        // Idling the main looper runs posted work, so the dialog is showing before the checks.
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(dialog)
        assertTrue(dialog!!.isShowing)
        assertEquals("标题", dialog.findViewById<TextView>(R.id.dialog_title).text.toString())
        // A cancel text makes the negative button visible; no image was given, so the image view
        // stays hidden.
        assertEquals(View.VISIBLE, dialog.findViewById<TextView>(R.id.negtive_btn).visibility)
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.iv_image).visibility)
        // While a dialog is showing, a second request returns null instead of opening another
        // dialog.
        assertNull(DialogManager.showDialog(activity, msg = "second"))

        // Confirm runs the callback once and closes the dialog.
        dialog.findViewById<TextView>(R.id.positive_btn).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, ok)
        assertFalse(dialog.isShowing)

        // Once the first dialog is closed, a new one shows and becomes Robolectric's latest
        // dialog.
        val next = DialogManager.showDialog(activity, msg = "again")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(next, ShadowDialog.getLatestDialog())
        // Without a cancel text, the negative button is gone.
        assertEquals(View.GONE, next!!.findViewById<View>(R.id.negtive_btn).visibility)
        // A dialog closed by dismiss() instead of its buttons lets the next one show too.
        next.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertNotNull(DialogManager.showDialog(activity, msg = "third"))
        // Closes the third dialog so that the one-at-a-time rule does not block dialogs in later
        // tests.
        DialogManager.dismissDialog()
    }

    /**
     * Builds an order with fixed values apart from its type, status text and drugs; drugCnt
     * follows the size of the drug list, and every order has payAmt "33" and sickName 患者.
     */
    private fun order(
        orderType: Int,
        statusTxt: String,
        medicines: List<MedicineBean> = emptyList()
    ) = OrderItem(
        brokerId = "b1", brokerName = "经纪人", chargeType = 1, chargeTypeTxt = "医保",
        deliveryType = 1, deliveryTypeTxt = "快递", doctorAvatar = "", doctorDepartment = "内科",
        doctorHospital = "医院", doctorId = "d1", doctorName = "医生", doctorTitle = "主任医师",
        drugCnt = medicines.size, orderDate = "2024-03-01 10:00:00", orderDrugDetailList = medicines,
        orderSn = "S1", orderType = orderType, orderTypeTxt = "", patientSourceText = "门诊",
        payAmt = "33", seeDate = "2024-03-02", seeTime = 1, seeTimeTxt = "上午", sickAge = "30",
        sickName = "患者", sickSex = "男", visitStartHour = "09:00", visitSchNumber = "12",
        status = 1, statusTxt = statusTxt, visitTime = "2024-03-02", visitType = 1, showDate = ""
    )
}
