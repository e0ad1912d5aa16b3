package model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the accounts table. The annotations record the column mapping only; no annotation
 * processor runs, and repository.AccountsDaoImpl reads and writes the columns by hand.
 */
@Entity(tableName = "accounts")
public class AccountEntry {
    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "title")
    public String name;

    @ColumnInfo(name = "is_selected")
    public boolean selected;
}
