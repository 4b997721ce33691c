/*
 * Declares read-only accessors for a configuration: a start and end time, timestamp source, count,
 * policy, items and name.
 */
package unnamed;

import java.util.List;

public abstract class AutoValueConfig {

  public abstract long getStartTime();

  public abstract long getEndTime();

  public abstract TimeUnitType getTimestampSource();

  public abstract Integer getCount();

  public abstract ContentSource getPolicy();

  public abstract List<ItemModel2> getItems();

  public abstract String getName();
}
