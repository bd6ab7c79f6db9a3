package app.todo;

import com.selrero.msdoctorassistant.ui.todo.DoctorTodoItemActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects {@link DoctorTodoItemActivity}; DoctorTodoItemActivityBase casts its generated component to
 * this type.
 */
@OriginatingElement(topLevelClass = DoctorTodoItemActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface DoctorTodoItemActivityInjector {
	void injectDoctorTodoItemActivity(DoctorTodoItemActivity doctorTodoItemActivity);
}
