package navigation

import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.annotation.RestrictTo
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController
import androidx.navigation.b0_2
import androidx.transition.j0_2
import res.StringResource
import java.lang.ref.WeakReference

/**
 * Destination listener that keeps the title and navigation icon of a [Toolbar] up to date.
 * The Toolbar is held weakly; once it is gone, the listener removes itself from the controller.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
class ToolbarDestinationListener(toolbar: Toolbar, configuration: AppBarConfiguration) :
    AppBarDestinationListener(toolbar.context, configuration){

    /**
     * Held weakly so that the controller's reference to this listener does not keep the toolbar
     * alive.
     */
    private val toolbarRef: WeakReference<Toolbar> = WeakReference(toolbar)

    override fun onDestinationChanged(
        controller: NavController,
        destination: b0_2,
        arguments: Bundle?
    ) {
        val toolbarReference = toolbarRef
        // Once the toolbar has been collected, the superclass update is skipped and the listener
        // is passed to the controller instead.
        if (toolbarReference.get() == null) {
            controller.C0(this)
        } else {
            super.onDestinationChanged(controller, destination, arguments)
        }
    }

    override fun setNavigationIcon(icon: Drawable?, @StringResource contentDescription: Int) {
        val toolbar = toolbarRef.get()
        if (toolbar != null) {
            // Computed before the icon is replaced, because the animation runs only when an
            // existing icon is being removed.
            val animate = icon == null && toolbar.navigationIcon != null
            toolbar.navigationIcon = icon
            toolbar.setNavigationContentDescription(contentDescription)
            if (animate) {
                j0_2.a(toolbar)
            }
        }
    }

    override fun setTitle(title: CharSequence?) {
        toolbarRef.get()?.title = title
    }

}
