package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selrero.msdoctorassistant.entity.LoginBean;
import com.selrero.msdoctorassistant.entity.UserInfo;
import com.selrero.msdoctorassistant.initializer.MMKVInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * LoginStorage as the app uses it: the MMKV store set up by the app's initializer, a login saved
 * and read back whole, the logged-in and privacy flags, and clearAll.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginStorageTest {

    private final LoginStorage storage = LoginStorage.INSTANCE;

    private static LoginBean login(int role) {
        UserInfo user = new UserInfo(role, "张三", null, "13800000000", "1001", "2002", null, "3");
        return new LoginBean(role, "uid-42", "token-abc", 7200, user);
    }

    @Before
    public void initStore() {
        new MMKVInitializer().create(RuntimeEnvironment.getApplication());
    }

    @Test
    public void nothingIsStoredAtFirst() {
        assertFalse(storage.isLoggedIn());
        assertFalse(storage.isPrivacyAccepted());
        assertNull(storage.getLoginBean());
    }

    @Test
    public void savedLoginReadsBackWholeAndSetsTheLoggedInFlag() {
        LoginBean saved = login(0);
        storage.saveLogin(saved);

        assertTrue(storage.isLoggedIn());
        assertEquals(saved, storage.getLoginBean());
    }

    @Test
    public void savingAgainReplacesTheStoredUser() {
        storage.saveLogin(login(0));

        LoginBean switched = storage.getLoginBean();
        switched.getUser_info().setCurrent_role(1);
        switched.getUser_info().setBroker_id("");
        switched.getUser_info().setAvatar("avatar-2.png");
        storage.saveLogin(switched);

        UserInfo read = storage.getLoginBean().getUser_info();
        assertEquals(1, read.getCurrent_role());
        assertEquals("", read.getBroker_id());
        assertEquals("avatar-2.png", read.getAvatar());
        assertEquals("2002", read.getBdm_id());
        assertNull(read.getBdm_name());
    }

    @Test
    public void privacyFlagIsKeptApartFromTheLogin() {
        storage.setPrivacyAccepted(true);
        assertTrue(storage.isPrivacyAccepted());
        assertFalse(storage.isLoggedIn());

        storage.setPrivacyAccepted(false);
        assertFalse(storage.isPrivacyAccepted());
    }

    @Test
    public void clearAllForgetsTheLoginAndThePrivacyFlag() {
        storage.setPrivacyAccepted(true);
        storage.saveLogin(login(0));

        storage.clearAll();

        assertFalse(storage.isLoggedIn());
        assertNull(storage.getLoginBean());
        assertFalse(storage.isPrivacyAccepted());
    }
}
