package app.doctor;

import com.selrero.msdoctorassistant.ui.broker.doctor.DoctorCertificatedInfoActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link DoctorCertificatedInfoActivity}; DoctorCertificatedInfoActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = DoctorCertificatedInfoActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DoctorCertificatedInfoActivityInjector {
	void injectDoctorCertificatedInfoActivity(DoctorCertificatedInfoActivity doctorCertificatedInfoActivity);
}
