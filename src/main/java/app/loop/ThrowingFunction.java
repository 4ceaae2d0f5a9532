package app.loop;

/**
 * A checked throwing function, one step of {@link Iterations#iterate}
 */
@FunctionalInterface
public interface ThrowingFunction<T, R, E extends Throwable>
{
    /**
     * Applies this function to the given argument
     * @return the function result
     */
    R apply(T t) throws E;
}
