// Stand-in for BasePopup (razerdp), which no registry here serves: a translation animation's
// start and end sides, each one popup size away from its resting place.
package razerdp.util.animation;

public class TranslationConfig {
  Direction from;
  Direction to;

  public TranslationConfig from(Direction direction) {
    from = direction;
    return this;
  }

  public TranslationConfig to(Direction direction) {
    to = direction;
    return this;
  }
}
