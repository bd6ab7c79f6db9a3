/*
 * Binds the item_dev_manager_workbench_data_statistics layout: a LinearLayout root holding eight
 * child views, which are two widget-library containers, two RTextViews and four TextViews. The
 * inflate overloads build the tree and delegate to bind. bind looks up the eight ids in a fixed
 * order inside a labeled block, casting each to its widget type. The first null result breaks to a
 * single throw naming that id, so a partially bound instance is never returned.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WorkbenchDataStatisticsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The R-prefixed fields are typed to the widget library's classes, so bind casts to those exact
   * classes. A plain LinearLayout, RelativeLayout or TextView under these ids throws
   * ClassCastException.
   */
  @NonNull
  public final RLinearLayout addBrokerLayout;

  @NonNull
  public final RRelativeLayout bindingBrokerLayout;

  @NonNull
  public final RTextView bindingBrokerGrowingNum;

  @NonNull
  public final RTextView goodsPriceGrowing;

  @NonNull
  public final TextView bindingBrokerNum;

  @NonNull
  public final TextView bindingBrokerTitle;

  @NonNull
  public final TextView goodsPriceNum;

  @NonNull
  public final TextView goodsPriceTitle;

  private WorkbenchDataStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull RLinearLayout addBrokerLayout, @NonNull RRelativeLayout bindingBrokerLayout,
      @NonNull RTextView bindingBrokerGrowingNum, @NonNull RTextView goodsPriceGrowing,
      @NonNull TextView bindingBrokerNum, @NonNull TextView bindingBrokerTitle,
      @NonNull TextView goodsPriceNum, @NonNull TextView goodsPriceTitle) {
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
   * Narrowed to LinearLayout because bind casts the root to it; a different root element would
   * fail there, not here.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkbenchDataStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkbenchDataStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. When attachToParent is true the parent
    // must be non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_dev_manager_workbench_data_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkbenchDataStatisticsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Checks follow the id order. For example, if rtv_goods_price_growing and tv_goods_price_num
    // are both absent, three views are found first and the message names rtv_goods_price_growing.
    missingId: {
      id = R.id.rll_add_broker;
      RLinearLayout addBrokerLayout = (RLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addBrokerLayout == null) {
        break missingId;
      }

      id = R.id.rrl_binding_broker;
      RRelativeLayout bindingBrokerLayout = (RRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (bindingBrokerLayout == null) {
        break missingId;
      }

      id = R.id.rtv_binding_broker_growing_num;
      RTextView bindingBrokerGrowingNum = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (bindingBrokerGrowingNum == null) {
        break missingId;
      }

      id = R.id.rtv_goods_price_growing;
      RTextView goodsPriceGrowing = (RTextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceGrowing == null) {
        break missingId;
      }

      id = R.id.tv_binding_broker_num;
      TextView bindingBrokerNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindingBrokerNum == null) {
        break missingId;
      }

      id = R.id.tv_binding_broker_title;
      TextView bindingBrokerTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bindingBrokerTitle == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_num;
      TextView goodsPriceNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceNum == null) {
        break missingId;
      }

      id = R.id.tv_goods_price_title;
      TextView goodsPriceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (goodsPriceTitle == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every public field is set.
      return new WorkbenchDataStatisticsBinding((LinearLayout) rootView, addBrokerLayout,
          bindingBrokerLayout, bindingBrokerGrowingNum, goodsPriceGrowing, bindingBrokerNum,
          bindingBrokerTitle, goodsPriceNum, goodsPriceTitle);
    }
    // Java's definite-assignment check passes here because each break follows an assignment to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
