/*
 * A mutable cashbook row in which every field except id is text, amount included. It is
 * Serializable, so a whole entry can go through Java serialization.
 */
package model;

import java.io.Serializable;

/**
 * One row of the cashbook table (id, amount, account_id, account_name, entry_date, entry_time,
 * entry_title, entry_type); repository.CashDaoImpl maps the columns.
 */
public class TransactionEntry implements Serializable {
    public int id;
    /**
     * The text is kept exactly as stored, and nothing here parses it as a number.
     */
    public String amount;
    public String accountId;
    public String accountName;
    public String date;
    public String time;
    public String title;
    public String entryType;
}
