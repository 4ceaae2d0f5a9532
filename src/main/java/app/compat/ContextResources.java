package app.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A set of utilities that load resources from a context
 */
@SuppressLint("RestrictedAPI")
public final class ContextResources
{
  /**
   * Prevents the constructor call
   */
  private ContextResources()
  {
    // No-op
  }

  /**
   * Gets the color state list
   *
   * @param context the context
   * @param resId   the resource id
   * @return the color state list
   */
  public static ColorStateList getColorStateList(@NonNull Context context, @ColorRes int resId)
  {
    // Delegates to ContextCompat so the list resolves against the given context's theme instead of
    // the bare resources.
    return ContextCompat.getColorStateList(context, resId);
  }

  /**
   * Get the drawable
   *
   * @param context the context
   * @param resId   the resource id
   * @return the drawable, or null if not present
   */
  @Nullable
  public static Drawable getDrawable(@NonNull Context context, @DrawableRes int resId)
  {
    // The result may be null, as the method is marked nullable, so callers must check it before
    // use.
    return ResourceManagerInternal.get().getDrawable(context, resId);
  }
}
