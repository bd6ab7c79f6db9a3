/*
 * Supplies, as a Dagger factory, the view-model key that
 * DevManagerWorkbenchViewModelModule.ViewModelClassKeyModule.classNameKey returns, passed through
 * checkNotNullFromProvides. create returns the one shared instance that InstanceHolder holds.
 */
package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class DevManagerWorkbenchKeyProvider implements Factory<String> {
    public static DevManagerWorkbenchKeyProvider create() {
        return DevManagerWorkbenchKeyProvider.InstanceHolder.getInstance();
    }

    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(DevManagerWorkbenchViewModelModule.ViewModelClassKeyModule.classNameKey());
    }

    @Override
    public String get() {
        return provideKey();
    }

    public static final class InstanceHolder {
        private static final DevManagerWorkbenchKeyProvider INSTANCE = new DevManagerWorkbenchKeyProvider();

        private InstanceHolder() {
        }

        public static DevManagerWorkbenchKeyProvider getInstance() {
            return INSTANCE;
        }
    }
}
