package je;

/**
 * Stand-in for the push SDK's module transformation type (the SDK is not served).
 * app/modules/ModuleLifecycle only passes it on; no member of it is called.
 */
public class ModuleTransformation {
}
