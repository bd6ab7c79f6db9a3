/*
 * Dagger factory for the string key of AccountSettingViewModel. Both get and provideKey return the
 * class name literal from the module's key holder, and create hands out one shared instance.
 */
package di.viewmodel;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class AccountSettingKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static AccountSettingKeyProvider create() {
    return AccountSettingKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
    // checkNotNull throws if the holder ever returns null.
    return Preconditions.checkNotNull(AccountSettingViewModelModule.AccountSettingKeyHolder.className());
  }

  public static final class AccountSettingKeyProviderHolder {
    private static final AccountSettingKeyProvider INSTANCE = new AccountSettingKeyProvider();

    private AccountSettingKeyProviderHolder() {
    }

    public static AccountSettingKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
