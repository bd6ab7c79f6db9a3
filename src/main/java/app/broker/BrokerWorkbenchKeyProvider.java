/*
 * A Dagger factory for a String key: get and provideKey return the class name that
 * BrokerWorkbenchViewModelModule supplies, and create hands back one shared instance.
 */
package app.broker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class BrokerWorkbenchKeyProvider implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static BrokerWorkbenchKeyProvider create() {
    return BrokerWorkbenchKeyProviderHolder.getInstance();
  }

  public static String provideKey() {
    return Preconditions.checkNotNullFromProvides(BrokerWorkbenchViewModelModule.BrokerWorkbenchViewModelClassName.provideClassName());
  }

  public static final class BrokerWorkbenchKeyProviderHolder {
    /**
     * Built when the holder class is first used, so every create call returns this same object.
     */
    private static final BrokerWorkbenchKeyProvider INSTANCE = new BrokerWorkbenchKeyProvider();

    private BrokerWorkbenchKeyProviderHolder() {
    }

    public static BrokerWorkbenchKeyProvider getInstance() {
      return INSTANCE;
    }
  }
}
