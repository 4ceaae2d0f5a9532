package app.annotation;

import modifiers.Modifier;
import modifiers.ModifierRule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A field annotation tied to the final modifier
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
@ModifierRule(modifier = Modifier.FINAL)
public @interface FinalField {}
