/*
 * Holds any non-null value as a Binding subclass, exposed read-only as value.
 */
package app.binding

class ValueBinding(val value: Any) : Binding()
