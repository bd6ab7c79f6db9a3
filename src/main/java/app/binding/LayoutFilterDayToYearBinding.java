/*
 * Resolves the filter bar of a RelativeLayout-rooted layout into public final fields: nested
 * LinearLayout and RelativeLayout containers, two image views and several text views. inflate
 * creates the hierarchy and passes its root to bind, which looks up each id in a fixed order and
 * builds the instance only after every lookup succeeds. Several fields are named differently from
 * their ids, so the id in a failure message does not always match a field name.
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

import com.selrero.msdoctorassistant.R;

/**
 * ViewBinding for R.layout.layout_filter_day_to_year where it is included in a report row; the
 * same layout as FilterDayToYearBinding, with the field names the row's adapter reads.
 */
public final class LayoutFilterDayToYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCloseFilterTime;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout layoutFilter;

  /**
   * Set from ll_filter_time, and setTimeLayout below is set from rl_set_time. Renaming either id
   * in the layout means editing its lookup in bind, not this field name.
   */
  @NonNull
  public final LinearLayout filterTimeLayout;

  @NonNull
  public final RelativeLayout setTimeLayout;

  @NonNull
  public final TextView tvFilter;

  /**
   * Set from tv_filter_time, not from tv_filter, which fills tvFilter. The two ids differ only by
   * a suffix, so swapping them in bind would still compile but bind the wrong views.
   */
  @NonNull
  public final TextView filterTimeText;

  @NonNull
  public final TextView tvThisMonth;

  @NonNull
  public final TextView tvThisWeek;

  @NonNull
  public final TextView tvThisYear;

  @NonNull
  public final TextView tvToday;

  /**
   * Arguments are positional and many share a type, so the call in bind must list them in exactly
   * this order. Swapping two TextViews compiles but binds the wrong view.
   */
  private LayoutFilterDayToYearBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCloseFilterTime, @NonNull ImageView filterIcon,
      @NonNull LinearLayout layoutFilter, @NonNull LinearLayout filterTimeLayout,
      @NonNull RelativeLayout setTimeLayout, @NonNull TextView tvFilter,
      @NonNull TextView filterTimeText, @NonNull TextView tvThisMonth,
      @NonNull TextView tvThisWeek, @NonNull TextView tvThisYear, @NonNull TextView tvToday) {
    this.rootView = rootView;
    this.ivCloseFilterTime = ivCloseFilterTime;
    this.filterIcon = filterIcon;
    this.layoutFilter = layoutFilter;
    this.filterTimeLayout = filterTimeLayout;
    this.setTimeLayout = setTimeLayout;
    this.tvFilter = tvFilter;
    this.filterTimeText = filterTimeText;
    this.tvThisMonth = tvThisMonth;
    this.tvThisWeek = tvThisWeek;
    this.tvThisYear = tvThisYear;
    this.tvToday = tvToday;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterDayToYearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterDayToYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the inflated root, while parent only supplies the
    // LayoutParams type for its layout_ attributes.
    View root = inflater.inflate(R.layout.layout_filter_day_to_year, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterDayToYearBinding bind(@NonNull View rootView) {
    int id;
    // Checks run from iv_close_filter_time first to tv_today last. Each id is stored before its
    // lookup, so on a break id holds the view that failed.
    missingId: {
      id = R.id.iv_close_filter_time;
      ImageView ivCloseFilterTime = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseFilterTime == null) {
        break missingId;
      }

      id = R.id.iv_filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout layoutFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilter == null) {
        break missingId;
      }

      id = R.id.ll_filter_time;
      LinearLayout filterTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeLayout == null) {
        break missingId;
      }

      id = R.id.rl_set_time;
      RelativeLayout setTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (setTimeLayout == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      // If this view is absent, the message names tv_filter_time even though the field is
      // filterTimeText, so search bind by id, not by field name.
      TextView filterTimeText = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeText == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView tvThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvThisMonth == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView tvThisWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvThisWeek == null) {
        break missingId;
      }

      id = R.id.tv_this_year;
      TextView tvThisYear = ViewBindings.findChildViewById(rootView, id);
      if (tvThisYear == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = ViewBindings.findChildViewById(rootView, id);
      if (tvToday == null) {
        break missingId;
      }

      return new LayoutFilterDayToYearBinding((RelativeLayout) rootView, ivCloseFilterTime,
          filterIcon, layoutFilter, filterTimeLayout, setTimeLayout, tvFilter, filterTimeText,
          tvThisMonth, tvThisWeek, tvThisYear, tvToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
