package visitor;

/**
 * Receives the pipeline steps that accept it.
 */
public interface Visitor {
}
