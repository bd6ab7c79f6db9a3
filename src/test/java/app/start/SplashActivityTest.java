/*
 * Drives SplashActivity under Robolectric from an emptied LoginStorage, then finds the privacy
 * dialog fragment by its tag, clicks its buttons and checks which activity the splash started
 * next. launch() builds and resumes the activity and drains the main looper, so the dialog commit
 * and any startActivity have run before the helpers look. privacyDialog() and nextScreen() fail
 * the test with a message when there is nothing to find. For a later launch, a test sets the
 * privacy flag or saves a login before calling launch().
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.login.LoginStorage;

import com.selrero.msdoctorassistant.R;
import com.selrero.msdoctorassistant.entity.LoginBean;
import com.selrero.msdoctorassistant.entity.UserInfo;
import com.selrero.msdoctorassistant.initializer.MMKVInitializer;
import com.selrero.msdoctorassistant.ui.MainActivity;
import com.selrero.msdoctorassistant.ui.SplashActivity;
import com.selrero.msdoctorassistant.ui.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start screen: the privacy dialog on a first launch, agree and decline, and the way on for a
 * later launch with and without a stored login.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

  /**
   * Tag the splash adds the privacy dialog under; a null lookup by this tag is how the tests tell
   * that the dialog is gone or was never shown.
   */
  private static final String PRIVACY_DIALOG = "EverythingDialogFragment";

  @Before
  public void emptyStore() {
    // MMKV has to be set up with this test's Application before LoginStorage is touched; clearing
    // it afterwards makes every test start as a first launch, with no accepted policy and no
    // login.
    new MMKVInitializer().create(RuntimeEnvironment.getApplication());
    LoginStorage.INSTANCE.clearAll();
  }

  private static SplashActivity launch() {
    SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
    // Fragment transactions and the start of the next activity are posted to the main looper, so
    // it is drained before anything is inspected.
    shadowOf(Looper.getMainLooper()).idle();
    return splash;
  }

  private static View privacyDialog(SplashActivity splash) {
    Fragment dialog = splash.getSupportFragmentManager().findFragmentByTag(PRIVACY_DIALOG);
    assertNotNull("privacy dialog shown", dialog);
    return dialog.getView();
  }

  private static String nextScreen(SplashActivity splash) {
    // getNextStartedActivity takes the intent off the shadow's queue, so a second call sees only
    // starts made after this one.
    Intent next = shadowOf(splash).getNextStartedActivity();
    assertNotNull("a screen is started", next);
    return next.getComponent().getClassName();
  }

  @Test
  public void firstLaunchShowsThePolicyAndAgreeGoesToLogin() {
    SplashActivity splash = launch();
    View dialog = privacyDialog(splash);
    CharSequence text = ((TextView) dialog.findViewById(R.id.tv_agreement_content)).getText();
    assertTrue(text.toString(), text.toString().contains("隐私政策"));

    dialog.findViewById(R.id.dialog_agreement_tv_agree).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertTrue(LoginStorage.INSTANCE.isPrivacyAccepted());
    assertEquals(LoginActivity.class.getName(), nextScreen(splash));
    assertTrue(splash.isFinishing());
  }

  @Test
  public void declineOffersThePolicyAgain() {
    SplashActivity splash = launch();
    privacyDialog(splash).findViewById(R.id.dialog_agreement_tv_disagree).performClick();
    shadowOf(Looper.getMainLooper()).idle();

    Dialog second = ShadowDialog.getLatestDialog();
    assertTrue(second.isShowing());
    String message = ((TextView) second.findViewById(R.id.dialog_message)).getText().toString();
    assertTrue(message, message.contains("需要您同意相关协议"));
    assertEquals("退出应用", ((TextView) second.findViewById(R.id.negtive_btn)).getText().toString());
    assertNull(splash.getSupportFragmentManager().findFragmentByTag(PRIVACY_DIALOG));

    // "查看协议" brings the policy back; nothing is stored and no screen is started yet.
    second.findViewById(R.id.positive_btn).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    privacyDialog(splash);
    assertEquals(false, LoginStorage.INSTANCE.isPrivacyAccepted());
    assertNull(shadowOf(splash).getNextStartedActivity());
  }

  @Test
  public void laterLaunchGoesStraightOn() {
    LoginStorage.INSTANCE.setPrivacyAccepted(true);
    SplashActivity splash = launch();
    assertNull(splash.getSupportFragmentManager().findFragmentByTag(PRIVACY_DIALOG));
    assertEquals(LoginActivity.class.getName(), nextScreen(splash));

    // With a saved login on top of the accepted policy, a second launch() takes the same routing
    // path but now starts MainActivity.
    UserInfo user = new UserInfo(0, "张三", null, "13800000001", "2001", null, null, "1");
    LoginStorage.INSTANCE.saveLogin(new LoginBean(0, "uid", "token", 7200, user));
    assertEquals(MainActivity.class.getName(), nextScreen(launch()));
  }
}
