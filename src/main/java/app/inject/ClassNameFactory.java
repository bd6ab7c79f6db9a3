package app.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

@DaggerGenerated
public final class ClassNameFactory implements Factory<String> {
    public static ClassNameFactory create() {
        return ClassNameFactory.InstanceHolder.getInstance();
    }

    public static String provideClassName() {
        return Preconditions.checkNotNullFromProvides(DevManagerWorkbenchViewModelModule.ViewModelClassKeyModule.classNameKey());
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
