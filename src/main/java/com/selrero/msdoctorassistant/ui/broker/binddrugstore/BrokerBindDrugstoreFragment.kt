/*
 * Shows the drugstores of one city and lets the user bind or unbind each of them. On the first
 * view creation it gets the device location and looks for the located name in the city list to
 * pick a city id. It then loads the stores for that id. Tapping a row stores its index and store
 * id in fields, and the bind and unbind result collectors read those fields to update that row and
 * the bound counter. City choices from the city screen come back through saved-state keys and
 * reload the list.
 */
package com.selrero.msdoctorassistant.ui.broker.binddrugstore

import app.adapter.BrokerBindDrugstoreAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.broker.BrokerScreenHiltBase
import base.BindDrugstoreArgs
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreCityBean
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreInfo
import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreCityViewModel
import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreViewModel
import com.selrero.msdoctorassistant.viewmodel.BrokerMyDrugstoreViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.binding.FragmentBindDrugStoreBinding
import app.ext.handleViewStatus
import kotlinx.coroutines.launch
import app.util.DialogManager
import app.util.LocationHelper
import app.util.ToastUtils

@AndroidEntryPoint
class BrokerBindDrugstoreFragment : BrokerScreenHiltBase() {

    private var _binding: FragmentBindDrugStoreBinding? = null
    /**
     * Throws if read while _binding is null; _binding is not cleared in onDestroyView here, so a
     * recreated view reuses the same inflated layout.
     */
    private val binding get() = _binding!!

    private lateinit var brokerBindDrugstoreAdapter: BrokerBindDrugstoreAdapter
    private val drugstoreViewModel by viewModels<BrokerBindDrugstoreViewModel>()
    private val cityViewModel by viewModels<BrokerBindDrugstoreCityViewModel>()
    private val myDrugstoreViewModel by viewModels<BrokerMyDrugstoreViewModel>()
    private val args by navArgs<BindDrugstoreArgs>()
    private var cityList: List<BrokerBindDrugstoreCityBean> = mutableListOf()
    /**
     * Replaced whole by each non-empty store list; position indexes into this list.
     */
    private var drugstoreList: List<BrokerBindDrugstoreInfo> = mutableListOf()
    private var cityId: String = ""
    private var cityName: String = ""
    /**
     * position and storeId are set on each tap and read later by the bind and unbind success
     * handlers, so those handlers act on the item tapped last.
     */
    private var position = 0
    private var storeId = ""
    /**
     * Starts from the navigation argument and then moves up or down by one on each successful bind
     * or unbind.
     */
    private var boundCount = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because the binding survives view destruction, layout setup, click listeners and the
        // location request run only once per fragment instance.
        if (_binding == null) {
            _binding = FragmentBindDrugStoreBinding.inflate(inflater, container, false)
            applyLightStatusBar()
            setupViews()
            setupListeners()
            requestLocation()
        }

        // Runs on every view creation, since the observers and collectors it registers are tied to
        // the view lifecycle and end with the view.
        observeData()

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        removeSavedState(RESULT_CITY_ID)
        removeSavedState(RESULT_CITY_NAME)
    }

    override fun onDestroy() {
        // The location client is released only when the fragment itself is destroyed, matching the
        // binding, which outlives its views.
        LocationHelper.getInstance(activity).destroyClient()
        super.onDestroy()
    }

    private fun requestLocation() {
        val locationHelper = LocationHelper.getInstance(activity)

        // 设置回调
        locationHelper.setCallback(object : LocationHelper.LocationCallback {
            // Seeds cityId with the location's code, so that code is still used if no city-list
            // entry matches the name.
            override fun onLocationSuccess(locationBean: LocationHelper.LocationData) {
                cityId = locationBean.code
                cityName = locationBean.cityName
                binding.tvCity.text = cityName
                cityViewModel.getList()
                // Stopping after the first fix keeps later fixes from requesting the city list
                // again.
                locationHelper.stopLocation()
            }

            // On failure the city label stays unchanged and no list is requested; pull-to-refresh
            // stays disabled because it is only enabled once a store list arrives.
            override fun onLocationFailed() {

            }
        })
        // 开始定位
        locationHelper.startLocation()

    }


    private fun setupViews() {
        boundCount = args.boundDrugStoreCount

        binding.tvBindNum.text = "已绑定: $boundCount"

        setTitleAndBack("绑定药店")
        // Only the bind button is handled. An is_bind of "0" means unbound, so it binds; any other
        // value first fetches the store's bound-doctor count before unbinding.
        brokerBindDrugstoreAdapter = BrokerBindDrugstoreAdapter { view, item, pos ->
            when (view.id) {
                R.id.rtv_bind_drugstore -> {
                    position = pos
                    storeId = item.store_id
                    if (item.is_bind == "0") {
                        drugstoreViewModel.getBindStore(storeId)
                    } else {
                        myDrugstoreViewModel.loadDoctorNumbers(storeId)
                    }
                }
            }
        }
        binding.recyclerView.adapter = brokerBindDrugstoreAdapter

        // Observed with the fragment as owner rather than the view, which is consistent with
        // setupViews running only once per instance.
        cityViewModel.cityStatus.observe(this) { status ->

            handleViewStatus(
                data = status,
                onFinish = { hideLoading() },
                onError = { exception ->
                    binding.recyclerView.visibility = View.GONE
                    binding.layoutEmptyView.root.visibility = View.VISIBLE
                    binding.tvBindNum.visibility = View.INVISIBLE
                    binding.layoutEmptyView.emptyText.text = "当前城市暂无圆心院边药店"
                },
                onLoading = { showLoading() },
                success = { list ->
                    cityList = list
                    for (element in cityList.indices) {
                        // For each entry the city name is checked first, then the province name,
                        // and the first match wins. For example, if the located name equals entry
                        // 3's province_name, entry 3's city_id is used. The store list is then
                        // loaded with the resulting cityId.
                        if (cityName == cityList[element].city_name) {
                            cityId = cityList[element].city_id;
                            break
                        }
                        if (cityName == cityList[element].province_name) {
                            cityId = cityList[element].city_id;
                            break
                        }
                    }
                    drugstoreViewModel.getList(cityId)
                }
            )


        }


    }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Any error emission switches to the empty-state view and hides the bound counter.
                drugstoreViewModel.errors.collect {
                    binding.recyclerView.visibility = View.GONE
                    binding.layoutEmptyView.root.visibility = View.VISIBLE
                    binding.tvBindNum.visibility = View.INVISIBLE
                    binding.layoutEmptyView.emptyText.text = "当前城市暂无圆心院边药店"
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Success carries the number of doctors bound to the tapped store and decides
                // whether unbinding needs confirmation.
                myDrugstoreViewModel.getDoctorNumbers().collect { state ->
                    handleViewStatus(
                        data = state,
                        onFinish = {
                            hideLoading()
                        },
                        onLoading = {
                            showLoading()
                        },
                        success = { drugBindDoctorNum ->

                            if (drugBindDoctorNum.bind_num == 0) {
                                // With no doctors bound, unbinding starts without asking.
                                myDrugstoreViewModel.unbind(storeId)
                            } else {

                                val msg =
                                    "已有${drugBindDoctorNum.bind_num}名医生绑定了此药店，删除后医生将自动切换至系统默认的商城药房，确定解除绑定？"
                                // With one or more doctors bound, a dialog shows the count, and
                                // unbinding only starts if the user confirms.
                                DialogManager.showDialog(
                                    requireActivity(),
                                    "", msg, null, "确定", "取消"
                                ) {
                                    myDrugstoreViewModel.unbind(storeId)
                                }

                            }

                        }
                    )
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // On success the local row is marked unbound and redrawn instead of reloading the
                // list.
                myDrugstoreViewModel.getUnbindResult().collect { state ->
                    handleViewStatus(
                        data = state,
                        onFinish = {
                            hideLoading()
                        },
                        onLoading = {
                            showLoading()
                        },
                        success = {
                            ToastUtils.showShort("解绑成功！")
                            boundCount -= 1
                            binding.tvBindNum.text = "已绑定: $boundCount"
                            drugstoreList[position].is_bind = "0"
                            brokerBindDrugstoreAdapter.notifyItemChanged(position)

                            saveState("result_refresh", "refresh")
                        }
                    )
                }
            }
        }


        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Mirrors the unbind handler: marks the tapped row as bound, increments the
                // counter and redraws only that row.
                drugstoreViewModel.bindStatus.collect { state ->
                    handleViewStatus(
                        data = state,
                        onFinish = {
                            hideLoading()
                        },
                        onLoading = {
                            showLoading()
                        },
                        success = {
                            ToastUtils.showShort("绑定成功！")
                            drugstoreList[position].is_bind = "1"
                            boundCount += 1
                            binding.tvBindNum.text = "已绑定: $boundCount"

                            brokerBindDrugstoreAdapter.notifyItemChanged(position)
                            saveState("result_refresh", "refresh")
                        }
                    )
                }
            }
        }

        drugstoreViewModel.drugstores.observe(viewLifecycleOwner) {
            // Refresh is enabled here because pull-to-refresh starts disabled until the first
            // store list arrives.
            binding.smartRefreshLayout.setEnableRefresh(true)
            binding.smartRefreshLayout.finishRefresh()
            // On a null or empty list, drugstoreList keeps its previous contents and only the
            // views switch to the empty state.
            if (it.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.layoutEmptyView.root.visibility = View.VISIBLE
                binding.tvBindNum.visibility = View.INVISIBLE
                binding.layoutEmptyView.emptyText.text = "当前城市暂无圆心院边药店"
            } else {
                drugstoreList = it
                binding.recyclerView.visibility = View.VISIBLE
                binding.layoutEmptyView.root.visibility = View.GONE
                binding.tvBindNum.visibility = View.VISIBLE
                brokerBindDrugstoreAdapter.submitList(it)
            }

        }

        // A city id returned from the city screen reloads the stores for that id.
        observeSavedState<String>(RESULT_CITY_ID)?.observe(viewLifecycleOwner) {
            cityId = it
            drugstoreViewModel.getList(cityId)
        }
        // The returned city name only updates the label; the reload is driven by the id key.
        observeSavedState<String>(RESULT_CITY_NAME)?.observe(viewLifecycleOwner) {
            cityName = it
            binding.tvCity.text = cityName
        }
    }

    private fun setupListeners() {
        binding.tvCity.setOnClickListener {
            // The city screen sends its choice back through the RESULT_CITY_ID and
            // RESULT_CITY_NAME saved-state keys.
            findNavController().navigate(R.id.action_brokerBindDrugstoreFragment_to_brokerBindDrugstoreCityFragment)

        }
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // Kept off until the drugstores observer enables it, so no refresh runs before a city id
        // is known.
        binding.smartRefreshLayout.setEnableRefresh(false)
        binding.smartRefreshLayout.setOnRefreshListener {
            drugstoreViewModel.getList(cityId)
        }
    }

    companion object {
        const val RESULT_CITY_ID = "result_city_id"
        const val RESULT_CITY_NAME = "result_city_name"
    }
}
