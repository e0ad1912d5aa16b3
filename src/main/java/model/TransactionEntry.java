package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

/**
 * One row of the cashbook table. The annotations record the column mapping only; no annotation
 * processor runs, and repository.CashDaoImpl reads and writes the columns by hand.
 */
@Entity(tableName = "cashbook")
public class TransactionEntry implements Serializable {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "amount")
    public String amount;

    @ColumnInfo(name = "account_id")
    public String accountId;

    @ColumnInfo(name = "account_name")
    public String accountName;

    @ColumnInfo(name = "entry_date")
    public String date;

    @ColumnInfo(name = "entry_time")
    public String time;

    @ColumnInfo(name = "entry_title")
    public String title;

    @ColumnInfo(name = "entry_type")
    public String entryType;
}
