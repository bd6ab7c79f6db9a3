/*
 * Destructuring operators let an ActivityResult unpack as (resultCode, data).
 */
package app.activityresult

import android.content.Intent
import androidx.activity.result.ActivityResult

operator fun ActivityResult.component1(): Int = resultCode

operator fun ActivityResult.component2(): Intent? = data
