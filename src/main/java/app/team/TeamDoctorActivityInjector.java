package app.team;

import com.selrero.msdoctorassistant.ui.team.docotor.TeamDoctorActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link TeamDoctorActivity}; TeamDoctorActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = TeamDoctorActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TeamDoctorActivityInjector {
	void injectTeamDoctorActivity(TeamDoctorActivity teamDoctorActivity);
}
