/*
 * Shows a wheel picker of order limits passed in through navigation arguments, preselects the
 * current value, and on confirm passes the chosen raw number to saveState under RESULT_MAX_ORDER
 * before navigating up. The wheel shows labels, but selectedOrderNum keeps the raw value, so the
 * change listener converts each label back. The value "0" is shown as "不限制" and mapped back to
 * "0".
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.inquiry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import base.BaseDoctorFragment
import app.binding.OrderNumSettingBinding
import com.cocnet.scrollselect.OnWheelChangedListener
import com.cocnet.scrollselect.WheelView
import navargs.OrderNumArgs

/**
 * 设置-医生接诊设置-选择问诊接诊数量
 */
class DoctorInquirySettingSelectOrderNumFragment : BaseDoctorFragment() {

    /**
     * Kept across view recreations, so onCreateView inflates and wires listeners only while this
     * is still null.
     */
    private var _binding: OrderNumSettingBinding? = null

    private val navigationArgs by navArgs<OrderNumArgs>()

    private val args: OrderNumArgs
        get() = navigationArgs

    private val binding: OrderNumSettingBinding
        get() = _binding!!

    /**
     * Stays empty if no option equals args.selectedOrderNum and the wheel is never moved.
     */
    private var selectedOrderNum: String = ""

    private lateinit var orderList: List<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        if (_binding == null) {
            _binding = OrderNumSettingBinding.inflate(inflater, container, false)

            setupLayout()
            bindListeners()
        }

        // Runs on every onCreateView, so the labels and preselected index are rebuilt from the
        // arguments even when the binding is reused.
        populateOrderNums()
        hideLoading()
        return binding.root
    }

    private fun setupLayout() {}

    private fun populateOrderNums() {
        var findIndex = 0
        // Records the index of the option equal to the current setting, and findIndex stays 0 when
        // none matches. Example: ["0","5","10"] with "5" selected gives labels ["不限制","5单","10单"],
        // index 1 and selectedOrderNum "5".
        orderList = args.orderNums.mapIndexed { index: Int, orderNum: String ->
            if (orderNum == args.selectedOrderNum) {
                selectedOrderNum = orderNum
                findIndex = index
            }

            if (orderNum == "0") {
                "不限制"
            } else {
                "${orderNum}单"
            }
        }

        orderList = args.orderNums.map { orderNum ->
            if (orderNum == "0") {
                "不限制"
            } else {
                "${orderNum}单"
            }
        }

        binding.orderNumWheelView.entries = orderList
        binding.orderNumWheelView.currentIndex = findIndex
    }

    private fun bindListeners() {
        binding.cancelTextView.setOnClickListener(::onCancelClick)
        binding.confirmTextView.setOnClickListener(::onConfirmClick)

        binding.orderNumWheelView.setOnWheelChangedListener(object : OnWheelChangedListener {
            override fun onChanging(wheel: WheelView?, oldIndex: Int, newIndex: Int) {
            }

            override fun onChanged(wheel: WheelView?, OldIndex: Int, NewIndex: Int) {
                // Strips the unit suffix to recover the raw number, so "10单" becomes "10". The
                // no-limit label has no suffix, so it passes through unchanged and is handled
                // next.
                selectedOrderNum = orderList[NewIndex].replace("单", "")
                if (selectedOrderNum == "不限制") {
                    selectedOrderNum = "0"
                }
            }
        })
    }

    private fun onCancelClick(view: View) {
        findNavController().navigateUp()
    }

    private fun onConfirmClick(view: View) {
        saveState(RESULT_MAX_ORDER, selectedOrderNum)
        findNavController().navigateUp()
    }

    companion object {
        const val RESULT_MAX_ORDER = "result_max_order"
    }
}
