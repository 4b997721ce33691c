/*
 * Two helpers: unwrapDescriptor keeps swapping a value for the one reached through c or through
 * j(0), and selectMode picks a vf3 mode from desc.e().
 */
package unnamed

public fun lq2.unwrapDescriptor(c: c0): lq2 {
    return if (e() == oq2.a) {
        lu0.g(this)?.let { c.f(it, emptyList())?.a() }?.unwrapDescriptor(c) ?: this
    } else if (h())
        j(0).unwrapDescriptor(c)
    else this
}

public fun selectMode(json: wj, desc: lq2): vf3 {
    return when (desc.e()) {
        is j92 -> vf3.POLY_OBJ
        d03.b -> vf3.LIST
        d03.c -> {
            val actual = desc.j(0).unwrapDescriptor(json.b)
            // Entry 0 must unwrap to a ra2 kind or to oq2.b to give MAP; any other kind throws.
            when (actual.e()) {
                is ra2, oq2.b -> vf3.MAP
                else -> throw b6.b(actual)
            }
        }

        else -> vf3.OBJ
    }
}
