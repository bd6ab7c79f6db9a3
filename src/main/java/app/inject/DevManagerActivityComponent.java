/*
 * Hilt entry point installed in the fragment component, through which Dagger fills the injected
 * members of a DevManagerWorkbenchFragment from that component's bindings.
 */
package app.inject;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.internal.GeneratedEntryPoint;

import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchFragment;


@OriginatingElement(
        topLevelClass = DevManagerWorkbenchFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DevManagerActivityComponent {
    // Receives the fragment instance itself, so injection sets its fields rather than returning a
    // new object.
    void inject(DevManagerWorkbenchFragment fragment);
}
