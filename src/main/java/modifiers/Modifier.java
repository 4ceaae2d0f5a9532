package modifiers;

/**
 * The Java modifiers that a {@link ModifierRule} can tie an annotation to
 */
public enum Modifier
{
    /**
     * FINAL is the only modifier a ModifierRule can name.
     */
    FINAL
}
