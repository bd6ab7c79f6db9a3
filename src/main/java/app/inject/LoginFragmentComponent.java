package app.inject;

import af.a_2;

import app.types.e_2;

import ne.c_2;

@a_2(
        topLevelClass = PersonalCenterFragment.class
)
@e_2
@le.e_2({c_2.class})
public interface LoginFragmentComponent {
    void inject(PersonalCenterFragment fragment);
}
