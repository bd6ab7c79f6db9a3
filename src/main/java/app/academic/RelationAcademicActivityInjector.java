package app.academic;

import com.selrero.msdoctorassistant.ui.academic.RelationAcademicActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link RelationAcademicActivity}; RelationAcademicActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = RelationAcademicActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface RelationAcademicActivityInjector {
	void injectRelationAcademicActivity(RelationAcademicActivity relationAcademicActivity);
}
