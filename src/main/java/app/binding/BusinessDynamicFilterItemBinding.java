/*
 * Binds the RLinearLayout root of item_business_dynamic_filter to twelve views beneath it: two
 * ImageViews, two LinearLayouts, two RelativeLayouts and six TextViews. Both inflate overloads end
 * in bind. bind resolves the children in the order the fields are declared and builds the object
 * only when all are present. Otherwise it throws a NullPointerException carrying the resource name
 * of the first absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.selrero.msdoctorassistant.R;

public final class BusinessDynamicFilterItemBinding implements ViewBinding {
  /**
   * Typed as RLinearLayout so that getRoot can return that exact type; bind casts the inflated
   * root to match.
   */
  @NonNull
  private final RLinearLayout rootLayout;

  @NonNull
  public final ImageView ivCloseFilterTime;

  @NonNull
  public final ImageView ivFilterIcon;

  @NonNull
  public final LinearLayout layoutFilter;

  /**
   * Held as a plain RelativeLayout, not wrapped in a nested binding object, so nothing inside it
   * is bound through this field.
   */
  @NonNull
  public final RelativeLayout layoutFilterDayToYear;

  @NonNull
  public final LinearLayout layoutFilterTime;

  @NonNull
  public final RelativeLayout layoutFixTime;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvFilterTime;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvOneYear;

  @NonNull
  public final TextView tvThreeMonth;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so the only route to an instance is bind, after every argument has been found.
   */
  private BusinessDynamicFilterItemBinding(@NonNull RLinearLayout rootLayout,
      @NonNull ImageView ivCloseFilterTime, @NonNull ImageView ivFilterIcon,
      @NonNull LinearLayout layoutFilter, @NonNull RelativeLayout layoutFilterDayToYear,
      @NonNull LinearLayout layoutFilterTime, @NonNull RelativeLayout layoutFixTime,
      @NonNull TextView tvFilter, @NonNull TextView tvFilterTime, @NonNull TextView tvOneMonth,
      @NonNull TextView tvOneYear, @NonNull TextView tvThreeMonth, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.ivCloseFilterTime = ivCloseFilterTime;
    this.ivFilterIcon = ivFilterIcon;
    this.layoutFilter = layoutFilter;
    this.layoutFilterDayToYear = layoutFilterDayToYear;
    this.layoutFilterTime = layoutFilterTime;
    this.layoutFixTime = layoutFixTime;
    this.tvFilter = tvFilter;
    this.tvFilterTime = tvFilterTime;
    this.tvOneMonth = tvOneMonth;
    this.tvOneYear = tvOneYear;
    this.tvThreeMonth = tvThreeMonth;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static BusinessDynamicFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a container and
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BusinessDynamicFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the returned root is the item's own top view;
    // attaching is handled separately just below.
    View root = inflater.inflate(R.layout.item_business_dynamic_filter, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView, so callers
    // attaching must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BusinessDynamicFilterItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path, with id identifying the culprit.
    missingId: {
      id = R.id.iv_close_filter_time;
      ImageView ivCloseFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFilterTime == null) {
        break missingId;
      }

      id = R.id.iv_filter_icon;
      ImageView ivFilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterIcon == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.layout_filter_day_to_year;
      RelativeLayout layoutFilterDayToYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterDayToYear == null) {
        break missingId;
      }

      id = R.id.layout_filter_time;
      LinearLayout layoutFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterTime == null) {
        break missingId;
      }

      id = R.id.layout_fix_time;
      RelativeLayout layoutFixTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutFixTime == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView tvFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterTime == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several views are absent only the earliest is
      // reported. For example, with both tv_one_month and tv_title missing, the exception names
      // tv_one_month.
      id = R.id.tv_one_month;
      TextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_one_year;
      TextView tvOneYear = ViewBindings.findChildViewById(rootView, id);
      if (tvOneYear == null) {
        break missingId;
      }

      id = R.id.tv_three_month;
      TextView tvThreeMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeMonth == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field argument is non-null at this point. The root cast throws ClassCastException
      // unless the layout's top view is an RLinearLayout.
      return new BusinessDynamicFilterItemBinding((RLinearLayout) rootView, ivCloseFilterTime,
          ivFilterIcon, layoutFilter, layoutFilterDayToYear, layoutFilterTime, layoutFixTime,
          tvFilter, tvFilterTime, tvOneMonth, tvOneYear, tvThreeMonth, tvTitle);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
