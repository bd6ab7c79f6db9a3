package app.academic;

import com.selrero.msdoctorassistant.ui.academic.AcademicSearchActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link AcademicSearchActivity}; AcademicSearchActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = AcademicSearchActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AcademicSearchActivityInjector {
	void injectAcademicSearchActivity(AcademicSearchActivity academicSearchActivity);
}
