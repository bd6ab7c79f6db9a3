package time;

import clock.TimeSource;

/**
 * 已过时，委托 {@link TimeSource} 获取时间戳。
 */
@Deprecated
public final class Timestamps {
	/**
	 * 共享的时间源实例。
	 * 
	 * @see TimeSource
	 */
	private static final TimeSource timer = new TimeSource();

	/**
	 * @see TimeSource
	 */
	public static long now() {
		// Every call goes through one shared TimeSource instance.
		return timer.currentTime();
	}
}
