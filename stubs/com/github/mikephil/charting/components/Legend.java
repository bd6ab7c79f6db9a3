// Stand-in for MPAndroidChart (com.github.PhilJay), which no registry here serves: the chart's
// legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
