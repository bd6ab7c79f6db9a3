package app.network;

import android.app.Application;
import app.config.WebUrls;
import app.interceptor.BrokerRepository;
import app.login.LoginStorage;
import app.repository.AcademicRepository;
import com.selrero.msdoctorassistant.entity.*;
import java.util.*;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScratchSmokeTest {
  static final List<String> SMS = new ArrayList<>();
  BrokerRepository b; AcademicRepository a;
  List<String> bad = new ArrayList<>();

  void call(String name, Function1<Continuation<? super HttpResponse<?>>, Object> f) {
    try {
      HttpResponse<?> r = NetworkLayerTest.await(f);
      System.out.println("SMOKE " + name + " -> " + r.getCode() + " " + r.getMsg() + " " + r.getData());
      if (r.getCode() != 200) bad.add(name + " " + r.getCode() + " " + r.getMsg());
    } catch (Throwable e) { e.printStackTrace(); bad.add(name + " " + e); }
  }
  String code(String m) { for (int i = SMS.size()-1; i>=0; i--) if (SMS.get(i).startsWith("[SMS] " + m)) return SMS.get(i).substring(SMS.get(i).length()-6); return ""; }
  LoginBean login(String m) throws Exception {
    NetworkLayerTest.await(c -> b.getAuthCode(m, c));
    HttpResponse<LoginBean> r = NetworkLayerTest.await(c -> b.login(m, code(m), c));
    LoginStorage.INSTANCE.saveLogin(r.getData()); return r.getData();
  }
  static HashMap<String,String> m(String... kv) { HashMap<String,String> h = new HashMap<>(); for (int i=0;i<kv.length;i+=2) h.put(kv[i], kv[i+1]); return h; }

  @Test public void smoke() throws Exception {
    StandInServer s = new StandInServer(0, new java.io.File(StandInServer.SEED), l -> { synchronized (SMS) { SMS.add(l); } System.out.println(l); return kotlin.Unit.INSTANCE; }).start();
    WebUrls.setPort(s.getPort());
    b = new BrokerRepository(NetworkModuleProvider.provideApiService(new NetworkModule())); a = new AcademicRepository(b.getApiService());
    LoginBean l = login("13800000001");
    call("getUserInfo", c -> b.getUserInfo("2001", "0", c));
    call("report", c -> b.getBrokerServiceDataReport(3, "", "", c));
    call("dyn", c -> b.getBusinessDynamic(0, "", "", 1, c));
    call("stats", c -> b.getApiService().getDataStatistics(c));
    call("addDoctor", c -> b.addDoctor("13900006007", c));
    call("addDoctor0", c -> b.addDoctor("13911111111", c));
    call("info", c -> b.getBrokerInfo(c));
    call("callDoctor", c -> b.callDoctor("6001", c));
    call("detail", c -> b.getDoctorDetail("6001", c));
    call("income", c -> b.getDoctorIncomeReport("6001", "month", null, null, c));
    call("income2", c -> b.getDoctorIncomeReport("6001", "time_slot", "2020-01-01", "2020-01-05", c));
    call("docnum", c -> b.getDoctorNumbers(c));
    call("pass", c -> b.getDoctorPassList("2", 1, 10, null, c));
    call("cities", c -> b.getCityList(c));
    call("stores", c -> b.getDrugstores("110100", c));
    call("unbind", c -> b.unbindDrugstore("5002", c));
    call("docnums", c -> b.fetchDoctorNumbers("5001", c));
    call("codepass", c -> b.getMobileExisting("13800000002", c));
    call("updstatus", c -> b.getUpdateMobileStatus(c));
    call("upd code", c -> b.getUpdateAuthCode("13811112222", c));
    call("upd", c -> b.updateMobile("13811112222", code("13811112222"), c));
    call("updstatus2", c -> b.getUpdateMobileStatus(c));
    call("switch1", c -> b.switchRole(1, c));
    call("todoDetail", c -> a.fetchTodoDetail(m("jjr_access_token", l.getJjr_access_token(), "hash_uid", l.getHash_uid(), "broker_id", "2001", "doctor_id", "6001"), c));
    call("teamCreate", c -> a.fetchTeamCreateList(m("doctor_id", "6001"), c));
    call("teamJoin", c -> a.fetchTeamJoinList(m("doctor_id", "6001", "page", "1", "page_size", "10"), c));
    call("teamDetail", c -> a.fetchTeamDoctorDetail(m("team_id", "t01", "team_type", "1", "doctor_id", "6001"), c));
    call("tip", c -> a.fetchTeamDoctorDetailHintTxt(c));
    call("share", c -> a.getBrokerShare(c));
    call("update", c -> a.getAppUpdate(c));
    call("reportInfo", c -> a.getReportInfo("", "6001", "9001", c));
    call("prd", c -> a.getPatientReportDetail(m("doctor_id", "6001"), c));
    call("addReport", c -> a.addReport(m("doctor_id", "6001", "msg_num", "5", "reply", "hi"), c));
    call("prd2", c -> a.getPatientReportDetail(m("doctor_id", "6001"), c));
    call("canBind", c -> a.getDoctorCanBindPharmacyList(m("page", "1", "page_size", "10", "doctor_id", "6002"), c));
    call("docBind", c -> a.getDoctorBindPharmacyList(m("doctor_id", "6001"), c));
    call("brokerBind", c -> a.getBrokerBindPharmacyList(m("page", "1", "page_size", "20"), c));
    call("bindStore", c -> a.bindStore("5003", c));
    call("addDocBind", c -> a.addDoctorBindPharmacy(m("doctor_id", "6002", "pharmacy_id", "5003"), c));
    call("change", c -> a.changeDoctorBindPharmacy(m("doctor_id", "6002", "pharmacy_id", "5002", "old_pharmacy_id", "5003"), c));
    call("default", c -> a.setDefaultPharmacy(m("doctor_id", "6002", "pharmacy_id", "5001", "default_set", "1"), c));
    call("unbindPh", c -> a.unbindPharmacy(m("doctor_id", "6002", "pharmacy_id", "5002"), c));
    call("medStores", c -> a.medicineStores(m("store_name", "康宁", "page", "1", "pagesize", "10", "type", "1"), c));
    call("inq", c -> a.getInquirySettings("6001", c));
    call("prices", c -> a.getImageTextPriceList(c));
    call("slots", c -> a.getTimeSlotList(c));
    call("setImg", c -> a.setImageTextInquiry("6001", "1", "30", c));
    call("setPhone", c -> a.setPhoneInquiry("6001", "1", "50", "10", "08:00", "12:00", c));
    call("visit", c -> a.setVisitPrescribe("6001", "1", "3", c));
    call("inq2", c -> a.getInquirySettings("6001", c));
    LoginBean mgr = login("13800000002");
    call("mstats", c -> b.getApiService().getDataStatistics(c));
    call("mbrokers", c -> b.getMyBrokerList("brokermanager", 1, 20, c));
    call("mservice", c -> b.getServiceData("2001", "", "", c));
    call("mdyn", c -> b.getBusinessDynamic("2001", 0, "", "", 1, c));
    call("mdocs", c -> b.fetchDoctorList("2001", 1, 10, c));
    call("mph", c -> b.getBindPharmacyList("2001", 1, 10, c));
    call("page", c -> b.getPageInfo(c));
    call("mshare", c -> a.getBrokerManagerShare(c));
    call("munbind", c -> b.unbindBroker("2003", c));
    call("mbrokers2", c -> b.getMyBrokerList("brokermanager", 1, 20, c));
    call("switch0-fails", c -> b.switchRole(0, c));
    login("13800000005");
    call("atotal", c -> a.getAcademicTotal(c));
    call("acomm", c -> a.getAcademicCommissionerList(new HashMap<>(), c));
    call("astores", c -> a.getRelationStoreList(m("pagesize", "10", "page", "1"), c));
    call("adrugs", c -> a.getRelationDrugList(m("pagesize", "10", "page", "1"), c));
    call("adocs", c -> a.getRelationDoctorList(m("pagesize", "10", "page", "1"), c));
    call("abindDoc", c -> a.getBindStoreDoctorList(m("doctor_id", "6001"), c));
    call("abindProd", c -> a.getBindStoreProductList(m("product_id", "7001"), c));
    call("aorders", c -> a.getAcademicOrderList(m("page_size", "20", "page", "1"), c));
    call("aunbindProd", c -> a.unBindProduct(m("product_id", "7001", "store_id", "5002"), c));
    call("aunbindStore", c -> a.unBindStore(m("store_id", "5003"), c));
    login("13800000006");
    call("admStores", c -> a.getAdmRelationStoreList(m("pagesize", "20", "page", "1", "academic_uid", "a01"), c));
    call("admAcad", c -> a.getAdmRelationAcademicList(m("pagesize", "20", "page", "1"), c));
    call("admOrders", c -> a.getAdmAcademicOrderList(m("page_size", "20", "page", "1"), c));
    LoginStorage.INSTANCE.clearAll();
    call("403", c -> b.getDoctorNumbers(c));
    System.out.println("BAD: " + bad);
  }
}
