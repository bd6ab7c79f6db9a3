package app.inject;

import com.selrero.msdoctorassistant.core.BaseActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the activities extending {@link ActivityHiltBase}; the base casts its
 * generated component to this type.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ActivityInjector {
	void injectActivity(BaseActivity activity);
}
