package app.geometry;

/**
 * Mathematics and operations related to geometry.
 */
public final class Geometry
{
    /**
     * Standard epsilon.
     */
    public static final float EPSILON = 0.0001f;

    private Geometry() { /* Not instantiable, only static methods. */ }

    public static float distance(float x1, float y1, float x2, float y2)
    {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    /**
     * Largest distance from the home point to any corner of the rectangle
     * spanned by (x1, y1) and (x2, y2).
     */
    public static float maxSide(float homeX, float homeY, float x1, float y1, float x2, float y2)
    {
        return maxOfFour(
                distance(homeX, homeY, x1, y1),
                distance(homeX, homeY, x2, y1  ),
                distance(homeX, homeY, x2, y2  ),
                distance(homeX, homeY, x1, y2  )
        );
    }

    /**
     * Floored modulo: the result takes the sign of the divisor.
     */
    public static float floorModFloat(float v1, int v2)
    {
        final float divisor = v2;
        final int quotient = (int) (v1 / divisor);
        return v1 - (Math.signum(v1) * divisor < 0.0f && quotient * v2 != v1 ? quotient - 1 : quotient) * v2;
    }

    /**
     * Floored modulo: the result takes the sign of the divisor.
     */
    public static int floorModInt(int v1, int v2)
    {
        final int quotient = v1 / v2;
        return v1 - ((v1 ^ v2) < 0 && quotient * v2 != v1 ? quotient - 1 : quotient) * v2;
    }

    public static boolean withinReach(float fromX, float toX, float distance)
    {
        return (fromX + distance) >= toX;
    }

    /**
     * Linear interpolation.
     * @param v1 initial value
     * @param v2 destination value
     * @param amt "amount" between 0 and 1
     */
    public static float lerp(float v1, float v2, float amt)
    {
        return (1 - amt) * v1 + amt * v2;
    }


    private static float maxOfFour(float v1, float v2, float v3, float v4)
    {
        final float maxFirst;

        if (v1 > v2 && v1 > v3 && v1 > v4) {
            maxFirst = v1;
        }
        else if (v2 > v3 && v2 > v4) {
            maxFirst = v2;
        }
        else if (v3 > v4) {
            maxFirst = v3;
        }
        else {
            maxFirst = v4;
        }

        return maxFirst;
    }
}
