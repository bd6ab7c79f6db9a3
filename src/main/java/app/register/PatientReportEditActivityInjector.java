package app.register;

import com.selrero.msdoctorassistant.ui.register.PatientReportEditActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link PatientReportEditActivity}; PatientReportEditActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = PatientReportEditActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PatientReportEditActivityInjector {
	void injectPatientReportEditActivity(PatientReportEditActivity patientReportEditActivity);
}
