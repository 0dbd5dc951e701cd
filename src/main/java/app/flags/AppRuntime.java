package app.flags;

/**
 * The analytics runtime the environments share; a custom log tag silences their debug logs.
 */
public abstract class AppRuntime implements RuntimeEnvironment {
    public String customLogTag;
}
