/*
 * Lets a broker pick a city for binding a drugstore and hands the choice back to the previous
 * screen. The view model loads the cities, and each successful load is sorted by the first pinyin
 * letter of the name. The sorted list feeds the adapter and a letter side bar that jumps within
 * it. A location lookup fills in the current city label, and every selection goes through
 * saveResult, which stores the id and name and pops the back stack.
 */
package com.selrero.msdoctorassistant.ui.broker.binddrugstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.broker.BrokerScreenHiltBase
import app.binding.FragmentBindDrugStoreCityBinding
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.BrokerBindDrugstoreCityBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.viewmodel.BrokerBindDrugstoreCityViewModel
import com.selrero.msdoctorassistant.widget.WaveSideBar
import dagger.hilt.android.AndroidEntryPoint
import drugstore.DrugstoreCityAdapter
import app.ext.handleViewStatus
import java.util.Locale
import text.pinyin.PinyinConverter
import app.util.LocationHelper

@AndroidEntryPoint
class BrokerBindDrugstoreCityFragment : BrokerScreenHiltBase() {

    /**
     * Kept after the first inflation, so a recreated view reuses this binding instead of inflating
     * again.
     */
    private var _binding: FragmentBindDrugStoreCityBinding? = null
    private val viewModel: BrokerBindDrugstoreCityViewModel by viewModels()
    private lateinit var brokerBindDrugstoreCityAdapter: DrugstoreCityAdapter
    private var locationHelper: LocationHelper? = null
    private var cityList: MutableList<BrokerBindDrugstoreCityBean> = mutableListOf()
    private var adCode: String = ""
    private var cityName: String = ""
    
    private val binding: FragmentBindDrugStoreCityBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Setup, the first getList call and the location request run only once per fragment
        // instance. Observing runs on every call because each new view brings a new
        // viewLifecycleOwner.
        if (_binding == null) {
            _binding = FragmentBindDrugStoreCityBinding.inflate(inflater, container, false)
            applyLightStatusBar()
            initView()
            setupListeners()
            initLocation()
        }
        observeViewModel()
        return binding.root
    }

    private fun initView() {
        setTitleAndBack(title = "绑定药店")

        brokerBindDrugstoreCityAdapter = DrugstoreCityAdapter()
        binding.recyclerView.adapter = brokerBindDrugstoreCityAdapter
        // Only starts the load; the list arrives later through cityStatus and handleStatus.
        viewModel.getList()
    }

    private fun setupListeners() {
        brokerBindDrugstoreCityAdapter.setOnItemClickListener(object : DrugstoreCityAdapter.OnItemClickListener {
            override fun onViewClick(id: Int) {
                // The five shortcut views each map to a fixed code and name pair. Any other id
                // does nothing.
                when (id) {
                    R.id.rtv_bj -> {
                        saveResult("110100", "北京市")
                    }
                    R.id.rtv_sh -> {
                        saveResult("310100", "上海市")
                    }
                    R.id.rtv_gz -> {
                        saveResult("440100", "广州市")
                    }
                    R.id.rtv_nj -> {
                        saveResult("320100", "南京市")
                    }
                    R.id.rtv_hf -> {
                        saveResult("340100", "合肥市")
                    }
                }
            }

            override fun onItemSelected(bean: BrokerBindDrugstoreCityBean) {
                saveResult(bean.city_id, bean.city_name)
            }
        })

        binding.sidebar.setOnSelectIndexItemListener(object : WaveSideBar.OnSelectIndexItemListener {
            override fun onSelectIndexItem(index: String?) {
                // Because the list is sorted by index, the first match is the first city with that
                // letter, and the break stops at it.
                for (i in cityList.indices) {
                    if (cityList[i].index == index) {
                        // A match at position 0 scrolls to 0; any later match scrolls one further,
                        // e.g. the first "C" city at list position 3 scrolls to adapter position
                        // 4.
                        if (i == 0) {
                            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                            layoutManager.scrollToPositionWithOffset(i, 0)
                        } else {
                            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
                            layoutManager.scrollToPositionWithOffset(i + 1, 0)
                        }
                        break
                    }
                }
            }
        })

        binding.tvRefreshLocation.setOnClickListener {
            initLocation()
        }
    }

    private fun initLocation() {
        // Each call sets a new callback and starts a new request. Both outcomes destroy the
        // client, so the refresh link can start the lookup again.
        locationHelper = LocationHelper.getInstance(activity)
        locationHelper?.setCallback(object : LocationHelper.LocationCallback {
            override fun onLocationSuccess(locationBean: LocationHelper.LocationData) {
                adCode = locationBean.code
                cityName = locationBean.cityName
                binding.tvCity.text = cityName
                locationHelper?.destroyClient()
            }

            override fun onLocationFailed() {
                locationHelper?.destroyClient()
            }
        })
        locationHelper?.startLocation()
    }

    /**
     * Releases the client in case a request is still pending when the fragment goes away.
     */
    override fun onDestroy() {
        locationHelper?.destroyClient()
        locationHelper = null
        super.onDestroy()
    }

    private fun updateCityList() {
        for (i in cityList.indices) {
            val bean = cityList[i]
            val pinyin = PinyinConverter.to(bean.city_name)
            // The index is the first pinyin character in upper case, e.g. pinyin "nanjing" gives
            // "N".
            bean.index = pinyin.substring(0, 1).uppercase(Locale.getDefault())
            cityList[i] = bean
        }

        // Sorts only by letter. Kotlin's sortWith is stable, so cities that share a letter keep
        // the order the load returned them in.
        cityList.sortWith(Comparator { o1, o2 -> o1.index.compareTo(o2.index) })

        // Collects unique letters in order of first appearance, which after the sort is
        // alphabetical.
        val indexList = mutableListOf<String>()
        for (i in cityList.indices) {
            if (!indexList.contains(cityList[i].index)) {
                indexList.add(cityList[i].index)
            }
        }

        // The letters are joined and then split again, e.g. ["B","S"] becomes "B,S" and then the
        // items "B" and "S".
        val indexStr = joinCityNames(indexList)
        binding.sidebar.setIndexItems(*indexStr.split(",".toRegex()).toTypedArray())
        brokerBindDrugstoreCityAdapter.setData(cityList)
    }

    /**
     * An empty list gives an empty string.
     */
    private fun joinCityNames(names: List<String>): String {
        val sb = StringBuilder()
        for (name in names) {
            sb.append(name).append(",")
        }
        // Drops the trailing comma, e.g. "A,B," becomes "A,B".
        return if (sb.isEmpty()) "" else sb.substring(0, sb.length - 1)
    }

    /**
     * Shortcut views and list items both end here, so the two result keys are always written
     * together before the pop.
     */
    private fun saveResult(cityId: String, cityName: String) {
        saveState("result_city_id", cityId)
        saveState("result_city_name", cityName)
        findNavController().popBackStack()
    }

    private fun observeViewModel() {
        viewModel.cityStatus.observe(viewLifecycleOwner) { status ->
            handleStatus(status)
        }
    }

    private fun handleStatus(status: ViewStatus<List<BrokerBindDrugstoreCityBean>>) {
        // On success the side bar is shown and the list is copied into a mutable list, because
        // updateCityList rewrites indexes and sorts it in place.
        handleViewStatus(
            data = status,
            onLoading = { showLoading() },
            onFinish = { hideLoading() },
            success = { list ->
                binding.sidebar.visibility = View.VISIBLE
                cityList = list.toMutableList()
                updateCityList()
            }
        )
    }
}
