package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.ApplyMedicineSuggestActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link ApplyMedicineSuggestActivity}; ApplyMedicineSuggestActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = ApplyMedicineSuggestActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ApplyMedicineSuggestActivityInjector {
	void injectApplyMedicineSuggestActivity(ApplyMedicineSuggestActivity applyMedicineSuggestActivity);
}
