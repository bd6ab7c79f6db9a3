package app.register;

import com.selrero.msdoctorassistant.ui.register.RegisterDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link RegisterDetailActivity}; RegisterDetailActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = RegisterDetailActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RegisterDetailActivityInjector {
	void injectRegisterDetailActivity(RegisterDetailActivity registerDetailActivity);
}
