/*
 * A mutable holder for one filter's id, display label and selection flag, all set together by the
 * constructor.
 */
package model;

/**
 * One date filter of the home screen: id 1 All, 2 Today, 3 Week, 4 Month, 5 Year.
 */
public class DateFilterItem {
    public int id;
    public String label;
    public boolean selected;

    public DateFilterItem(int id, String label, boolean selected) {
        this.id = id;
        this.label = label;
        this.selected = selected;
    }
}
