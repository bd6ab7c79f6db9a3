// Stand-in for BasePopup (razerdp), which no registry here serves: the sides a popup's
// translation animation starts from or ends at.
package razerdp.util.animation;

public enum Direction {
  TOP,
  BOTTOM,
  LEFT,
  RIGHT
}
