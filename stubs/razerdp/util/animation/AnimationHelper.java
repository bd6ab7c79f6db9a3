// Stand-in for BasePopup (razerdp), which no registry here serves: builds the show and dismiss
// animations of a popup from a translation config. A show slides in from the config's "from" side
// to the resting place; a dismiss slides out from the resting place to its "to" side.
package razerdp.util.animation;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public final class AnimationHelper {
  private static final long DURATION = 300;
  private TranslationConfig translation = new TranslationConfig();

  private AnimationHelper() {
  }

  public static AnimationHelper asAnimation() {
    return new AnimationHelper();
  }

  public AnimationHelper withTranslation(TranslationConfig config) {
    translation = config;
    return this;
  }

  public Animation toShow() {
    return slide(translation.from, null);
  }

  public Animation toDismiss() {
    return slide(null, translation.to);
  }

  private static Animation slide(Direction from, Direction to) {
    TranslateAnimation animation = new TranslateAnimation(
        Animation.RELATIVE_TO_SELF, dx(from), Animation.RELATIVE_TO_SELF, dx(to),
        Animation.RELATIVE_TO_SELF, dy(from), Animation.RELATIVE_TO_SELF, dy(to));
    animation.setDuration(DURATION);
    return animation;
  }

  private static float dx(Direction d) {
    return d == Direction.LEFT ? -1f : d == Direction.RIGHT ? 1f : 0f;
  }

  private static float dy(Direction d) {
    return d == Direction.TOP ? -1f : d == Direction.BOTTOM ? 1f : 0f;
  }
}
