package clock;

/**
 * Source of timestamps for time.Timestamps: the current time in milliseconds since the epoch.
 */
public class TimeSource {

	public long currentTime() {
		return System.currentTimeMillis();
	}
}
