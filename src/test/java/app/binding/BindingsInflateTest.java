/*
 * Builds a themed FragmentActivity, then calls each listed binding's static three-argument inflate
 * by reflection against that activity's inflater, and checks that a root view comes back. The
 * login package's fragments are swapped for plain fragments through the activity's
 * FragmentFactory, so layouts whose navigation graph names them can still inflate.
 * RecyclerViewLayoutBinding is inflated on its own afterwards, through its two-argument
 * inflateInto, and is checked by one of its fields instead of getRoot.
 */
package app.binding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Inflates every layout through its binding, so a missing id, a view of the wrong class or a
 * layout that does not link fails here rather than on the screen that uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
  /**
   * Each class here must expose a public static inflate(LayoutInflater, ViewGroup, boolean),
   * because the loop looks that exact signature up by reflection.
   */
  private static final List<Class<? extends ViewBinding>> BINDINGS = Arrays.asList(
      ActivityLoginBinding.class, ActivityMainBinding.class, ActivitySplashBinding.class,
      ActivityWebBinding.class, AppointmentItemBinding.class, BrokerMyDrugstoreBinding.class,
      BusinessDynamicFilterItemBinding.class, CustomMarkerViewBinding.class,
      DialogBusinessDynamicFilterBinding.class, DialogTitleBinding.class,
      DoctorHomepageFragmentBinding.class, EmptyViewBinding.class, LayoutEmptyViewBinding.class,
      FilterDayToYearBinding.class, FragmentAccountSettingBinding.class,
      FragmentAddBrokerBinding.class, FragmentBindDrugStoreBinding.class,
      FragmentBindingPhoneRefuseBinding.class, FragmentBindingPhoneStepOneBinding.class,
      FragmentBindingPhoneStepTwoBinding.class, FragmentBindingPhoneSuccessBinding.class,
      FragmentBrokerPersonalCenterBinding.class, FragmentBrokerWorkbenchBinding.class,
      FragmentDevMangerBindDoctorBinding.class, FragmentDevMangerBindPharmacyBinding.class,
      FragmentDevMangerWorkbenchBinding.class, GetPicDialogBinding.class,
      ItemBrokerBindDrugstoreBinding.class, ItemBrokerBindDrugstoreCityBinding.class,
      ItemBrokerBindDrugstoreCityTopBinding.class, ItemBrokerBindDrugstoreHotCityBinding.class,
      ItemBrokerMyDrugStoreBinding.class, ItemBrokerWorkbenchDataStatisticsBinding.class,
      ItemBrokerWorkbenchServiceDataBinding.class, ItemDevManagerBindDoctorBinding.class,
      ItemDevManagerBindPharmacyBinding.class, ItemDevManagerMyBrokerBinding.class,
      ItemDevManagerWorkbenchBrokerDataBinding.class, ItemDynamicImagePhoneBinding.class,
      ItemDynamicMedicineBinding.class, ItemMedicineInfoBinding.class,
      LayoutFilterDayToYearBinding.class, LayoutTitleBarBinding.class,
      LayoutTitleBarBlueBinding.class, LoginInputAuthCodeBinding.class,
      LoginInputPhoneNumBinding.class, MainBrokerBinding.class,
      MainDevelopmentManagerBinding.class, MyBrokerBinding.class, MyBusinessCardBinding.class,
      MyDoctorBinding.class, PersonalCenterBinding.class, PopupSelectDoctorVerifyBinding.class,
      PrivacyPolicyDialogBinding.class, ProgressBarLayoutBinding.class,
      SelectBrokerDialogBinding.class, SelectBrokerItemBinding.class,
      ServiceDataFilterDialogBinding.class, ServiceDataTextBinding.class,
      ShareDialogBinding.class, SplashFragmentBinding.class, WebFragmentBinding.class,
      WebViewBinding.class, WorkbenchDataStatisticsBinding.class,
      WorkbenchNoBrokerBinding.class, WorkbenchUserInfoBinding.class,
      DoctorInquirySettingBinding.class, FragmentDoctorInquirySettingListBinding.class,
      FragmentDoctorOrderInfoBinding.class, FragmentInquirySettingSelectTimeBinding.class,
      OrderNumSettingBinding.class, PriceSettingBinding.class);

  /**
   * A fragment activity under a Material theme: activity_main and activity_login hold a
   * FragmentContainerView that names its NavHostFragment, and the bottom navigation view needs
   * the theme.
   */
  private static FragmentActivity themedActivity() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    // The theme is set on the activity whose inflater is taken in the test, so every layout
    // inflated later resolves its theme attributes against Material components.
    activity.setTheme(
        com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
    // activity_login's graph starts at a Hilt fragment, which needs the Hilt LoginActivity: a
    // plain fragment stands in for the login pages here, so the layout and its graph still inflate.
    activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
      @Override
      public Fragment instantiate(ClassLoader classLoader, String className) {
        // Matching is by name prefix, so any class in that package or below gets an empty
        // Fragment; every other class is built by the default factory.
        return className.startsWith("com.selrero.msdoctorassistant.ui.login.")
            ? new Fragment() : super.instantiate(classLoader, className);
      }
    });
    return activity;
  }

  @Test
  public void everyLayoutInflatesThroughItsBinding() throws Exception {
    FragmentActivity activity = themedActivity();
    LayoutInflater inflater = activity.getLayoutInflater();
    for (Class<? extends ViewBinding> binding : BINDINGS) {
      // getMethod throws NoSuchMethodException when a binding lacks this signature, and the
      // declared throws Exception turns that into a test error.
      Method inflate =
          binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
      // The receiver is null because inflate is static; a fresh FrameLayout gives each layout a
      // parent for its layout params, and false keeps it detached so getRoot is the layout's own
      // root. An exception thrown while inflating reaches the test wrapped in
      // InvocationTargetException.
      ViewBinding bound = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity),
          false);
      // The binding's simple name is the failure message, so a null root names the layout it came
      // from.
      assertNotNull(binding.getSimpleName(), bound.getRoot());
    }
    // This binding takes only the inflater and a parent, with no attach flag, so it cannot go
    // through the reflective loop above.
    RecyclerViewLayoutBinding merged =
        RecyclerViewLayoutBinding.inflateInto(inflater, new FrameLayout(activity));
    assertNotNull(merged.smartRefreshLayout);
  }
}
