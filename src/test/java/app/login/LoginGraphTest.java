package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.binding.ActivityLoginBinding;

import base.LoginInputCodeFragmentArgs;

import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.ui.web.WebFragment;

import login.LoginDirections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * The login graph that activity_login's NavHostFragment holds: it starts at the phone-number page,
 * LoginDirections.toVerify hands the number to the code page, and toWeb opens the web page on the
 * address given. The two login pages are Hilt fragments, which need the DI graph: plain fragments
 * stand in for them.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginGraphTest {

  @Test
  public void phonePageThenCodePageThenWebPage() {
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
      @Override
      public Fragment instantiate(ClassLoader classLoader, String className) {
        return className.startsWith("com.selrero.msdoctorassistant.ui.login.")
            ? new Fragment() : super.instantiate(classLoader, className);
      }
    });
    ActivityLoginBinding binding = ActivityLoginBinding.inflate(activity.getLayoutInflater());
    activity.setContentView(binding.getRoot());
    shadowOf(Looper.getMainLooper()).idle();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.fragment_container_view_login);
    NavController nav = host.getNavController();
    assertEquals(R.id.loginInputPhoneNumFragment, nav.getCurrentDestination().getId());

    nav.navigate(LoginDirections.Companion.toVerify("13800000001"));
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.loginInputCodeFragment, nav.getCurrentDestination().getId());
    Fragment code = host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertEquals("13800000001",
        LoginInputCodeFragmentArgs.fromBundle(code.requireArguments()).getPhone());

    nav.navigate(LoginDirections.Companion.toWeb("http://127.0.0.1:1/h5/privacy_policy"));
    shadowOf(Looper.getMainLooper()).idle();
    Fragment web = host.getChildFragmentManager().getPrimaryNavigationFragment();
    assertTrue(web instanceof WebFragment);
    ViewGroup content = web.requireView().findViewById(R.id.llContent);
    ShadowWebView page = shadowOf((WebView) content.getChildAt(0));
    assertEquals("http://127.0.0.1:1/h5/privacy_policy", page.getLastLoadedUrl());
  }
}
