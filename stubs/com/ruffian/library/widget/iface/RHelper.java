// Stand-in for RWidgetHelper (com.ruffian.library), which no registry here serves: the interface
// through which its views hand out the helper that styles them.
package com.ruffian.library.widget.iface;

public interface RHelper<T> {
  T getHelper();
}
