package app.model

/**
 * Describes a class that a DescriptorBinding holds.
 */
class ClassDescriptor
