/*
 * Declares an extension of m_2 that also exposes a current State through getState.
 */
package app.state;

import androidx.lifecycle.m_2;

public interface StateHolder extends m_2 {
    State getState();
}
