/*
 * Holds one public int constant, layoutId, readable without an instance.
 */
package resources;

public final class ResourceIds {
    public static final int layoutId = 2131886130;
}
