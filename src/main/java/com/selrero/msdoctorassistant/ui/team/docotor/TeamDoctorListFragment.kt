/*
 * Shows one tab of a doctor's teams in a pull-to-refresh list. The arguments pick the mode: the
 * created mode loads one whole list with load-more turned off, and the joined mode pages by page
 * number. onCreateView wires the adapter and the refresh callbacks. onViewCreated observes both
 * view-model streams and starts the first load. Each result goes through show, which keeps the
 * fragment's own teams list and hands the adapter a copy.
 */
package com.selrero.msdoctorassistant.ui.team.docotor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import adapter.TeamDoctorListAdapter
import app.binding.FragmentTeamDoctorListBinding
import app.ext.handleViewStatus
import app.broker.BrokerScreenHiltBase
import com.selrero.msdoctorassistant.entity.TeamDoctorBean
import com.selrero.msdoctorassistant.ui.team.docotor.vm.TeamDoctorViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * One tab of a doctor's teams: the teams the doctor created (type 1, one list) or joined (type 0,
 * paged by ten). A tap opens the team's detail.
 */
@AndroidEntryPoint
class TeamDoctorListFragment : BrokerScreenHiltBase() {

    private var binding: FragmentTeamDoctorListBinding? = null
    private val viewModel: TeamDoctorViewModel by viewModels()
    private lateinit var adapter: TeamDoctorListAdapter
    /**
     * The rows shown so far, kept across pages; the adapter only ever gets copies of it.
     */
    private val teams = mutableListOf<TeamDoctorBean>()
    /**
     * The page of the joined list to ask for next; refresh resets it to 1 and load-more adds 1.
     */
    private var page = 1

    /**
     * Reads the arguments on each access; requireArguments throws if there are none, and a missing
     * id reads as empty.
     */
    private val doctorId: String get() = requireArguments().getString(ARG_DOCTOR_ID) ?: ""
    /**
     * Any type other than 1, including a missing one that reads 0, counts as joined.
     */
    private val isCreated: Boolean get() = requireArguments().getInt(ARG_TYPE) == TYPE_CREATED

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentTeamDoctorListBinding.inflate(inflater, container, false)
        this.binding = binding
        adapter = TeamDoctorListAdapter { team ->
            TeamDoctorDetailActivity.start(requireActivity(), team.team_id, team.team_type, doctorId, isCreated)
        }
        binding.recyclerView.adapter = adapter
        // The created list arrives whole, so only the joined tab can load more.
        binding.refreshLayout.setEnableLoadMore(!isCreated)
        binding.refreshLayout.setOnRefreshListener {
            page = 1
            load()
        }
        binding.refreshLayout.setOnLoadMoreListener {
            page += 1
            load()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created-list results always replace the rows, because that list is not paged; a null
        // list shows as empty.
        viewModel.doctorList.observe(viewLifecycleOwner) { status ->
            handleViewStatus(status, onLoading = { showLoading() }, onFinish = { finishLoading() }) { list ->
                show(list.orEmpty(), true)
            }
        }
        viewModel.teamJoinList.observe(viewLifecycleOwner) { status ->
            handleViewStatus(status, onLoading = { showLoading() }, onFinish = { finishLoading() }) { bean ->
                show(bean.list, page == 1)
                // Stops load-more when a page comes back short or all rows are already held. With
                // a total of 23, pages bring 10, 10 and then 3, and the short third page ends it.
                if (bean.list.size < PAGE_SIZE || teams.size >= bean.total) {
                    binding?.refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        }
        load()
    }

    private fun load() {
        if (isCreated) viewModel.loadTeamCreateList(doctorId) else viewModel.loadTeamJoinList(doctorId, page)
    }

    /**
     * One callback serves refresh, load-more and the first load, so it closes the dialog and both
     * indicators.
     */
    private fun finishLoading() {
        hideLoading()
        binding?.refreshLayout?.finishRefresh()
        binding?.refreshLayout?.finishLoadMore()
    }

    private fun show(list: List<TeamDoctorBean>, replace: Boolean) {
        if (replace) teams.clear()
        teams.addAll(list)
        // Submits a new copy so the adapter's diff compares two lists rather than one list mutated
        // in place.
        adapter.submitList(teams.toList())
        // The empty view follows all the rows held, not just the last page.
        binding?.layoutEmptyView?.root?.visibility = if (teams.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared along with the view; results that arrive later reach binding through ?. and then
        // change nothing.
        binding = null
    }

    companion object {
        private const val ARG_DOCTOR_ID = "doctor_id"
        private const val ARG_TYPE = "type"
        private const val TYPE_CREATED = 1
        private const val PAGE_SIZE = 10

        /** type 1: the teams the doctor created; 0: the teams the doctor joined. */
        @JvmStatic
        fun newInstance(doctorId: String, type: Int) = TeamDoctorListFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_DOCTOR_ID, doctorId)
                putInt(ARG_TYPE, type)
            }
        }
    }
}
