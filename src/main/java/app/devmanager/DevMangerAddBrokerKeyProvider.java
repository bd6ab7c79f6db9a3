/*
 * Supplies, as a Dagger Factory<String>, the class name from
 * DevMangerAddBrokerViewModelKeys.ViewModelKey. One stateless shared instance sits in a holder
 * class, which the JVM initialises the first time create() is called.
 */
package app.devmanager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DevMangerAddBrokerKeyProvider implements Factory<String> {

    public static DevMangerAddBrokerKeyProvider create() {
        return InstanceHolder.getInstance();
    }

    public static String provideKey() {
        // checkNotNullFromProvides throws if the name is null, so consumers never receive a null
        // key.
        return Preconditions.checkNotNullFromProvides(DevMangerAddBrokerViewModelKeys.ViewModelKey.getViewModelClassName());
    }

    @Override
    public String get() {
        return provideKey();
    }

    public static final class InstanceHolder {

        private static final DevMangerAddBrokerKeyProvider instance = new DevMangerAddBrokerKeyProvider();

        private InstanceHolder() {
        }

        public static DevMangerAddBrokerKeyProvider getInstance() {
            return instance;
        }
    }
}
