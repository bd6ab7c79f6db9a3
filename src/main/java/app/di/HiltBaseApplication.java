/*
 * Holds the application's root Hilt component and injects the application into it once at startup.
 * generatedComponent reads the component from the manager, whose supplier builds
 * DaggerAppComponent around an ApplicationContextModule for this application. onCreate calls
 * inject, which casts that component to Components.SingletonComponent.
 */
package app.di;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.selrero.msdoctorassistant.core.BaseApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * BaseApplication extends this class to own the root component: the component manager builds
 * DaggerAppComponent on first use, and the application is injected before onCreate runs.
 */
public abstract class HiltBaseApplication extends Application
    implements GeneratedComponentManagerHolder {
  /**
   * Keeps inject to one run, even when a subclass calls it again.
   */
  private boolean injected = false;

  private final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerAppComponent.builder()
              .applicationContextModule(new ApplicationContextModule(HiltBaseApplication.this))
              .build();
        }
      });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so fields are filled before subclass code that
    // follows its super.onCreate call runs.
    inject();
    super.onCreate();
  }

  protected void inject() {
    if (!injected) {
      // Set before injecting, so a call re-entered during injection does not inject twice.
      injected = true;
      ((Components.SingletonComponent) generatedComponent())
          .inject(UnsafeCasts.<BaseApplication>unsafeCast(this));
    }
  }
}
