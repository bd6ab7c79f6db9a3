/*
 * Hilt entry point installed in the fragment component, through which Dagger injects the members
 * of a PersonalCenterFragment.
 */
package app.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = PersonalCenterFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface LoginFragmentComponent {
    void inject(PersonalCenterFragment fragment);
}
