/*
 * Holds a clock and a per-priority config map, rejecting null for either, with equality and
 * hashing over both.
 */
package app.scheduling;

import app.core.Priority;
import app.time.Clock;

import java.util.Map;

public final class SchedulerConfigImpl extends SchedulerConfig {
  public final Clock clock;
  public final Map<Priority, Config> values;

  /**
   * A null clock or map throws NullPointerException at construction, so the getters never return
   * null.
   */
  public SchedulerConfigImpl(Clock clock, Map<Priority, Config> values) {
    if (clock == null) {
      throw new NullPointerException("Null clock");
    }
    this.clock = clock;
    if (values == null) {
      throw new NullPointerException("Null values");
    }
    this.values = values;
  }

  @Override
  public final Clock getClock() {
    return clock;
  }

  @Override
  public final Map<Priority, Config> getValues() {
    return values;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Equal to any SchedulerConfig, not only this class, whose clock and values are equal.
    if (o instanceof SchedulerConfig) {
      SchedulerConfig that = (SchedulerConfig) o;
      return (this.clock.equals(that.getClock()))
           && (this.values.equals(that.getValues()));
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Multiplies by 1000003 and XORs in each field's hash in turn, clock then values; the order
    // affects the result.
    int h = 1;
    h *= 1000003;
    h ^= clock.hashCode();
    h *= 1000003;
    h ^= values.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "SchedulerConfig{"
        + "clock=" + clock + ", "
        + "values=" + values
        + "}";
  }

}
