// Stand-in for the Fabric SDK; ad, sign-in and analytics SDKs are not rebuilt here.
// A kit passed to Fabric.with; it does nothing.
package io.fabric.sdk.android;

public abstract class Kit<Result> {
}
