package app.ralravio;

import pf.h_2;
import pf.q_2;

@pf.e_2
public final class ClassNameProvider implements h_2<String> {

    public static ClassNameProvider create() {
        // Every call returns the one shared instance.
        return (InstanceHolder.getInstance());
    }

    public static String getClassName() {
        return (q_2.f(DevMangerAddBrokerViewModelKeys.ViewModelKey.getViewModelClassName()));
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
