package app.login.di;

import codegen.OriginatingElement;

import com.selrero.msdoctorassistant.ui.login.LoginActivity;

import components.ActivityComponent;

import hilt.InstallIn;

import hiltinternal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link LoginActivity}.
 *
 * @see LoginActivity
 */
@OriginatingElement(topLevelClass = LoginActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LoginActivityComponent {

	/**
	 * This is called once from LoginActivityBase.inject() to fill the activity's injected members.
	 */
	void injectLoginActivity(LoginActivity loginActivity);
}
