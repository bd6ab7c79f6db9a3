/*
 * Exercises the app's Retrofit API and its repositories over real HTTP against a StandInServer
 * that is started once and shared by all tests. Its log lines go into SMS, where lastCode finds
 * the newest code sent to a number. Each test builds fresh repositories on the server's port,
 * initializes MMKV and empties LoginStorage. await runs one suspend repository call to its end, so
 * logIn can request a code, read it, log in and store the login before a test's other calls run.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import app.config.WebUrls;
import app.ext.HttpHelperExtKt;
import app.interceptor.BrokerRepository;
import app.login.LoginStorage;
import app.repository.AcademicRepository;

import com.selrero.msdoctorassistant.entity.BrokerMyDrugstoreListBean;
import com.selrero.msdoctorassistant.entity.HttpResponse;
import com.selrero.msdoctorassistant.entity.LoginBean;
import com.selrero.msdoctorassistant.entity.MessageEvent;
import com.selrero.msdoctorassistant.entity.TodoListBean;
import com.selrero.msdoctorassistant.initializer.MMKVInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * The network layer (Retrofit, OkHttp and both interceptors) against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

  /**
   * Static so the log survives across tests; the lock on this list also guards the one-time start
   * of server.
   */
  private static final List<String> SMS = new ArrayList<>();
  private static StandInServer server;

  private BrokerRepository broker;
  private AcademicRepository academic;

  @Before
  public void pointAtServer() {
    synchronized (SMS) {
      // The server is started by the first test only; later tests reuse it and its port.
      if (server == null) {
        // The callback is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        server = new StandInServer(0, new java.io.File(StandInServer.SEED), line -> {
          synchronized (SMS) { SMS.add(line); }
          System.out.println(line);
          return kotlin.Unit.INSTANCE;
        }).start();
      }
    }
    // The port is set before the network module builds Retrofit on it.
    WebUrls.setPort(server.getPort());
    // A new NetworkModule each time, so Retrofit is built on the port just set.
    broker = new BrokerRepository(NetworkModuleProvider.provideApiService(new NetworkModule()));
    academic = new AcademicRepository(broker.getApiService());
    // MMKV is initialized before LoginStorage is touched.
    new MMKVInitializer().create(RuntimeEnvironment.getApplication());
    LoginStorage.INSTANCE.clearAll();
  }

  /** Runs one suspend call of a repository to its end. */
  @SuppressWarnings("unchecked")
  static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
    // runBlocking hands its block a continuation c; call passes c to the suspend function as its
    // last parameter, and runBlocking returns the result once the call finishes.
    return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<? super T>) c));
  }

  private static String lastCode(String mobile) {
    synchronized (SMS) {
      // Scans from the newest line back, so a number that received several codes yields the
      // latest.
      for (int i = SMS.size() - 1; i >= 0; i--) {
        if (SMS.get(i).startsWith("[SMS] " + mobile + " ")) return SMS.get(i).substring(SMS.get(i).length() - 4);
      }
    }
    // Reaching here means no code was sent to that number, and the test fails.
    throw new AssertionError("no code sent to " + mobile);
  }

  /** Requests a code, reads it from the server's SMS log, logs in with it and keeps the login. */
  private LoginBean logIn(String mobile) throws InterruptedException {
    // The code request must succeed, or lastCode below would find no code for this number.
    assertEquals(200, NetworkLayerTest.<HttpResponse<?>>await(c -> broker.getAuthCode(mobile, c)).getCode());
    HttpResponse<LoginBean> login = await(c -> broker.login(mobile, lastCode(mobile), c));
    // On failure the server's message is shown as the assertion message.
    assertEquals(login.getMsg(), 200, login.getCode());
    // Later calls such as fetchMyDrugstoreList pass no token themselves; they rely on this stored
    // login.
    LoginStorage.INSTANCE.saveLogin(login.getData());
    return login.getData();
  }

  @Test
  public void codeThenLogin() throws Exception {
    LoginBean login = logIn("13800000001");
    assertFalse(login.getJjr_access_token().isEmpty());
    assertEquals("2001", login.getUser_info().getBroker_id());
  }

  @Test
  public void wrongCodeIsRefused() throws Exception {
    await(c -> broker.getAuthCode("13800000002", c));
    // Picks a code sure to differ from the one sent: 2222 if the sent code is 1111, otherwise
    // 1111.
    String wrong = lastCode("13800000002").equals("1111") ? "2222" : "1111";
    HttpResponse<LoginBean> login = await(c -> broker.login("13800000002", wrong, c));
    assertEquals(400, login.getCode());
    assertEquals("验证码错误，请重新输入", login.getMsg());
  }

  @Test
  public void pagedListThroughTheEncryptedHost() throws Exception {
    LoginBean login = logIn("13800000001");
    HashMap<String, String> query = new HashMap<>();
    query.put("jjr_access_token", login.getJjr_access_token());
    query.put("hash_uid", login.getHash_uid());
    query.put("broker_id", "2001");
    // With a page size of 1, a total of two items gives each page exactly one item, so the doctor
    // id shows which page came back.
    query.put("page_size", "1");
    query.put("page", "1");
    TodoListBean first = NetworkLayerTest.<HttpResponse<TodoListBean>>await(c -> academic.fetchTodoList(query, c)).getData();
    query.put("page", "2");
    TodoListBean second = NetworkLayerTest.<HttpResponse<TodoListBean>>await(c -> academic.fetchTodoList(query, c)).getData();
    assertEquals(2, first.getTotal());
    assertEquals("6001", first.getList().get(0).getDoctor_id());
    // getConsult_num returns a boxed Integer, so the expected value is boxed as well; an int would
    // choose the assertEquals(long, long) overload.
    assertEquals(Integer.valueOf(3), first.getList().get(0).getConsult_num());
    assertEquals("6002", second.getList().get(0).getDoctor_id());
  }

  @Test
  public void bindThenList() throws Exception {
    logIn("13800000001");
    // Counts the drugstores before binding, whatever earlier tests left on the shared server.
    int before = NetworkLayerTest.<HttpResponse<BrokerMyDrugstoreListBean>>await(c -> broker.fetchMyDrugstoreList(1, 10, c)).getData().getTotal();
    assertEquals(200, NetworkLayerTest.<HttpResponse<?>>await(c -> broker.bindDrugstore("5003", c)).getCode());
    BrokerMyDrugstoreListBean after = NetworkLayerTest.<HttpResponse<BrokerMyDrugstoreListBean>>await(c -> broker.fetchMyDrugstoreList(1, 10, c)).getData();
    assertEquals(before + 1, after.getTotal());
    // The newly bound drugstore comes first in the list.
    assertEquals("5003", after.getList().get(0).getPharmacy_id());
  }

  /** Collects the events the app posts on EventBus. */
  public static class Events {
    final List<String> types = new ArrayList<>();

    /**
     * EventBus delivers on the posting thread by default, so types is filled before the assertion
     * that follows the post.
     */
    @Subscribe
    public void on(MessageEvent event) {
      types.add(event.getType());
    }
  }

  @Test
  public void answer403PostsLogOut() throws Exception {
    LoginBean login = logIn("13800000001");
    // Keeps the user but swaps in a token the server does not know, so the next request answers
    // 403.
    LoginStorage.INSTANCE.saveLogin(new LoginBean(0, login.getHash_uid(), "expired", 0, login.getUser_info()));
    Events events = new Events();
    EventBus.getDefault().register(events);
    try {
      // What executeReq and the other helpers do with an answer whose code is not 200.
      HttpResponse<?> answer = await(c -> broker.getDoctorNumbers(c));
      assertEquals(403, answer.getCode());
      HttpHelperExtKt.handleResponseError(answer);
      // Exactly one logout event was posted, and nothing else.
      assertEquals(List.of("event_login_out"), events.types);
    } finally {
      // Unregistering keeps this subscriber from collecting events in later tests.
      EventBus.getDefault().unregister(events);
    }
  }
}
