package a4

class b : y3.g_2(l5.b("FallbackBuiltIns")) {
    init {
        // g(true) runs for every instance, including the shared one in m.
        g(true)
    }

    override fun O(): d4.c_2.a_2 {
        return d4.c_2.a_2.a
    }

    companion object {
        /**
         * One shared instance, created when the companion is first loaded.
         */
        val m: y3.g_2 = b()
    }
}
