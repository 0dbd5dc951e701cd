package app.state;

import androidx.lifecycle.LifecycleOwner;

/**
 * Exposes the current State; also extends m_2, so implementers must satisfy both.
 */
public interface StateHolder extends LifecycleOwner {
    State getState();
}
