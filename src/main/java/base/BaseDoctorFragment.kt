package base

import android.view.View
import app.broker.BrokerScreenHiltBase
import com.selrero.msdoctorassistant.R

/**
 * Base of the doctor screens: the app's BaseFragment, through its Hilt base (title bar, loading view, status bar and
 * saved-state results).
 */
abstract class BaseDoctorFragment : BrokerScreenHiltBase() {

    /** Shows or hides the page's empty view, where its layout has one. */
    fun showEmpty(show: Boolean) {
        view?.findViewById<View>(R.id.page_empty_view)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
