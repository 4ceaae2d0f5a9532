package app.function;

/**
 * A checked throwing bi-function
 */
@FunctionalInterface
public interface ThrowingBiFunction<T1, T2, R>
{
    /**
     * Applies this function to the given arguments
     * @return the function result
     */
    R apply(T1 t1, T2 t2) throws Throwable;
}
