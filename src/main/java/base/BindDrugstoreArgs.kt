package base

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the bind-drugstore destinations: how many drugstores the broker has bound,
 * passed under "bindNum" (0 where the destination is reached without it).
 */
data class BindDrugstoreArgs(
    val boundDrugStoreCount: Int = 0
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("bindNum", this.boundDrugStoreCount)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BindDrugstoreArgs {
            bundle.classLoader = BindDrugstoreArgs::class.java.classLoader
            return BindDrugstoreArgs(if (bundle.containsKey("bindNum")) bundle.getInt("bindNum") else 0)
        }
    }
}
