/*
 * A deprecated holder of one shared static map keyed weakly by View, so an entry goes away once
 * its view is garbage-collected.
 */
package ads;

import android.view.View;

import java.util.WeakHashMap;

@Deprecated
public final class ViewStateRegistry
{
    public static final WeakHashMap<View,ViewStateRegistry> viewRegistry = new WeakHashMap<View, ViewStateRegistry>();
}
