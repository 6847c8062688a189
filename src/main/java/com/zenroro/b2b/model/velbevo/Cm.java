/*
 * An attribute and value pair read from a response, both read-only.
 */
package com.zenroro.b2b.model.velbevo;

public class Cm {

  private String attribute;
  private String value;

  public String getAttribute() {
    return attribute;
  }

  public String getValue() {
    return value;
  }
}
