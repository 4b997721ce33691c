package unnamed

/** A type DependencyModule registers (a fresh one on each request); no screen reads it. */
class SwitchStore
