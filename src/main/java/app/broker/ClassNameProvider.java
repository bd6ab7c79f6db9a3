package app.broker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory, so a single shared instance is enough.
 */
@DaggerGenerated
public final class ClassNameProvider implements Factory<String> {
  @Override
  public String get() {
    return provideClassName();
  }

  public static ClassNameProvider create() {
    return ClassNameProviderHolder.getInstance();
  }

  public static String provideClassName() {
    // Fails at runtime if the @Provides method ever returns null.
    return Preconditions.checkNotNullFromProvides(BrokerWorkbenchViewModelModule.BrokerWorkbenchViewModelClassName.provideClassName());
  }

  public static final class ClassNameProviderHolder {
    private static final ClassNameProvider INSTANCE = new ClassNameProvider();

    private ClassNameProviderHolder() {
    }

    public static ClassNameProvider getInstance() {
      return INSTANCE;
    }
  }
}
