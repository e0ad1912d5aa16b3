/*
 * Declares the app_set_id API feature, both alone and as a one-element array.
 */
package app.parcel;

import features.ApiFeature;

public final class AppSetIdConstants {
    public static final ApiFeature appSetIdKey = new ApiFeature("app_set_id");
    public static final ApiFeature[] appSetIdKeys = {appSetIdKey};
}
