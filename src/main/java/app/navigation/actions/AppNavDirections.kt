/*
 * Defines the app's global navigation actions. Each typed action pairs a navigation action id with
 * a Bundle built from its fields, and the companion factory returns them as plain NavDirections
 * for a NavController to follow. Actions that carry no arguments are built from the id alone.
 */
package app.navigation.actions

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.selrero.msdoctorassistant.R
import java.util.Calendar

/**
 * The private constructor means this class is never created; it only groups the action types and
 * their factory.
 */
class AppNavDirections private constructor() {
    data class WebAction(val url: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_webFragment
        /**
         * The destination reads this value under the key "url", so renaming the key on one side
         * only makes the argument missing.
         */
        override fun getArguments(): Bundle = Bundle().apply {
                putString("url", url)
            }

        /**
         * Replaces the generated data class text with the action name, for logs and debugging.
         */
        override fun toString(): String = "ActionGlobalWebFragment(url=$url)"
    }

    data class BrokerDoctorHomepageAction(val doctorId: String) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_brokerDoctorHomepageFragment2
        override fun getArguments(): Bundle = Bundle().apply {
                putString("doctorId", doctorId)
            }

        override fun toString(): String = "ActionGlobalBrokerDoctorHomepageFragment2(doctorId=$doctorId)"
    }

    /**
     * startMonth is one-based: Calendar.JANUARY is 0, so the default is 0 + 1 = 1. This end-date
     * action still sends its values under the start keys.
     */
    data class ChoiceEndDateAction(
        val startYear: Int = 2000,
        val startMonth: Int = Calendar.JANUARY + 1,
        val startDay: Int = 1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_choiceEndDateDialogFragment
        override fun getArguments(): Bundle = Bundle().apply {
                // Read back by the destination under these exact keys, alongside startYear and
                // startDay.
                putInt("startYear", startYear)
                putInt("startMonth", startMonth)
                putInt("startDay", startDay)
            }

        override fun toString(): String =
            "ActionGlobalChoiceEndDateDialogFragment(startYear=$startYear, startMonth=$startMonth, startDay=$startDay)"
    }

    /**
     * Same fields, keys and defaults as the end-date action; only the action id differs.
     */
    data class ChoiceStartDateAction(
        val startYear: Int = 2000,
        val startMonth: Int = Calendar.JANUARY + 1,
        val startDay: Int = 1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_choiceStartDateDialogFragment
        override fun getArguments(): Bundle = Bundle().apply {
                putInt("startYear", startYear)
                putInt("startMonth", startMonth)
                putInt("startDay", startDay)
            }

        override fun toString(): String =
            "ActionGlobalChoiceStartDateDialogFragment(startYear=$startYear, startMonth=$startMonth, startDay=$startDay)"
    }

    /**
     * dateType defaults to 1 here and in the factory below; the two defaults must stay equal.
     */
    data class ServiceDataFilterAction(
        val dateType: Int = 1
    ) : NavDirections {
        override fun getActionId(): Int = R.id.action_global_serviceDataFilterDialogFragment
        override fun getArguments(): Bundle = Bundle().apply {
                putInt("dateType", dateType)
            }

        override fun toString(): String = "ActionGlobalServiceDataFilterDialogFragment(dateType=$dateType)"
    }

    /**
     * Returns every action as NavDirections so callers don't depend on the concrete types. Its
     * default values repeat those of the data classes, so a change to one needs the same change to
     * the other.
     */
    companion object ActionFactory {

        fun serviceDataFilterAction(
            dateType: Int = 1
        ): NavDirections {
            return ServiceDataFilterAction(dateType)
        }

        fun choiceStartDateAction(
            startYear: Int = 2000,
            startMonth: Int = Calendar.JANUARY + 1,
            startDay: Int = 1
        ): NavDirections {
            return ChoiceStartDateAction(startYear, startMonth, startDay)
        }


        fun choiceEndDateAction(
            startYear: Int = 2000,
            startMonth: Int = Calendar.JANUARY + 1,
            startDay: Int = 1
        ): NavDirections {
            return ChoiceEndDateAction(startYear, startMonth, startDay)
        }

        fun webAction(url: String): NavDirections {
            return WebAction(url)
        }

        fun brokerDoctorHomepageAction(doctorId: String): NavDirections {
            return BrokerDoctorHomepageAction(doctorId)
        }

        /**
         * ActionOnlyNavDirections holds only the id, so the destination gets an empty argument
         * Bundle.
         */
        fun businessDynamicFilterAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_businessDynamicFilterDialogFragment)
        }

        fun accountSettingAction(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_global_accountSettingFragment)
        }
    }

}
