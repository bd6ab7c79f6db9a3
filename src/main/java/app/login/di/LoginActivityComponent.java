/*
 * Entry point in the activity component: LoginActivityBase.inject casts the activity's component
 * to this interface and calls injectLoginActivity to fill the activity's injected members.
 */
package app.login.di;

import dagger.hilt.codegen.OriginatingElement;

import com.selrero.msdoctorassistant.ui.login.LoginActivity;

import dagger.hilt.android.components.ActivityComponent;

import dagger.hilt.InstallIn;

import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link LoginActivity}.
 *
 * @see LoginActivity
 */
@OriginatingElement(topLevelClass = LoginActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LoginActivityComponent {

	void injectLoginActivity(LoginActivity loginActivity);
}
