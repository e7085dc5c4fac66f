/*
 * Holds a ClassDescriptor as a Binding subclass, exposed read-only as descriptor.
 */
package app.binding

import app.model.ClassDescriptor

class DescriptorBinding(val descriptor: ClassDescriptor) : Binding()
