/*
 * Shows a doctor's product list for a selected store as a two-column grid under a header, with
 * pull-to-refresh, paging, store switching, pinning of products, sharing and a QR code. onCreate
 * reads the launch extras, wires the header, list and empty-state adapters into one ConcatAdapter,
 * and fires the first requests on two view models. Results come back through the observers
 * registered by observeViewModels, and each handler updates fields such as storeId, shareText or
 * shareInfo and then drives the adapters. The paging fields pageIndex, loadedPageIndex and
 * isRefreshing are shared by onResume, the refresh listener, the type-change listener and
 * handleProductListStatus, so each caller sets pageIndex before calling loadProducts.
 */
package com.selrero.msdoctorassistant.ui.myoptimization

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selrero.msdoctorassistant.R
import com.selrero.msdoctorassistant.entity.CloseCenterPage
import com.selrero.msdoctorassistant.entity.DoctorBindPharmacyBean
import com.selrero.msdoctorassistant.entity.DoctorDetailBean
import com.selrero.msdoctorassistant.entity.StoreSwitchBean
import com.selrero.msdoctorassistant.entity.ViewStatus
import com.selrero.msdoctorassistant.entity.YouXuanShopDetailBean
import com.selrero.msdoctorassistant.ui.mydrugs.MyPharmacyActivity
import com.selrero.msdoctorassistant.ui.mydrugs.NewDrugDetailActivity
import com.selrero.msdoctorassistant.ui.mydrugs.bean.StoreInfo
import com.selrero.msdoctorassistant.ui.mydrugs.bean.YouXuanDetailBean
import com.selrero.msdoctorassistant.ui.mydrugs.vm.BindPharmacyViewModel
import com.selrero.msdoctorassistant.ui.myoptimization.bean.OptimizationProduct
import com.selrero.msdoctorassistant.ui.myoptimization.bean.OptimizationQRInfo
import com.selrero.msdoctorassistant.ui.myoptimization.bean.YXShareInfo
import adapter.EmptyStateAdapter
import adapter.HeaderAdapter
import adapter.ProductListAdapter
import app.inject.ActivityHiltBase
import app.util.PackageChecker
import app.util.setNoFastClickListener
import base.CommonDialog
import com.blankj.utilcode.util.ScreenUtils
import common.QrCodeHelper
import common.ShareHelper
import config.PharmacyPrefs
import dagger.hilt.android.AndroidEntryPoint
import dialog.ShareDialog
import org.greenrobot.eventbus.EventBus
import pharmacy.SwitchStoreDialog
import status.ViewStatusHandler
import util.DialogHelper
import viewmodel.DrugDetailViewModel

/**
 * Hilt entry point, so the two view models below are obtained through the activity-scoped
 * viewModels delegate.
 */
@AndroidEntryPoint
class MyOptimizationActivity : ActivityHiltBase() {

    /**
     * The annotation sets the JVM name of the generated getter; the view model itself is created
     * lazily on first access and kept for the activity's lifetime.
     */
    @get:JvmName("productViewModel")
    private val productViewModel by viewModels<DrugDetailViewModel>()
    @get:JvmName("bindPharmacyViewModel")
    private val bindPharmacyViewModel by viewModels<BindPharmacyViewModel>()
    private var isFirstLoad = false

    /**
     * Converts dp to whole pixels, rounding to nearest by adding 0.5 before truncating: 2dp at
     * density 2.75 gives 5.5 + 0.5 = 6px, and 8dp gives 22 + 0.5 = 22.5, truncated to 22px.
     */
    private fun dpToPx(dp: Float): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()
    private fun getBindPharmacyViewModel(): BindPharmacyViewModel = bindPharmacyViewModel

    companion object {
        /**
         * Extra keys written by start and read back in onCreate, where a missing extra becomes an
         * empty string.
         */
        const val DOCTOR_ID_EXTRA = "doctor_id"
        const val DOCTOR_URL_EXTRA = "doctor_url"
        const val DOCTOR_NAME_EXTRA = "doctor_name"
        const val STORE_ID_EXTRA = "store_id"

        /**
         * [storeId] 门店
         * [doctorId] 医生 id
         * [doctorUrl] 医生 url
         * [doctorName] 医生名字
         */
        @JvmStatic
        fun start(context: Context, storeId: String, doctorId: String, doctorUrl: String, doctorName: String) {
            val intent = Intent(context, MyOptimizationActivity::class.java)
            intent.putExtra(DOCTOR_ID_EXTRA, doctorId)
            intent.putExtra(DOCTOR_URL_EXTRA, doctorUrl)
            intent.putExtra(DOCTOR_NAME_EXTRA, doctorName)
            intent.putExtra(STORE_ID_EXTRA, storeId)
            context.startActivity(intent)
        }
    }

    /**
     * Both base hooks stay empty; all setup of this screen runs in onCreate.
     */
    override fun initView() {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * Holds the header plus either the product list or the empty-state adapter;
     * handleProductListStatus swaps the last two.
     */
    private var productAdapter: ConcatAdapter? = null
    private var headerAdapter: HeaderAdapter? = null
    private var productListAdapter: ProductListAdapter? = null
    private var emptyStateAdapter: EmptyStateAdapter? = null
    private var recyclerView: RecyclerView? = null
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * Page to request next; loadProducts reads it at call time, so it must be set before each
     * call.
     */
    private var pageIndex = 1
    /**
     * Last page that loaded successfully; it is updated only in the success branch, so a failed
     * page is requested again by the next load-more.
     */
    private var loadedPageIndex = 0
    /**
     * True while a page-1 reload is in flight; set by onResume and resetAndReload, cleared in
     * onComplete, and it blocks refresh, load-more and onResume reloads meanwhile.
     */
    private var isRefreshing = false
    /**
     * Set only when the doctor detail request succeeds; the empty-state button checks
     * isInitialized before using it.
     */
    private lateinit var mDoctorDetailBean: DoctorDetailBean
    private var shareInfo: YXShareInfo? = null
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var selectedProduct: OptimizationProduct? = null
    private var youxuanShopId = ""
    private var doctorId = ""
    /**
     * Doctor id as returned by the shop detail request, used for the share info request and the
     * dispensing link, and distinct from the doctorId taken from the extras.
     */
    private var detailDoctorId = ""
    private var doctorUrl = ""
    private var doctorName = ""
    /**
     * Starts as the launch extra, then is replaced by the shop detail result and by each store
     * picked in the switch dialog.
     */
    private var storeId = ""
    private var bindPharmacyList = arrayListOf<DoctorBindPharmacyBean>()
    /**
     * Product category sent with every list request; the header's type-change listener replaces
     * it.
     */
    private var queryType = "2"

    /**
     * Filled by the detail response; copyShareTextAndLaunch does nothing while it is empty.
     */
    private var shareText = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_optimization)
        setStatusBarColor(R.color.color_ffffff, true)

        val titleTv = findViewById<TextView>(R.id.title_content_tv)
        val backIv = findViewById<ImageView>(R.id.title_left_tv)
        backIv.visibility = View.VISIBLE
        backIv.setNoFastClickListener { finish() }

        refreshLayout = findViewById(R.id.swipe_refresh_layout)
        recyclerView = findViewById(R.id.recycler_view)

        // With isolateViewTypes off, the concat adapter reports each child's own view type values,
        // which the span lookup and the item decoration below compare against 1, 2 and 3.
        productAdapter = ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build())

        // The first callback opens the share dialog; the second requests QR info, whose result is
        // shown by handleQrStatus.
        headerAdapter = HeaderAdapter({ showShareDialog() }, { getProductViewModel().fetchQrInfo(doctorId) })

        productListAdapter = ProductListAdapter()
        emptyStateAdapter = EmptyStateAdapter()

        doctorId = intent.getStringExtra(DOCTOR_ID_EXTRA) ?: ""
        doctorUrl = intent.getStringExtra(DOCTOR_URL_EXTRA) ?: ""
        doctorName = intent.getStringExtra(DOCTOR_NAME_EXTRA) ?: ""
        storeId = intent.getStringExtra(STORE_ID_EXTRA) ?: ""
        // Falls back to the generic title when no doctor name was passed.
        titleTv.text = if (doctorName.isNotEmpty()) "${doctorName}医生的优选药房"
        else "优选药房"

        headerAdapter?.setDoctorUrl(doctorUrl)
        headerAdapter?.setDoctorName(doctorName)

        //关闭
        headerAdapter?.setOnCloseListener {
            // Finishes this screen and then posts CloseCenterPage so any EventBus subscriber can
            // close as well.
            this@MyOptimizationActivity.finish()
            EventBus.getDefault().post(CloseCenterPage(true))
        }

        //切换门店
        headerAdapter?.setOnSwitchStoreListener {
            SwitchStoreDialog.show(
                supportFragmentManager, true,
                bindPharmacyList
            ) {
                // The picked store becomes the current store before the switch request, and the
                // header is updated right away rather than after the request returns; on success
                // handleStoreSwitchStatus reloads page 1 for the new store.
                storeId = it.pharmacy_id!!
                getProductViewModel().switchStore(youxuanShopId, storeId)

                headerAdapter?.setStoreInfo(
                    StoreInfo(
                        address = it.address,
                        name = it.name,
                        store_cover = it.store_cover,
                        store_id = it.pharmacy_id,
                        erp_orgid = it.erp_orgid,
                        default_store = it.default_store
                    )
                )
            }
        }

        //设置商品的点击事件。
        productListAdapter?.setListeners({
            // The five lambdas go to the adapter by position: product detail, share link, a no-op,
            // the buy dialog, and the trailing pin toggle.
            jumpToDrugDetail(it)
        }, {
            jumpToMyPharmacy(it)
        }, {
        }, {
            showBuyDialog()
        }) {
            // Remembered because pinning finishes in later callbacks: handleTopCountStatus sends
            // its id and handleTopStatus flips its flag.
            this@MyOptimizationActivity.selectedProduct = it
            // "0" means not pinned: pinning first asks how many products are already pinned, while
            // unpinning goes straight to a confirm dialog that sends "0".
            if (it.product_top == "0") {
                //查询已置顶的数量。
                getProductViewModel().fetchTopCount(doctorId, storeId)
            } else {
                DialogHelper.showDialog(
                    this@MyOptimizationActivity, "",
                    message = "确定取消置顶推荐该商品？", content = null, confirmText = "确定",
                    cancelText = "取消",
                    onConfirm = {
                        getProductViewModel().setProductTop(
                            doctorId, storeId, it.product_id.orEmpty(), "0"
                        )
                    }
                )
            }
        }

        // These four requests are issued together, with no ordering between them; shop detail
        // success also sets storeId and loads products, so the list is requested again once it
        // returns.
        getProductViewModel().fetchYouXuanDetail(doctorId)
        getProductViewModel().fetchShopDetail(doctorId)
        //请求医生详情
        getProductViewModel().fetchDoctorDetail(doctorId)
        //请求医生绑定的门店列表
        getBindPharmacyViewModel().getDoctorBindPharmacyList(doctorId)

        // 监听商品分类切换
        headerAdapter?.setOnTypeChangeListener { type: String ->
            showLoading()
            // A new category always restarts at page 1 so the list is rebuilt rather than
            // appended.
            queryType = type
            pageIndex = 1
            // 重新加载商品列表
            loadProducts(type)
        }

        //跳转到搜索。
        headerAdapter?.setOnSearchListener {
            MyOptimizationSearchActivity.start(this, doctorId, storeId)
        }

        // The empty-state adapter is not added here; it joins only when a first page comes back
        // empty.
        productAdapter?.addAdapter(headerAdapter!!)
        productAdapter?.addAdapter(productListAdapter!!)
        headerAdapter?.setLoading(false)
        emptyStateAdapter?.setLoading(false)

        //跳转到我的药房。
        emptyStateAdapter?.setOnButtonClickListener {
            // If the doctor detail has not arrived yet the tap only re-requests it, so a second
            // tap is needed once it loads.
            if (::mDoctorDetailBean.isInitialized) {
                MyPharmacyActivity.launch(
                    this,
                    "1",
                    true,
                    doctorId,
                    doctorUrl,
                    doctorName,
                    storeId,
                    mDoctorDetailBean
                )
            } else {
                getProductViewModel().fetchDoctorDetail(doctorId)
            }
        }

        // 2. 创建 GridLayoutManager，指定两列。
        val layoutManager = GridLayoutManager(this, 2)
        // Chooses how many of the two columns each row takes from the view type reported by the
        // concat adapter.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // viewType 为 1 或 3 的条目占满一行
                val viewType = productAdapter?.getItemViewType(position)
                // Types 1 and 3 fill the row, for example the header or the empty-state item;
                // every other type, including products, takes one column.
                return if (viewType == 1 || viewType == 3) {
                    2  // 占满两列
                } else {
                    1  // 商品占一列
                }
            }
        })
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = productAdapter

        // 3. 商品条目的边间距（一侧 8dp，另一侧 2dp）。
        val paddingInDp = 8f
        val paddingInPx = dpToPx(paddingInDp)
        val spacingInDp = 2f
        val spacingInPx = dpToPx(spacingInDp)
        recyclerView?.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Only product cells of type 2 get offsets, and left and right are picked by the
                // parity of the adapter position, which counts the header.
                if (parent.adapter?.getItemViewType(parent.getChildAdapterPosition(view)) == 2) {
                    // With a single header at position 0, the product at position 1 is odd and
                    // gets 8dp on the left and 2dp on the right, and position 2 gets the mirror,
                    // so both outer edges are 8dp and the gap between columns is 2 + 2 = 4dp.
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.left = spacingInPx
                        outRect.right = paddingInPx
                    } else {
                        outRect.left = paddingInPx
                        outRect.right = spacingInPx
                    }
                    // Each product cell also gets twice the small spacing above it, 4dp.
                    outRect.top = spacingInPx * 2
                }
            }
        })

        //下拉刷新与上拉加载更多
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // A pull while a page-1 reload is pending is ignored; onComplete later stops the
                // indicator.
                if (!this@MyOptimizationActivity.isRefreshing) {
                    resetAndReload()
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // Load more moves to the page after the last one that loaded. The page number is
                // reset to 1 only by a refresh, a type change or onResume.
                if (!this@MyOptimizationActivity.isRefreshing) {
                    // Example: after page 3 succeeded, loadedPageIndex is 3 and page 4 is
                    // requested; if page 4 fails, loadedPageIndex stays 3 and the next pull asks
                    // for page 4 again.
                    pageIndex = loadedPageIndex + 1
                    loadProducts(queryType)
                }
            }
        })
        observeViewModels()
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen reloads page 1 and the share text, unless a reload is
        // already running.
        if (!this.isRefreshing) {
            getProductViewModel().fetchYouXuanDetail(this.doctorId)
            pageIndex = 1
            isRefreshing = true
            isFirstLoad = true
            // On first start this runs before the shop detail response, so it queries with the
            // store id from the extras.
            loadProducts(queryType)
        }
    }

    /**
     * Looks the views up inside the bottom sheet on every call; when the sheet has not been built
     * yet nothing happens.
     */
    private fun setDetailRow(layoutId: Int, textId: Int, value: String?) {
        // 1. 空值处理：如果内容为空，隐藏整行（LinearLayout）
        if (value.isNullOrEmpty()) {
            bottomSheetDialog?.findViewById<LinearLayout>(layoutId)?.visibility = View.GONE
        } else {
            // 2. 非空处理：显示父容器，并设置文字内容
            bottomSheetDialog?.findViewById<LinearLayout>(layoutId)?.visibility = View.VISIBLE
            bottomSheetDialog?.findViewById<TextView>(textId)?.text = value
        }
    }

    /**
     * Fills the bottom sheet with the product's fields, building the sheet on first use.
     */
    private fun showProductDetail(optimizationProduct: OptimizationProduct) {

        // Built once and kept in bottomSheetDialog, so later calls only rebind data and show it
        // again.
        if (bottomSheetDialog == null) {
            // 创建 BottomSheetDialog 但不立即显示
            bottomSheetDialog = BottomSheetDialog(this)
            // 使用自定义布局
            val sheetView = View.inflate(this, R.layout.my_optimization_product_detail_lay, null)
            bottomSheetDialog?.setContentView(sheetView)
            bottomSheetDialog?.setCancelable(false)
            bottomSheetDialog?.setCanceledOnTouchOutside(true)

            // 底部弹窗背景设为透明
            try {
                bottomSheetDialog?.window?.findViewById<View>(R.id.design_bottom_sheet)
                    ?.setBackgroundResource(android.R.color.transparent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            //设置屏幕高度的80％。
            val screenHeight = ScreenUtils.getScreenHeight()
            // Example: a 2400px tall screen gives 1920px, used both as the sheet's own height and
            // as the peek height.
            val peekHeight = (screenHeight * 0.80).toInt()
            val layoutParams = sheetView.layoutParams
            layoutParams.height = peekHeight
            sheetView.layoutParams = layoutParams
            // 设置 Behavior 属性
            val parentView = sheetView.parent as View
            val behavior = BottomSheetBehavior.from(parentView)
            behavior.setPeekHeight(peekHeight)
            // Opening expanded with hiding disabled means the sheet cannot be dragged away; it is
            // closed through the button or a tap outside.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
            behavior.setHideable(false)
        }
        // 点击按钮关闭弹窗
        val exitBtn = bottomSheetDialog!!.findViewById<TextView>(R.id.enter_tv)
        exitBtn?.setOnClickListener {
            bottomSheetDialog?.dismiss()
        }
        // 绑定数据, 如果为空，不显示此项
        setDetailRow(R.id.name_tv_lay, R.id.name_tv, optimizationProduct.product_title)
        setDetailRow(R.id.common_name_tv_lay, R.id.common_name_tv, optimizationProduct.cn_comm_name)
        setDetailRow(R.id.name_pinyin_tv_lay, R.id.name_pinyin_tv, optimizationProduct.py_name)
        setDetailRow(R.id.component_tv_lay, R.id.component_tv, optimizationProduct.material)
        setDetailRow(R.id.character_tv_lay, R.id.character_tv, optimizationProduct.shape)
        setDetailRow(R.id.introduce_tv_lay, R.id.introduce_tv, optimizationProduct.indication)
        setDetailRow(R.id.specifications_tv_lay, R.id.specifications_tv, optimizationProduct.format)
        setDetailRow(R.id.usage_dosage_tv_lay, R.id.usage_dosage_tv, optimizationProduct.usage)
        setDetailRow(R.id.executive_standard_tv_lay, R.id.executive_standard_tv, optimizationProduct.drug_iso)
        setDetailRow(R.id.approval_number_tv_lay, R.id.approval_number_tv, optimizationProduct.license_no)
        setDetailRow(R.id.business_tv_lay, R.id.business_tv, optimizationProduct.business_name)
        setDetailRow(R.id.reaction_tv_lay, R.id.reaction_tv, optimizationProduct.adverse_reactions)
        setDetailRow(R.id.taboo_tv_lay, R.id.taboo_tv, optimizationProduct.abstain_from)
        setDetailRow(R.id.notice_tv_lay, R.id.notice_tv, optimizationProduct.notice)
        setDetailRow(R.id.adaptive_population_tv_lay, R.id.adaptive_population_tv, optimizationProduct.suitable_people)
        setDetailRow(R.id.no_adaptive_population_tv_lay, R.id.no_adaptive_population_tv, optimizationProduct.not_suitable_people)
        setDetailRow(R.id.for_pregnant_used_tv_lay, R.id.for_pregnant_used_tv, optimizationProduct.for_pregnant_used)
        setDetailRow(R.id.for_child_used_tv_lay, R.id.for_child_used_tv, optimizationProduct.for_child_used)
        setDetailRow(R.id.for_old_used_tv_lay, R.id.for_old_used_tv, optimizationProduct.for_old_used)
        setDetailRow(R.id.drug_interact_tv_lay, R.id.drug_interact_tv, optimizationProduct.drug_interact)
        setDetailRow(R.id.clinic_trial_tv_lay, R.id.clinic_trial_tv, optimizationProduct.clinic_trial)
        setDetailRow(R.id.drug_phar_tox_tv_lay, R.id.drug_phar_tox_tv, optimizationProduct.drug_phar_tox)
        setDetailRow(R.id.pk_tv_lay, R.id.pk_tv, optimizationProduct.pk)
        setDetailRow(R.id.store_way_tv_lay, R.id.store_way_tv, optimizationProduct.store_way)
        setDetailRow(R.id.packing_tv_lay, R.id.packing_tv, optimizationProduct.cover)

        // 处理 termOfValidity 拼接逻辑，如果为空直接隐藏
        val expireTxt = if (optimizationProduct.expire_month_num.isNullOrEmpty() || optimizationProduct.expire_month_num == "0") {
            ""
        } else {
            optimizationProduct.expire_month_num + "个月"
        }
        setDetailRow(R.id.term_of_validity_tv_lay, R.id.term_of_validity_tv, expireTxt)

        // 显示底部对话框
        bottomSheetDialog?.show()
    }

    /**
     * 调起体验购买的对话框
     */
    private fun showBuyDialog() {
        // The dialog inflates the given layout and passes itself to the lambda so its buttons can
        // be wired.
        CommonDialog(
            this,
            R.layout.dialog_experience_buy_lay
        ) { dialog ->
            dialog.findViewById<TextView>(R.id.positive_btn).setOnClickListener {
                //复制口令并打开患者端APP
                copyShareTextAndLaunch(this, "com.selrero.perfectdoc")
            }
            // Only the negative button dismisses; the positive one copies and launches.
            dialog.findViewById<TextView>(R.id.negtive_btn).setOnClickListener {
                dialog.dismiss()
            }
        }.show()
    }

    /**
     * 分享
     */
    private fun showShareDialog() {
        // Every field comes from shareInfo, so until handleShareInfoStatus stores a result each
        // value passed is null.
        ShareDialog.Builder(this).setMiniProgram(true).setCancelable(false).setDesc(shareInfo?.desc)
            .setTitle(shareInfo?.title)
            .setImgUrl(shareInfo?.imgUrl)
            .setLink(shareInfo?.link)
            .setHdImage(shareInfo?.hdImage)
            .setPath(shareInfo?.path)
            .setUserName(shareInfo?.userName)
            .build().show()
    }

    /**
     * 复制分享口令，已安装目标APP时打开它，否则打开下载页
     */
    private fun copyShareTextAndLaunch(context: Context, packageName: String) {
        // shareText comes from handleYouXuanDetailStatus; before that response nothing is copied
        // and nothing is launched.
        if (TextUtils.isEmpty(shareText)) return
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard gets the share text between fixed prefix and suffix markers.
        clipboardManager.setPrimaryClip(
            ClipData.newPlainText(
                null,
                "\u039c\uff06" + shareText + "\uff06\u039c"
            )
        )
        val localPackageManager = context.packageManager
        // When the package is installed its launch intent is started; otherwise a download page is
        // opened with ACTION_VIEW.
        if (PackageChecker.isPackageInstalled(context, packageName)) {
            val intent = localPackageManager.getLaunchIntentForPackage(packageName)
            context.startActivity(intent)
        } else {
            val intent = Intent(
                "android.intent.action.VIEW",
                Uri.parse("https://download.example/patient.html")
            )
            startActivity(intent)
        }
    }

    /**
     * 跳转到商品详情页面。
     */
    private fun jumpToDrugDetail(optimizationProduct: OptimizationProduct) {
        // With no store id the tap does nothing, because the detail screen is opened with the
        // store id.
        if (!TextUtils.isEmpty(storeId)) {
            val drugDetailIntent = Intent(this@MyOptimizationActivity, NewDrugDetailActivity::class.java)
            drugDetailIntent.putExtra(NewDrugDetailActivity.medicineIdKey, optimizationProduct.product_id)
            drugDetailIntent.putExtra(NewDrugDetailActivity.doctorIdKey, doctorId)
            drugDetailIntent.putExtra(NewDrugDetailActivity.storeIdKey, storeId)
            startActivity(drugDetailIntent)
        }
    }

    /**
     * 分享商品的购药链接
     */
    private fun jumpToMyPharmacy(optimizationProduct: OptimizationProduct) {
        // Uses detailDoctorId from the shop detail response rather than the extras' doctorId, so
        // it stays empty in the link until that response arrives.
        val url = "https://m.shop.example/youxuan/cart/dispensing?doctor_id=${detailDoctorId}&store_id=${storeId}&product_id=${optimizationProduct.product_id}&srefer=newyxxd&skey=${detailDoctorId}"

        // The share title is the common name, format and business name joined by spaces.
        ShareHelper.shareLink(
            this,
            "${optimizationProduct.cn_comm_name} ${optimizationProduct.format} ${optimizationProduct.business_name}",
            url
        )
    }

    /**
     * ViewModel处理
     */
    private fun observeViewModels() {
        //商品列表
        getProductViewModel().productListStatus().observe(this) {
            // Each observer is bound to this activity's lifecycle and hands the status to one
            // handler below.
            handleProductListStatus(it)
        }
        //获取分享口令的链接
        getProductViewModel().youXuanDetailStatus().observe(this) {
            handleYouXuanDetailStatus(it)
        }
        //优选小店详情
        getProductViewModel().shopDetailStatus().observe(this) {
            handleShopDetailStatus(it)
        }
        //医生详情
        getProductViewModel().doctorDetailStatus().observe(this) {
            handleDoctorDetailStatus(it)
        }
        //医生绑定的门店列表
        getBindPharmacyViewModel().doctorBindPharmacyList.observe(this) {
            handleBindPharmacyStatus(it)
        }
        //切换门店
        getProductViewModel().storeSwitchStatus().observe(this) {
            handleStoreSwitchStatus(it)
        }
        //分享信息
        getProductViewModel().shareInfoStatus().observe(this) {
            handleShareInfoStatus(it)
        }
        //已置顶的数量
        getProductViewModel().topCountStatus().observe(this) {
            handleTopCountStatus(it)
        }
        //置顶或取消置顶
        getProductViewModel().topStatus().observe(this) {
            handleTopStatus(it)
        }
        //二维码
        getProductViewModel().qrInfoStatus().observe(this) {
            handleQrStatus(it)
        }
    }

    /**
     * 加载数据
     */
    private fun loadProducts(queryType: String) {
        // The first argument is always "0"; pageIndex and storeId are read from the fields when
        // this runs.
        getProductViewModel().loadProductList("0", queryType, doctorId, pageIndex, storeId)
    }
    private fun getProductViewModel(): DrugDetailViewModel = productViewModel

    private fun handleProductListStatus(viewStatus: ViewStatus<List<OptimizationProduct>>) {
        // Loading shows the spinner; completion hides it, clears isRefreshing and stops both the
        // refresh and load-more indicators.
        ViewStatusHandler.handle(
            viewStatus,
            onLoading = {
                showLoading()
            },
            onComplete = {
                hideLoading()
                isRefreshing = false
                refreshLayout?.finishLoadMore()
                refreshLayout?.finishRefresh()
            },
            onSuccess = { list: List<OptimizationProduct> ->
                productListAdapter?.setProducts(list, pageIndex > 1, queryType)
                loadedPageIndex = pageIndex
                if (pageIndex == 1) {
                    // Only the first page decides between the list and the empty state;
                    // ConcatAdapter ignores adding an adapter it already holds and removing one it
                    // does not hold, so these swaps can repeat safely.
                    if (list.isNotEmpty()) {
                        productAdapter?.addAdapter(productListAdapter!!)
                        productAdapter?.removeAdapter(emptyStateAdapter!!)
                        headerAdapter?.setEmpty(false)
                    } else {
                        productAdapter?.addAdapter(emptyStateAdapter!!)
                        productAdapter?.removeAdapter(productListAdapter!!)
                        headerAdapter?.setEmpty(true)
                    }
                }
                if (list.isEmpty()) {
                    // An empty page, including an empty first page, switches the footer to its
                    // no-more-data state.
                    refreshLayout?.finishLoadMoreWithNoMoreData()
                }
            }
        )
    }

    /**
     * The url from this response becomes the text copied by the buy dialog.
     */
    private fun handleYouXuanDetailStatus(viewStatus: ViewStatus<YouXuanDetailBean>) {
        ViewStatusHandler.handle(viewStatus, onSuccess = { bean: YouXuanDetailBean ->
            shareText = bean.url
        })
    }

    /**
     * Makes the server's store the current one, stores its fields in PharmacyPrefs, updates the
     * header, reloads products and then requests share info.
     */
    private fun handleShopDetailStatus(viewStatus: ViewStatus<YouXuanShopDetailBean>) {
        ViewStatusHandler.handle(viewStatus, onSuccess = { bean: YouXuanShopDetailBean ->
            youxuanShopId = bean.yx_info.youxuan_shop_id ?: ""
            storeId = bean.store_info.store_id!!
            detailDoctorId = bean.doctor_info.doctor_id.toString()
            PharmacyPrefs.setStoreId(bean.store_info.store_id!!)
            PharmacyPrefs.setName(bean.store_info.name!!)
            PharmacyPrefs.setAddress(bean.store_info.address!!)
            PharmacyPrefs.setErpOrgId(bean.store_info.erp_orgid!!)
            PharmacyPrefs.setCover(bean.store_info.store_cover!!)
            PharmacyPrefs.setInsurance(bean.store_info.is_insurance!!)
            headerAdapter?.setStoreInfo(bean.store_info)
            loadProducts(queryType)
            getProductViewModel().fetchShareInfo(detailDoctorId)
        })
    }

    /**
     * After this succeeds the empty-state button can open the pharmacy screen.
     */
    private fun handleDoctorDetailStatus(viewStatus: ViewStatus<DoctorDetailBean>) {
        ViewStatusHandler.handle(viewStatus, onSuccess = { bean: DoctorDetailBean ->
            mDoctorDetailBean = bean
        })
    }

    /**
     * An empty result keeps the previous list, so the switch dialog shows the last non-empty list
     * it received.
     */
    private fun handleBindPharmacyStatus(viewStatus: ViewStatus<List<DoctorBindPharmacyBean>>) {
        ViewStatusHandler.handle(viewStatus, onSuccess = { list: List<DoctorBindPharmacyBean> ->
            if (list.isNotEmpty()) {
                bindPharmacyList = list as ArrayList<DoctorBindPharmacyBean>
            }
        })
    }

    /**
     * A successful switch reloads page 1 using the storeId already set by the dialog callback.
     */
    private fun handleStoreSwitchStatus(viewStatus: ViewStatus<StoreSwitchBean>) {
        ViewStatusHandler.handle(viewStatus, onSuccess = { _: StoreSwitchBean ->
            //重新刷新数据。
            resetAndReload()
        })
    }

    private fun handleShareInfoStatus(viewStatus: ViewStatus<YXShareInfo>) {
        ViewStatusHandler.handle(viewStatus, onSuccess = { info: YXShareInfo ->
            this@MyOptimizationActivity.shareInfo = info
        })
    }

    /**
     * Decides which confirm dialog to show before pinning selectedProduct.
     */
    private fun handleTopCountStatus(viewStatus: ViewStatus<YouXuanDetailBean>) {
        ViewStatusHandler.handle(this, viewStatus, onSuccess = { bean: YouXuanDetailBean ->
            runCatching {
                // The count is parsed leniently: "10" or more shows the overwrite warning, while
                // null or non-numeric text counts as 0 and gets the plain confirm; both confirm
                // paths send "1".
                if ((bean.num.toIntOrNull() ?: 0) >= 10) {
                    DialogHelper.showDialog(
                        this@MyOptimizationActivity, "",
                        message = "最多置顶推荐10个商品，继续置顶将直接覆盖最早置顶推荐的商品，确定继续置顶？", content = null,
                        confirmText = "确定", cancelText = "取消",
                        onConfirm = {
                            getProductViewModel().setProductTop(
                                doctorId, storeId, selectedProduct?.product_id.orEmpty(), "1"
                            )
                        }
                    )
                } else {
                    DialogHelper.showDialog(
                        this@MyOptimizationActivity, "",
                        message = "确定置顶推荐该商品？", content = null, confirmText = "确定",
                        cancelText = "取消",
                        onConfirm = {
                            getProductViewModel().setProductTop(
                                doctorId, storeId, selectedProduct?.product_id.orEmpty(), "1"
                            )
                        }
                    )
                }
            }
        })
    }

    /**
     * The new pin state is written onto selectedProduct instead of reloading, and the whole list
     * is then redrawn.
     */
    private fun handleTopStatus(viewStatus: ViewStatus<Any>) {
        ViewStatusHandler.handle(this, viewStatus, onSuccess = { _: Any ->
            if (selectedProduct?.product_top == "0") {
                ToastUtils.showShort("已置顶推荐")
                selectedProduct?.product_top = "1"
            } else {
                ToastUtils.showShort("已取消置顶推荐")
                selectedProduct?.product_top = "0"
            }
            productListAdapter?.notifyDataSetChanged()
        })
    }

    /**
     * Status "1" gets a toast saying the store is closed and no QR code; any other status shows
     * the code.
     */
    private fun handleQrStatus(viewStatus: ViewStatus<OptimizationQRInfo>) {
        ViewStatusHandler.handle(this, viewStatus, onSuccess = { info: OptimizationQRInfo ->
            if (info.status == "1") {
                ToastUtils.showShort("优选药房已关闭，无法生成二维码")
            } else {
                QrCodeHelper.showQrCode(this@MyOptimizationActivity, info)
            }
        })
    }

    /**
     * Same page-1 reload as onResume but without re-requesting the share text; used by
     * pull-to-refresh and by a successful store switch.
     */
    private fun resetAndReload() {
        pageIndex = 1
        isRefreshing = true
        isFirstLoad = true
        loadProducts(queryType)
    }

}
