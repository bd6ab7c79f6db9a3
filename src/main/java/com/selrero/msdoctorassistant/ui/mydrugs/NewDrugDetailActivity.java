/*
 * Shows one drug's detail page. onCreate reads the medicine, doctor and store ids from the
 * launching Intent and gets a DrugDetailViewModel. initViews then looks up every view, hides the
 * scroll content, asks the view model to load, and starts observing its drug detail LiveData. When
 * a DrugDetailBean arrives, handleDrugDetailStatus reveals the content, fills an image pager
 * through the inner PhotoPagerAdapter, and binds each text field, hiding rows whose values are
 * empty. The shared pictures list feeds both the adapter and the "n/total" counter, and leaving by
 * the close view or the back key hands the bean's mine_medicine value back to the caller with
 * RESULT_OK.
 */
package com.selrero.msdoctorassistant.ui.mydrugs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.inject.ActivityHiltBase;
import app.util.ImageLoader;

import callback.ResultCallback;

import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.entity.ViewStatus;
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugDetailBean;
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean;
import com.selrero.msdoctorassistant.widget.MediumBoldTextView;
import com.selrero.msdoctorassistant.widget.ViewPagerFixed;

import java.util.ArrayList;

import com.github.chrisbanes.photoview.PhotoView;

import result.VoidResult;

import status.ViewStatusHandler;

import viewmodel.DrugDetailViewModel;

/**
 * @desc 药品详情
 */
public class NewDrugDetailActivity extends ActivityHiltBase {

    /**
     * Read from the medicine_id extra in onCreate and passed to viewModel.load together with
     * doctorId and storeId.
     */
    public String medicineId;
    public String doctorId;
    /**
     * Left null unless the store_id extra is present and non-empty, so viewModel.load may receive
     * null here.
     */
    public String storeId;
    /**
     * Copied from the loaded bean and returned by finishWithResult under the key mine_medicine; it
     * stays 0 if no detail has been bound before the page closes.
     */
    public int mineMedicine;
    public String pendingText;

    //药品信息详情
    public DrugDetailViewModel viewModel;
    /**
     * Image strings shown by the pager; created empty in initViews, filled when the detail
     * arrives, and read by the adapter and by both places that write the counter text.
     */
    public ArrayList<String> pictures;
    /**
     * Hidden in initViews and shown only when the result callback runs, so the layout's
     * placeholder fields are not visible while the detail loads.
     */
    public ScrollView contentScroll;
    public MediumBoldTextView drugName;
    public TextView priceView;
    public TextView idView;
    public TextView specificationsView;
    public TextView manufacturerView;
    public ViewPagerFixed photoPager;
    public TextView picNumView;
    public ImageView typeIcon;
    /**
     * Deserialized from the DrugInfoBean extra in onCreate; it is null when the caller did not
     * supply that extra.
     */
    public DrugInfoBean drugInfo;

    //基本信息
    public MediumBoldTextView commonNameTitle;
    public TextView commonNameView;
    public TextView enNameView;
    public TextView pyNameView;
    public MediumBoldTextView materialTitle;
    public TextView materialView;
    public MediumBoldTextView shapeTitle;
    public TextView shapeView;
    public MediumBoldTextView drugToxTitle;
    public TextView drugToxView;
    public MediumBoldTextView storeTitle;
    public TextView storeView;
    public MediumBoldTextView packingTitle;
    public TextView packingView;
    public MediumBoldTextView termTitle;
    public TextView termView;
    public MediumBoldTextView isoTitle;
    public TextView isoView;
    public MediumBoldTextView licenseTitle;
    public TextView licenseView;
    public MediumBoldTextView businessNameTitle;
    public TextView businessNameView;

    //功能及用途
    public MediumBoldTextView formatTitle;
    public TextView formatView;
    public MediumBoldTextView indicationTitle;
    public TextView indicationView;
    public MediumBoldTextView usageTitle;
    public TextView usageView;
    public MediumBoldTextView adverseReactionsTitle;
    public TextView adverseReactionsView;
    public MediumBoldTextView abstainFromTitle;
    public TextView abstainFromView;
    public MediumBoldTextView noticeTitle;
    public TextView noticeView;
    public MediumBoldTextView pregnantTitle;
    public TextView pregnantView;
    public MediumBoldTextView childTitleView;
    public TextView childValueView;
    public MediumBoldTextView oldTitleView;
    public TextView oldValueView;
    public MediumBoldTextView interactTitle;
    public TextView interactView;
    public MediumBoldTextView pkTitle;
    public TextView pkView;
    public TextView titleBarTitle;

    /**
     * Intent extra keys for launching this page; onCreate reads medicineIdKey, drugInfoKey,
     * doctorIdKey and storeIdKey.
     */
    public static String medicineIdKey = "medicine_id";
    public static String drugInfoKey = "DrugInfoBean";

    public static String addListSizeKey = "addListSize";
    public static String doctorIdKey = "doctor_id";
    public static String storeIdKey = "store_id";

    @Override
    public void onParseBundle(@Nullable Bundle bundle) {

    }

    @Override
    public void onInitLayout() {

    }

    /**
     * Bound to the title bar's right icon. It finishes without calling setResult, so the caller
     * receives RESULT_CANCELED and no mine_medicine, unlike with the close view or the back key.
     */
    private void onCloseClicked(View v) {
        finish();
    }

    public final void setupExtras() {

    }

    /**
     * Must run after viewModel is assigned, because it ends by calling loadDrugDetail; onCreate
     * keeps that order, and swapping it would dereference a null view model.
     */
    public final void initViews() {
        pictures = new ArrayList<>();
        contentScroll = findViewById(R.id.drugs_detail_sv_content);
        // Kept gone until a detail result arrives; the result callback is the only place that
        // makes it visible again.
        contentScroll.setVisibility(View.GONE);
        drugName = findViewById(R.id.activity_drug_detail_tv_name);
        priceView = findViewById(R.id.activity_drug_detail_tv_price);
        idView = findViewById(R.id.activity_drug_detail_tv_id);
        commonNameTitle = findViewById(R.id.activity_drug_detail_tv_common_name_title);
        commonNameView = findViewById(R.id.activity_drug_detail_tv_common_name);
        enNameView = findViewById(R.id.activity_drug_detail_tv_en_name);
        pyNameView = findViewById(R.id.activity_drug_detail_tv_py_name);
        materialTitle = findViewById(R.id.activity_drug_detail_tv_material_title);
        materialView = findViewById(R.id.activity_drug_detail_tv_material);
        shapeTitle = findViewById(R.id.activity_drug_detail_tv_shape_title);
        shapeView = findViewById(R.id.activity_drug_detail_tv_shape);
        drugToxTitle = findViewById(R.id.activity_drug_detail_tv_drug_tox_title);
        drugToxView = findViewById(R.id.activity_drug_detail_tv_drug_tox);
        storeTitle = findViewById(R.id.activity_drug_detail_tv_store_title);
        storeView = findViewById(R.id.activity_drug_detail_tv_store);
        packingTitle = findViewById(R.id.activity_drug_detail_tv_packing_title);
        packingView = findViewById(R.id.activity_drug_detail_tv_packing);
        termTitle = findViewById(R.id.activity_drug_detail_tv_term_title);
        termView = findViewById(R.id.activity_drug_detail_tv_term);
        isoTitle = findViewById(R.id.activity_drug_detail_tv_iso_title);
        isoView = findViewById(R.id.activity_drug_detail_tv_iso);
        licenseTitle = findViewById(R.id.activity_drug_detail_tv_license_title);
        licenseView = findViewById(R.id.activity_drug_detail_tv_license);
        businessNameTitle = findViewById(R.id.activity_drug_detail_tv_business_name_title);
        businessNameView = findViewById(R.id.activity_drug_detail_tv_business_name);
        formatTitle = findViewById(R.id.activity_drug_detail_tv_format_title);
        formatView = findViewById(R.id.activity_drug_detail_tv_format);
        indicationTitle = findViewById(R.id.activity_drug_detail_tv_indication_name_title);
        indicationView = findViewById(R.id.activity_drug_detail_tv_indication_name);
        usageTitle = findViewById(R.id.activity_drug_detail_tv_usage_title);
        usageView = findViewById(R.id.activity_drug_detail_tv_usage);
        adverseReactionsTitle = findViewById(R.id.activity_drug_detail_tv_adverse_reactions_title);
        adverseReactionsView = findViewById(R.id.activity_drug_detail_tv_adverse_reactions);
        abstainFromTitle = findViewById(R.id.activity_drug_detail_tv_abstain_from_title);
        abstainFromView = findViewById(R.id.activity_drug_detail_tv_abstain_from);
        noticeTitle = findViewById(R.id.activity_drug_detail_tv_notice_title);
        noticeView = findViewById(R.id.activity_drug_detail_tv_notice);
        pregnantTitle = findViewById(R.id.activity_drug_detail_tv_for_pregnant_used_title);
        pregnantView = findViewById(R.id.activity_drug_detail_tv_for_pregnant_used);
        childTitleView = findViewById(R.id.activity_drug_detail_tv_for_child_used_title);
        childValueView = findViewById(R.id.activity_drug_detail_tv_for_child_used);
        oldTitleView = findViewById(R.id.activity_drug_detail_tv_for_old_used_title);
        oldValueView = findViewById(R.id.activity_drug_detail_tv_for_old_used);
        interactTitle = findViewById(R.id.activity_drug_detail_tv_drug_interact_title);
        interactView = findViewById(R.id.activity_drug_detail_tv_drug_interact);

        pkTitle = findViewById(R.id.activity_drug_detail_tv_pk_title);
        pkView = findViewById(R.id.activity_drug_detail_tv_pk);

        picNumView = findViewById(R.id.activity_drug_detail_tv_picNum);

        specificationsView = findViewById(R.id.activity_drug_detail_tv_specifications);
        manufacturerView = findViewById(R.id.activity_drug_detail_tv_manufacturer);
        typeIcon = findViewById(R.id.activity_drug_detail_iv_type);

        // The close view goes through finishWithResult, so the caller receives the current
        // mineMedicine value.
        findViewById(R.id.drugs_detail_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithResult();
            }
        });
        photoPager = findViewById(R.id.activity_photo_browser_view_pager);
        // Keeps the counter in step with swiping; for example, selecting position 2 with 5
        // pictures shows "3/5".
        photoPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                picNumView.setText((position + 1) + "/" + pictures.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // LiveData hands an observer its latest value once the lifecycle owner is started, so
        // calling load before observing does not drop a value that is already set.
        loadDrugDetail();
        observeViewModel();
    }

    public final void loadDrugDetail() {
        // The three ids go to the view model exactly as read in onCreate; any of them can be null
        // if its extra was missing.
        viewModel.load(doctorId, medicineId, storeId);
    }

    /**
     * Writes label followed by value, so label "¥" with value "12.5" shows "¥12.5". A null or
     * empty value hides the view instead, and a later non-empty value makes it visible again.
     */
    public final void bindLabelText(TextView view, String label, String value) {
        if (TextUtils.isEmpty(value)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(label + value);
        }
    }

    /**
     * Shows or hides a title view and its value view as one row. Only the value text is written;
     * the title keeps its text from the layout. Null or empty text hides both views.
     */
    public final void bindPairText(TextView label, TextView value, String text) {
        if (TextUtils.isEmpty(text)) {
            label.setVisibility(View.GONE);
            value.setVisibility(View.GONE);
        } else {
            label.setVisibility(View.VISIBLE);
            value.setVisibility(View.VISIBLE);
            value.setText(text);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both the back key and the close view end here. mineMedicine is sent back under the key
     * mine_medicine with RESULT_OK before the activity finishes.
     */
    public final void finishWithResult() {
        Intent intent = new Intent();
        intent.putExtra("mine_medicine", mineMedicine);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_new_drug_detail_layout);
        // The shared title bar is recolored to a white background with a black title, and its
        // right icon is shown as a close button.
        View layout = findViewById(R.id.layout_title_bar);
        layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
        titleBarTitle = findViewById(R.id.tv_title_bar_title);
        titleBarTitle.setTextColor(getResources().getColor(R.color.black));
        ImageView rightIcon = findViewById(R.id.iv_title_bar_right_icon);
        rightIcon.setVisibility(View.VISIBLE);
        rightIcon.setImageResource(R.drawable.ic_dialog_close);
        rightIcon.setOnClickListener(this::onCloseClicked);
        setStatusBarColor(R.color.color_ffffff, true);
        // getStringExtra returns null for a missing key, so these ids can be null when the caller
        // omits them.
        medicineId = getIntent().getStringExtra(medicineIdKey);
        doctorId = getIntent().getStringExtra(doctorIdKey);
        // An empty store_id extra is treated the same as a missing one and leaves storeId null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(storeIdKey))) {
            storeId = getIntent().getStringExtra(storeIdKey);
        }
        // The provider scopes the view model to this activity, so it survives configuration
        // changes and is shared by every later lookup here.
        viewModel = new ViewModelProvider(this).get(DrugDetailViewModel.class);
        // getSerializableExtra returns null when the extra is absent, and the cast then leaves
        // drugInfo null.
        drugInfo = (DrugInfoBean) getIntent().getSerializableExtra(drugInfoKey);
        setupExtras();
        initViews();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here and returns true, so the framework's default back handling does
        // not also run and the caller always gets the result intent.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void observeViewModel() {
        // Observation is tied to this activity's lifecycle, so updates arrive only while the
        // activity is started and stop at destroy.
        viewModel.getDrugDetail().observe(this, this::handleDrugDetailStatus);
    }

    /**
     * Only the result callback fills the views. Of the others, one calls showLoading(false), one
     * calls showErrorState(false), the error callback calls showErrorState(true), and the rest do
     * nothing.
     */
    private void handleDrugDetailStatus(ViewStatus status) {
        ViewStatusHandler.handle(
                status,
                () -> {
                    showLoading(false);
                    return null;
                },
                response -> {
                    return null;
                },
                e -> {
                    showErrorState(true);
                    return null;
                },
                () -> {
                    showErrorState(false);
                    return null;
                },
                () -> {
                    return null;
                },
                new ResultCallback<DrugDetailBean, VoidResult>() {
                    @Override
                    public VoidResult onResult(DrugDetailBean bean) {
                        // The content is made visible before the null check, so a null bean shows
                        // the layout with its default texts.
                        contentScroll.setVisibility(View.VISIBLE);
                        if (bean != null) {
                            // A chufang_type of exactly "3" picks the first title; any other
                            // value, including null, gets the second title.
                            if ("3".equals(bean.getChufang_type())) {
                                titleBarTitle.setText("商品详情");
                            } else {
                                titleBarTitle.setText("药品说明书");
                            }
                            // Images are appended only when the bean has a non-empty list;
                            // otherwise the pager gets no pages.
                            if (bean.getPictures() != null && bean.getPictures().size() > 0) {
                                pictures.addAll(bean.getPictures());
                            }
                            if (pictures != null) {
                                // A new adapter is set on every result, and the pager returns to
                                // the first page. With 4 images the counter starts at "1/4".
                                photoPager.setAdapter(new PhotoPagerAdapter());
                                photoPager.setCurrentItem(0);
                                picNumView.setText(1 + "/" + pictures.size());
                            }

                            // Only the values "1", "2" and "4" change the icon; any other value
                            // leaves whatever the ImageView already showed.
                            if ("1".equals(bean.getChufang_type())) {
                                typeIcon.setImageResource(R.drawable.ic_yl_drugs_list_un_chufang_icon);
                            } else if ("2".equals(bean.getChufang_type())) {
                                typeIcon.setImageResource(R.drawable.ic_yl_drugs_list_un_chufang_green_icon);
                            } else if ("4".equals(bean.getChufang_type())) {
                                typeIcon.setImageResource(R.drawable.ic_yl_drugs_list_chufang_icon);
                            }

                            // An empty label makes bindLabelText show the raw value, or hide the
                            // view when the value is empty.
                            bindLabelText(drugName, "", bean.getCn_comm_name());
                            bindLabelText(priceView, "¥", bean.getStore_price());
                            bindLabelText(idView, "", bean.getProduct_id());
                            bindLabelText(specificationsView, "", bean.getFormat());

                            // The section title is hidden only when all three names are empty. For
                            // example, with only the English name set, the title and the English
                            // line show and the other two lines are hidden.
                            if (TextUtils.isEmpty(bean.getCn_comm_name())
                                    && TextUtils.isEmpty(bean.getEn_name())
                                    && TextUtils.isEmpty(bean.getPy_name())) {
                                commonNameTitle.setVisibility(View.GONE);
                            } else {
                                commonNameTitle.setVisibility(View.VISIBLE);
                                bindLabelText(commonNameView, "通用名称：", bean.getCn_comm_name());
                                bindLabelText(enNameView, "英文名称：", bean.getEn_name());
                                bindLabelText(pyNameView, "汉语拼音：", bean.getPy_name());
                            }

                            bindPairText(materialTitle, materialView, bean.getMaterial());
                            bindPairText(shapeTitle, shapeView, bean.getShape());
                            bindPairText(drugToxTitle, drugToxView, bean.getDrug_phar_tox());
                            bindPairText(storeTitle, storeView, bean.getStore_way());
                            bindPairText(packingTitle, packingView, bean.getCover());
                            // Both an empty value and "0" hide the shelf-life row. A value such as
                            // "24" is shown with the month suffix as "24个月".
                            if (TextUtils.isEmpty(bean.getExpire_month_num())||"0".equals(bean.getExpire_month_num())){
                                termTitle.setVisibility(View.GONE);
                                termView.setVisibility(View.GONE);
                            }else {
                                bindPairText(termTitle, termView, bean.getExpire_month_num()+"个月");
                            }
                            bindPairText(isoTitle, isoView, bean.getDrug_iso());
                            bindPairText(licenseTitle, licenseView, bean.getLicense_no());
                            bindPairText(formatTitle, formatView, bean.getFormat());
                            bindPairText(indicationTitle, indicationView, bean.getIndication());
                            bindPairText(indicationTitle, indicationView, bean.getIndication());
                            bindPairText(usageTitle, usageView, bean.getUsage());
                            bindPairText(adverseReactionsTitle, adverseReactionsView, bean.getAdverse_reactions());
                            bindPairText(abstainFromTitle, abstainFromView, bean.getAbstain_from());
                            bindPairText(noticeTitle, noticeView, bean.getNotice());
                            bindPairText(pregnantTitle, pregnantView, bean.getFor_pregnant_used());
                            bindPairText(childTitleView, childValueView, bean.getFor_child_used());
                            bindPairText(oldTitleView, oldValueView, bean.getFor_old_used());
                            bindPairText(interactTitle, interactView, bean.getDrug_interact());
                            bindPairText(pkTitle, pkView, bean.getPk());
                            // The business name fills both its own row and the manufacturer line
                            // in the header.
                            bindPairText(businessNameTitle, businessNameView, bean.getBusiness_name());
                            bindLabelText(manufacturerView, "", bean.getBusiness_name());
                            // Stored so that finishWithResult can send the value back when the
                            // page closes.
                            mineMedicine = bean.getMine_medicine();
                        }
                        return null;
                    }
                });
    }

    /**
     * Pages through pictures and creates one zoomable PhotoView per page on demand, sized to fill
     * the pager.
     */
    public class PhotoPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Guards against a null list by reporting zero pages.
            return pictures != null ? (pictures.size()) : 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so comparing by identity
            // matches each page to its key.
            return view == object;
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // Hands the string at this position to ImageLoader to fill the view; position comes
            // from the pager and stays below getCount.
            ImageLoader.INSTANCE.load(photoView, pictures.get(position));
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the PhotoView returned by instantiateItem, so removing it detaches
            // that page from the pager.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and rebuild every page whenever
            // notifyDataSetChanged is called, instead of keeping cached pages.
            return POSITION_NONE;
        }
    }

}
