package app.parcel;

/** The result of an app set ID lookup. */
public final class AppSetIdResult {
}
