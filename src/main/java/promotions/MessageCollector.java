/*
 * Collects message strings in insertion order in a list that starts empty.
 */
package promotions;

import java.util.ArrayList;
import java.util.List;

public class MessageCollector{

  private List<String> messages;

  public MessageCollector() {
    this.messages = new ArrayList<>();
  }

  public void addMessage(String message){
    messages.add(message);
  }
}
