package app.binding

/**
 * Base of the bindings: each subclass carries one thing (a value, a descriptor or a target).
 */
abstract class Binding
