package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.DiagnosisSettingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link DiagnosisSettingActivity}; DiagnosisSettingActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = DiagnosisSettingActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DiagnosisSettingActivityInjector {
	void injectDiagnosisSettingActivity(DiagnosisSettingActivity diagnosisSettingActivity);
}
