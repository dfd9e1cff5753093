package random;

import kotlin.random.Random;

/** Kotlin's default random source under the name the app reads it by. */
public final class RandomSource {
    public static final RandomSource defaultSource = new RandomSource();

    public Random getRandom() {
        return Random.Default;
    }
}
