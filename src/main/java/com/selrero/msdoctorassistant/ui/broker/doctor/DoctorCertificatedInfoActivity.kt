/*
 * Shows a doctor's certification details, looked up by the doctor ID carried in the launching
 * intent. On first layout the activity inflates its view, asks the shared view model for the
 * detail, shows a loading state and starts observing the view model's status. A successful status
 * fills the text fields and the portrait and ID card images. It then builds up to three picture
 * lists: practice, physician qualification and technical qualification. Each picture section is
 * hidden when its list is empty.
 */
package com.selrero.msdoctorassistant.ui.broker.doctor

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import app.inject.ActivityHiltBase
import base.PictureAdapter
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import app.binding.ActivityDoctorCertificatedInfoBinding
import app.ext.handleViewStatus
import app.util.ImageLoader
import app.util.setNoFastClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DoctorCertificatedInfoActivity : ActivityHiltBase() {

    companion object {
        /**
         * Intent extra key, written by start and read back by doctorId.
         */
        const val KEY_DOCTOR_ID = "DOCTOR_ID"

        @JvmStatic
        fun start(context: Context, doctorID: String) {
            context.startActivity(
                Intent(context, DoctorCertificatedInfoActivity::class.java)
                    .putExtra(KEY_DOCTOR_ID, doctorID)
            )
        }
    }

    /**
     * Stays null until onInitLayout inflates it. Every other method dereferences it with !!, so
     * they must only run after inflation.
     */
    private var binding: ActivityDoctorCertificatedInfoBinding? = null

    /**
     * Lazy, so the intent is first read in initViews. A missing extra yields an empty string,
     * which is still passed to getDoctorDetail.
     */
    private val doctorId by lazy {
        intent.getStringExtra(KEY_DOCTOR_ID) ?: ""
    }

    private val viewModel by viewModels<BrokerDoctorHomepageViewModel>()

    override fun onInitLayout() {
        // The null check makes inflation, the load request and observer registration run once,
        // even if onInitLayout is called again.
        if (binding == null) {
            binding = ActivityDoctorCertificatedInfoBinding.inflate(layoutInflater)
            setContentView(binding!!.root)
            initViews()
            initTitleBar()
            observeViewModel()
        }
    }

    private fun initViews() {
        // The result arrives through the status that observeViewModel registers for, not as a
        // return value here.
        viewModel.getDoctorDetail(doctorId)
        showLoading()
        binding!!.layoutTitleBar.title.text = "认证资料"
        binding!!.layoutTitleBar.leftIcon.visibility = View.VISIBLE
    }

    private fun initTitleBar() {
        binding!!.layoutTitleBar.leftIcon.setNoFastClickListener {
            finish()
        }
    }

    /**
     * Runs only with the success payload handed over by handleViewStatus.
     */
    private fun bindDoctorDetail(item: DoctorDetailBean) {
        binding!!.layoutMainContent.visibility = View.VISIBLE
        binding!!.let {
            it.tvDoctorName.text = item.basic.name ?: ""
            it.tvHospital.text = item.basic.hospital ?: ""
            // A blank skid_text falls back to kid_text. For example, "  " and "Cardiology" shows
            // "Cardiology", and two nulls show an empty string.
            val kidText = item.basic.skid_text.takeIf { text -> !text.isNullOrBlank() } ?: item.basic.kid_text
            it.tvDepartment.text = kidText ?: ""
            it.tvTitle.text = item.basic.title ?: ""
            it.tvMobile.text = item.basic.mobile ?: ""
            it.tvEmail.text = item.basic.email ?: ""
            it.tvProfile.text = item.basic.profile ?: ""
            it.tvGood.text = item.basic.good ?: ""
        }

        val picInfo = item.auth

        ImageLoader.loadAvatar(binding!!.ivPortrait, picInfo.avatar)
        ImageLoader.loadImage(binding!!.ivCardFront, picInfo.id_card)
        ImageLoader.loadImage(binding!!.ivCardBack, picInfo.id_card2)

        // Collects the non-empty practice URLs in order 1, 2, 3. For example, null, "a", "" gives
        // ["a"], so the section shows one picture. An empty list hides the title, the list and the
        // divider together.
        mutableListOf<String>().let {
            if (!picInfo.practice1.isNullOrEmpty()) {
                it.add(picInfo.practice1!!)
            }
            if (!picInfo.practice2.isNullOrEmpty()) {
                it.add(picInfo.practice2!!)
            }
            if (!picInfo.practice3.isNullOrEmpty()) {
                it.add(picInfo.practice3!!)
            }
            if (it.isEmpty()) {
                binding!!.tvDoctorLicense.visibility = View.GONE
                binding!!.rvDoctorLicense.visibility = View.GONE
                binding!!.viewDivider04.visibility = View.GONE
            } else {
                binding!!.tvDoctorLicense.visibility = View.VISIBLE
                binding!!.rvDoctorLicense.visibility = View.VISIBLE
                binding!!.viewDivider04.visibility = View.VISIBLE
                // A fresh adapter is created on each bind, so a repeated success replaces the
                // earlier pictures rather than adding to them.
                val adapter = PictureAdapter()
                binding!!.rvDoctorLicense.adapter = adapter
                adapter.submitList(it)
            }
        }

        // Same rule as the practice section, applied to the two physician qualification images and
        // divider 05.
        mutableListOf<String>().let {
            if (!picInfo.physician_qualification.isNullOrEmpty()) {
                it.add(picInfo.physician_qualification!!)
            }
            if (!picInfo.physician_qualification2.isNullOrEmpty()) {
                it.add(picInfo.physician_qualification2!!)
            }
            if (it.isEmpty()) {
                binding!!.tvDoctorQualification.visibility = View.GONE
                binding!!.rvDoctorQualification.visibility = View.GONE
                binding!!.viewDivider05.visibility = View.GONE
            } else {
                binding!!.tvDoctorQualification.visibility = View.VISIBLE
                binding!!.rvDoctorQualification.visibility = View.VISIBLE
                binding!!.viewDivider05.visibility = View.VISIBLE
                val adapter = PictureAdapter()
                binding!!.rvDoctorQualification.adapter = adapter
                adapter.submitList(it)
            }
        }

        // Unlike the two sections above, this one has no divider to toggle.
        mutableListOf<String>().let {
            if (!picInfo.qualification.isNullOrEmpty()) {
                it.add(picInfo.qualification!!)
            }
            if (!picInfo.qualification2.isNullOrEmpty()) {
                it.add(picInfo.qualification2!!)
            }
            if (it.isEmpty()) {
                binding!!.tvDoctorTechnical.visibility = View.GONE
                binding!!.rvDoctorTechnical.visibility = View.GONE
            } else {
                binding!!.tvDoctorTechnical.visibility = View.VISIBLE
                binding!!.rvDoctorTechnical.visibility = View.VISIBLE
                val adapter = PictureAdapter()
                binding!!.rvDoctorTechnical.adapter = adapter
                adapter.submitList(it)
            }
        }
    }

    private fun observeViewModel() {
        // Tied to this activity's lifecycle, so updates stop once it is destroyed.
        viewModel.getDoctorDetailStatus().observe(this) {
            handleViewStatus(it)
        }
    }

    private fun handleViewStatus(status: ViewStatus<DoctorDetailBean>) {
        // Passes hideLoading as the finish callback, and the trailing lambda receives the loaded
        // DoctorDetailBean.
        handleViewStatus(status, onFinish = { hideLoading() }) {
            bindDoctorDetail(it)
        }
    }

}
