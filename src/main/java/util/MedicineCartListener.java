package util;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Told when the drugs of the MedicineCart change: onCartChanged after every change; onCartCleared
 * after the cart is emptied, and onCartRestored after a saved list is put back into it.
 */
public interface MedicineCartListener {
    void onCartChanged();

    default void onCartRestored(@Nullable Bundle bundle) {
    }

    default void onCartCleared() {
    }
}
