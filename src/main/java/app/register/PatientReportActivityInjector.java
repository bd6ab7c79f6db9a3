package app.register;

import com.selrero.msdoctorassistant.ui.register.PatientReportActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link PatientReportActivity}; PatientReportActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = PatientReportActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PatientReportActivityInjector {
	void injectPatientReportActivity(PatientReportActivity patientReportActivity);
}
