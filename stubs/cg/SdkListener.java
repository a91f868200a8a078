// Stands in for the push SDK's SdkListener, which can't be had here; only the type is used.
package cg;

public interface SdkListener {
}
