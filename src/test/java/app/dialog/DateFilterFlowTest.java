/*
 * Drives the date and business filter dialogs of nav_main inside a bare activity and checks what
 * each returns. Host builds a NavHostFragment whose graph is nav_main plus one extra fragment
 * destination, SCREEN, made the start, so every test begins on a blank Screen and navigates the
 * dialogs over it. top() asserts which dialog is last in the host's child fragments, click() taps
 * a view in it and drains the main looper, and turn() drags a WheelView by whole rows. Results are
 * read from the SavedStateHandle of the SCREEN back stack entry captured before navigating.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import app.dialog.date.ServiceDateDirections;
import app.navigation.actions.AppNavDirections;
import app.util.DateUtils;

import com.cocnet.scrollselect.WheelView;
import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle;
import com.selrero.msdoctorassistant.entity.ServiceDataReportTitle;
import com.selrero.msdoctorassistant.ui.dialog.BusinessDynamicFilterDialogFragment;
import com.selrero.msdoctorassistant.ui.dialog.ChoiceEndDateDialogFragment;
import com.selrero.msdoctorassistant.ui.dialog.ChoiceStartDateDialogFragment;
import com.selrero.msdoctorassistant.ui.dialog.ServiceDataFilterDialogFragment;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The service-data filter with the start- and end-date pickers, as the app's nav graph shows them
 * over a screen: the chosen range comes back to that screen's entry.
 */
@RunWith(RobolectricTestRunner.class)
public class DateFilterFlowTest {
  /**
   * Id of the added start destination; generated resource ids lie far above 1, so it does not meet
   * any id in nav_main.
   */
  private static final int SCREEN = 1;

  /** The screen below the filter (the workbench's place in the app). */
  public static class Screen extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
      return new FrameLayout(inflater.getContext());
    }
  }

  public static class Host extends AppCompatActivity {
    NavHostFragment navHost;

    @Override
    protected void onCreate(Bundle state) {
      // The theme is set before super.onCreate so AppCompat builds the window with it.
      setTheme(R.style.AppTheme);
      super.onCreate(state);
      FrameLayout root = new FrameLayout(this);
      root.setId(View.generateViewId());
      setContentView(root);
      navHost = new NavHostFragment();
      // commitNow attaches and creates the NavHostFragment at once, so getNavController below can
      // be called in the same onCreate; making it primary lets it receive back presses.
      getSupportFragmentManager().beginTransaction().add(root.getId(), navHost).setPrimaryNavigationFragment(navHost).commitNow();
      NavController controller = navHost.getNavController();
      NavGraph graph = controller.getNavInflater().inflate(R.navigation.nav_main);
      FragmentNavigator.Destination screen = controller.getNavigatorProvider().getNavigator(FragmentNavigator.class).createDestination();
      screen.setId(SCREEN);
      screen.setClassName(Screen.class.getName());
      graph.addDestination(screen);
      // SCREEN replaces nav_main's own start, and the graph is only set after that, so the
      // controller opens on the blank screen.
      graph.setStartDestination(SCREEN);
      controller.setGraph(graph);
    }
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static <T extends DialogFragment> T top(Host host, Class<T> type) {
    List<Fragment> shown = host.navHost.getChildFragmentManager().getFragments();
    // The last child fragment is the one added most recently, the dialog on top; on a mismatch the
    // assertion message names whatever is there instead.
    Fragment last = shown.get(shown.size() - 1);
    assertTrue("showing " + last, type.isInstance(last));
    return type.cast(last);
  }

  private static void click(DialogFragment dialog, int id) {
    dialog.requireView().findViewById(id).performClick();
    idle();
  }

  /** Turns a wheel down by the given number of rows, as a finger dragging up would. */
  private static void turn(WheelView wheel, int rows) {
    // A row is a fifth of the wheel's height, or 40dp when the wheel is not laid out yet; for a
    // 200px wheel and rows 2 the finger moves from y 300 to 220.
    float row = wheel.getHeight() > 0 ? wheel.getHeight() / 5f : 40 * wheel.getResources().getDisplayMetrics().density;
    long t = SystemClock.uptimeMillis();
    // Down, move and up ten milliseconds apart make one drag; the move and the up share the end
    // point.
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, 300 - rows * row, 0));
    wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, 300 - rows * row, 0));
    idle();
  }

  @Test
  public void customRangeComesBackToTheScreenBelow() {
    Host host = Robolectric.buildActivity(Host.class).setup().get();
    NavController controller = host.navHost.getNavController();
    // Captured before navigating: the filter's result is later looked up on this entry's
    // SavedStateHandle.
    NavBackStackEntry screen = controller.getCurrentBackStackEntry();
    assertEquals(SCREEN, screen.getDestination().getId());

    controller.navigate(ServiceDateDirections.INSTANCE.toServiceDataFilter(1));
    idle();
    ServiceDataFilterDialogFragment filter = top(host, ServiceDataFilterDialogFragment.class);

    click(filter, R.id.tv_start_time);
    ChoiceStartDateDialogFragment start = top(host, ChoiceStartDateDialogFragment.class);
    // The start picker opens on January 1st of this year; two rows down the day wheel is the 3rd.
    turn(start.requireView().findViewById(R.id.wv_day), 2);
    // Confirming the start date replaces the start picker with the end picker, which is checked
    // next.
    click(start, R.id.rtv_sure);

    ChoiceEndDateDialogFragment end = top(host, ChoiceEndDateDialogFragment.class);
    // The end picker opens on today.
    click(end, R.id.rtv_sure);

    // Both pickers are gone and the filter shows the range.
    filter = top(host, ServiceDataFilterDialogFragment.class);
    int year = DateUtils.INSTANCE.currentYear();
    // Pickers write dates with dashes and no leading zeros, so the 7th of May reads as the year
    // followed by -5-7.
    String today = year + "-" + DateUtils.INSTANCE.currentMonth() + "-" + DateUtils.INSTANCE.currentDay();
    assertEquals(year + "-1-3", ((TextView) filter.requireView().findViewById(R.id.tv_start_time)).getText().toString());
    assertEquals(today, ((TextView) filter.requireView().findViewById(R.id.tv_end_time)).getText().toString());

    click(filter, R.id.rtv_sure);
    // Confirming the filter pops it back to SCREEN, and the range it stored there uses slashes in
    // place of dashes.
    assertEquals(SCREEN, controller.getCurrentBackStackEntry().getDestination().getId());
    ServiceDataReportTitle title = screen.getSavedStateHandle().get(ServiceDataFilterDialogFragment.RESULT_KEY);
    assertEquals(6, title.getDateType());
    assertEquals(year + "/1/3", title.getStartTime());
    assertEquals(today.replace("-", "/"), title.getEndTime());
  }

  @Test
  public void aStartBoundInThisYearBeginsTheMonths() {
    Host host = Robolectric.buildActivity(Host.class).setup().get();
    int month = DateUtils.INSTANCE.currentMonth();
    // Opens the start picker directly, with this year and month as its bound.
    host.navHost.getNavController().navigate(AppNavDirections.ActionFactory.choiceStartDateAction(DateUtils.INSTANCE.currentYear(), month, 1));
    idle();
    // The picker opens on its first month, which is the bound's.
    click(top(host, ChoiceStartDateDialogFragment.class), R.id.rtv_sure);
    // Confirming without turning keeps the bound's month, which arrives as the end picker's
    // startMonth argument.
    assertEquals(month, top(host, ChoiceEndDateDialogFragment.class).requireArguments().getInt("startMonth"));
  }

  @Test
  public void businessFilterChoiceComesBackToTheScreenBelow() {
    Host host = Robolectric.buildActivity(Host.class).setup().get();
    NavController controller = host.navHost.getNavController();
    NavBackStackEntry screen = controller.getCurrentBackStackEntry();

    controller.navigate(R.id.action_global_businessDynamicFilterDialogFragment);
    idle();
    BusinessDynamicFilterDialogFragment filter = top(host, BusinessDynamicFilterDialogFragment.class);
    click(filter, R.id.layout_three_month);
    click(filter, R.id.layout_type_phone);
    click(filter, R.id.rtv_sure);

    // Confirming pops the filter, leaving its choice under RESULT_DATA_KEY on the screen's entry.
    assertEquals(SCREEN, controller.getCurrentBackStackEntry().getDestination().getId());
    BusinessDynamicTitle title = screen.getSavedStateHandle().get(BusinessDynamicFilterDialogFragment.RESULT_DATA_KEY);
    assertEquals(2, title.getDataType());
    assertEquals(2, title.getOrderType());
  }
}
