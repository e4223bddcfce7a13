package net.calranix;

/**
 * Adds no members and serves as a typed form of org.reactivestreams.Publisher.
 */
public interface ApiRequest2 extends org.reactivestreams.Publisher {
}
