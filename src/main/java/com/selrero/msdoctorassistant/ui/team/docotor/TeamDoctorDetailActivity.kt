/*
 * Shows one team's details: its chief doctor, a title block, its member list and an optional hint
 * panel. The launch Intent carries the team id, team type, doctor id and a create-team flag.
 * initView binds the views, builds both list adapters and subscribes to TeamDoctorViewModel.
 * initData then asks the model for the detail and, for type "1" teams that are not being created,
 * for the hint text. Results arrive through LiveData and are drawn by the observers, with the team
 * type choosing the labels.
 */
package com.selrero.msdoctorassistant.ui.team.docotor

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.BarUtils
import com.selrero.msdoctorassistant.entity.ChiefDoctorBean
import com.selrero.msdoctorassistant.entity.TeamDoctorTitle
import com.selrero.msdoctorassistant.ui.team.docotor.vm.TeamDoctorViewModel
import adapter.TeamDoctorHintTextAdapter
import adapter.TeamMemberAdapter
import app.binding.ActivityTeamDoctorDetailBinding
import app.ext.handleViewStatus
import app.inject.ActivityHiltBase
import app.util.ImageLoader
import app.util.setNoFastClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
public class TeamDoctorDetailActivity() : ActivityHiltBase() {
    private var binding: ActivityTeamDoctorDetailBinding? = null
    private val viewModel: TeamDoctorViewModel by viewModels()
    private lateinit var teamMedicalCasePersonAdapter: TeamMemberAdapter
    private lateinit var teamDoctorHintTextAdapter: TeamDoctorHintTextAdapter
    private var teamId: String = ""
    private var teamType: String = ""
    private var doctorId: String = ""
    private var isCreateTeam: Boolean = false

    private fun getBinding() = binding!!

    /**
     * Reads teamType and calls getBinding, and both are set only in initView, so this needs
     * initView to have run first. Without it the detail would be requested with an empty type and
     * the hint would never load.
     */
    override fun initData(extras: Bundle?) {
        teamId = intent.getStringExtra("team_id") ?: ""
        isCreateTeam = intent.getBooleanExtra("is_create_team", false)
        doctorId = intent.getStringExtra("doctor_id") ?: ""
        viewModel.loadTeamDoctorDetail(teamId, teamType, doctorId)
        // The hint panel appears only for type "1" teams that are being viewed rather than
        // created. Every other case hides the panel instead of leaving it empty.
        if (TextUtils.equals("1", teamType) && !isCreateTeam) {
            viewModel.loadTeamDoctorDetailHintTxt()
        } else {
            getBinding().llHint.visibility = View.GONE
        }
    }

    override fun initView() {
        binding = ActivityTeamDoctorDetailBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
        BarUtils.addMarginTopEqualStatusBarHeight(getBinding().titleBar)
        applyLightStatusBar()
        getBinding().ivBack.setNoFastClickListener { finish() }
        // teamType is read here rather than in initData because the member adapter needs it at
        // construction.
        teamType = intent.getStringExtra("team_type") ?: ""
        teamDoctorHintTextAdapter = TeamDoctorHintTextAdapter()
        teamMedicalCasePersonAdapter = TeamMemberAdapter(teamType)
        getBinding().rvTeamMember.adapter = teamMedicalCasePersonAdapter
        getBinding().rvHintText.adapter = teamDoctorHintTextAdapter
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.tipText.observe(this) { viewStatus ->
            handleViewStatus(
                viewStatus,
                success = { tipText ->
                    teamDoctorHintTextAdapter.submitList(tipText.access)
                    getBinding().tvHintTitle.text = tipText.title
                    val sb = StringBuffer()
                    tipText.introduce?.let { introduce ->
                        sb.append(introduce.title)
                        // The introduction title and each detail string are joined with no
                        // separator, so any spacing or line breaks must come from the data itself.
                        // A null introduce leaves the content text empty.
                        introduce.detail.forEach { detail ->
                            sb.append(detail)
                        }
                    }
                    getBinding().tvHintContent.text = sb.toString()
                }
            )
        }
        // The progress indicator shows while loading and hides when done. The content block
        // becomes visible only on success. The no-member label shows for both a null and an empty
        // member list.
        viewModel.doctorDetail.observe(this) { viewStatus ->
            handleViewStatus(
                viewStatus,
                onLoading = { showLoading() },
                onFinish = { hideLoading() },
                success = { detail ->
                    getBinding().llContent.visibility = View.VISIBLE
                    teamMedicalCasePersonAdapter.submitList(detail.team_member)
                    if (detail.team_member.isNullOrEmpty()) {
                        getBinding().tvNoMember.visibility = View.VISIBLE
                    } else {
                        getBinding().tvNoMember.visibility = View.GONE
                    }
                    renderChiefDoctor(detail.chief_doctor)
                    renderTeamTitle(detail.team_detail)
                }
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderChiefDoctor(chiefDoctor: ChiefDoctorBean) {
        getBinding().includeChiefDoctor.let { doctor ->
            ImageLoader.load(doctor.ivTeamDoctorHead, chiefDoctor.avatar)
            doctor.tvDoctorName.text = chiefDoctor.doctor_name
            doctor.tvDoctorTitle.text = chiefDoctor.title
            doctor.tvHospital.text = "${chiefDoctor.hospital} ${chiefDoctor.skeshi_text}"
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderTeamTitle(teamDetail: TeamDoctorTitle) {
        getBinding().includeTeamInfo.let { title ->
            title.tvTeamName.text = teamDetail.team_name
            // Only types "1" and "2" set the type line and the member label; any other value
            // leaves the layout's existing text.
            if ("1" == teamType) {
                title.tvTeamType.text = "团队类型：服务协作团队"
                getBinding().tvMemberLabel.text = "医护人员"
            } else if ("2" == teamType) {
                title.tvTeamType.text = "团队类型：方案处方团队"
                getBinding().tvMemberLabel.text = "方案医生"
            }
            // A create_time that does not parse as a number falls back to 0, which formats as the
            // epoch start in the device time zone. For example, "1700000000" becomes 1700000000000
            // ms before formatting.
            title.tvMemberNum.text = "团队成员：${teamDetail.member_num}"
            // create_time is in seconds
            title.tvCreateTime.text = "创建时间：${TimeUtils.millis2String((teamDetail.create_time.toLongOrNull() ?: 0L) * 1000L, "yyyy/MM/dd HH:mm:ss")}"
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Activity, teamId: String?, teamType: String?, doctorId: String?, isCreateTeam: Boolean) {
            val intent = Intent(context, TeamDoctorDetailActivity::class.java)
            intent.putExtra("team_id", teamId)
            intent.putExtra("team_type", teamType)
            intent.putExtra("doctor_id", doctorId)
            intent.putExtra("is_create_team", isCreateTeam)
            context.startActivity(intent)
        }
    }
}
