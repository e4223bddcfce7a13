package app.base

/**
 * Abstract base class
 */
abstract class AbstractBase
