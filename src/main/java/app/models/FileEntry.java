/*
 * Plain holder of one downloads-list row, with four text fields and no checks or defaults.
 */
package app.models;

/**
 * One exported file of the downloads list: its name, path, size text and modification date text.
 */
public class FileEntry {
    public String name;
    public String path;
    public String size;
    public String date;
}
