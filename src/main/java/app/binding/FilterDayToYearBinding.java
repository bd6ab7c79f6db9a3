/*
 * Wraps the views of the layout_filter_day_to_year layout in one immutable object, so callers
 * reach each view through a final field instead of repeated lookups. Both inflate overloads build
 * the view tree and hand its root to bind. bind resolves eleven child views by id and throws a
 * NullPointerException naming the first id it cannot find. The root must be a RelativeLayout; it
 * is held privately for getRoot and is also published as filterContainer, so both give the same
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrero.msdoctorassistant.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for R.layout.layout_filter_day_to_year
 */
public final class FilterDayToYearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeFilterTimeIcon;

  @NonNull
  public final ImageView filterIcon;

  @NonNull
  public final LinearLayout filterLayout;

  /**
   * Not looked up by id: bind fills it with the cast root view, so it is the same object getRoot()
   * returns, and a change made through one shows through the other.
   */
  @NonNull
  public final RelativeLayout filterContainer;

  @NonNull
  public final LinearLayout filterTimeLayout;

  @NonNull
  public final RelativeLayout setTimeLayout;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView filterTimeText;

  @NonNull
  public final TextView thisMonthText;

  @NonNull
  public final TextView thisWeekText;

  @NonNull
  public final TextView thisYearText;

  @NonNull
  public final TextView todayText;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of an
   * existing instance is null.
   */
  private FilterDayToYearBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeFilterTimeIcon, @NonNull ImageView filterIcon,
      @NonNull LinearLayout filterLayout, @NonNull RelativeLayout filterContainer,
      @NonNull LinearLayout filterTimeLayout, @NonNull RelativeLayout setTimeLayout,
      @NonNull TextView filterText, @NonNull TextView filterTimeText,
      @NonNull TextView thisMonthText, @NonNull TextView thisWeekText,
      @NonNull TextView thisYearText, @NonNull TextView todayText) {
    this.rootView = rootView;
    this.closeFilterTimeIcon = closeFilterTimeIcon;
    this.filterIcon = filterIcon;
    this.filterLayout = filterLayout;
    this.filterContainer = filterContainer;
    this.filterTimeLayout = filterTimeLayout;
    this.setTimeLayout = setTimeLayout;
    this.filterText = filterText;
    this.filterTimeText = filterTimeText;
    this.thisMonthText = thisMonthText;
    this.thisWeekText = thisWeekText;
    this.thisYearText = thisYearText;
    this.todayText = todayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDayToYearBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no layout params from a
    // container; the caller must add getRoot() to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDayToYearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still passing false lets the inflater build layout params for the root
    // that suit parent's type, without attaching it; attaching happens separately below.
    View root = inflater.inflate(R.layout.layout_filter_day_to_year, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDayToYearBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so on a break id holds exactly the missing
    // view's id. The lookups search only below rootView, never rootView itself.
    missingId: {
      id = R.id.iv_close_filter_time;
      ImageView closeFilterTimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeFilterTimeIcon == null) {
        break missingId;
      }

      id = R.id.iv_filter_icon;
      ImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      // The root view itself is also exposed as a field.
      RelativeLayout filterContainer = (RelativeLayout) rootView;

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
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.tv_filter_time;
      TextView filterTimeText = ViewBindings.findChildViewById(rootView, id);
      if (filterTimeText == null) {
        break missingId;
      }

      id = R.id.tv_this_month;
      TextView thisMonthText = ViewBindings.findChildViewById(rootView, id);
      if (thisMonthText == null) {
        break missingId;
      }

      id = R.id.tv_this_week;
      TextView thisWeekText = ViewBindings.findChildViewById(rootView, id);
      if (thisWeekText == null) {
        break missingId;
      }

      id = R.id.tv_this_year;
      TextView thisYearText = ViewBindings.findChildViewById(rootView, id);
      if (thisYearText == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView todayText = ViewBindings.findChildViewById(rootView, id);
      if (todayText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, even when every
      // child was found.
      return new FilterDayToYearBinding((RelativeLayout) rootView, closeFilterTimeIcon, filterIcon,
          filterLayout, filterContainer, filterTimeLayout, setTimeLayout, filterText,
          filterTimeText, thisMonthText, thisWeekText, thisYearText, todayText);
    }
    // Reached only through a break. For example, if tv_filter is absent, the first five lookups
    // succeed, id equals R.id.tv_filter, and that id's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
