package randombase

import kotlin.random.Random

/**
 * Supplies the random number generator of the SDK; subclasses pick a platform one where it exists.
 */
open class RandomProvider {

    /**
     * The default is Kotlin's shared generator; override to supply another.
     */
    open fun createRandom(): Random = Random.Default
}
