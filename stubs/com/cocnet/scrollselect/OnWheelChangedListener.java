// Stand-in for the wheel picker library's change listener (com.cocnet.scrollselect; no registry
// serves the library). Written from the date pickers that implement it.
package com.cocnet.scrollselect;

/** Told while a wheel is being turned (onChanging) and once it settles on a new row (onChanged). */
public interface OnWheelChangedListener {
  void onChanged(WheelView wheel, int oldIndex, int newIndex);

  void onChanging(WheelView wheel, int oldIndex, int newIndex);
}
