package app.state;

/**
 * The state a StateHolder exposes.
 */
public interface State {
}
