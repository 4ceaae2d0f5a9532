package app.function;

import nullness.NotNull;

/**
 * A checked throwing bi-predicate
 */
@FunctionalInterface
public interface ThrowingBiPredicate<T1, T2>
{
    /**
     * Tests the given pair of arguments
     * @return the test result
     */
    boolean test(@NotNull T1 t1, @NotNull T2 t2) throws Throwable;
}
