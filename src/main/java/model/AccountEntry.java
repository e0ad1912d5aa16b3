/*
 * A mutable account row whose public fields the DAO reads and writes directly.
 */
package model;

/**
 * One row of the accounts table (id, title, is_selected); repository.AccountsDaoImpl maps the
 * columns.
 */
public class AccountEntry {
    public int id;
    public String name;
    public boolean selected;
}
