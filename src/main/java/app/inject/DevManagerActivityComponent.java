package app.inject;

import af.a_2;

import app.types.e_2;

import com.selrero.msdoctorassistant.ui.manager.development.DevManagerWorkbenchFragment;

import ne.c_2;

@a_2(
        topLevelClass = DevManagerWorkbenchFragment.class
)
@e_2
@le.e_2({c_2.class})
public interface DevManagerActivityComponent {
    void inject(DevManagerWorkbenchFragment fragment);
}
