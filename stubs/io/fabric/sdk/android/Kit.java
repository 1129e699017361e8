// Stand-in for the Fabric SDK.
// A kit passed to Fabric.with; it does nothing.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
