package app.function;

import androidx.annotation.NonNull;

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
    boolean test(@NonNull T1 t1, @NonNull T2 t2) throws Throwable;
}
