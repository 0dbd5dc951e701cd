// Stand-in for an unidentified visitor type (pipeline/Step.accept takes it; no member is called).
package visitor;

public interface Visitor {
}
