package je;

/**
 * Stand-in for the push SDK's core (base) module type (minified name je.z_2; the SDK is not
 * served). app/modules/ModuleLifecycle only passes it on; no member of it is called.
 */
public class z_2 {
}
