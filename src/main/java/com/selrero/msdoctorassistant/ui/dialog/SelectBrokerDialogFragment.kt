package com.selrero.msdoctorassistant.ui.dialog

import adapter.SelectBrokerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.navigation.fragment.findNavController
import com.selrero.msdoctorassistant.entity.DevManagerMyBrokerListBean
import app.binding.SelectBrokerDialogBinding
import dialog.BaseDialogFragment
import app.util.setNoFastClickListener
import dagger.hilt.android.AndroidEntryPoint

/**
 * 选择经纪人弹窗
 */
@AndroidEntryPoint
class SelectBrokerDialogFragment : BaseDialogFragment() {
    companion object {
        const val KEY_RESULT_BROKER = "result_broker"
    }

    private var _binding: SelectBrokerDialogBinding? = null
    private lateinit var mSelectBrokerDialogAdapter: SelectBrokerAdapter
    /**
     * Scoped to this fragment's own viewModelStore with the default factory, so the list survives
     * view recreation but not removal of the fragment.
     */
    private val viewModel: SelectBrokerDialogViewModel by createViewModelLazy(
        SelectBrokerDialogViewModel::class,
        storeProducer = {
            val ownerProducer = { this }
            ownerProducer().viewModelStore
        },
        factoryProducer = null
    )
    private val binding get() = _binding!!

    private fun initAdapter() {
        // Choosing a broker saves it under KEY_RESULT_BROKER, then closes the dialog.
        mSelectBrokerDialogAdapter = SelectBrokerAdapter { broker ->
            saveValue(KEY_RESULT_BROKER, broker)
            findNavController().popBackStack()
        }
        binding.recyclerView.adapter = mSelectBrokerDialogAdapter

        // Same call as the refresh listener; the load-more listener passes false instead.
        viewModel.loadBrokerList(true)
    }

    private fun observeData() {
        viewModel.getBrokerListLiveData().observe(
            viewLifecycleOwner
        ) { bean: DevManagerMyBrokerListBean ->
            onBrokerListChanged(bean)
        }
        viewModel.getLoadingLiveData().observe(
            viewLifecycleOwner
        ) { refreshing: Boolean? -> onRefreshFinished(refreshing) }
    }

    private fun onBrokerListChanged(bean: DevManagerMyBrokerListBean) {
        mSelectBrokerDialogAdapter.submitList(bean.list)
        // When loaded items reach totalcount, load more ends with "no more data".
        if (bean.list.size >= bean.totalcount) {
            binding.smartRefreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * The refreshing value is ignored; both indicators finish on every loading emission.
     */
    private fun onRefreshFinished(refreshing: Boolean?) {
        binding.smartRefreshLayout.apply {
            finishRefresh()
            finishLoadMore()
        }
    }

    private fun setupListeners() {
        binding.smartRefreshLayout.apply {
            setOnLoadMoreListener {
                viewModel.loadBrokerList(false)
            }
            setOnRefreshListener {
                viewModel.loadBrokerList(true)
            }
        }

        binding.ivClose.setNoFastClickListener {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (_binding == null) {
            _binding = SelectBrokerDialogBinding.inflate(inflater, container, false)

            initAdapter()
            setupListeners()
            observeData()
        }
        // Applied on every view creation, not only the first inflation.
        setDialogCancelable(false)

        return binding.root
    }
}
