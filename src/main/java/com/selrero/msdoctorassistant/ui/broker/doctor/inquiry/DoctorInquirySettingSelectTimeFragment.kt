/*
 * Lets the user pick a start/end time range from the list passed in the navigation args, and hands
 * the choice back as a "start-end" string. setupViews wires three inputs to one SelectTimeAdapter:
 * a tap toggles one item, a long press clears the selection and starts a drag, and the
 * DragSelectionProcessor applies each dragged range to the adapter. Every change copies the
 * adapter's selectedText into selectedTime. The commit click reads only that field, so it must
 * stay in step with the adapter.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor.inquiry

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import adapter.SelectTimeAdapter
import app.binding.FragmentInquirySettingSelectTimeBinding
import base.BaseDoctorFragment
import com.michaelflisar.dragselectrecyclerview.DragSelectTouchListener
import com.michaelflisar.dragselectrecyclerview.DragSelectionProcessor
import navargs.SelectTimeArgs
import util.ToastUtil

class DoctorInquirySettingSelectTimeFragment : BaseDoctorFragment() {
    private var _binding: FragmentInquirySettingSelectTimeBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned before the adapter is built, because the adapter's long-press lambda calls
     * startDragSelection on it.
     */
    private lateinit var mSelectTimeAdapter: SelectTimeAdapter
    private lateinit var mDragSelectTouchListener: DragSelectTouchListener

    private val args: SelectTimeArgs by navArgs()

    private var selectedTime = ""

    companion object {
        const val RESULT_KEY = "result_time_slot"
    }

    private fun setupViews() {
        binding.apply {
            tvTitle.text = if (args.type == "2") "选择回电开始/结束时间" else "选择回视频开始/结束时间"
        }

        //长按选择，拖动多选
        val mDragSelectionProcessor = DragSelectionProcessor(object : DragSelectionProcessor.ISelectionHandler {
            // Called as the drag moves. Refreshing selectedTime here keeps a drag-only selection
            // visible to the commit check.
            override fun updateSelection(start: Int, end: Int, isSelected: Boolean, calledFromOnStart: Boolean) {
                mSelectTimeAdapter.selectRange(start, end, isSelected)
                selectedTime = mSelectTimeAdapter.selectedText()
            }

            override fun isSelected(index: Int): Boolean =
                mSelectTimeAdapter.selectedPositions().contains(index)

            override fun getSelection(): Set<Int> = mSelectTimeAdapter.selectedPositions()
        }).withMode(DragSelectionProcessor.Mode.Simple)
        mDragSelectTouchListener =
            DragSelectTouchListener().withSelectListener(mDragSelectionProcessor)

        // The range is pre-filled only when both ends are non-empty and both appear in timeList.
        // For example, start "08:00" and end "09:00" in the list give "08:00-09:00"; if either is
        // missing, nothing is pre-filled.
        if (!(TextUtils.isEmpty(args.start) || TextUtils.isEmpty(args.end)) &&
            args.timeList.indexOf(args.start) != -1 && args.timeList.indexOf(args.end) != -1
        ) {
            selectedTime = "${args.start}-${args.end}"
        }
        mSelectTimeAdapter = SelectTimeAdapter(
            requireContext(),
            args.timeList.toList(),
            args.start,
            args.end,
            { _, _, i ->
                mSelectTimeAdapter.clearSelection()
                // Any previous selection is cleared first, so a long press always begins a new
                // range at item i.
                mDragSelectTouchListener.startDragSelection(i)
                true
            },
            { _, _, i ->
                mSelectTimeAdapter.toggleSelection(i)
                selectedTime = mSelectTimeAdapter.selectedText()
            })
        binding.rvTime.adapter = mSelectTimeAdapter
        binding.rvTime.addOnItemTouchListener(mDragSelectTouchListener)
    }

    private fun bindData() {

    }

    private fun FragmentInquirySettingSelectTimeBinding.setupClicks() {
        ivBack.setOnClickListener {
            findNavController().navigateUp()
        }
        tvCommit.setOnClickListener {
            // Commit needs selectedTime to split on "-" into exactly two parts. "08:00-09:00"
            // passes; any other shape shows the toast and stays on this screen.
            if (selectedTime.split("-").size == 2) {
                saveState(RESULT_KEY, selectedTime)
                findNavController().navigateUp()
            } else ToastUtil.show("请先选择开始/结束时间")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Later calls reuse the kept binding, so views, the adapter and click listeners are set up
        // only once.
        if (_binding == null) {
            _binding = FragmentInquirySettingSelectTimeBinding.inflate(inflater, container, false)
            setupViews()
            binding.setupClicks()
        }
        bindData()
        return binding.root
    }
}
