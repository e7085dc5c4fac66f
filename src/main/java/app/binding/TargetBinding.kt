/*
 * Holds a Target as a Binding subclass, exposed read-only as target.
 */
package app.binding

import app.model.Target

class TargetBinding(val target: Target) : Binding()
