/*
 * Shows the broker's business card image and lets the user save it to the photo album. When the
 * view is created, the fragment asks the view model for broker info and observes the result.
 * Loading and finish states show and hide a loading indicator, and a successful result starts a
 * Glide load of card_url with rounded corners. What the save button does depends on how far this
 * has got: before an image loads it fetches the data again, after a failed image load it only
 * shows a toast, and after a loaded image it asks for storage permission and writes the drawable
 * as a PNG.
 */
package com.selrero.msdoctorassistant.ui.broker.workbench

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.viewModels
import app.binding.MyBusinessCardBinding
import app.ext.handleViewStatus
import app.util.AlbumImageSaver
import app.util.ToastUtils
import app.util.setNoFastClickListener
import base.BaseMvvmFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.selrero.msdoctorassistant.entity.BrokerInfoBean
import common.DensityUtil
import permission.PermissionRequester
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BrokerMyBusinessCardFragment : BaseMvvmFragment() {

    private var binding: MyBusinessCardBinding? = null
    /**
     * Non-null view of binding; reading it before onCreateView assigns binding throws.
     */
    private val dataBinding get() = binding!!
    private val viewModel by viewModels<BrokerMyBusinessCardViewModel>()

    private lateinit var brokerInfo: BrokerInfoBean

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyBusinessCardBinding.inflate(inflater, container, false)

        setTitleAndBack("我的名片")
        setDarkFontAndImmersionBar()

        viewModel.getBrokerInfo()
        // Until an image has loaded, the save button acts as a retry: it shows a toast and fetches
        // the broker info again, which runs the observer below once more.
        dataBinding.saveToAlbumButton.setNoFastClickListener {
            ToastUtils.showShortUpdating("重新获取数据中...")
            viewModel.getBrokerInfo()
        }

        // Observed with the view lifecycle, so each success from a new fetch starts a new image
        // load into the same ImageView.
        viewModel.brokerInfoLiveData.observe(viewLifecycleOwner) { vs ->
            handleViewStatus(vs, onLoading = {
                showLoading()
            }, onFinish = {
                hideLoading()
            }, success = {
                brokerInfo = it
                Glide.with(dataBinding.brokerInfoImage.context)
                    .load(it.card_url)
                    .listener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            dataBinding.saveToAlbumButton.setNoFastClickListener {
                                ToastUtils.showShortUpdating("图片加载失败")
                            }
                            // Returning true tells Glide the failure is handled, so Glide does not
                            // pass the failure on to the target.
                            return true
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (resource != null) {
                                // Saving uses the drawable delivered here, turned into a bitmap
                                // only when the button is pressed and permission is granted; the
                                // file name is the current time in milliseconds, so each save gets
                                // its own name.
                                dataBinding.saveToAlbumButton.setNoFastClickListener {
                                    PermissionRequester(this@BrokerMyBusinessCardFragment)
                                        .request("android.permission.WRITE_EXTERNAL_STORAGE")
                                        .subscribe {
                                        // A denied permission takes the else branch and shows the
                                        // same failure toast as a failed write.
                                        if (it) {
                                            // Runs only after storage permission is granted. A
                                            // false result from AlbumImageSaver means the write failed.
                                            val res =
                                                AlbumImageSaver.save(
                                                    requireContext(), resource.toBitmap(), System.currentTimeMillis().toString(),
                                                    Bitmap.CompressFormat.PNG
                                                )
                                            if (!res) {
                                                ToastUtils.showShortUpdating("保存失败")
                                            } else {
                                                ToastUtils.showShortUpdating("已保存至您的相册")
                                            }
                                        } else {
                                            ToastUtils.showShortUpdating("保存失败")
                                        }
                                    }
                                }
                            }
                            // Returning false lets Glide go on and set the drawable into
                            // brokerInfoImage.
                            return false
                        }

                    })
                    .apply(
                        RequestOptions.bitmapTransform(
                            RoundedCorners(DensityUtil.dpToPx(8f))
                        )
                    )
                    .into(dataBinding.brokerInfoImage)

            }
            )

        }
        return dataBinding.root
    }

}
