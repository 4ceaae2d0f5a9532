package app.loop;

/**
 * Utilities for iteration.
 */
public final class Iterations
{
    private Iterations() { /* Not instantiable. */ }

    /**
     * Applies the step repeatedly, at most {@code count} times (at least once),
     * feeding each result back through the combiner to get the next input.
     * Stops early when the combiner returns {@code null}.
     * @return the result of the last step
     */
    public static <TInput, TResult, TException extends Throwable> TResult iterate(
            int count,
            TInput start,
            ThrowingFunction<TInput, TResult, TException> step,
            Combiner<TInput, TResult> combiner)
            throws TException
    {
        TInput input = start;

        if (count < 1) {
            return step.apply(input);
        }

        TResult result;
        do {
            result = step.apply(input);

            input = combiner.combine(input, result);
            if (input == null) {
                break;
            }

            // --count before check to avoid extra stepping.
        } while (--count >= 1);

        return result;
    }

}
