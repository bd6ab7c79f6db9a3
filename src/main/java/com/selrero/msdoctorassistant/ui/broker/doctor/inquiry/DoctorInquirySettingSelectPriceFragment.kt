/*
 * Shows a wheel picker of consultation prices taken from navigation arguments, with a header and
 * six reference price caps chosen by args.priceType. It preselects the current price and returns
 * the chosen value through saveState under RESULT_PRICE. Wheel labels carry a "元" suffix, or read
 * "免费义诊" for "0". The change listener strips only the suffix, so the free label survives
 * unchanged, and onConfirmClick checks for it as well as for "0". Choosing free asks for
 * confirmation before the result is saved.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.inquiry

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseDoctorFragment
import app.binding.PriceSettingBinding
import util.DialogHelper
import com.cocnet.scrollselect.OnWheelChangedListener
import com.cocnet.scrollselect.WheelView
import app.log.AppLogger
import navargs.PriceArgs

/**
 * 设置-医生接诊设置-选择问诊患者价格
 */
class DoctorInquirySettingSelectPriceFragment : BaseDoctorFragment() {

    /**
     * Reused across view recreations, so options and listeners are set up only on first inflation
     * and are not rebuilt when the view is recreated.
     */
    private var _binding: PriceSettingBinding? = null

    private val navigationArgs by navArgs<PriceArgs>()

    private val args: PriceArgs
        get() = navigationArgs

    private val binding: PriceSettingBinding
        get() = _binding!!

    private var selectedPrice: String = ""

    private lateinit var priceList: List<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = PriceSettingBinding.inflate(inflater, container, false)

            //此处用于接收参数，显示对应类型的价格
            populatePriceOptions()
            bindListeners()
        }

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    private fun populatePriceOptions() {
        AppLogger.debug("args.select =  "+args.selectedPrice)
        binding.apply {
            // Only "1", "2" and "4" set texts, and any other type leaves the header and tips as
            // inflated.
            when (args.priceType) {
                "1" ->  {
                    priceTips.text = "根据互联网医疗服务相关政策指导，平台制定医生图文咨询服务定价参考如下:"
                    tip1.text = "500元以下"
                    tip2.text = "400元以下"
                    tip3.text = "300元以下"
                    tip4.text = "200元以下"
                    tip5.text = "100元以下"
                    tip6.text = "50元以下"
                }

                "2" -> {
                    priceTips.text = "根据互联网医疗服务相关政策指导，平台制定医生电话咨询服务定价参考如下："
                    tip1.text = "1000元以下"
                    tip2.text = "500元以下"
                    tip3.text = "400元以下"
                    tip4.text = "300元以下"
                    tip5.text = "200元以下"
                    tip6.text = "10元以下"
                }

                "4" -> {
                    priceTips.text = "根据互联网医疗服务相关政策指导，平台制定医生视频咨询服务定价参考如下："
                    tip1.text = "1500元以下"
                    tip2.text = "1000元以下"
                    tip3.text = "500元以下"
                    tip4.text = "300元以下"
                    tip5.text = "200元以下"
                    tip6.text = "10元以下"
                }
            }

            var findIndex = 0
            // Matches on trimmed strings, so whitespace on either side still preselects, but it
            // stores the untrimmed option. Example: options ["0","50"] with "50 " selected give
            // labels ["免费义诊","50元"], index 1 and selectedPrice "50". With no match, selectedPrice
            // stays empty until the wheel moves.
            priceList = args.priceOptions.mapIndexed { index: Int, price: String ->
                if (price.trim() == args.selectedPrice.trim()) {
                    selectedPrice = price
                    findIndex = index
                }

                if (price == "0") {
                    "免费义诊"
                } else {
                    "${price}元"
                }
            }
            priceWheelView.entries = priceList
            priceWheelView.currentIndex = findIndex
        }
    }

    private fun bindListeners() {
        binding.apply {
            cancelTextView.setOnClickListener(::onCancelClick)
            confirmTextView.setOnClickListener(::onConfirmClick)

            priceWheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
                override fun onChanging(wheel: WheelView?, oldIndex: Int, newIndex: Int) {
                }

                override fun onChanged(wheel: WheelView?, OldIndex: Int, NewIndex: Int) {
                    // "50元" becomes "50", while "免费义诊" has no "元" and is kept as is.
                    selectedPrice = priceList[NewIndex].replace("元", "")
                }
            })
        }
    }

    private fun onCancelClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onConfirmClick(view: View) {
        // Covers both the free label set from the wheel and a raw "0" set during preselection, and
        // either way "0" is what gets saved after confirmation.
        if (selectedPrice == "免费义诊" || selectedPrice.trim() == "0") {
            DialogHelper.showConfirm(
                context as Activity,
                "确定设置问诊价格为“免费义诊”？",
                confirmText = "确定",
                cancelText = "取消",
                onConfirm = {
                    saveState(RESULT_PRICE, "0")
                    findNavController().navigateUp()
                }
            )
        } else {
            // Saved without trimming, so a value set during preselection keeps any whitespace of
            // its option.
            saveState(RESULT_PRICE, selectedPrice)
            findNavController().navigateUp()
        }
    }

    companion object {
        const val RESULT_PRICE = "result_price"
    }
}
