package app.mydrugs;

import com.selrero.msdoctorassistant.ui.mydrugs.ApplyUseMedicineRecordDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link ApplyUseMedicineRecordDetailActivity}; ApplyUseMedicineRecordDetailActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = ApplyUseMedicineRecordDetailActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ApplyUseMedicineRecordDetailActivityInjector {
	void injectApplyUseMedicineRecordDetailActivity(ApplyUseMedicineRecordDetailActivity applyUseMedicineRecordDetailActivity);
}
