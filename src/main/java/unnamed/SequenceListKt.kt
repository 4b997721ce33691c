/*
 * Collects a sequence into a list in one pass. It returns emptyList() for no elements,
 * listOf(element) for one, and an ArrayList only for two or more.
 */
package unnamed

import kotlin.sequences.Sequence

public fun <T> Sequence<T>.toList(): List<T> {
  val iterator = iterator()
  if (!iterator.hasNext()) return emptyList()
  val element = iterator.next()
  if (!iterator.hasNext()) return listOf(element)
  val destination = ArrayList<T>()
  destination.add(element)
  while (iterator.hasNext()) {
    destination.add(iterator.next())
  }
  return destination
}
