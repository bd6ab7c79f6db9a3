package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ruffian.library.widget.RLinearLayout;
import com.ruffian.library.widget.RRelativeLayout;
import com.ruffian.library.widget.RTextView;
import com.selrero.msdoctorassistant.R;

import f.b0_2;
import f.c0_2;
import v3.c_2;
import v3.d_2;

/**
 * Views of the workbench data statistics layout. Only bind creates instances, and bind checks
 * every lookup, so no public field here is ever null.
 */
public final class WorkbenchDataStatisticsBinding implements c_2 {
  @b0_2
  private final LinearLayout rootView;

  @b0_2
  public final RLinearLayout addBrokerLayout;

  @b0_2
  public final RRelativeLayout bindingBrokerLayout;

  @b0_2
  public final RTextView bindingBrokerGrowingNum;

  @b0_2
  public final RTextView goodsPriceGrowing;

  @b0_2
  public final TextView bindingBrokerNum;

  @b0_2
  public final TextView bindingBrokerTitle;

  @b0_2
  public final TextView goodsPriceNum;

  @b0_2
  public final TextView goodsPriceTitle;

  /**
   * Private so that no instance can skip the null checks in bind.
   */
  private WorkbenchDataStatisticsBinding(@b0_2 LinearLayout rootView,
      @b0_2 RLinearLayout addBrokerLayout, @b0_2 RRelativeLayout bindingBrokerLayout,
      @b0_2 RTextView bindingBrokerGrowingNum, @b0_2 RTextView goodsPriceGrowing,
      @b0_2 TextView bindingBrokerNum, @b0_2 TextView bindingBrokerTitle,
      @b0_2 TextView goodsPriceNum, @b0_2 TextView goodsPriceTitle) {
    this.rootView = rootView;
    this.addBrokerLayout = addBrokerLayout;
    this.bindingBrokerLayout = bindingBrokerLayout;
    this.bindingBrokerGrowingNum = bindingBrokerGrowingNum;
    this.goodsPriceGrowing = goodsPriceGrowing;
    this.bindingBrokerNum = bindingBrokerNum;
    this.bindingBrokerTitle = bindingBrokerTitle;
    this.goodsPriceNum = goodsPriceNum;
    this.goodsPriceTitle = goodsPriceTitle;
  }

  /**
   * Returns the same view that bind received, typed as the layout's LinearLayout root.
   */
  @Override
  @b0_2
  public LinearLayout d() {
    return rootView;
  }

  @b0_2
  public static WorkbenchDataStatisticsBinding inflate(@b0_2 LayoutInflater inflater) {
    // With no parent the inflater cannot build LayoutParams for the root, so the root's layout_
    // attributes are dropped until a later parent assigns its own.
    return inflate(inflater, null, false);
  }

  @b0_2
  public static WorkbenchDataStatisticsBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root rather than parent;
    // with true, bind would get parent instead. The parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_dev_manager_workbench_data_statistics, parent, false);
    // The root is added before bind runs, so a missing view throws after the root is already
    // inside parent. attachToParent true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static WorkbenchDataStatisticsBinding bind(@b0_2 View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Lookups run in this order and stop at the first miss, so only the first missing id in this
    // order is reported.
    missingId: {
      id = R.ViewIds.rll_add_broker;
      RLinearLayout addBrokerLayout = (RLinearLayout) d_2.a(rootView, id);
      if (addBrokerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rrl_binding_broker;
      RRelativeLayout bindingBrokerLayout = (RRelativeLayout) d_2.a(rootView, id);
      if (bindingBrokerLayout == null) {
        break missingId;
      }

      id = R.ViewIds.rtv_binding_broker_growing_num;
      RTextView bindingBrokerGrowingNum = (RTextView) d_2.a(rootView, id);
      if (bindingBrokerGrowingNum == null) {
        break missingId;
      }

      id = R.ViewIds.rtv_goods_price_growing;
      RTextView goodsPriceGrowing = (RTextView) d_2.a(rootView, id);
      if (goodsPriceGrowing == null) {
        break missingId;
      }

      id = R.ViewIds.tv_binding_broker_num;
      TextView bindingBrokerNum = (TextView) d_2.a(rootView, id);
      if (bindingBrokerNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_binding_broker_title;
      TextView bindingBrokerTitle = (TextView) d_2.a(rootView, id);
      if (bindingBrokerTitle == null) {
        break missingId;
      }

      id = R.ViewIds.tv_goods_price_num;
      TextView goodsPriceNum = (TextView) d_2.a(rootView, id);
      if (goodsPriceNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_goods_price_title;
      TextView goodsPriceTitle = (TextView) d_2.a(rootView, id);
      if (goodsPriceTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new WorkbenchDataStatisticsBinding((LinearLayout) rootView, addBrokerLayout,
          bindingBrokerLayout, bindingBrokerGrowingNum, goodsPriceGrowing, bindingBrokerNum,
          bindingBrokerTitle, goodsPriceNum, goodsPriceTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in these resources,
    // and that exception replaces the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
