/*
 * An immutable value describing one process, compared on all its fields.
 */
package unnamed

data class ProcessDetails(val processName: String, val pid: Int, val importance: Int, val isDefaultProcess: Boolean)
