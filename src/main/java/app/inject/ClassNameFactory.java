package app.inject;

import pf.e_2;
import pf.h_2;
import pf.q_2;

@e_2
public final class ClassNameFactory implements h_2<String> {
    public static ClassNameFactory create() {
        return ClassNameFactory.InstanceHolder.getInstance();
    }

    public static String provideClassName() {
        return q_2.f(DevManagerWorkbenchViewModelModule.ViewModelClassKeyModule.classNameKey());
    }

    @Override
    public String get() {
        return provideClassName();
    }

    public static final class InstanceHolder {
        private static final ClassNameFactory INSTANCE = new ClassNameFactory();

        private InstanceHolder() {
        }

        public static ClassNameFactory getInstance() {
            return INSTANCE;
        }
    }
}
