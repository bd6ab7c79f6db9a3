package app.team;

import com.selrero.msdoctorassistant.ui.team.docotor.TeamDoctorDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link TeamDoctorDetailActivity}; TeamDoctorDetailActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = TeamDoctorDetailActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TeamDoctorDetailActivityInjector {
	void injectTeamDoctorDetailActivity(TeamDoctorDetailActivity teamDoctorDetailActivity);
}
