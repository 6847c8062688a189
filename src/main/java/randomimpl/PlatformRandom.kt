/*
 * Each call draws from the calling thread's ThreadLocalRandom.
 */
package randomimpl

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.Random

/**
 * Random numbers from the platform's per-thread generator.
 */
class PlatformRandom : Random() {

    /**
     * Keeps the top bitCount bits, so 8 gives 0..255; for 0 the zero mask yields 0.
     */
    override fun nextBits(bitCount: Int): Int =
        ThreadLocalRandom.current().nextInt().ushr(32 - bitCount) and (-bitCount).shr(31)

    override fun nextInt(): Int = ThreadLocalRandom.current().nextInt()
}
