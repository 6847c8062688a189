/*
 * Event of type "OVERVIEW_CHANGED_EVENT" that carries a replaceable Overview reference; setSource
 * discards its argument and hasExtra always returns false.
 */
package app.overview.event;

import com.zenroro.b2b.model.mybag.Overview;

import com.zenroro.b2b.core.events.Event;

public class OverviewChangedEvent implements Event {

  private Overview overview;

  public OverviewChangedEvent(Overview overview) {
    this.overview = overview;
  }

  @Override public String getType() {
    return "OVERVIEW_CHANGED_EVENT";
  }

  @Override public void setSource(Object data) {

  }

  @Override public boolean hasExtra() {
    return false;
  }

  public Overview getOverview() {
    return overview;
  }

  public void setOverview(Overview overview) {
    this.overview = overview;
  }
}
