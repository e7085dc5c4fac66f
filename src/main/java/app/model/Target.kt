package app.model

/**
 * What a TargetBinding holds.
 */
class Target
