/*
 * Stores and reads rows of the WorkName table through Room. The constructor prepares an insert
 * adapter that binds a WorkName's name and work spec id. insert runs that adapter inside its own
 * transaction, and getNames runs a one-parameter query and copies column 0 of every row into a
 * list. Both operations first assert that they are not running inside a suspending transaction.
 */
package app.work.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorkNameDaoImpl implements WorkNameDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<WorkName> insertionAdapter;

  public WorkNameDaoImpl(RoomDatabase database) {
    this.database = database;
    // INSERT OR IGNORE makes SQLite skip a row that would break a uniqueness or key constraint
    // instead of failing, so inserting such a duplicate leaves the table unchanged and throws
    // nothing.
    this.insertionAdapter = new EntityInsertionAdapter<WorkName>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WorkName value) {
        // Each null field is bound as SQL NULL; bind indexes are 1-based and follow the order of
        // the INSERT column list.
        if (value.getName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getName());
        }
        if (value.getWorkSpecId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWorkSpecId());
        }
      }
    };
  }

  @Override
  public void insert(final WorkName workName) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      insertionAdapter.insert(workName);
      // If the adapter throws, this line is never reached, so endTransaction in finally rolls the
      // insert back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<String> getNames(final String workSpecId) {
    final String _sql = "SELECT name FROM workname WHERE work_spec_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and because work_spec_id=NULL is never true in SQL, the result is then
    // an empty list.
    if (workSpecId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, workSpecId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL name is added as a null entry rather than skipped, so the list size always equals
        // the row count.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query in finally frees both even when reading
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> emptyList() {
    return Collections.emptyList();
  }
}
