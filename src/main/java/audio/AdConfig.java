/*
 * Holds optional service options and request details as final fields, set only by the constructor.
 * Neither the outer class nor RequestInfo checks its values for null.
 */
package audio;

/** Ad settings; serviceOptions is null when no service is configured. */
public final class AdConfig {
    public final Object serviceOptions;
    public final RequestInfo requestInfo;

    public AdConfig(Object serviceOptions, RequestInfo requestInfo) {
        this.serviceOptions = serviceOptions;
        this.requestInfo = requestInfo;
    }

    public static final class RequestInfo {
        public final String identifier;

        public RequestInfo(String identifier) {
            this.identifier = identifier;
        }
    }
}
