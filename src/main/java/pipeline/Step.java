/*
 * Pipeline element with a fixed index and size, handed to a Visitor through accept.
 */
package pipeline;

import visitor.Visitor;

public abstract class Step {

  public final int index;
  public final int size;

  public Step(int index, int size) {
    this.index = index;
    this.size = size;
  }

  abstract public void accept(Visitor visitor);
}
