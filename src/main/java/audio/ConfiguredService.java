/*
 * Keeps a context, serializer, options and identifier together as final fields. It does no work
 * itself, and null values pass through unchecked.
 */
package audio;

import android.content.Context;

/** A service set up from an AdConfig's service options. */
public final class ConfiguredService {
    public final Context context;
    public final AdSerializer serializer;
    public final Object options;
    public final String identifier;

    public ConfiguredService(Context context, AdSerializer serializer, Object options, String identifier) {
        this.context = context;
        this.serializer = serializer;
        this.options = options;
        this.identifier = identifier;
    }
}
