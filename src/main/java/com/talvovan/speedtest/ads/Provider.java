/*
 * Generic base with no members; AdRequestProvider extends it with PublisherAdRequest.
 */
package com.talvovan.speedtest.ads;

public abstract class Provider<T> {

}
