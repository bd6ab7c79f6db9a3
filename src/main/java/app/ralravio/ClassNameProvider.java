package app.ralravio;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ClassNameProvider implements Factory<String> {

    public static ClassNameProvider create() {
        // Every call returns the one shared instance.
        return (InstanceHolder.getInstance());
    }

    public static String getClassName() {
        return (Preconditions.checkNotNullFromProvides(DevMangerAddBrokerViewModelKeys.ViewModelKey.getViewModelClassName()));
    }

    @Override
    public String get() {
        // Delegates to the static method, so every instance gives the same value.
        return getClassName();
    }

    public static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first used.
         */
        private static final ClassNameProvider instance = new ClassNameProvider();

        private InstanceHolder() {
        }

        public static ClassNameProvider getInstance() {
            return instance;
        }
    }
}
