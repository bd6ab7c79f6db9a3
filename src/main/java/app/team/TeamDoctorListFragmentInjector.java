package app.team;

import com.selrero.msdoctorassistant.ui.team.docotor.TeamDoctorListFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link TeamDoctorListFragment}; TeamDoctorListFragmentBase casts
 * its generated component to this type.
 */
@OriginatingElement(topLevelClass = TeamDoctorListFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TeamDoctorListFragmentInjector {
	void injectTeamDoctorListFragment(TeamDoctorListFragment teamDoctorListFragment);
}
