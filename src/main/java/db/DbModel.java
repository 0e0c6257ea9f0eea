package db;

/**
 * A row of the table named after the model's class; its other fields are the columns.
 */
public class DbModel {

    protected long id;

    public long getId() {
        return id;
    }

    public boolean save() {
        id = DbHelper.insert(this);
        return id != -1;
    }
}
