package app.loop;

import androidx.annotation.Nullable;

/**
 * Strategy determining if and how to "combine" the result
 * of a previous step with the input for the next step.
 *
 * Returning {@code null} from this method signals to terminate iteration.
 */
public interface Combiner<TInput, TResult>
{
    @Nullable
    TInput combine(TInput input, TResult result);
}
