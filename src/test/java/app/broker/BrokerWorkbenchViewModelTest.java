package app.broker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import app.config.WebUrls;
import app.interceptor.BrokerRepository;
import app.login.LoginStorage;
import app.network.NetworkModule;
import app.network.NetworkModuleProvider;

import com.selrero.msdoctorassistant.entity.BusinessDynamicTitle;
import com.selrero.msdoctorassistant.entity.HttpResponse;
import com.selrero.msdoctorassistant.entity.LoginBean;
import com.selrero.msdoctorassistant.entity.OrderItem;
import com.selrero.msdoctorassistant.entity.ServiceDataReportItem;
import com.selrero.msdoctorassistant.initializer.MMKVInitializer;
import com.selrero.msdoctorassistant.ui.broker.BrokerWorkbenchViewModel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.function.Predicate;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The broker workbench's view model as the app builds it, against the stand-in server, signed in
 * as the seed broker 13800000001 (12 orders, from today back to 55 days ago).
 */
@RunWith(RobolectricTestRunner.class)
public class BrokerWorkbenchViewModelTest {

  private static final List<String> SMS = new ArrayList<>();
  private static StandInServer server;

  private BrokerRepository repository;

  @Before
  public void signIn() throws Exception {
    synchronized (SMS) {
      if (server == null) {
        server = new StandInServer(0, new java.io.File(StandInServer.SEED), line -> {
          synchronized (SMS) { SMS.add(line); }
          return kotlin.Unit.INSTANCE;
        }).start();
      }
    }
    WebUrls.setPort(server.getPort());
    repository = new BrokerRepository(NetworkModuleProvider.provideApiService(new NetworkModule()));
    new MMKVInitializer().create(RuntimeEnvironment.getApplication());
    LoginStorage.INSTANCE.clearAll();
    String mobile = "13800000001";
    await(c -> repository.getAuthCode(mobile, c));
    String code = null;
    synchronized (SMS) {
      for (String line : SMS) {
        if (line.startsWith("[SMS] " + mobile + " ")) code = line.substring(line.lastIndexOf(' ') + 1);
      }
    }
    String sent = code;
    HttpResponse<LoginBean> login = await(c -> repository.login(mobile, sent, c));
    assertEquals(login.getMsg(), 200, login.getCode());
    LoginStorage.INSTANCE.saveLogin(login.getData());
  }

  @SuppressWarnings("unchecked")
  private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<? super T>) c));
  }

  /** Runs the main looper until the live data holds a value the test accepts. */
  private static <T> T awaitValue(LiveData<T> data, Predicate<T> done) throws InterruptedException {
    data.observeForever(value -> { });
    for (int i = 0; i < 500; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      T value = data.getValue();
      if (value != null && done.test(value)) return value;
      Thread.sleep(10);
    }
    throw new AssertionError("no answer; last value " + data.getValue());
  }

  /** A date as the date pickers write it: no zero padding, "/" as the filter sends it. */
  private static String pickerDate(int daysAgo) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, -daysAgo);
    return c.get(Calendar.YEAR) + "/" + (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH);
  }

  private static String isoDate(int daysAgo) {
    Calendar c = Calendar.getInstance();
    c.add(Calendar.DAY_OF_MONTH, -daysAgo);
    return String.format(java.util.Locale.US, "%tF", c);
  }

  private List<ServiceDataReportItem> report(int dateType, String from, String to) throws Exception {
    BrokerWorkbenchViewModel vm = new BrokerWorkbenchViewModel(repository);
    vm.loadServiceDataReport(dateType, from, to);
    return awaitValue(vm.getServiceDataReportList(), list -> !list.isEmpty());
  }

  /** Picker dates and padded dates name the same days, whatever today's month and day. */
  @Test
  public void pickerDatesReportAsPaddedDates() throws Exception {
    for (int daysAgo : new int[] {4, 10, 18, 25, 40, 55}) {
      assertEquals("from " + daysAgo + " days ago", report(6, isoDate(daysAgo), isoDate(0)),
          report(6, pickerDate(daysAgo), pickerDate(0)));
    }
  }

  private static int count(List<ServiceDataReportItem> rows, int index) {
    return rows.get(index).getNum();
  }

  @Test
  public void customRangeReportCountsTheOrdersInIt() throws Exception {
    BrokerWorkbenchViewModel vm = new BrokerWorkbenchViewModel(repository);
    // The last three days: image-text orders today and 3 days ago, a drug order today, a phone
    // order yesterday.
    vm.loadServiceDataReport(6, pickerDate(3), pickerDate(0));
    List<ServiceDataReportItem> rows = awaitValue(vm.getServiceDataReportList(), list -> !list.isEmpty());
    assertEquals(8, rows.size());
    assertEquals(2, count(rows, 3));
    assertEquals(1, count(rows, 4));
    assertEquals(1, count(rows, 5));
  }

  @Test
  public void businessDynamicPagesAppendAndAFirstLoadStartsOver() throws Exception {
    BrokerWorkbenchViewModel vm = new BrokerWorkbenchViewModel(repository);
    BusinessDynamicTitle lastYear = new BusinessDynamicTitle();
    vm.loadBusinessDynamic(lastYear, true);
    List<OrderItem> first = awaitValue(vm.getOrderItems(), list -> !list.isEmpty());
    assertEquals(10, first.size());
    assertEquals(12, vm.getBusinessDynamic().getValue().getTotalcount());
    vm.loadBusinessDynamic(lastYear, false);
    assertEquals(12, awaitValue(vm.getOrderItems(), list -> list.size() != 10).size());
    vm.loadBusinessDynamic(lastYear, true);
    assertEquals(10, awaitValue(vm.getOrderItems(), list -> list.size() != 12).size());
  }
}
