/*
 * Holds option values keyed by Glide Option objects and serves as a cache Key: equality and hash
 * come from the map, and updateDiskCacheKey feeds each stored pair into the digest through that
 * option's own update method. An option never set reads back as its default.
 */
package imaging;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;

import java.security.MessageDigest;

/**
 * A set of option values keyed by {@link Option}.
 */
public final class Options implements Key
{
    private final   androidx.collection.ArrayMap<Option<?>, Object> values=new com.bumptech.glide.util.CachedHashCodeArrayMap<>();

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest){
        for (int i=0; i<values.size(); i++)
        {
            Option<?> key=values.keyAt(i);
            Object value=values.valueAt(i);
            applyToDigest(key, value, messageDigest);
        }
    }

    private static <T> void applyToDigest(Option<T> key, Object value, MessageDigest md){
        key.update((T)value, md);
    }

    public <T> T     get(Option<T> option){
        // containsKey is checked first so a value explicitly stored as null is returned instead of
        // the default.
        return values.containsKey(option) ? (T)values.get(option)
                                          : option.getDefaultValue();
    }

    public void      merge(Options options){
        // Entries from the other set overwrite same-keyed ones here.
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) options.values);
    }

    public <T> Options set(Option<T> option,
                                     T      value){
        values.put(option, value);
        return this;
    }

    @Override
    public boolean equals(Object o){
        if (o instanceof Options){
            Options other=(Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public int hashCode(){
        return values.hashCode();
    }

    @Override
    public String toString(){
        return "Options{" + "values=" + values + '}';
    }

}
