// Stand-in for an obfuscated, unidentified lifecycle interface (app/state/StateHolder extends it;
// no member of it is called).
package androidx.lifecycle;

public interface m_2 {
}
