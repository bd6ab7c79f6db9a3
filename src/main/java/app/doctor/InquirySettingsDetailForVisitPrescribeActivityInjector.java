package app.doctor;

import com.selrero.msdoctorassistant.ui.broker.doctor.inquiry.InquirySettingsDetailForVisitPrescribeActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link InquirySettingsDetailForVisitPrescribeActivity}; InquirySettingsDetailForVisitPrescribeActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = InquirySettingsDetailForVisitPrescribeActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface InquirySettingsDetailForVisitPrescribeActivityInjector {
	void injectInquirySettingsDetailForVisitPrescribeActivity(InquirySettingsDetailForVisitPrescribeActivity inquirySettingsDetailForVisitPrescribeActivity);
}
