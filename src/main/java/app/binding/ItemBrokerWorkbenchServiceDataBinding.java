/*
 * Binds the item_broker_workbench_service_data layout, a title text plus a nested filter section.
 * The section is wrapped in its own LayoutFilterDayToYearBinding rather than exposed as a raw
 * view. Bind finds the section's view, binds it through that class, then finds the title. Only
 * after both steps succeed does it build the instance with the root cast to RLinearLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ruffian.library.widget.RLinearLayout;
import com.selrero.msdoctorassistant.R;

/**
 * Binding used by {@code item_broker_workbench_service_data.xml}.
 */
public final class ItemBrokerWorkbenchServiceDataBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  /**
   * A nested binding object rather than a view; its views are reached through this field.
   */
  @NonNull
  public final LayoutFilterDayToYearBinding layoutFilterDayToYear;

  @NonNull
  public final TextView tvTitle;

  private ItemBrokerWorkbenchServiceDataBinding(@NonNull RLinearLayout rootView,
      @NonNull LayoutFilterDayToYearBinding layoutFilterDayToYear,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.layoutFilterDayToYear = layoutFilterDayToYear;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrokerWorkbenchServiceDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_filter_day_to_year;
      // Kept as plain View because it is only passed on to the nested bind, not used directly.
      View layoutFilterDayToYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutFilterDayToYear == null) {
        break missingId;
      }
      // The nested binding is built before tv_title is searched for, so it exists even when the
      // title lookup then fails.
      LayoutFilterDayToYearBinding binding_layoutFilterDayToYear = LayoutFilterDayToYearBinding.bind(layoutFilterDayToYear);

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemBrokerWorkbenchServiceDataBinding((RLinearLayout) rootView,
          binding_layoutFilterDayToYear, tvTitle);
    }
    // Names the first id whose lookup returned null, either layout_filter_day_to_year or tv_title,
    // in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBrokerWorkbenchServiceDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrokerWorkbenchServiceDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_broker_workbench_service_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
