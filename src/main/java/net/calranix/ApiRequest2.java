package net.calranix;

/**
 * Adds no members and serves as a typed form of stream.Publisher.
 */
public interface ApiRequest2 extends stream.Publisher {
}
