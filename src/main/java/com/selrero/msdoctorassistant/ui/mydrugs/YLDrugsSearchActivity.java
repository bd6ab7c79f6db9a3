/*
 * Runs a paged drug search for a doctor and store and shows the results in a list. Each row can be
 * opened in detail, marked as common, toggled as preferred, or added to a prescription through
 * dialogs. Keywords come from the search box or from tapped history tags, and history is kept in
 * preferences under "historySearch". State shared across callbacks includes the page counter,
 * drugList (the list the adapter was built with), cartMedicines read from the MedicineCart
 * singleton, and selectedPosition/youxuanAction, which are set before a view-model call and read
 * when its result arrives. searchDrugs increments page before each request, and the failure
 * callbacks step it back.
 */
package com.selrero.msdoctorassistant.ui.mydrugs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.entity.CloseCenterPage;
import com.selrero.msdoctorassistant.entity.DoctorDetailBean;
import com.selrero.msdoctorassistant.entity.HttpResponse;
import com.selrero.msdoctorassistant.entity.ViewStatus;
import com.selrero.msdoctorassistant.ui.mydrugs.bean.DrugInfoBean;
import com.selrero.msdoctorassistant.ui.mydrugs.bean.MedicinesBean;
import com.selrero.msdoctorassistant.widget.flowlayout.TagAdapter;
import com.selrero.msdoctorassistant.widget.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import status.ViewStatusHandler;
import prefs.PreferenceHelper;
import app.login.LoginStorage;
import app.inject.ActivityHiltBase;
import com.selrero.msdoctorassistant.widget.flowlayout.FlowLayout;
import dialog.DrugSelectHelper;
import dialog.PrescriptionDialog;
import dialog.WarningSwitchDialog;
import adapter.DrugAdapter;
import adapter.ItemClickListener;
import viewmodel.DrugDetailViewModel;
import util.DialogHelper;
import util.DrugListUtil;
import util.KeyboardUtil;
import util.MedicineCart;
import util.MedicineCartListener;
import util.ToastUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Registers itself as a MedicineCart listener in initViews and removes itself in onDestroy, so
 * cart edits made elsewhere re-mark the rows while the page is alive.
 */
public class YLDrugsSearchActivity extends ActivityHiltBase implements View.OnClickListener, MedicineCartListener, TagFlowLayout.OnTagClickListener {
    // 搜索关键字
    public static String KEYWORD_EXTRA = "drugs_class_keyword";

    // 跳转来源
    public static String SOURCE_EXTRA = "drugs_source";
    public static String INPUT_TYPE_EXTRA = "input_type";

    public EditText searchEdit;
    public TextView cancelText;

    public ImageView backIcon;

    public ImageView deleteIcon;

    public TagFlowLayout historyTagLayout;

    public LinearLayout contentLayout;

    public RecyclerView recyclerView;

    public LinearLayout emptyLayout;

    public SmartRefreshLayout refreshLayout;
    public View searchHistoryLayout;
    public ConstraintLayout bottomLayout;

    public TextView drugsNumText;

    public TextView priceText;

    public TextView submitText;

    public LayoutInflater inflater;

    // 确定搜索关键字
    public String keyword = "";
    /**
     * Number of the last page requested. It is 0 before any search; searchDrugs increments it
     * before sending, so a fresh search asks for page 1, and showDrugList treats page 1 as
     * "replace the list".
     */
    public int page = 0;
    public String doctorId;
    public String storeId;
    /**
     * Passed by value to DrugAdapter when initViews runs, so changing this field afterwards does
     * not reach the adapter.
     */
    public boolean isPriceVisible;
    /**
     * "1" makes the add and remove row actions toggle the preferred flag; "2" and "3" show the
     * bottom cart bar; "2" also sends show_all=0 in searchDrugs.
     */
    public String source;
    /**
     * Recomputed on each addDrugToPrescription call from the current cart contents; it picks which
     * set of prescribing rules applies.
     */
    public boolean isCartMixed = false;
    /**
     * The adapter received this exact instance in initViews; paging clears and appends to it in
     * place.
     */
    public List<DrugInfoBean> drugList;
    /**
     * Row index remembered by addFavorite, removeFavorite and updateYouxuan, so the matching
     * result observer knows which row to update; -1 until the first such action.
     */
    public int selectedPosition = -1;
    /**
     * "1" when the pending preferred call adds the flag and "0" when it removes it; the observer
     * picks its toast and new value from this.
     */
    public String youxuanAction = "";
    public DrugAdapter drugAdapter;
    /**
     * Sum of price times number over the cart, rebuilt from scratch by every updateTotal call.
     */
    public Double totalPrice = 0.0;
    /**
     * totalPrice rounded to two decimals as text; shown in the bottom bar and handed to
     * DrugSelectHelper.
     */
    public String totalPriceText = "";

    public DrugDetailViewModel viewModel;

    /**
     * Snapshot of the MedicineCart singleton's list, re-read on handler messages, cart-change
     * callbacks and bottom-bar clicks.
     */
    public List<MedicinesBean> cartMedicines;

    /**
     * All stored keywords, newest first after loadSearchHistory reverses them; trimHistory
     * shortens entries in place.
     */
    public List<String> historyList;
    /**
     * What the tag layout shows: at most the first 10 of historyList, each cut to 15 characters.
     */
    public List<String> displayHistory;

    /**
     * The most recently received page only, kept separately from drugList so its size can decide
     * whether more pages exist.
     */
    public List<DrugInfoBean> searchResult;
    /**
     * Store to switch to when the server refuses the preferred flag for the current store.
     */
    public String defaultStoreId;
    /**
     * Read by showPrescribeDialog for the doctor's authentication fields; that method needs it to
     * be non-null.
     */
    public DoctorDetailBean doctorDetail;

    public int statusBarHeight;

    /**
     * Last detail-screen intent built by the row click handler.
     */
    public Intent pendingIntent;

    // 0、2：刷新已选药品合计；1：关闭页面
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        // Messages come from the dialogs given this handler: 0 and 2 refresh the cart total, and 1
        // closes the page.
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                case 2: {
                    // The cart is re-read because the dialog that sent the message may have
                    // changed it.
                    cartMedicines = MedicineCart.getInstance().getMedicines();
                    updateTotal();
                    break;
                }

                case 1:
                    finish();
                    break;
            }
        }
    };

    /**
     * type 0 is a row tap (open detail), type 1 carries an action code, and type 2 opens the
     * stock-warning dialog; position indexes drugList.
     */
    public ItemClickListener drugItemListener = new ItemClickListener() {
        @Override
        public void onItemClick(View view, int type, int position, int action) {
            if (type == 0) {
                // Guards against a click on a position the list no longer has, for example right
                // after a new search cleared it.
                if (drugList != null && drugList.size() > position) {
                    pendingIntent = new Intent(YLDrugsSearchActivity.this, NewDrugDetailActivity.class);
                    pendingIntent.putExtra(NewDrugDetailActivity.drugInfoKey, (Serializable) drugList.get(position));
                    if (cartMedicines != null) {
                        pendingIntent.putExtra(NewDrugDetailActivity.addListSizeKey, cartMedicines.size());
                    }
                    pendingIntent.putExtra(NewDrugDetailActivity.doctorIdKey, doctorId);
                    pendingIntent.putExtra(NewDrugDetailActivity.storeIdKey, storeId);
                    pendingIntent.putExtra(NewDrugDetailActivity.medicineIdKey, drugList.get(position).getProduct_id());
                    // Request code 201 is not one that onActivityResult acts on; that method only
                    // reacts to 200.
                    startActivityForResult(pendingIntent, 201);
                }
            } else if (type == 1) {
                // Action codes: 0 mark common, 1 unmark common, 2 add, 3 remove, 4 open the
                // prescribing dialog directly.
                if (action == 0) {
                    addFavorite(position);
                } else if (1 == action) {
                    removeFavorite(position);
                } else if (2 == action) {
                    // On source "1", add and remove toggle the preferred flag ("1" or "0") instead
                    // of touching the prescription.
                    if ("1".equals(source)) {
                        updateYouxuan(position, "1");
                    } else {
                        addDrugToPrescription(position);
                    }
                } else if (3 == action) {
                    if ("1".equals(source)) {
                        updateYouxuan(position, "0");
                    } else {
                        showRemoveDialog(position);
                    }
                } else if (4 == action) {
                    /**
                     * 开具弹出框
                     */
                    addDrugToPrescription(position);
                }
            } else if (type == 2) {
                /**
                 * 预警弹出框
                 */

                new WarningSwitchDialog(YLDrugsSearchActivity.this, "1".equals(drugList.get(position).getWarning_switch()), Integer.parseInt(drugList.get(position).getWarning_number()), new Function2<Boolean, Integer, Unit>() {
                    // Receives the switch state and threshold chosen in the dialog; the state is
                    // sent as "1" for on and "2" for off, together with the logged-in user's name
                    // and the row's product data. The dialog's initial threshold comes from
                    // Integer.parseInt on warning_number, which throws NumberFormatException for
                    // non-integer text.
                    @Override
                    public Unit invoke(Boolean aBoolean, Integer integer) {
                        viewModel.setStockWarning(doctorId, storeId, LoginStorage.INSTANCE.getLoginBean().getUser_info().getName(),
                                drugList.get(position).getProduct_id(), drugList.get(position).getQuantity(), drugList.get(position).getProduct_title(), integer.toString(), aBoolean ? "1" : "2");

                        return null;
                    }
                }).show();
            }
        }
    };

    /**
     * Closes the page on any broadcast it receives; it is unregistered from LocalBroadcastManager
     * in onDestroy.
     */
    public BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yl_drugs_search_layout);
        // getIdentifier returns 0 when the system dimen is missing, and getDimensionPixelSize(0)
        // then throws Resources.NotFoundException.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        statusBarHeight = this.getResources().getDimensionPixelSize(resourceId);
        // May be null when the extra is absent; searchDrugs uses TextUtils.isEmpty, which accepts
        // null, and simply omits the keyword parameter.
        this.keyword = getIntent().getStringExtra(KEYWORD_EXTRA);

        doctorId = getIntent().getStringExtra("doctorId");
        storeId = getIntent().getStringExtra("storeId");
        source = getIntent().getStringExtra("source");
        defaultStoreId = getIntent().getStringExtra("defaultStoreId");
        doctorDetail = (DoctorDetailBean) getIntent().getSerializableExtra("bean");
        setStatusBarColor(R.color.color_ffffff, true);
        viewModel = new ViewModelProvider(this).get(DrugDetailViewModel.class);
        // initViews must run first: the observers registered next touch the adapter, refresh
        // layout and empty view that it creates and finds.
        initViews();
        observeViewModel();
    }

    /**
     * ViewStatusHandler dispatches the status to one of six callbacks. The last one receives the
     * loaded list; the others finish the first-page refresh, roll back the page counter on failure
     * or exception, or hide the loading state.
     */
    private void handleViewStatus(ViewStatus<List<DrugInfoBean>> status) {
        ViewStatusHandler.handle(
                status,
                () -> {
                    stopLoadingIfFirstPage();
                    return null;
                },
                (error) -> {
                    decrementPageOnFailure(error);
                    return null;
                },
                (exception) -> {
                    decrementPageOnError(exception);
                    return null;
                },
                () -> {
                    hideLoading();
                    return null;
                },
                () -> {
                    return null;
                },
                (list) -> {
                    showDrugList(list);
                    return null;
                }
        );
    }


    /**
     * Only the first page has a refresh animation to stop; load-more pages end through
     * finishLoadMore calls in showDrugList.
     */
    private Unit stopLoadingIfFirstPage() {
        if (page == 1) {
            stopRefresh(false);
        }

        return null;
    }

    /**
     * Undoes the increment made by searchDrugs so the next load-more retries the same page.
     * Example: page 2 fails, page drops back to 1, and the next scroll sends page 2 again. The > 0
     * check keeps the counter from going negative.
     */
    private Unit decrementPageOnFailure(HttpResponse response) {
        if (page > 0) {
            page--;
        }

        return null;
    }

    /**
     * Same rollback as for a failed response, applied when the request threw instead of returning.
     */
    private Unit decrementPageOnError(Exception exception) {
        if (page > 0) {
            page--;
        }

        return null;
    }

    private Unit hideLoading() {
        setLoading(false);
        return null;
    }

    /**
     * Page 1 replaces the list and later pages append. Cart items are then re-marked on the
     * combined list. A page with fewer than 10 items (the page size sent by searchDrugs) ends
     * paging; for example, 7 results call finishLoadMoreWithNoMoreData, while exactly 10 re-enable
     * loading more. A null list only shows the empty view and leaves the existing rows.
     */
    private Unit showDrugList(List drugList) {
        if (null != drugList) {
            if (1 == page) {
                this.drugList.clear();
            }
            searchResult = drugList;
            if (searchResult != null) {
                this.drugList.addAll(searchResult);
                if (cartMedicines != null && cartMedicines.size() > 0) {
                    this.drugList = DrugListUtil.markSelected(this.drugList, cartMedicines);
                }
                if (this.drugList.size() == 0) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                }
                drugAdapter.notifyDataSetChanged();
                if (searchResult.size() < 10) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.setNoMoreData(false);
                }
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            if ("2".equals(source) || "3".equals(source)) {
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                bottomLayout.setVisibility(View.GONE);
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
        return null;
    }

    /**
     * Shows a confirmation with the message and button labels; only a click on the positive button
     * enters the inner branch.
     */
    public final void showRemoveDialog(int position) {
        DialogHelper.showDialog(YLDrugsSearchActivity.this, "提示", "是否从用药清单中移除此药品", "确定", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.positive_btn_layout) {
                    if (drugList != null && drugList.size() > position) {
                        drugList.get(position).getProduct_id();
                    }
                }
            }
        }, false, false);
    }

    /**
     * The position and action are stored before the request because the response on
     * getYouxuanStatus carries no row information.
     */
    public final void updateYouxuan(int position, String isYouxuan) {
        selectedPosition = position;
        youxuanAction = isYouxuan;
        viewModel.setYouxuan(drugList.get(position).getProduct_id(), isYouxuan, doctorId, storeId);
    }

    /**
     * Remembers the row so the getMineStatus observer can set its mine_medicine flag to 1 on
     * success.
     */
    public final void addFavorite(int position) {
        selectedPosition = position;
        viewModel.setCommonDrug(drugList.get(position).getProduct_id(), doctorId);
    }

    /**
     * Remembers the row so the getCancelMineStatus observer can set its mine_medicine flag to 0 on
     * success.
     */
    public final void removeFavorite(int position) {
        selectedPosition = position;
        viewModel.cancelCommonDrug(drugList.get(position).getProduct_id(), doctorId);
    }

    /**
     * Picks one of three outcomes for the tapped row: a prescribing dialog, a refusal dialog, or a
     * warning toast. The choice depends on whether the cart holds non-drug items, on the row's
     * chufang_type and is_chufang, and on the cart size.
     */
    public final void addDrugToPrescription(int position) {
        if (null != drugList && drugList.size() > position) {
            // Only a reminder toast; flow continues, so anesthetic or psychotropic drugs can still
            // be added.
            if ("1".equals(drugList.get(position).getIs_anesthesia()) || "1".equals(drugList.get(position).getIs_psychotropic())) {
                ToastUtil.showInfo("该药品为精神、麻醉药品，每张处方不得超过3日常用量哦");
            }
            isCartMixed = DrugListUtil.isNonDrugList(cartMedicines);
            if (isCartMixed) {
                // When the cart is mixed, only chufang_type "3" or "0" rows may join it; any other
                // type gets the "cannot combine" dialog.
                if ("3".equals(drugList.get(position).getChufang_type()) || "0".equals(drugList.get(position).getChufang_type())) {
                    // Rows with is_chufang "1" go through the doctor-authentication checks in
                    // showPrescribeDialog; the others open the dialog directly.
                    if ("1".equals(drugList.get(position).getIs_chufang())) {
                        showPrescribeDialog(drugList, position);
                    } else {
                        MedicinesBean bean = DrugListUtil.toMedicinesBean(drugList.get(position));
                        // When the dialog completes it sends message 2, which re-reads the cart
                        // and updates the bottom-bar total.
                        new PrescriptionDialog(YLDrugsSearchActivity.this, viewModel, doctorId, storeId, bean, "", 0, position, () -> {
                            handler.sendEmptyMessage(2);
                            return null;
                        }).show();
                    }

                } else {
                    DialogHelper.showConfirmDialog(this, "用药建议不能同时开具药品和非药品，您可以分别开具！", "我知道了", "", null);
                }
            } else {
                // In a cart without such items, a type "3" or "0" row is refused whenever the cart
                // already has anything in it.
                if (cartMedicines != null && cartMedicines.size() > 0 && ("3".equals(drugList.get(position).getChufang_type()) || "0".equals(drugList.get(position).getChufang_type()))) {
                    DialogHelper.showConfirmDialog(this, "用药建议不能同时开具药品和非药品，您可以分别开具！", "我知道了", "", null);
                } else {
                    // The five-item cap applies only on this path. Example: with 5 items already
                    // in the cart, the warning toast shows. A null cart also lands on that toast.
                    if (cartMedicines != null && cartMedicines.size() < 5) {
                        if ("1".equals(drugList.get(position).getIs_chufang())) {
                            showPrescribeDialog(drugList, position);
                        } else {
                            MedicinesBean bean = DrugListUtil.toMedicinesBean(drugList.get(position));
                            new PrescriptionDialog(YLDrugsSearchActivity.this, viewModel, doctorId, storeId, bean, "", 0, position, () -> {
                                handler.sendEmptyMessage(2);
                                return null;
                            }).show();
                        }
                    } else {
                        ToastUtil.showWarning("用药建议不能超过5类药品");
                    }
                }
            }
        }
    }

    /**
     * Hospital authentication "2" opens the dialog directly. Otherwise, real-name authentication
     * "2" with scheme_status "2" opens it with "0" as the fifth argument, instead of the empty
     * string used elsewhere. Every other combination only shows a warning toast.
     */
    public final void showPrescribeDialog(List<DrugInfoBean> drugInfos, int selected) {
        if("2".equals(doctorDetail.getInfo().isHospitalAuthAlias())){
            MedicinesBean bean = DrugListUtil.toMedicinesBean(drugInfos.get(selected));
            new PrescriptionDialog(YLDrugsSearchActivity.this, viewModel, doctorId, storeId, bean, "", 0, selected, () -> {
                handler.sendEmptyMessage(2);
                return null;
            }).show();
        }else if("2".equals(doctorDetail.getInfo().isAutonymAuthAlias())){
            if(doctorDetail.getInfo().getScheme_status().equals("2")){
                MedicinesBean bean = DrugListUtil.toMedicinesBean(drugInfos.get(selected));
                new PrescriptionDialog(YLDrugsSearchActivity.this, viewModel, doctorId, storeId, bean, "0", 0, selected, () -> {
                    handler.sendEmptyMessage(2);
                    return null;
                }).show();
            }else {
                ToastUtil.showWarning("该医生不能开具处方药");
            }
        }else{
            ToastUtil.showWarning("该医生未实名认证");
        }
    }

    /**
     * Five LiveData streams are watched: the paged search, mark common, unmark common, the
     * preferred toggle and the store setting. Each result updates the row at selectedPosition in
     * place instead of reloading the page.
     */
    public final void observeViewModel() {
        viewModel.getStatus().observe(this, status -> {
            handleViewStatus(status);
        });


        viewModel.getMineStatus().observe(this, new Observer<ViewStatus<Object>>() {
            @Override
            public void onChanged(ViewStatus<Object> status) {
                ViewStatusHandler.handle(
                        status,
                        () -> {
                            stopRefresh(false);
                            return null;
                        },
                        (error) -> {
                            return null;
                        },
                        (exception) -> {
                            return null;
                        },
                        () -> {
                            setLoading(false);
                            return null;
                        },
                        () -> {
                            return null;
                        },
                        (result) -> {
                            // The row is patched and the adapter notified, so the star changes
                            // without a new search.
                            if (drugList != null && drugList.size() > selectedPosition) {
                                ToastUtil.showWarning("已设为常用");
                                drugList.get(selectedPosition).setMine_medicine(1);
                                drugAdapter.notifyDataSetChanged();
                            }
                            return null;
                        }
                );

            }
        });


        viewModel.getCancelMineStatus().observe(this, new Observer<ViewStatus<Object>>() {
            @Override
            public void onChanged(ViewStatus<Object> status) {
                ViewStatusHandler.handle(
                        status,
                        () -> {
                            stopRefresh(false);
                            return null;
                        },
                        (error) -> {
                            return null;
                        },
                        (exception) -> {
                            return null;
                        },
                        () -> {
                            setLoading(false);
                            return null;
                        },
                        () -> {
                            return null;
                        },
                        (result) -> {
                            if (drugList != null && drugList.size() > selectedPosition) {
                                ToastUtil.showWarning("已取消常用");
                                drugList.get(selectedPosition).setMine_medicine(0);
                                drugAdapter.notifyDataSetChanged();
                            }
                            return null;
                        }
                );

            }
        });

        viewModel.getYouxuanStatus().observe(this, new Observer<ViewStatus<Object>>() {
            @Override
            public void onChanged(ViewStatus<Object> status) {
                ViewStatusHandler.handle(
                        status,
                        () -> {
                            stopRefresh(false);
                            return null;
                        },
                        (error) -> {
                            // Error code 502 is answered with an offer to switch to the doctor's
                            // default store; other errors are ignored here.
                            if (error.getCode() == 502) {
                                DialogHelper.showConfirmDialog(YLDrugsSearchActivity.this, "当前不是医生的默认药房,无法设置优选商品，是否切换至医生的默认药房?", "切换至默认药房", "取消", this::onDialogClick);
                            }
                            return null;
                        },
                        (exception) -> {
                            return null;
                        },
                        () -> {
                            setLoading(false);
                            return null;
                        },
                        () -> {
                            return null;
                        },
                        (result) -> {
                            if (drugList != null && drugList.size() > selectedPosition) {
                                if ("1".equals(youxuanAction)) {
                                    ToastUtil.showWarning("添加优选商品成功");
                                    drugList.get(selectedPosition).setIs_youxuan("1");
                                } else if ("0".equals(youxuanAction)) {
                                    ToastUtil.showWarning("移出优选商品成功");
                                    drugList.get(selectedPosition).setIs_youxuan("-1");
                                }
                                drugAdapter.notifyDataSetChanged();
                            }
                            return null;
                        }
                );
            }

            // Belongs to the anonymous observer and is passed as this::onDialogClick. On confirm
            // it posts CloseCenterPage on EventBus, switches storeId to the default store, and
            // restarts the search from page 1 with the same keyword.
            private void onDialogClick(View view) {
                if (view.getId() == R.id.positive_btn_layout) {
                    EventBus.getDefault().post(new CloseCenterPage(false, true));
                    storeId = defaultStoreId;
                    page = 0;
                    showSearchResult();
                    searchDrugs();
                }
            }
        });


        viewModel.getStoreSetStatus().observe(this, new Observer<ViewStatus<Object>>() {
            @Override
            public void onChanged(ViewStatus<Object> status) {
                // Any status other than Success is ignored; on success the list reloads through
                // autoRefresh.
                if (status instanceof ViewStatus.Success) {
                    ToastUtil.showSuccess("设置成功！");
                    refreshLayout.autoRefresh();
                }
            }
        });

    }


    /**
     * Removes entries equal to key and then appends it, so the newest keyword sits at the end.
     * Example: ["a","b"] with "a" gives ["b","a"]. With clear true, the appended list is emptied
     * before saving, so "historySearch" ends up empty.
     */
    public final void saveSearchHistory(String key, boolean clear) {

        List<String> histories = PreferenceHelper.INSTANCE.getList("historySearch");

        for (int i = 0; i < histories.size(); i++) {
            if (histories.get(i).equals(key)) {
                histories.remove(i);
            }
        }
        histories.add(key);
        if (clear) {
            histories.clear();
        }
        PreferenceHelper.INSTANCE.saveList("historySearch", histories);
    }


    /**
     * getView reads displayHistory by position, so the adapter shows whatever that field holds
     * when it is inflated.
     */
    public final void initHistoryAdapter() {
        TagAdapter adapter = new TagAdapter(displayHistory) {
            @Override
            public View getView(FlowLayout parent, int position, Object t) {
                View flowView = inflater.inflate(R.layout.view_inquiry_table_search_history_item_layout, historyTagLayout, false);
                TextView tv_title = flowView.findViewById(R.id.view_search_tv_title);
                tv_title.setText(displayHistory.get(position));
                return flowView;
            }
        };

        historyTagLayout.setAdapter(adapter);
    }

    /**
     * The stored list is oldest-first, so reversing it puts the newest keyword at index 0, which
     * trimHistory keeps first.
     */
    public final void loadSearchHistory() {
        historyList = PreferenceHelper.INSTANCE.getList("historySearch");
        Collections.reverse(historyList);
        if (historyList != null && historyList.size() > 0) {
            trimHistory();
            initHistoryAdapter();
        } else {
            searchHistoryLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Both branches keep min(size, 10) entries; only the loop bound differs. Entries longer than
     * 15 characters are cut in historyList itself too. Example: 12 stored keywords show the newest
     * 10, and a 20-character keyword shows its first 15 characters. Lengths count UTF-16 char
     * units.
     */
    public final void trimHistory() {
        displayHistory = new ArrayList<String>();

        int historyNum = historyList.size();
        if (historyNum > 10) {
            for (int i = 0; i < 10; i++) {
                if (historyList.get(i).length() > 15) {
                    String subString = historyList.get(i).substring(0, 15);
                    historyList.set(i, subString);
                }
                displayHistory.add(historyList.get(i));
            }
        } else {
            for (int i = 0; i < historyNum; i++) {
                if (historyList.get(i).length() > 15) {
                    String subString = historyList.get(i).substring(0, 15);
                    historyList.set(i, subString);
                }
                displayHistory.add(historyList.get(i));
            }
        }
    }

    /**
     * Order matters here. The adapter is built before it is attached, updateTotal needs
     * drugsNumText and priceText found above, and loadSearchHistory needs inflater and the history
     * views found earlier.
     */
    public final void initViews() {
        inflater = LayoutInflater.from(this);
        historyList = new ArrayList<String>();
        displayHistory = new ArrayList<String>();
        searchResult = new ArrayList<DrugInfoBean>();
        drugList = new ArrayList<>();
        drugAdapter = new DrugAdapter(this, drugList, source, isPriceVisible, drugItemListener);
        searchEdit = findViewById(R.id.activity_drugs_list_edt_term);
        cancelText = findViewById(R.id.activity_drugs_list_tv_cancel);
        backIcon = findViewById(R.id.activity_drugs_list_iv_left_back);

        searchHistoryLayout = findViewById(R.id.activity_drugs_list_search);
        deleteIcon = searchHistoryLayout.findViewById(R.id.drugs_list_search_iv_delete);
        historyTagLayout = searchHistoryLayout.findViewById(R.id.drugs_list_search_gv_content);
        historyTagLayout.setOnTagClickListener(this);
        bottomLayout = findViewById(R.id.bottom_cl);
        drugsNumText = findViewById(R.id.drugs_num_tv);
        priceText = findViewById(R.id.drugs_price_tv);
        submitText = findViewById(R.id.drugs_submit_tv);
        bottomLayout.setOnClickListener(this);
        submitText.setOnClickListener(this);
        // An existing cart, for example from an earlier screen, fills the bottom bar immediately.
        cartMedicines = MedicineCart.getInstance().getMedicines();
        MedicineCart.getInstance().addListener(this);
        if (cartMedicines.size() > 0) {
            updateTotal();
        }
        loadSearchHistory();
        // 初始化下拉列表相关控件
        refreshLayout = findViewById(R.id.smart_refresh_layout);
        contentLayout = findViewById(R.id.activity_drugs_list_ll_content);
        recyclerView = findViewById(R.id.activity_drugs_list_lv_content);
        emptyLayout = findViewById(R.id.activity_drugs_list_ll_empty);
        // 设置各种回调监听器
        cancelText.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        deleteIcon.setOnClickListener(this);
        searchEdit.setOnClickListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(drugAdapter);
        // Pull-to-refresh is off, so after the first search only load-more at the bottom triggers
        // searchDrugs.
        refreshLayout.setEnableRefresh(false);

        refreshLayout.setOnLoadMoreListener(refreshLayout -> onRefreshLoad(refreshLayout));

        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            return onEditorAction(v, actionId, event);
        });
        cancelText.setVisibility(View.VISIBLE);

        // 如果历史搜索不为空，显示历史搜索记录
        if (null != displayHistory && displayHistory.size() > 0) {
            searchHistoryLayout.setVisibility(View.VISIBLE);
        }
        // Results stay hidden until showSearchResult runs on the first search.
        contentLayout.setVisibility(View.GONE);
        searchEdit.setEnabled(true);
    }

    private void onRefreshLoad(RefreshLayout refreshLayout) {
        searchDrugs();
    }

    /**
     * Only the keyboard's search action is handled and consumed; other actions return false so
     * default handling runs.
     */
    private boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 获取输入框中的文本作为关键字
            keyword = tv.getText().toString().trim();

            // 判断当前搜索关键字是否为空，关键字为空则给出相关提示
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.showWarning("请输入搜索条件");
                // Returning true keeps the keyboard action consumed even though no search runs.
                return true;
            }

            // 隐藏软键盘
            KeyboardUtil.hideKeyboard(this, searchEdit);

            // 保存当前搜索关键字到搜索历史中
            saveSearchHistory(keyword, false);

            // 填充搜索历史布局
            if (null == displayHistory || 0 == displayHistory.size()) {
                // History is reloaded only when nothing is displayed yet, so the first saved
                // keyword shows up; an existing tag list is not refreshed here.
                loadSearchHistory();
            }

            // Resetting to 0 makes searchDrugs send page 1, which in turn makes showDrugList clear
            // the old results.
            page = 0;
            showSearchResult();
            // 执行搜索功能
            searchDrugs();

            return true;
        }

        return false;
    }


    @Override
    public void onCartChanged() {
        cartMedicines = MedicineCart.getInstance().getMedicines();
        drugList = DrugListUtil.clearSelected(drugList);
        if (cartMedicines != null && cartMedicines.size() > 0) {
            drugList = DrugListUtil.markSelected(drugList, cartMedicines);
        }
        drugAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onTagClick(View view, int position, FlowLayout parent) {
        if (displayHistory != null && displayHistory.size() > position) {
            keyword = displayHistory.get(position);
            searchEdit.setText(keyword);
            searchEdit.setSelection(keyword.length());
            KeyboardUtil.hideKeyboard(this, searchEdit);
            page = 0;
            showSearchResult();
            searchDrugs();
        }
        return true;
    }

    /**
     * Each item adds price × number. A value that fails to parse counts as 0, and number is parsed
     * as an integer, so "1.5" counts as 0. Example: "12.5"×"2" plus "3.333"×"3" gives 34.999,
     * which rounds HALF_UP at scale 2 to "35.00". An empty cart shows the placeholder text and
     * hides the count. cartMedicines must be non-null.
     */
    public final void updateTotal() {
        totalPrice = 0.00;
        if (cartMedicines.size() > 0) {
            for (MedicinesBean bean : cartMedicines) {
                double price = 0.0;
                double num = 0.0;
                try {
                    price = Double.parseDouble(bean.getPrice());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    num = Integer.parseInt(bean.getNumber());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                totalPrice += price * num;
            }
            drugsNumText.setText(cartMedicines.size() + "");
            drugsNumText.setVisibility(View.VISIBLE);
            totalPriceText = new BigDecimal(totalPrice).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
            priceText.setText("合计：" + totalPriceText);
        } else {
            totalPrice = 0.00;
            drugsNumText.setVisibility(View.GONE);
            priceText.setText("尚未选择药品");
        }

    }

    @Override
    public void initListener() {
    }

    /**
     * Only request 200 with RESULT_OK is passed on: this page then also reports RESULT_OK and
     * closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            if (200 == requestCode) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 查看已选药品
            case R.id.bottom_cl:
                // The cart is re-read so the popup and total reflect edits made on other screens.
                cartMedicines = MedicineCart.getInstance().getMedicines();
                updateTotal();
                if (cartMedicines.size() > 0) {
                    // The handler is handed to the popup so its messages can refresh the total or
                    // close this page.
                    DrugSelectHelper.show(YLDrugsSearchActivity.this, cartMedicines, totalPriceText, handler);
                }
                break;

            // Closes without calling setResult, unlike the back and cancel paths, which report
            // RESULT_OK.
            case R.id.drugs_submit_tv:
                finish();
                break;
            case R.id.drugs_list_search_iv_delete:
                DialogHelper.showConfirmDialog(this, "确定要清空历史搜索记录吗？", "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.positive_btn_layout) {
                            // The empty key is appended and then cleared, so an empty history is
                            // stored.
                            saveSearchHistory("", true);
                            searchHistoryLayout.setVisibility(View.GONE);
                        } else if (view.getId() == R.id.negtive_btn_layout) {
                            // Choosing cancel returns focus to typing by reopening the keyboard.
                            KeyboardUtil.showKeyboard(YLDrugsSearchActivity.this, searchEdit);
                        }
                    }
                });
                break;

            // 取消搜索
            case R.id.activity_drugs_list_iv_left_back:
            // The back icon and the cancel text both leave through finishWithResult.
            case R.id.activity_drugs_list_tv_cancel:
                finishWithResult();
                break;

            default:
                break;
        }
    }


    /**
     * 显示搜索结果，隐藏搜索记录
     */
    public final void showSearchResult() {
        // 改变控件的可见性
        searchHistoryLayout.setVisibility(View.GONE);
        cancelText.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.VISIBLE);
    }

    public final void finishWithResult() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // KEYCODE_BACK is a static constant read through the event instance; the back key reports
        // RESULT_OK just like the cancel button.
        if (event.KEYCODE_BACK == keyCode) {
            finishWithResult();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }


    /**
     * page is incremented before the request is built, so the rollback callbacks must undo it on
     * failure. pagesize "10" is the threshold showDrugList compares against to detect the last
     * page. show_all is "0" only for source "2".
     */
    public final void searchDrugs() {
        page++;
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            params.put("keyword", keyword);
        }
        params.put("page", "" + page);
        params.put("pagesize", "10");
        if ("2".equals(source)) {
            params.put("show_all", "0");
        } else {
            params.put("show_all", "1");
        }
        params.put("type", "2");
        params.put("doctor_id", doctorId);
        params.put("store_id", storeId);
        viewModel.searchDrugList(params);
    }

    @Override
    public void initData(@Nullable Bundle bundle) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
        // Removing the listener stops the MedicineCart singleton from holding and calling this
        // activity after it is destroyed.
        MedicineCart.getInstance().removeListener(this);
    }


}
