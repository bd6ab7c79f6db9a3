package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.selrero.msdoctorassistant.R;

import f.b0_2;
import f.c0_2;
import v3.c_2;
import v3.d_2;

/**
 * Views of the broker list layout. The two included layouts are held as their own binding objects
 * rather than as raw views.
 */
public final class MyBrokerBinding implements c_2 {
  @b0_2
  private final RelativeLayout rootView;

  @b0_2
  public final EmptyViewBinding2 emptyView;

  @b0_2
  public final LayoutTitleBarBinding titleBar;

  @b0_2
  public final TextView managerMyBrokerNum;

  @b0_2
  public final RecyclerView recyclerView;

  @b0_2
  public final SmartRefreshLayout smartRefreshLayout;

  private MyBrokerBinding(@b0_2 RelativeLayout rootView, @b0_2 EmptyViewBinding2 emptyView,
      @b0_2 LayoutTitleBarBinding titleBar, @b0_2 TextView managerMyBrokerNum,
      @b0_2 RecyclerView recyclerView, @b0_2 SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.titleBar = titleBar;
    this.managerMyBrokerNum = managerMyBrokerNum;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @b0_2
  public RelativeLayout d() {
    return rootView;
  }

  @b0_2
  public static MyBrokerBinding inflate(@b0_2 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @b0_2
  public static MyBrokerBinding inflate(@b0_2 LayoutInflater inflater,
      @c0_2 ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the inflated root. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_dev_manger_my_broker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @b0_2
  public static MyBrokerBinding bind(@b0_2 View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.ViewIds.layout_empty_view;
      // The include is looked up as a plain View by its include id. Only this lookup is checked
      // here before the view goes to the nested binding.
      View layoutEmptyView = d_2.a(rootView, id);
      if (layoutEmptyView == null) {
        break missingId;
      }
      // Runs before the remaining ids are looked up, so any exception from the nested bind
      // surfaces ahead of a later missing id.
      EmptyViewBinding2 emptyView = EmptyViewBinding2.bind(layoutEmptyView);

      id = R.ViewIds.layout_title_bar;
      View layoutTitleBar = d_2.a(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }
      LayoutTitleBarBinding titleBar = LayoutTitleBarBinding.bind(layoutTitleBar);

      id = R.ViewIds.manger_my_broker_tv_num;
      TextView managerMyBrokerNum = (TextView) d_2.a(rootView, id);
      if (managerMyBrokerNum == null) {
        break missingId;
      }

      id = R.ViewIds.recycler_view;
      RecyclerView recyclerView = (RecyclerView) d_2.a(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.ViewIds.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) d_2.a(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new MyBrokerBinding((RelativeLayout) rootView, emptyView, titleBar, managerMyBrokerNum,
          recyclerView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
